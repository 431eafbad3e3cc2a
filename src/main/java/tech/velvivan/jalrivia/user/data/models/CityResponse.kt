/*
 * Has the same nine fields as AreaResponse and converts to a RegionModel the same way.
 */
package tech.velvivan.jalrivia.user.data.models

import user.model.RegionModel

data class CityResponse(
  val alias: String,
  val area: String,
  val city: String,
  val code: String,
  val level: Int,
  val name: String,
  val province: String,
  val shortAlias: String,
  val town: String,
) {
  /**
   * Passes only name then code, in that order; the other seven fields are dropped.
   */
  fun toRegionModel(): RegionModel {
    return RegionModel(name, code)
  }
}
