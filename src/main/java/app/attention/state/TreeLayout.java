/*
 * Holds the per-level settings of the tree screen, each built from level by a helper object inside
 * a kotlin.Lazy field. TreeLayoutDrawables supplies the sky and ground drawable lists.
 * TreeLayoutSizes supplies the level offset, the tree height and width, and the growth animation
 * resource. TreeLayoutLimits supplies the constants 1 and 165000, TreeLayoutRatios the two spacing
 * values, and the local ImageFolderInitializer the asset folder. The ratio helpers read
 * levelOffset, maxScore, minLevel and totalSeconds back from this object.
 */
package app.attention.state;

public final class TreeLayout {

    public final kotlin.Lazy levelOffset$delegate;
    public final kotlin.Lazy maxScore$delegate;
    public final kotlin.Lazy minLevel$delegate;
    /**
     * TreeLayoutRatios subtracts this value from maxScore once for each gap between stages.
     */
    public final int totalSeconds = 1800;
    public final kotlin.Lazy skyDrawables$delegate;
    public final kotlin.Lazy groundDrawables$delegate;
    public final kotlin.Lazy spacingRatio$delegate;
    public final kotlin.Lazy spacing$delegate;
    public final kotlin.Lazy treeWidth$delegate;
    public final kotlin.Lazy treeHeight$delegate;
    public final kotlin.Lazy imageFolder$delegate;
    public final kotlin.Lazy treeImageRes$delegate;
    public final int level;

    public TreeLayout(final int level) {
        this.level = level;
        this.groundDrawables$delegate = y0.o.a.i.n0(new TreeLayoutDrawables(1, this));
        this.skyDrawables$delegate = y0.o.a.i.n0(new TreeLayoutDrawables(0, this));
        this.levelOffset$delegate = y0.o.a.i.n0(new TreeLayoutSizes(0, this));
        this.minLevel$delegate = y0.o.a.i.n0(TreeLayoutLimits.MIN_LEVEL);
        this.maxScore$delegate = y0.o.a.i.n0(TreeLayoutLimits.MAX_SCORE);
        this.spacingRatio$delegate = y0.o.a.i.n0(new TreeLayoutRatios(1, this));
        this.spacing$delegate = y0.o.a.i.n0(new TreeLayoutRatios(0, this));
        this.treeWidth$delegate = y0.o.a.i.n0(new TreeLayoutSizes(3, this));
        this.treeHeight$delegate = y0.o.a.i.n0(new TreeLayoutSizes(1, this));

        // Asset folder of the tree images for the season of this level.
        final class ImageFolderInitializer extends b1.t.c.k implements b1.t.b.a {
            @Override
            public Object a() {
                String folder;
                // Levels 1–4 use spring and 5–6 autumn; every other value, including 0, negatives
                // and 7 or more, falls to winter.
                switch (TreeLayout.this.level) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        folder = "images/tree/spring";
                        break;
                    case 5:
                    case 6:
                        folder = "images/tree/autumn";
                        break;
                    default:
                        folder = "images/tree/winter";
                        break;
                }
                return folder;
            }

            public ImageFolderInitializer() {
                super(0);
            }
        }
        this.imageFolder$delegate = y0.o.a.i.n0(new ImageFolderInitializer());
        this.treeImageRes$delegate = y0.o.a.i.n0(new TreeLayoutSizes(2, this));
    }

    /**
     * Level 1 gives 3 and any other level gives (level − 1) × 5, e.g. level 4 gives 15.
     */
    public final int getLevelOffset() {
        return ((Number) this.levelOffset$delegate.getValue()).intValue();
    }

    /**
     * Always 165000, from TreeLayoutLimits.MAX_SCORE.
     */
    public final int getMaxScore() {
        return ((Number) this.maxScore$delegate.getValue()).intValue();
    }
}
