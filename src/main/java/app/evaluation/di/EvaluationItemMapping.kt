/*
 * Turns the raw JSON items of a focus evaluation response into a flat list of EvaluationItem rows
 * that all share one serial number. Each element is read as a JsonObject with an int type, a data
 * payload and a desc string. The type fixes the route and which payload fields are copied. Type 3
 * expands into a starter row plus one row per dimension, so the output can be longer than the
 * input. A private factory with defaults fills the other constructor arguments and passes 0, 0 and
 * false for the first and last two.
 */
package app.evaluation.di

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import tech.velvivan.jalrivia.evaluation.data.model.EvaluationItem
import tech.velvivan.jalrivia.evaluation.data.model.FocusEvaluationResponse

/**
 * Output rows keep the order of the response's items.
 */
fun FocusEvaluationResponse.mapToEvaluationItemList(serialNo: String): List<EvaluationItem> {
    val evaluationItemList = mutableListOf<EvaluationItem>()
    evaluationItems.forEach {
        val itemObject = it as JsonObject
        // A missing type or desc key makes these reads throw, even for types that are later
        // skipped; a non-object element fails the cast above.
        val type = itemObject["type"].asInt
        val data = itemObject["data"]
        val desc = itemObject["desc"].asString

        // Items of any other type are skipped
        when (type) {
            // Type 1 parses no payload and uses desc as the title.
            1 -> {
                evaluationItemList.add(
                    EvaluationItem(
                        serialNo = serialNo,
                        type = type,
                        title = desc,
                        route = "/course/focus_learning"
                    )
                )
            }
            // Type 5 reads the payload as one Item; a missing video URL becomes an empty string.
            5 -> {
                val item = Gson().fromJson(data, FocusEvaluationResponse.Item::class.java)
                evaluationItemList.add(
                    EvaluationItem(
                        serialNo = serialNo,
                        type = type,
                        refId = item.id,
                        title = item.name,
                        route = "/course/relax_video",
                        videoUrl = item.getVideoUrl() ?: "",
                        contentDuration = item.totalDuration
                    )
                )
            }
            // Type 7 sets no route and carries intro, web URL and local index instead, with empty
            // strings when absent.
            7 -> {
                val item = Gson().fromJson(data, FocusEvaluationResponse.Item::class.java)
                evaluationItemList.add(
                    EvaluationItem(
                        serialNo = serialNo,
                        type = type,
                        refId = item.id,
                        title = item.name,
                        summary = item.intro,
                        webUrl = item.webUrl ?: "",
                        hkTrainerNo = item.localIndex ?: "",
                        contentDuration = item.totalDuration
                    )
                )
            }
            // TypeToken keeps the element type, so Gson builds a list of Items from the payload
            // array.
            3 -> {
                val dimensionList = Gson().fromJson<List<FocusEvaluationResponse.Item>>(
                    data,
                    object : TypeToken<List<FocusEvaluationResponse.Item>>() {}.type
                )
                // A starter item comes first, followed by one item per dimension
                evaluationItemList.add(
                    EvaluationItem(
                        serialNo = serialNo,
                        type = type,
                        title = desc,
                        route = "/evaluation/dimension_game_starter"
                    )
                )
                // dimensionIndex is the position in the payload array, so with three dimensions
                // the rows after the starter get 0, 1 and 2, while the starter keeps the default
                // 0.
                dimensionList.mapIndexed { index, item ->
                    EvaluationItem(
                        serialNo = serialNo,
                        type = type,
                        refId = item.id,
                        title = item.name,
                        dimensionLevel = item.level,
                        dimensionIndex = index,
                        hkTrainerNo = item.localIndex ?: "",
                        webUrl = item.webUrl ?: "",
                        videoUrl = item.getVideoUrl() ?: "",
                        docUrl = item.getDocUrl() ?: "",
                        audioUrl = item.getAudioUrl() ?: "",
                        subCategory = item.subCategory,
                        contentDuration = item.totalDuration,
                    )
                }.let { list ->
                    evaluationItemList.addAll(list)
                }
            }
        }
    }
    // An empty response, or one with only unknown types, yields an empty list.
    return evaluationItemList
}

/**
 * An item under the names the mapping gives its fields: the type is the category that
 * EvaluationService routes by, the dimension's index its stage.
 */
private fun EvaluationItem(
    serialNo: String,
    type: Int,
    refId: Long = 0,
    title: String = "",
    summary: String = "",
    route: String = "",
    dimensionLevel: Int = 0,
    dimensionIndex: Int = 0,
    hkTrainerNo: String = "",
    webUrl: String = "",
    videoUrl: String = "",
    docUrl: String = "",
    audioUrl: String = "",
    subCategory: Int = 0,
    contentDuration: Int = 0
) = EvaluationItem(
    0, serialNo, type, refId, title, summary, route, dimensionLevel, dimensionIndex, hkTrainerNo,
    webUrl, videoUrl, docUrl, audioUrl, subCategory, contentDuration, 0, false
)
