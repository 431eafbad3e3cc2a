/*
 * Provides helpers for the Wi-Fi plugin and for training navigation. scanWifi turns the
 * broadcast-based Wi-Fi scan into a suspend call. It hands its continuation to a WifiScanReceiver,
 * which is registered before the scan starts, so the caller resumes only when that receiver
 * resumes it. boolToCode and resultCode map outcomes to the integer codes sent back over the
 * method channel. The TrainingNavigator extensions supply default values and pass all arguments,
 * in the same order, to same-named calls on the navigator.
 */
package app.data

import android.content.Context
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import app.training.api.TrainingNavigator
import com.alibaba.android.arouter.facade.Postcard
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import plugin.wifi.WifiScanReceiver
import tech.velvivan.componentbase.data.model.EvaluationType
import tech.velvivan.componentbase.data.model.PromoteType
import tech.velvivan.componentbase.data.model.TrainingType

/**
 * Registration must happen before startScan, because a results broadcast that arrives before
 * registration would not reach the receiver and the coroutine would stay suspended.
 */
suspend fun scanWifi(context: Context): List<ScanResult> = suspendCoroutine { cont ->
    val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    @Suppress("DEPRECATION")
    val intentFilter = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
    // The receiver gets a reference to itself so it can refer to its own registration.
    val receiverRef = Ref.ObjectRef<WifiScanReceiver>()
    val wifiScanReceiver = WifiScanReceiver(receiverRef, cont, wm)
    // The reference is filled in only after construction, so the receiver cannot use its own
    // reference inside its constructor.
    receiverRef.element = wifiScanReceiver
    context.registerReceiver(wifiScanReceiver, intentFilter)
    // The boolean that startScan returns is not checked here; the coroutine resumes only through
    // the receiver, whatever startScan reports.
    @Suppress("DEPRECATION")
    wm.startScan()
}

/**
 * Success maps to 0 and failure maps to 1.
 */
fun boolToCode(result: Boolean) = if (result) 0 else 1

/**
 * Worked examples: (true, anything) gives 0, (false, null) or (false, 0) gives 1, and (false, 3)
 * gives 2.
 */
fun resultCode(isSuccess: Boolean, retriedTimes: Int?) =
    when {
        isSuccess -> 0
        retriedTimes == null || retriedTimes <= 0 -> 1
        else -> 2
    }

/**
 * When callers omit them, duration defaults to -1 and every text argument defaults to an empty
 * string.
 */
fun TrainingNavigator.buildReportPostcard(
    type: TrainingType = TrainingType.TRAINING,
    promoteType: PromoteType = PromoteType.FOCUS,
    duration: Long = -1,
    title: String = "",
    subtitle: String = "",
    summary: String = "",
    extras: String = "",
): Postcard = buildReportPostcard(type, promoteType, duration, title, subtitle, summary, extras)

fun TrainingNavigator.buildResultPostcard(
    title: String = "",
    type: TrainingType = TrainingType.TRAINING,
    promoteType: PromoteType = PromoteType.FOCUS,
    evaluationType: EvaluationType = EvaluationType.FOCUS,
    subtitle: String = "", duration: Long = -1, summary: String = "", message: String = "",
    score: Int = 0, feedback: String = "", isOptimal: Boolean = false, subFeedback: String = "",
    remark: String = "", isReachedMaxOptimum: Boolean = false, level: Int = 0
): Postcard = buildResultPostcard(title, type, promoteType, evaluationType, subtitle, duration, summary, message,
        score, feedback, isOptimal, subFeedback, remark, isReachedMaxOptimum, level)

fun TrainingNavigator.buildTrainingPostcard(
    type: TrainingType = TrainingType.TRAINING,
    promoteType: PromoteType = PromoteType.FOCUS, evaluationType: EvaluationType = EvaluationType.FOCUS,
    isSuccess: Boolean = false, duration: Long = -1, title: String = "", subtitle: String = "",
    summary: String = "", message: String = "", feedback: String = "", isOptimal: Boolean = false,
    isReachedMaxOptimum: Boolean = false
): Postcard = buildTrainingPostcard(
        type, promoteType, evaluationType, isSuccess, duration, title, subtitle, summary, message,
        feedback, isOptimal, isReachedMaxOptimum)
