/*
 * Picks five background drawable resources by level for TreeLayout: id 0 fills skyDrawables with
 * the sky variants and id 1 fills groundDrawables with the plain ones. Levels 1–2 use spring, 3–4
 * summer and 5–6 autumn, and any other level uses winter. Both ids share this grouping, so a
 * level's sky and ground always come from the same season. Unlike TreeLayout's image folder, which
 * maps levels 1–4 to spring, levels 3–4 here use summer drawables. Any id other than 0 or 1 throws
 * a NullPointerException.
 */
package app.attention.state;

import java.util.List;

import tech.velvivan.jalrivia.full.R;

public final class TreeLayoutDrawables extends b1.t.c.k implements b1.t.b.a {
    public final int id;
    public final Object target;

    @Override
    public final Object a() {
        int i = id;
        // Id 0 skips to the sky branch below, id 1 takes this branch, and any other id reaches
        // throw null.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            List list;
            // The level is read as it stands and is not clamped, so 0 or 9 both take the default
            // branch.
            switch (((TreeLayout) target).level) {
                case 1:
                case 2:
                    // The five resources go to b1.o.e_2.r as an Integer array, and its result is
                    // returned as the list.
                    list = b1.o.e_2.r(new Integer[]{R.drawable.course_tree_bg_tree_spring1,
                            R.drawable.course_tree_bg_tree_spring2,
                            R.drawable.course_tree_bg_tree_spring3,
                            R.drawable.course_tree_bg_tree_spring4,
                            R.drawable.course_tree_bg_tree_spring5});
                    break;
                case 3:
                case 4:
                    list = b1.o.e_2.r(new Integer[]{R.drawable.course_tree_bg_tree_summer1,
                            R.drawable.course_tree_bg_tree_summer2,
                            R.drawable.course_tree_bg_tree_summer3,
                            R.drawable.course_tree_bg_tree_summer4,
                            R.drawable.course_tree_bg_tree_summer5});
                    break;
                case 5:
                case 6:
                    list = b1.o.e_2.r(new Integer[]{R.drawable.course_tree_bg_tree_autumn1,
                            R.drawable.course_tree_bg_tree_autumn2,
                            R.drawable.course_tree_bg_tree_autumn3,
                            R.drawable.course_tree_bg_tree_autumn4,
                            R.drawable.course_tree_bg_tree_autumn5});
                    break;
                // Any level outside 1–6 gets winter drawables instead of failing.
                default:
                    list = b1.o.e_2.r(new Integer[]{R.drawable.course_tree_bg_tree_winter1,
                            R.drawable.course_tree_bg_tree_winter2,
                            R.drawable.course_tree_bg_tree_winter3,
                            R.drawable.course_tree_bg_tree_winter4,
                            R.drawable.course_tree_bg_tree_winter5});
                    break;
            }
            return list;
        }
        List list;
        // Uses the same level grouping as the ground branch, with the sky variant of each season.
        switch (((TreeLayout) target).level) {
            case 1:
            case 2:
                list = b1.o.e_2.r(new Integer[]{R.drawable.course_tree_bg_tree_spring_sky1,
                        R.drawable.course_tree_bg_tree_spring_sky2,
                        R.drawable.course_tree_bg_tree_spring_sky3,
                        R.drawable.course_tree_bg_tree_spring_sky4,
                        R.drawable.course_tree_bg_tree_spring_sky5});
                break;
            case 3:
            case 4:
                list = b1.o.e_2.r(new Integer[]{R.drawable.course_tree_bg_tree_summer_sky1,
                        R.drawable.course_tree_bg_tree_summer_sky2,
                        R.drawable.course_tree_bg_tree_summer_sky3,
                        R.drawable.course_tree_bg_tree_summer_sky4,
                        R.drawable.course_tree_bg_tree_summer_sky5});
                break;
            case 5:
            case 6:
                list = b1.o.e_2.r(new Integer[]{R.drawable.course_tree_bg_tree_autumn_sky1,
                        R.drawable.course_tree_bg_tree_autumn_sky2,
                        R.drawable.course_tree_bg_tree_autumn_sky3,
                        R.drawable.course_tree_bg_tree_autumn_sky4,
                        R.drawable.course_tree_bg_tree_autumn_sky5});
                break;
            default:
                list = b1.o.e_2.r(new Integer[]{R.drawable.course_tree_bg_tree_winter_sky1,
                        R.drawable.course_tree_bg_tree_winter_sky2,
                        R.drawable.course_tree_bg_tree_winter_sky3,
                        R.drawable.course_tree_bg_tree_winter_sky4,
                        R.drawable.course_tree_bg_tree_winter_sky5});
                break;
        }
        return list;
    }

    public TreeLayoutDrawables(int id, Object target) {
        super(0);
        this.id = id;
        this.target = target;
    }
}
