/*
 * Fills a ConstraintLayout with Lottie flower and non-flower animations, repeating a fixed table
 * of positions once per column across the screen. The sizes, the elevation, the position table and
 * the view list each sit in a kotlin.Lazy field built from a helper object: FlowerLayerSizes with
 * an id, FlowerElevation, FlowerPositions and the inner FlowerViewsInitializer.
 * FlowerViewsInitializer.a() reads the other fields, creates each view, adds it to treeRoot and
 * returns all of them as one list, which getFlowerViews exposes.
 */
package app.attention.state;

import app.base.ViewUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import tech.velvivan.jalrivia.full.R;

public final class FlowerLayer {
    public static final int[] firstRange = {0, 50};
    public static final int[] fourthRange = {26, 50};
    public static final int[] secondRange = {51, 100};
    public static final int[] thirdRange = {0, 25};
    public int index;
    public LottieAnimationView flowerView;

    /**
     * FlowerLayerSizes multiplies every dp base size by this value before converting, so changing
     * it resizes both kinds of view together.
     */
    public final float scale = 1.6f;

    public final ConstraintLayout treeRoot;
    /**
     * The A pair sizes flower views and the B pair sizes the other (glass asset) views; the id
     * picks the dp base, e.g. id 1 is 45.5 dp × 1.6 = 72.8 dp for the flower width.
     */
    public final kotlin.Lazy flowerWidthA = y0.o.a.i.n0(new FlowerLayerSizes(1, this));
    public final kotlin.Lazy flowerHeightA = y0.o.a.i.n0(new FlowerLayerSizes(0, this));
    public final kotlin.Lazy flowerWidthB = y0.o.a.i.n0(new FlowerLayerSizes(3, this));
    public final kotlin.Lazy flowerHeightB = y0.o.a.i.n0(new FlowerLayerSizes(2, this));
    public final kotlin.Lazy elevation = y0.o.a.i.n0(FlowerElevation.INSTANCE);
    public final kotlin.Lazy flowerPositions = y0.o.a.i.n0(FlowerPositions.INSTANCE);
    public final kotlin.Lazy flowerTotal = y0.o.a.i.n0(new FlowerLayerSizes(4, this));
    public final kotlin.Lazy flowerViews = y0.o.a.i.n0(new FlowerViewsInitializer());

    public FlowerLayer(ConstraintLayout treeRoot, TreeLayout gameLevel) {
        this.treeRoot = treeRoot;
    }

    /**
     * Casts the value of flowerViews, the list that FlowerViewsInitializer.a() builds, to a list
     * of LottieAnimationView.
     */
    public final List<LottieAnimationView> getFlowerViews() {
        return (List) this.flowerViews.getValue();
    }

    // Adds a flower or grass animation at every position, repeated for each screen-wide column.
    private final class FlowerViewsInitializer extends b1.t.c.k implements b1.t.b.a {
        @Override
        public Object a() {
            kotlin.ranges.IntRange columns = b1.v.d.h(0, 5);
            ArrayList list = new ArrayList<>();
            Iterator iterator = columns.iterator();
            while (((kotlin.ranges.IntProgressionIterator) iterator).hasNext()) {
                int column = ((kotlin.collections.IntIterator) iterator).nextInt();
                // Every column reuses the same position table and shifts only the x offset, so all
                // columns have an identical layout.
                Flower[] positions = (Flower[]) FlowerLayer.this.flowerPositions.getValue();
                ArrayList views = new ArrayList<>(positions.length);
                for (Flower position : positions) {
                    FlowerLayer layer = FlowerLayer.this;
                    Objects.requireNonNull(layer);
                    b1.u.c.a random = b1.u.c.b_3;
                    // The kind comes from b1.u.c.a.b() for each view, not from the position entry,
                    // and it then selects the asset folder, the size pair and the animation
                    // resource.
                    boolean isFlower = b1.u.c.a.b();
                    LottieAnimationView view = new LottieAnimationView(layer.treeRoot.getContext());
                    view.setImageAssetsFolder(isFlower ? "images/tree/flower" : "images/tree/glass");
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                            isFlower ? ((Number) layer.flowerWidthA.getValue()).intValue()
                                    : ((Number) layer.flowerWidthB.getValue()).intValue(),
                            isFlower ? ((Number) layer.flowerHeightA.getValue()).intValue()
                                    : ((Number) layer.flowerHeightB.getValue()).intValue());
                    // 0 is ConstraintLayout.LayoutParams.PARENT_ID, so both margins are measured
                    // from the parent's start and top edges.
                    params.startToStart = 0;
                    params.topToTop = 0;
                    // The start offset is (xPos + column) screen widths, e.g. xPos 0.1964 in
                    // column 2 gives 2.1964 × screen width, so later columns lie beyond the first
                    // screen.
                    params.setMarginStart(y0.o.a.i.K0((position.xPos + column) * ViewUtils.getScreenWidth()));
                    params.topMargin = y0.o.a.i.K0(position.yPos * ViewUtils.getScreenHeight());
                    // Only views at 60% of screen height or lower get the raised elevation and
                    // draw above their siblings; the entry with yPos 0.5733 keeps the default
                    // elevation.
                    if (position.yPos >= 0.6F) {
                        view.setElevation(((Number) layer.elevation.getValue()).floatValue());
                    }
                    view.setLayoutParams(params);
                    view.setSpeed(1.0F);
                    view.setAnimation(isFlower ? R.raw.course_tree_flower : R.raw.course_tree_glass);
                    // Each view is added to treeRoot as soon as it is built, so building the list
                    // also populates the layout.
                    layer.treeRoot.addView(view);
                    views.add(view);
                }
                b1.o.e_2.a(list, views);
            }
            return list;
        }

        FlowerViewsInitializer() {
            super(0);
        }
    }

    /**
     * One placement: xPos and yPos are fractions of the screen width and height, and equality
     * covers all three fields.
     */
    public static final class Flower {
        public final float xPos;
        public final float yPos;
        public final boolean isFlower;

        public Flower(float xPos, float yPos, boolean isFlower) {
            this.xPos = xPos;
            this.yPos = yPos;
            this.isFlower = isFlower;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Flower) {
                    Flower flower = (Flower) obj;
                    return Float.compare(this.xPos, flower.xPos) == 0 && Float.compare(this.yPos, flower.yPos) == 0 && this.isFlower == flower.isFlower;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // floatToIntBits agrees with the Float.compare test in equals, so equal objects hash
            // alike; 0.0F and -0.0F count as different in both methods.
            int floatToIntBits = ((Float.floatToIntBits(this.xPos) * 31) + Float.floatToIntBits(this.yPos)) * 31;
            return floatToIntBits + (this.isFlower ? 1 : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = y0.c.a.a.a.A("Flower(x=");
            builder.append(this.xPos);
            builder.append(", y=");
            builder.append(this.yPos);
            builder.append(", isFlower=");
            return y0.c.a.a.a.y(builder, this.isFlower, ")");
        }
    }
}
