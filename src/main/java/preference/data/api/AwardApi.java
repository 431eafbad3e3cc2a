package preference.data.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import tech.velvivan.jalrivia.preference.data.model.AddGoodsRequest;
import tech.velvivan.jalrivia.preference.data.model.CoinConsumeStatResponse;
import tech.velvivan.jalrivia.preference.data.model.ConsumeMessageListResponse;
import tech.velvivan.jalrivia.preference.data.model.CreateOrderRequest;
import tech.velvivan.jalrivia.preference.data.model.CreateOrderResponse;
import tech.velvivan.jalrivia.preference.data.model.EditGoodsRequest;
import tech.velvivan.jalrivia.preference.data.model.GoodsDetailResponse;
import tech.velvivan.jalrivia.preference.data.model.GoodsListResponse;
import tech.velvivan.jalrivia.preference.data.model.WaitClosureResponse;

/**
 * Retrofit interface seen from Java: each method is a suspend call whose trailing Continuation
 * receives the decoded body, and the Object return is either that result or the suspended marker.
 * Paths start with "/", so they resolve from the host root rather than below any path in the base
 * URL.
 */
public interface AwardApi {
    /**
     * Position and suffix travel as path segments; only the file bytes go in the multipart part.
     */
    @POST("/b/file/upload/{position}/{suffix}")
    @Multipart
    Object uploadFile(
            @Path("position") String position,
            @Path("suffix") String suffix,
            @Part MultipartBody.Part part,
            Continuation<? super String> continuation);

    @POST("/b/award/stage/goods/add")
    Object addGoods(@Body AddGoodsRequest body, Continuation<? super GoodsDetailResponse> continuation);

    @POST("/b/award/stage/goods/update/{goodsId}")
    Object updateGoods(
            @Path("goodsId") long goodsId,
            @Body EditGoodsRequest body,
            Continuation<? super GoodsDetailResponse> continuation);

    @DELETE("/b/award/stage/goods/{goodsId}")
    Object deleteGoods(
            @Path("goodsId") long goodsId,
            Continuation<? super Boolean> continuation);

    /**
     * Paging is carried in the path, not the query string, so pageNo and pageSize must always be
     * supplied.
     */
    @GET("/b/award/stage/goods/{classId}/lists/{pageNo}/{pageSize}")
    Object getGoodsList(
            @Path("classId") long classId,
            @Path("pageNo") int pageNo,
            @Path("pageSize") int pageSize,
            Continuation<? super GoodsListResponse> continuation);

    /**
     * Unit result: only success or failure of the call matters; no body is decoded.
     */
    @POST("/b/award/stage/goods/student/like/{goodsId}")
    Object likeGoods(@Path("goodsId") long goodsId, Continuation<? super Unit> continuation);

    @GET("/b/award/stage/order/{classId}/wait/closure/lists/{pageNo}/{pageSize}")
    Object getWaitClosureList(
            @Path("classId") long classId,
            @Path("pageNo") int pageNo,
            @Path("pageSize") int pageSize,
            Continuation<? super WaitClosureResponse> continuation);

    /**
     * Status is sent as a raw int path segment with no mapping done here.
     */
    @POST("/b/award/stage/order/{classId}/confirm/closure/{orderId}/{status}")
    Object confirmClosure(
            @Path("classId") long classId,
            @Path("orderId") long orderId,
            @Path("status") int status,
            Continuation<? super Boolean> continuation);

    @POST("/b/award/stage/order/confirm")
    Object confirmOrder(@Body CreateOrderRequest body, Continuation<? super CreateOrderResponse> continuation);

    @GET("/b/award/stage/order/student/consume/coin/statistics")
    Object getCoinConsumeStatistics(Continuation<? super CoinConsumeStatResponse> continuation);

    @GET("/b/award/stage/consume/message/my/lists/{pageNo}/{pageSize}")
    Object getMyConsumeMessages(
            @Path("pageNo") int pageNo,
            @Path("pageSize") int pageSize,
            Continuation<? super ConsumeMessageListResponse> continuation);

    @GET("/b/award/stage/consume/message/square/lists/{pageNo}/{pageSize}")
    Object getSquareConsumeMessages(
            @Path("pageNo") int pageNo,
            @Path("pageSize") int pageSize,
            Continuation<? super ConsumeMessageListResponse> continuation);
}
