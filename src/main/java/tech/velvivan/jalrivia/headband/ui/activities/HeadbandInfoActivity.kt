/*
 * Shows the paired headband's name, firmware version, serial number and battery level, and offers
 * unpairing from the app bar. onCreate inflates the layout and wires the app bar buttons. It then
 * asks the injected view model to load and observes four of its LiveData values. The three text
 * values go through InfoTextObserver, picked by index, and battery redraws the icon, percentage
 * text and its colour. Back goes to the "/app/main" route in place of the default back handling.
 */
package tech.velvivan.jalrivia.headband.ui.activities

import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.android.synthetic.main.hb_activity_headband_info.*
import org.koin.android.ext.android.inject
import app.base.BaseActivity
import tech.velvivan.base.dialog.CommonDialog
import tech.velvivan.base.utils.formatPercent
import tech.velvivan.base.utils.toLevel
import tech.velvivan.jalrivia.full.R
import tech.velvivan.jalrivia.headband.viewmodels.HeadbandInfoViewModel

@Route(path = "/headband/info")
class HeadbandInfoActivity : BaseActivity() {

    internal val headbandInfoViewModel: HeadbandInfoViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.hb_activity_headband_info)
        setStatusBar()
        // The right button only asks for confirmation; the unpair work is left to
        // UnpairConfirmListener, which the dialog gets as its item click listener.
        app_bar.setRightOnClickListener {
            CommonDialog(
                context = this,
                titleResId = R.string.hb_unpair_message,
                leftBtnResId = R.string.hb_unpair_headband,
                rightBtnResId = R.string.base_cancel,
                itemClickListener = UnpairConfirmListener(this),
                showX = true
            ).show()
        }
        app_bar.setLeftOnClickListener { onBackPressed() }
        // Calling load before observing loses nothing, because LiveData hands its latest value to
        // an observer once that observer becomes active.
        headbandInfoViewModel.load()
        headbandInfoViewModel.deviceName.observe(this, InfoTextObserver(0, this))
        headbandInfoViewModel.firmwareVersion.observe(this, InfoTextObserver(1, this))
        headbandInfoViewModel.serialNumber.observe(this, InfoTextObserver(2, this))
        // The battery value is a fraction, so 0.42 becomes 4200 before toLevel and fills 42% of
        // the clip.
        headbandInfoViewModel.battery.observe(this, Observer<Float> {
            // The low-battery icon is a plain image, so no clip level is set on it.
            if (headbandInfoViewModel.isLowBattery) {
                img_battery.setImageResource(R.drawable.hb_ic_low_battery)
            } else {
                // The layered icon is set again first because an earlier update may have left the
                // low-battery icon in place, and the cast below needs a LayerDrawable.
                img_battery.setImageResource(R.drawable.hb_battery)
                val layerDrawable = img_battery.drawable as LayerDrawable
                val clipDrawable = layerDrawable.findDrawableByLayerId(R.id.clip_battery)
                // Clip level runs from 0 to 10000
                clipDrawable.level = (it * 10000).toLevel()
            }
            text_battery.text = it.formatPercent()
            // The text colour follows the same low-battery check as the icon, so the two always
            // agree.
            text_battery.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (headbandInfoViewModel.isLowBattery) R.color.base_warningRed else R.color.base_colorPrimary
                )
            )
        })
    }

    override fun onBackPressed() {
        ARouter.getInstance().build("/app/main").navigation()
    }

    // index picks the text view: 0 device name, 1 firmware, 2 serial number
    private class InfoTextObserver(
        private val index: Int,
        private val activity: HeadbandInfoActivity
    ) : Observer<String> {
        /**
         * An index outside 0 to 2 matches no branch, so the value is ignored.
         */
        override fun onChanged(value: String) {
            when (index) {
                0 -> activity.text_device_name.text = value
                1 -> activity.text_firmware.text = value
                2 -> activity.text_sn.text = value
            }
        }
    }
}
