/*
 * Generates find-the-odd-one questions for nine cells and keeps the adaptive state between them.
 * Each generateQuestion call first randomizes currentItem: mode, shape, color, fill and a position
 * from 0 to 8. It then builds eight decoys in answerItems according to difficulty, and merges all
 * nine into allItems with the current item at its position. Items are indices into three static
 * tables: colorIds, modeGroups (lists of cell indices 0–8) and shapeIconGroups (pairs of outline
 * and filled drawables). Callers such as the click listener change difficulty and the streak
 * counters directly between calls.
 */
package app.course.finddiff;

import b1.o.e_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.jvm.internal.DefaultConstructorMarker;

import tech.velvivan.jalrivia.full.R;

public final class FindDiffGame {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Each table has six entries. So every index in a generated item lies in 0–5, and every
     * exclusion filter below keeps at least two candidates.
     */
    public static final List<Integer> colorIds;
    public static final List<List<Integer>> modeGroups;
    public static final List<List<Integer>> shapeIconGroups;

    static {

        colorIds = e_2.r(Integer.valueOf(R.color.course_colorGreenLight), Integer.valueOf(R.color.course_colorPink), Integer.valueOf(R.color.course_colorPurple), Integer.valueOf(R.color.course_colorOrange), Integer.valueOf(R.color.course_colorOrangeDark), Integer.valueOf(R.color.course_colorBlue));
        // Each inner list names which of the nine cells (0–8) are shown for that mode;
        // FindDiffOptionAdapter hides the rest. For example, mode 1 shows cells 1, 4 and 7.
        modeGroups = e_2.r(e_2.r(Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5), Integer.valueOf(6), Integer.valueOf(7), Integer.valueOf(8)), e_2.r(Integer.valueOf(1), Integer.valueOf(4), Integer.valueOf(7)), e_2.r(Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5)), e_2.r(Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4)), e_2.r(Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(6)), e_2.r(Integer.valueOf(1), Integer.valueOf(3), Integer.valueOf(5), Integer.valueOf(7)));

        // Each inner list holds two drawables. FindDiffOptionAdapter uses index 0 when isFill is
        // false and index 1 when it is true.
        shapeIconGroups = e_2.r(e_2.r(Integer.valueOf(R.drawable.course_ic_game_water_drop), Integer.valueOf(R.drawable.course_ic_game_water_drop_fill)),
                e_2.r(Integer.valueOf(R.drawable.course_ic_game_hexagons), Integer.valueOf(R.drawable.course_ic_game_hexagons_fill)),
                e_2.r(Integer.valueOf(R.drawable.course_ic_game_squares), Integer.valueOf(R.drawable.course_ic_game_squares_fill)),
                e_2.r(Integer.valueOf(R.drawable.course_ic_game_star), Integer.valueOf(R.drawable.course_ic_game_star_fill)),
                e_2.r(Integer.valueOf(R.drawable.course_ic_game_triangle), Integer.valueOf(R.drawable.course_ic_game_triangle_fill)),
                e_2.r(Integer.valueOf(R.drawable.course_ic_game_circle), Integer.valueOf(R.drawable.course_ic_game_circle_fill)));
    }

    /**
     * 0代表简单问题
     * 1代表困难问题
     *
     * @params rightStreak 答对的连续次数
     * @params wrongStreak 答错的连续次数
     */
    public int difficulty;
    public int rightStreak;
    public int wrongStreak;

    public final Random random = new Random();

    /**
     * 当前题目
     *
     */
    public FindDiffItemProperty currentItem = new FindDiffItemProperty(0, 0, 0, false, 0, 31);

    /**
     * 其余的item与所有的item
     *
     */
    public ArrayList<FindDiffItemProperty> answerItems = new ArrayList<>();
    public ArrayList<FindDiffItemProperty> allItems = new ArrayList<>();

    public FindDiffGame(int itemCount, int difficulty, int defaultMask) {
        // Bit 2 of the mask forces difficulty 0 whatever the argument is. For example, the
        // adapter's (9, 0, 2) starts at 0.
        this.difficulty = (defaultMask & 2) != 0 ? 0 : difficulty;
    }

    /**
     * 根据不同难度算法生成问题
     *
     */
    public final void generateQuestion() {
        // Both lists are cleared first because each call rebuilds them from scratch. Without this,
        // items from the previous question would pile up.
        allItems.clear();
        answerItems.clear();
        currentItem.isFill = random.nextBoolean();
        currentItem.modeIndex = random.nextInt(modeGroups.size());
        currentItem.shapeIdIndex = random.nextInt(shapeIconGroups.size());
        currentItem.colorIdIndex = random.nextInt(colorIds.size());

        // This position decides where currentItem is inserted into allItems at the end.
        currentItem.itemPosition = random.nextInt(9);

        // An easy question has one decoy, repeated eight times, that differs from the current item
        // only in color.
        if (difficulty == 0) {
            List<Integer> filterColorsIndexArray = new ArrayList<>();
            int cnt = colorIds.size();
            for (int i = 0; i < cnt; i++) {
                if (i != currentItem.colorIdIndex) {
                    filterColorsIndexArray.add(i);
                }
            }

            // Picking from a list that excludes the current color guarantees a different color.
            // For example, current color 2 leaves candidates 0, 1, 3, 4 and 5.
            int colorIdIndex = filterColorsIndexArray
                    .get(random.nextInt(filterColorsIndexArray.size()));


            // Mask 1 leaves the decoy's itemPosition at -1, so only the current item carries a
            // real position. All eight slots refer to this one object.
            FindDiffItemProperty difference = new FindDiffItemProperty(0,
                    currentItem.modeIndex,
                    colorIdIndex,
                    currentItem.isFill,
                    currentItem.shapeIdIndex,
                    1);
            for (int i = 0; i < 8; i++) {
                answerItems.add(difference);
            }

        }
        else {
            // A hard question has four distinct decoys, each added twice, so the current item is
            // the only cell with no identical twin. Every decoy's shape differs from the current
            // item's.
            List<Integer> filterModesIndex = new ArrayList<>();
            int cnt = modeGroups.size();
            for (int i = 0; i < cnt; i++) {
                if (i != currentItem.modeIndex) {
                    filterModesIndex.add(i);
                }
            }

            int modeIndex = filterModesIndex
                    .get(random
                            .nextInt(filterModesIndex.size()));

            List<Integer> filterShapesIndex = new ArrayList<>();
            int cnt2 = shapeIconGroups.size();
            for (int i = 0; i < cnt2; i++) {
                if (i != currentItem.shapeIdIndex) {
                    filterShapesIndex.add(i);
                }
            }
            int shapeIdIndex = filterShapesIndex
                    .get(
                            random
                                    .nextInt(filterShapesIndex.size()));
            boolean isFill = random.nextBoolean();

            int x = currentItem.colorIdIndex;
            // The first pair keeps the current color but changes mode and shape; its fill is
            // random and may match.
            FindDiffItemProperty difference = new FindDiffItemProperty(0,
                    modeIndex,
                    x,
                    isFill,
                    shapeIdIndex,
                    1);

            for (int i = 0; i < 2; i++) {
                answerItems.add(difference);
            }

            List<Integer> filterColorsIndex = new ArrayList<>();
            int colorSize = colorIds.size();
            for (int i = 0; i < colorSize; i++) {
                // The second pair keeps the current mode. Its color and shape avoid both the
                // current item's and the first pair's, read at answerItems index 0.
                if ((i != answerItems.get(0).colorIdIndex) && (i != currentItem.colorIdIndex)) {
                    filterColorsIndex.add(i);
                }
            }
            int colorIdIndex22 = (filterColorsIndex.get(random.nextInt(filterColorsIndex.size())));

            List<Integer> filterShapesIndex2 = new ArrayList<>();
            int shapeSize = shapeIconGroups.size();
            for (int i = 0; i < shapeSize; i++) {
                if ((i != answerItems.get(0).shapeIdIndex) && (i != currentItem.shapeIdIndex)) {
                    filterShapesIndex2.add(i);
                }
            }

            int shapeIdIndex22 = filterShapesIndex2.get(random.nextInt(filterShapesIndex2.size()));

            boolean isFill22 = (random.nextBoolean());

            FindDiffItemProperty difference22 = new FindDiffItemProperty(0,
                            currentItem.modeIndex,
                            colorIdIndex22,
                            isFill22,
                            shapeIdIndex22,
                            1);

            for (int i = 0; i < 2; i++) {
                answerItems.add(difference22);
            }

            List<Integer> filterColorsIndex2 = new ArrayList<>();
            int colorSize2 = colorIds.size();
            for (int i = 0; i < colorSize2; i++) {
                // The third pair avoids the mode, color and shape of the current item and of the
                // first two pairs, read at indices 0 and 2.
                if ((i != answerItems.get(0).colorIdIndex) && (i != answerItems.get(2).colorIdIndex) && (i != currentItem.colorIdIndex)) {
                    filterColorsIndex2.add(i);
                }
            }
            int colorPicked = filterColorsIndex2
                    .get(random.nextInt(filterColorsIndex2.size()));

            List<Integer> filterModesIndex2 = new ArrayList<>();
            int modeSize = modeGroups.size();
            for (int i = 0; i < modeSize; i++) {
                if ((i != answerItems.get(0).modeIndex) && (i != answerItems.get(2).modeIndex) && (i != currentItem.modeIndex)) {
                    filterModesIndex2.add(i);
                }
            }
            int modePicked = filterModesIndex2
                    .get(random
                            .nextInt(filterModesIndex2.size()));

            List<Integer> filterShapesIndex3 = new ArrayList<>();
            for (int i = 0; i < shapeIconGroups.size(); i++) {
                if ((i != answerItems.get(0).shapeIdIndex) && (i != answerItems.get(2).shapeIdIndex) && (i != currentItem.shapeIdIndex)) {
                    filterShapesIndex3.add(i);
                }
            }
            int shape_id_picked = filterShapesIndex3.get(random.nextInt(filterShapesIndex3.size()));
            boolean isFilled = random.nextBoolean();

            FindDiffItemProperty difference3 = new FindDiffItemProperty(0,
                            modePicked,
                            colorPicked,
                            isFilled,
                            shape_id_picked,
                            1);
            for (int i = 0; i < 2; i++) {
                answerItems.add(difference3);
            }

            List<Integer> filterShapesIndex4 = new ArrayList<>();
            for (int i = 0; i < shapeIconGroups.size(); i++) {
                // The fourth pair keeps the current mode and color. Only its shape, which differs
                // from every earlier shape read at 0, 2 and 4, and its random fill set it apart.
                if ((i != answerItems.get(0).shapeIdIndex) && (i != answerItems.get(2).shapeIdIndex) && (i != answerItems.get(4).shapeIdIndex) && (i != currentItem.shapeIdIndex)) {
                    filterShapesIndex4.add(i);
                }
            }
            int shape_id_picked2 = filterShapesIndex4.get(random.nextInt(filterShapesIndex4.size()));
            boolean isFilled2 = random.nextBoolean();
            FindDiffItemProperty difference4 = new FindDiffItemProperty(0,
                            currentItem.modeIndex,
                            currentItem.colorIdIndex,
                            isFilled2,
                            shape_id_picked2,
                            1);
            int j = 0;
            while (j < 2) {
                // answerItems holds six entries here, so inserting twice at index 6 appends this
                // pair. That gives eight decoys at indices 0–7 in pair order.
                answerItems.add(6, difference4);
                j++;
            }
        }
        allItems.addAll(answerItems);
        // Inserting at itemPosition shifts later decoys right, leaving nine entries with the
        // current item exactly at itemPosition. For example, position 0 puts it first, with the
        // decoys at 1–8.
        allItems.add(currentItem.itemPosition, currentItem);
    }
}
