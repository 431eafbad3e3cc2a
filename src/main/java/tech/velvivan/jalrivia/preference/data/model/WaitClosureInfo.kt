package tech.velvivan.jalrivia.preference.data.model

data class WaitClosureInfo(
    //ID
    val id: Long,
    //订单编号
    val orderNo: String,
    //金额
    val orderAmount: Int,
    //商品名称
    val goodsName: String,
    val userId: Long,
    //备注姓名
    val username: String,
    //创建时间
    val created: Long
)
