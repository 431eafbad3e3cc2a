/*
 * Carries one region record from a response and converts it to a RegionModel.
 */
package tech.velvivan.jalrivia.user.data.models

import user.model.RegionModel

data class ProvinceResponse(
        val alias: String,
        val area: String,
        val city: String,
        val code: String,
        val level: Int,
        val name: String,
        val province: String,
        val shortAlias: String,
        val town: String
) {
    /**
     * Keeps only name and code, passed in that order; every other field is dropped.
     */
    fun toRegionModel(): RegionModel {
        return RegionModel(name, code)
    }
}
