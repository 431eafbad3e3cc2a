/*
 * Retrofit GETs for the region hierarchy, walked downward: provinces, then one province's cities,
 * then one city's areas, each parsed into a list.
 */
package user.remote.api

import retrofit2.http.GET
import retrofit2.http.Path
import tech.velvivan.jalrivia.user.data.models.AreaResponse
import tech.velvivan.jalrivia.user.data.models.CityResponse
import tech.velvivan.jalrivia.user.data.models.ProvinceResponse

interface RegionApi {
    @GET("region/provinces")
    suspend fun getProvinces(): List<ProvinceResponse>

    /**
     * The code argument fills {code} in the path.
     */
    @GET("region/province/{code}/cities")
    suspend fun getCities(@Path("code") code: String): List<CityResponse>

    @GET("region/city/{code}/areas")
    suspend fun getAreas(@Path("code") code: String): List<AreaResponse>
}
