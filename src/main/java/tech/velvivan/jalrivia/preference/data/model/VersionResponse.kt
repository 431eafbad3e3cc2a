package tech.velvivan.jalrivia.preference.data.model

data class VersionResponse(
    //id
    val id: Long,
    //所属渠道
    val channel: String?,
    //版本号
    val version: String?,
    //版本提交序号
    val versionNo: Long?,
    //更新内容
    val notes: String?,
    //文件大小
    val size: Long?,
    //下载路径 apk
    val downloadUrl: String?,
    //md5
    val md5: String?,
    //是否强制更新
    val forceUpdate: Int,
    //终端类型
    val type: Int
)
