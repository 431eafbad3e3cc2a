/*
 * Describes the award stage's server calls for Retrofit. Goods are added, updated, deleted, listed
 * per class and liked, and orders are confirmed and, per class, listed and closed. Coin spending
 * is summarised, and its messages are listed, either the caller's own or the square's. Every path
 * starts with a slash, so Retrofit resolves it from the base URL's host root and drops any path
 * the base URL carries. Ids, page numbers, page sizes and the closure status all travel as path
 * segments, none as query parameters.
 */
package preference.data.api

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import tech.velvivan.jalrivia.preference.data.model.AddGoodsRequest
import tech.velvivan.jalrivia.preference.data.model.CoinConsumeStatResponse
import tech.velvivan.jalrivia.preference.data.model.ConsumeMessageListResponse
import tech.velvivan.jalrivia.preference.data.model.CreateOrderRequest
import tech.velvivan.jalrivia.preference.data.model.CreateOrderResponse
import tech.velvivan.jalrivia.preference.data.model.EditGoodsRequest
import tech.velvivan.jalrivia.preference.data.model.GoodsDetailResponse
import tech.velvivan.jalrivia.preference.data.model.GoodsListResponse
import tech.velvivan.jalrivia.preference.data.model.WaitClosureResponse

/** The award pool's Retrofit service; its methods are Kotlin suspend functions. */
interface AwardApi {
    /**
     * The file travels as one multipart part, position and suffix pick the upload's path, and the
     * answer is a bare String.
     */
    @POST("/b/file/upload/{position}/{suffix}")
    @Multipart
    suspend fun uploadFile(@Path("position") position: String, @Path("suffix") suffix: String, @Part part: MultipartBody.Part): String

    @POST("/b/award/stage/goods/add")
    suspend fun addGoods(@Body body: AddGoodsRequest): GoodsDetailResponse

    @POST("/b/award/stage/goods/update/{goodsId}")
    suspend fun updateGoods(@Path("goodsId") goodsId: Long, @Body body: EditGoodsRequest): GoodsDetailResponse

    @DELETE("/b/award/stage/goods/{goodsId}")
    suspend fun deleteGoods(@Path("goodsId") goodsId: Long): Boolean

    /**
     * Page number and size are path segments, so each page is its own URL; the same holds for the
     * other listing calls.
     */
    @GET("/b/award/stage/goods/{classId}/lists/{pageNo}/{pageSize}")
    suspend fun getGoodsList(@Path("classId") classId: Long, @Path("pageNo") pageNo: Int, @Path("pageSize") pageSize: Int): GoodsListResponse

    /**
     * Declares no result, so the caller learns only whether the call completed or threw.
     */
    @POST("/b/award/stage/goods/student/like/{goodsId}")
    suspend fun likeGoods(@Path("goodsId") goodsId: Long)

    @GET("/b/award/stage/order/{classId}/wait/closure/lists/{pageNo}/{pageSize}")
    suspend fun getWaitClosureList(@Path("classId") classId: Long, @Path("pageNo") pageNo: Int, @Path("pageSize") pageSize: Int): WaitClosureResponse

    /**
     * status is sent as written, with no check here on its range.
     */
    @POST("/b/award/stage/order/{classId}/confirm/closure/{orderId}/{status}")
    suspend fun confirmClosure(@Path("classId") classId: Long, @Path("orderId") orderId: Long, @Path("status") status: Int): Boolean

    @POST("/b/award/stage/order/confirm")
    suspend fun confirmOrder(@Body body: CreateOrderRequest): CreateOrderResponse

    @GET("/b/award/stage/order/student/consume/coin/statistics")
    suspend fun getCoinConsumeStatistics(): CoinConsumeStatResponse

    @GET("/b/award/stage/consume/message/my/lists/{pageNo}/{pageSize}")
    suspend fun getMyConsumeMessages(@Path("pageNo") pageNo: Int, @Path("pageSize") pageSize: Int): ConsumeMessageListResponse

    @GET("/b/award/stage/consume/message/square/lists/{pageNo}/{pageSize}")
    suspend fun getSquareConsumeMessages(@Path("pageNo") pageNo: Int, @Path("pageSize") pageSize: Int): ConsumeMessageListResponse
}
