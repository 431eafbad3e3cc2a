/*
 * Bundles the settings for one training or course session into a single mutable value: the
 * training, promote and evaluation types, media locations, timing, game level and flags. Every
 * field has a default, so callers can build it with no arguments and set only what they need.
 */
package tech.velvivan.jalrivia.course.data.model

import tech.velvivan.componentbase.data.model.EvaluationType
import tech.velvivan.componentbase.data.model.PromoteType
import tech.velvivan.componentbase.data.model.TrainingType

/**
 * All properties are constructor vars, so equals, hashCode and copy cover every one; changing a
 * field after storing an instance in a hash-based collection changes its hash.
 */
data class CourseParams(
    var retryCount: Int = 0,
    var trainingType: TrainingType = TrainingType.TRAINING,
    var promoteType: PromoteType = PromoteType.FOCUS,
    var evaluationType: EvaluationType = EvaluationType.COURSE,
    var trainingId: Long = -1,
    var trainingName: String = "",
    var courseIntro: String = "",
    var evaluationSerialNo: String = "",
    var duration: Int = 0,
    var isGroup: Boolean = false,
    var favourite: Boolean = false,
    var docUrl: String = "",
    var audioUrl: String = "",
    var webUrl: String = "",
    var gameLevel: Int = 1,
    var videoTitle: String = "",
    var videoUrl: String = "",
    var playImmediately: Boolean = false,
    var pdfUrl: String = "",
    var homeworkDay: String = "",
    var originDuration: Long = 0,
    var taskSubject: String = "",
    var taskContent: String = "",
    var totalRounds: Int = 0,
    var uploadRecord: Boolean = true,
    var needAlphaCalculate: Boolean = false,
    var isFree: Boolean = false,
)
