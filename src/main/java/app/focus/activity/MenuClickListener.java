/*
 * Click handler on the main activity that returns the focus menu to its home state. At most one
 * click per second gets through. An accepted click hides a side widget, moves the menu oval to the
 * logo's on-screen y and stretches it vertically, clears the adapter's selection, and jumps the
 * main pager to its last page.
 */
package app.focus.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.ui.activity.MainActivity;

public final class MenuClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final MainActivity activity;

    public MenuClickListener(long clickInterval, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        long timeD = currentTimeMillis - lastClickTime;
        // lastClickTime starts at 0, so the first click always passes. After that, a click within
        // 1000 ms of the last accepted one is dropped; at exactly 1000 ms it is also dropped
        // because the test is strict.
        if (timeD > 1000L) {
            lastClickTime = currentTimeMillis;

            activity.hideNorvoTor();
            ((AppCompatImageView) activity.findCachedView(R.id.iv_logo)).getLocationOnScreen(activity.ovalLocation);
            ((AppCompatImageView) activity.findCachedView(R.id.iv_menu_oval)).animate().y(activity.ovalLocation[1]);
            ((AppCompatImageView) activity.findCachedView(R.id.iv_menu_oval)).animate().scaleY(1.4F);
            // A value of -1 matches no row, so every row rebinds unselected, and the next click on
            // any row counts as a change.
            activity.focusMenuAdapter.selectedIndex = -1;
            activity.focusMenuAdapter.notifyDataSetChanged();
            ((ViewPager2) activity.findCachedView(R.id.pager_main)).setCurrentItem(activity.focusPathArray.length - 1, false);
        }
    }
}
