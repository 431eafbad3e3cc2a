/*
 * Fills districtsList with a city's areas; a failure is logged and leaves the list unchanged.
 */
package app.account.viewmodel

import app.utils.Logger

suspend fun RegisterViewModel.optAreasOfCity(cityCode: String) {
    try {
        districtsList.value = cacheApiService.getAreas(cityCode).map { it.toRegionModel() }
    } catch (e: Exception) {
        Logger.error("optAreasOfCity", e)
    }
}
