package tech.velvivan.jalrivia.headband.ui.activities

import android.content.DialogInterface

/** The unpair dialog's unpair button: unpairs the headband and leaves the page as its back does. */
class UnpairConfirmListener(private val activity: HeadbandInfoActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.headbandInfoViewModel.unpair()
        activity.onBackPressed()
    }
}
