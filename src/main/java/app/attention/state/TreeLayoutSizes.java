/*
 * Computes four level-dependent TreeLayout values by id: 0 is the level offset, 1 the tree height,
 * 2 the growth animation resource and 3 the tree width. Levels fall into three groups, 1–4, 5–6
 * and all others, and each group has its own dp size and animation. A height or width is converted
 * with ViewUtils.dpToPx, multiplied by 1.6 and truncated to an int. Any other id throws a
 * NullPointerException.
 */
package app.attention.state;

import app.base.ViewUtils;

import java.util.Objects;

import tech.velvivan.jalrivia.full.R;

public final class TreeLayoutSizes extends b1.t.c.k implements b1.t.b.a {
    public final int id;
    public final Object target;

    @Override
    public final Object a() {
        int i = id;
        // Level 1 needs its own offset because the general formula would give (1 − 1) × 5 = 0.
        int firstLevelOffset = 3;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        throw null;
                    }
                    float widthDp;
                    switch (((TreeLayout) target).level) {
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                            widthDp = 113.0F;
                            break;
                        case 5:
                        case 6:
                            widthDp = 102.0F;
                            break;
                        default:
                            widthDp = 100.0F;
                            break;
                    }
                    // For example, at level 5, 102 dp goes to dpToPx, and the int cast truncates
                    // the product × 1.6 toward zero.
                    float width = ViewUtils.dpToPx(widthDp);
                    Objects.requireNonNull((TreeLayout) target);
                    return (int) (width * 1.6F);
                }
                int animationRes;
                switch (((TreeLayout) target).level) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        animationRes = R.raw.course_tree_growth_of_tree_spring;
                        break;
                    case 5:
                    case 6:
                        animationRes = R.raw.course_tree_growth_of_tree_autumn;
                        break;
                    default:
                        animationRes = R.raw.course_tree_growth_of_tree_winter;
                        break;
                }
                return animationRes;
            }
            float heightDp;
            switch (((TreeLayout) target).level) {
                case 1:
                case 2:
                case 3:
                case 4:
                    heightDp = 172.0F;
                    break;
                case 5:
                case 6:
                    heightDp = 146.5F;
                    break;
                default:
                    heightDp = 205.0F;
                    break;
            }
            float height = ViewUtils.dpToPx(heightDp);
            Objects.requireNonNull((TreeLayout) target);
            return (int) (height * 1.6F);
        }
        int level = ((TreeLayout) target).level;
        // Level 1 gives 3, level 2 gives 5 and level 7 gives 30; level 0 or below gives a negative
        // offset.
        return level != 1 ? (level - 1) * 5 : firstLevelOffset;
    }

    public TreeLayoutSizes(int id, Object target) {
        super(0);
        this.id = id;
        this.target = target;
    }
}
