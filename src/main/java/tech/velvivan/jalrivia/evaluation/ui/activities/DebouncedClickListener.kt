/*
 * Turns a tap on the intro screen's start button into navigation to the evaluation training. The
 * activity hands over the values it read from its intent, the listener drops taps that come too
 * soon after the last accepted one, and it builds a navigation postcard from the cached class.
 */
package tech.velvivan.jalrivia.evaluation.ui.activities

import android.view.View

import app.base.navigate
import app.data.DataStore
import app.module.data.buildTrainingPostcard

import tech.velvivan.componentbase.data.model.EvaluationType
import tech.velvivan.componentbase.data.model.TrainingType

// Opens the evaluation training, ignoring repeated clicks within debounceMs
class DebouncedClickListener(
    private val debounceMs: Long,
    private val activity: DimensionGameIntroActivity,
    dimensionGameIndex: Int,
    private val trainingName: String?,
    private val evaluationIndex: String?,
    private val evaluationType: EvaluationType,
    private val evaluationSeriesNo: String?,
    private val duration: Int,
    private val trainingId: Long,
    private val audioUri: String,
    private val docUrl: String,
    private val retryCount: Int
) : View.OnClickListener {
    /**
     * Starts at 0, so the first tap always passes.
     */
    private var lastClickTime: Long = 0

    override fun onClick(view: View?) {
        val currentTime = System.currentTimeMillis()
        // With debounceMs 1000 and a tap accepted at 5000, a tap at 5800 gives 800, which is at
        // most 1000, so it is ignored. A tap exactly 1000 ms later is also ignored. Ignored taps
        // do not move the window, so a tap at 6001 passes.
        if (currentTime - lastClickTime <= debounceMs) return
        // The time is recorded before the cache check, so a tap that finds no cached class still
        // blocks taps for the next debounceMs.
        lastClickTime = currentTime
        // Nothing happens while DataStore.classCache is null. The index, serial number and
        // training name must be non-null here or the !! assertions throw.
        DataStore.classCache?.let { promoteClass ->
            val postcard = promoteClass.buildTrainingPostcard(
                evaluationIndex!!,
                TrainingType.EVALUATION,
                evaluationType = evaluationType,
                serialNo = evaluationSeriesNo!!,
                courseId = trainingId,
                courseName = trainingName!!,
                duration = duration,
                audioUri = audioUri,
                docUrl = docUrl,
                retryCount = retryCount
            )
            // A null postcard ends the tap without navigating.
            postcard?.let {
                navigate(it, activity)
            }
        }
    }

}
