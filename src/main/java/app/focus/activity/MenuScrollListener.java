/*
 * Scroll listener on the focus menu list that moves the highlight oval by the scroll distance.
 * This keeps the oval over the same row as the list moves.
 */
package app.focus.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import b1.t.c.j;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.ui.activity.MainActivity;

public final class MenuScrollListener extends RecyclerView.OnScrollListener {
    public final MainActivity activity;

    public MenuScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        j.e(recyclerView, "recyclerView");
        ImageView ovalImage = (AppCompatImageView) activity.findCachedView(R.id.iv_menu_oval);
        View menuList = (RecyclerView) activity.findCachedView(R.id.list_focus_menu);
        // Follow the scroll only while the oval lies fully inside the menu list.
        int[] location = {0, 0};
        ovalImage.getLocationOnScreen(location);
        int ovalX = location[0];
        int ovalY = location[1];
        menuList.getLocationOnScreen(location);
        int listX = location[0];
        int listY = location[1];
        // For example, an oval at y 300 with height 60 inside a list at y 100 with height 400 ends
        // at 360, within the list's 500. A scroll of dy 20 then lifts the oval by 20 pixels. Once
        // any edge of the oval reaches past the list, it stops following.
        if (ovalX >= listX && ovalImage.getWidth() + ovalX <= menuList.getWidth() + listX
                && ovalY >= listY && ovalImage.getHeight() + ovalY <= menuList.getHeight() + listY) {
            ovalImage.setY(ovalImage.getY() - (float) dy);
        }
    }

}
