/*
 * Id, name, province and city are non-null; every other location and contact field may be null.
 */
package tech.velvivan.jalrivia.focusdata.data.model

data class School(
    val id: Long,
    val name: String,
    val province: String,
    val provinceName: String?,
    val city: String,
    val cityName: String?,
    val area: String?,
    val areaName: String?,
    val town: String?,
    val contact: String?,
    val contactPhone: String?,
) {
}
