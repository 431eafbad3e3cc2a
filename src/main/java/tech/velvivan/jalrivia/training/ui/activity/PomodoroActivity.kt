/*
 * Runs one countdown session on screen and mirrors its progress in an ongoing notification. The
 * start button registers this activity as the PomodoroTimer listener and starts the timer.
 * onTimerStarted creates the channel and the shared notificationBuilder. onTimerTick and
 * onTimerFinished reuse that builder and repost under the same id, so the notification is updated
 * in place, and they skip it while the builder is still null. While the timer counts down, back
 * navigation goes through a confirmation dialog, and the system bars are hidden again whenever
 * they reappear.
 */
package tech.velvivan.jalrivia.training.ui.activity

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.velvivan.base.dialog.CommonDialog
import tech.velvivan.jalrivia.full.R
import app.base.BaseActivity
import tech.velvivan.jalrivia.training.ui.widget.PomodoroTimer
import app.base.ViewUtils
import app.base.ViewUtils.hideSystemBars as hideSystemUi
import tech.velvivan.base.ext.setOnClick as onSafeClick

@Route(path = "/training/pomodoro")
class PomodoroActivity : BaseActivity(),
    PomodoroTimer.TimerListener {

    private lateinit var ivBack: ImageView
    private lateinit var timer: PomodoroTimer
    private lateinit var btnStart: Button
    private lateinit var tvSubtitle: TextView
    private lateinit var waveBall: LottieAnimationView

    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(applicationContext)
    }
    /**
     * Null until onTimerStarted builds it, and later callbacks reuse this one instance, so text
     * set on it carries over between posts.
     */
    private var notificationBuilder: NotificationCompat.Builder? = null
    /**
     * Kept from onTimerStarted so onTimerFinished can subtract the elapsed value from it.
     */
    private var duration = 0
    private var elapsed = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.training_activity_pomodoro)
        hideNavigationBar()

        ivBack = findViewById(R.id.iv_back)
        timer = findViewById(R.id.pomodoro_timer)
        btnStart = findViewById(R.id.btn_start_timer)
        tvSubtitle = findViewById(R.id.tv_subtitle_pomodoro)
        waveBall = findViewById(R.id.lottie_wave_ball)

        ivBack.setOnClickListener { onBackPressed() }
        // The same button either starts the session or, while counting down, routes to
        // onBackPressed, so ending early shows the same confirmation as the back arrow.
        btnStart.onSafeClick {
            if (timer.isCountingDown()) {
                onBackPressed()
            } else {
                // The listener is set just before starting, so the callbacks from this start reach
                // the activity.
                timer.setOnTimerChangeListener(this)
                timer.startTimer()
            }
        }
    }

    override fun onTimerStarted(duration: Int) {
        this.duration = duration
        with(btnStart) {
            // The label changes because a click now leads to the exit confirmation instead of
            // starting.
            text = getString(R.string.training_finish)
        }
        tvSubtitle.animate().alpha(0f).start()
        waveBall.playAnimation()
        startTimer()

        // Init notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Must equal the channel id passed to NotificationCompat.Builder below, or on Android
            // O and later the notification has no matching channel.
            val channelId = "方法训练"
            val channel = NotificationChannel(
                channelId,
                getString(R.string.training_pomodoro_short_title),
                NotificationManager.IMPORTANCE_HIGH
            )
            // The channel has high importance but no sound, lights or vibration, so repeated
            // reposts stay silent.
            channel.apply {
                setShowBadge(true)
                vibrationPattern = longArrayOf(0)
                enableLights(false)
                enableVibration(false)
                setSound(null, null)
            }
            notificationManager.createNotificationChannel(channel)
        }

        // Tapping the notification opens PomodoroActivity, and FLAG_UPDATE_CURRENT with request
        // code 0 reuses the same PendingIntent on every start.
        val intent = PendingIntent.getActivity(
            this,
            0,
            Intent(this, PomodoroActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        notificationBuilder = NotificationCompat.Builder(this, "方法训练")
            .apply {
                // setOnlyAlertOnce makes the frequent reposts from onTimerTick update quietly.
                // setOngoing(true) with setAutoCancel(false) keeps the notification in place until
                // onTimerFinished relaxes both.
                setOnlyAlertOnce(true)
                setSound(null)
                setGroup("Pomodoro Timer")
                setContentIntent(intent)
                setSmallIcon(R.mipmap.base_ic_launcher)
                setColor(ContextCompat.getColor(this@PomodoroActivity, R.color.base_colorPrimary))
                setOngoing(true)
                setContentTitle(getString(R.string.training_pomodoro_short_title))
                setAutoCancel(false)
            }

        // Id 1818 is shared with every later notify call, so each one replaces this notification.
        notificationBuilder?.build()?.let { notification ->
            notificationManager.notify(1818, notification)
        }
    }

    /**
     * Formats the remaining time through ViewUtils.formatTime into the content text. It does
     * nothing until onTimerStarted has set notificationBuilder.
     */
    override fun onTimerTick(remainingTime: Int) {
        val timeRemaining = ViewUtils.formatTime(remainingTime)
        val contentText =
            getString(R.string.training_time_remaining_with_format, timeRemaining)
        notificationBuilder?.let { builder ->
            builder.setContentText(contentText)
            notificationManager.notify(1818, builder.build())
        }
    }

    override fun onTimerFinished(elapsed: Int) {
        this.elapsed = elapsed
        // For example, duration 1500 and elapsed 300 gives formatTime(1200) in the finished text.
        val time = ViewUtils.formatTime(duration - this.elapsed)
        val contentText =
            getString(R.string.training_pomodoro_finished, time)
        notificationBuilder?.let { builder ->
            builder.setContentText(contentText)
            // Once finished, the notification can be swiped away and is removed when tapped.
            builder.setAutoCancel(true)
            builder.setOngoing(false)
            notificationManager.notify(1818, builder.build())
        }
        stopTimer()
    }

    /**
     * While counting down, a dialog asks for confirmation, and its ok choice goes to ExitListener
     * built with this activity. Otherwise the default back behaviour runs.
     */
    override fun onBackPressed() {
        if (timer.isCountingDown()) {
            CommonDialog(
                context = this,
                title = R.string.training_warning_ahead_fo_time,
                cancel = R.string.training_continue_to_finish,
                ok = R.string.training_confirm_exit,
                callback = ExitListener(this),
                showCancel = true
            ).show()
        } else {
            super.onBackPressed()
        }
    }

    override fun hideNavigationBar() {
        window?.let { hideSystemUi(it) }

        // When the FULLSCREEN flag is missing from the new visibility, meaning the bars have been
        // shown, this waits 2000 ms in lifecycleScope and then hides them again. The wait is
        // cancelled if the activity is destroyed first.
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                lifecycleScope.launch {
                    delay(2000)
                    (window)?.let { hideSystemUi(it) }
                }
            }
        }
    }


}
