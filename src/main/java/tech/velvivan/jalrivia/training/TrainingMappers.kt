/*
 * Top-level extension functions that forward each call to the same-named static function of
 * TrainingMappersKt, passing the receiver as its first argument; they add no logic of their own,
 * so results come entirely from TrainingMappersKt.
 */
package tech.velvivan.jalrivia.training

import app.training.di.TrainingMappersKt
import tech.velvivan.jalrivia.training.data.model.FavouriteResponse
import tech.velvivan.jalrivia.training.data.model.InnerTrainingInfo
import tech.velvivan.jalrivia.training.data.model.OuterTrainingInfo
import tech.velvivan.jalrivia.training.data.model.PreClassTrainingResponse
import tech.velvivan.jalrivia.training.data.model.TrainingCategoryInfo

/* TrainingMappersKt's functions under the names and forms TrainingRepository imports. */

fun List<TrainingCategoryInfo>.mapToTrainingCategoryModel() = TrainingMappersKt.mapToTrainingCategoryModel(this)

/**
 * Takes the whole response, not a list, as its receiver.
 */
fun FavouriteResponse.mapToFavouriteModelList() = TrainingMappersKt.mapToFavouriteModelList(this)

/**
 * category is passed through unchanged as the second argument.
 */
fun InnerTrainingInfo.mapToInnerTrainingModel(category: Int) = TrainingMappersKt.mapToInnerTrainingModel(this, category)

fun List<PreClassTrainingResponse.PreClassTraining>.mapToPreClassTrainingList() = TrainingMappersKt.mapToPreClassTrainingList(this)

fun List<OuterTrainingInfo>.mapToTrainingTabList() = TrainingMappersKt.mapToTrainingTabList(this)
