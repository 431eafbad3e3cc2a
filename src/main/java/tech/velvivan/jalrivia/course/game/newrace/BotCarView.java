/*
 * Shows one of two animated bot cars, chosen by an XML attribute. The constructor reads the side
 * index from the styled attributes and maps it to a CarSide by ordinal. It then hands that side's
 * image folder and JSON file to ViewUtils.loadAnimation, with a BotCarCompositionListener on this
 * view. Measurement asks for a fixed 100 by 133 dp.
 */
package tech.velvivan.jalrivia.course.game.newrace;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;

import app.base.ViewUtils;
import app.course.mapping.AttrIds;
import app.course.newrace.car.BotCarCompositionListener;

public final class BotCarView extends LottieAnimationView {

    /** 赛车尺寸 */
    public final int carWidth = ViewUtils.dpToPxInt(100.0f);
    public final int carHeight = ViewUtils.dpToPxInt(133.0f);

    public enum CarSide {

        LEFT_CAR("images/new_car/left", "json/left_car.json"),
        RIGHT_CAR("images/new_car/right", "json/right_car.json");

        public final String imagesPath;
        public final String jsonPath;

        private CarSide(String imagesPath, String jsonPath) {
            this.imagesPath = imagesPath;
            this.jsonPath = jsonPath;
        }
    }

    public BotCarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.attrIds);
        // The first attribute of AttrIds.attrIds is the ordinal, and it defaults to 0 (LEFT_CAR).
        // A value of 1 gives RIGHT_CAR; any other value makes values[sideIndex] throw
        // ArrayIndexOutOfBoundsException.
        int sideIndex = a.getInteger(0, 0);
        a.recycle();
        CarSide[] values = CarSide.values();
        CarSide side = values[sideIndex];

        ViewUtils.loadAnimation(this, side.imagesPath, side.jsonPath, new BotCarCompositionListener(this));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the dp size unless the parent's spec is EXACTLY or a smaller AT_MOST.
        setMeasuredDimension(
            ImageView.resolveSize(carWidth, widthMeasureSpec),
            ImageView.resolveSize(carHeight, heightMeasureSpec)
        );
    }
}
