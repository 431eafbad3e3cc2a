package user.remote.api;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

import java.util.List;

import tech.velvivan.jalrivia.user.data.models.AreaResponse;
import tech.velvivan.jalrivia.user.data.models.CityResponse;
import tech.velvivan.jalrivia.user.data.models.ProvinceResponse;

/**
 * Each level's code feeds the next: a province code lists its cities, and a city code lists its
 * areas.
 */
public interface RegionApi {

    @GET("region/provinces")
    Object getProvinces(Continuation<? super List<ProvinceResponse>> continuation);

    /**
     * Retrofit URL-encodes code before it goes into the path.
     */
    @GET("region/province/{code}/cities")
    Object getCities(@Path("code") String code, Continuation<? super List<CityResponse>> continuation);

    @GET("region/city/{code}/areas")
    Object getAreas(@Path("code") String code, Continuation<? super List<AreaResponse>> continuation);
}
