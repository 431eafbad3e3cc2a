/*
 * Turns course poem and word records into learning models for a character grid. Both mappers
 * reduce their record to a list of one-character strings. Each picks GridSize.BIGGER when that
 * list holds more than 25 entries and GridSize.NORMAL otherwise. Each then gives the list to
 * padToLevelSize, so the model gets the bare cells and a copy padded up to the grid's cellCount.
 */
package app.content.mapper;

import b1.o.e_2;
import b1.t.c.Intrinsics;
import b1.y.f;

import app.learning.model.GridSize;
import app.learning.model.PoemContentModel;
import app.learning.model.PoemModel;
import app.learning.model.WordContentModel;
import app.learning.model.WordModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import tech.velvivan.jalrivia.course.data.model.PoemContentInfo;
import tech.velvivan.jalrivia.course.data.model.PoemInfo;
import tech.velvivan.jalrivia.course.data.model.WordContentInfo;
import tech.velvivan.jalrivia.course.data.model.WordInfo;

public final class ContentMapper {
    /**
     * Used with matches(), so a token passes only if it is exactly one character in this range;
     * longer tokens and characters outside the range are dropped.
     */
    public static final Pattern chinesePattern = Pattern.compile("[一-龥]");

    /**
     * Works in three passes: one PoemContentModel per PoemContentInfo in order, then the tokens
     * gathered into charList from f.u on each character with a " " separator, then the
     * chinesePattern filter.
     */
    public static final PoemModel mapToPoemModel(PoemInfo poemInfo, long resourceId, boolean favourite) {
        Intrinsics.e(poemInfo, "$this$mapToPoemModel");
        List<PoemContentInfo> poemContentInfoList = poemInfo.getPoemContentInfoList();
        ArrayList contentList = new ArrayList(y0.o.a.i.y(poemContentInfoList, 10));
        Iterator it = poemContentInfoList.iterator();
        while (it.hasNext()) {
            PoemContentInfo poemContentInfo = (PoemContentInfo)it.next();
            contentList.add(new PoemContentModel(poemContentInfo.getCharacter(), poemContentInfo.getSpelling()));
        }
        ArrayList charList = new ArrayList();
        Iterator it2 = contentList.iterator();
        while (it2.hasNext()) {
            e_2.a(charList, f.u(((PoemContentModel)it2.next()).character, new String[]{" "}, false, 0, 6));
        }
        // Keep only the tokens that are a single Chinese character
        ArrayList filterCharList = new ArrayList();
        Iterator it3 = charList.iterator();
        while (it3.hasNext()) {
            Object next = it3.next();
            if (chinesePattern.matcher((String)next).matches()) {
                filterCharList.add(next);
            }
        }
        // The filtered count alone picks the grid: 28 kept characters give BIGGER, while exactly
        // 25 stays NORMAL because the test is strictly greater than.
        GridSize gridSize = GridSize.NORMAL;
        if (filterCharList.size() > 25) {
            gridSize = GridSize.BIGGER;
        }
        // contentList keeps every entry with its spelling, while filterCharList and its padded
        // copy hold only the characters that passed the filter.
        return new PoemModel(resourceId, poemInfo.getTitle(), poemInfo.getAuthor(), poemInfo.getBgUrl(), poemInfo.getAudioUrl(), contentList, favourite, gridSize, filterCharList, padToLevelSize(filterCharList, gridSize));
    }

    /**
     * Every WordContentModel is created with the fixed trailing arguments false, false and 24.
     */
    public static final WordModel mapToWordModel(WordInfo wordInfo, long resourceId, boolean favourite) {
        Intrinsics.e(wordInfo, "$this$mapToWordModel");
        List<WordContentInfo> contentInfoList = wordInfo.getContentInfoList();
        ArrayList contentModelList = new ArrayList(y0.o.a.i.y(contentInfoList, 10));
        Iterator it = contentInfoList.iterator();
        while (it.hasNext()) {
            WordContentInfo wordContentInfo = (WordContentInfo)it.next();
            contentModelList.add(new WordContentModel(wordContentInfo.getWord(), wordContentInfo.getPhotoUrl(), wordContentInfo.getAudioUrl(), false, false, 24));
        }
        ArrayList<Integer> lastChangedIndexList = new ArrayList<>();
        ArrayList charList = new ArrayList(y0.o.a.i.y(contentModelList, 10));
        int index = 0;
        int charCount = 0;
        Iterator it2 = contentModelList.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            int nextIndex = index + 1;
            if (index < 0) {
                e_2.G();
                throw null;
            }
            String trimWord = f.r(((WordContentModel)next).word, " ", "", false, 4);
            // Running index of the last character of each word
            charCount += index == 0 ? trimWord.length() - 1 : trimWord.length();
            // Only the first word adds its length minus one, so each entry is the zero-based
            // position of that word's last character when all trimWord characters are laid end to
            // end. For trimWord lengths 2, 3 and 1 the list becomes 1, 4, 5; an empty first word
            // yields -1.
            lastChangedIndexList.add(Integer.valueOf(charCount));
            char[] chars = trimWord.toCharArray();
            Intrinsics.d(chars, "(this as java.lang.String).toCharArray()");
            Intrinsics.e(chars, "$this$toList");
            int length = chars.length;
            List toList;
            // A list is added for every word, even an empty one, so charList keeps the same length
            // and order as contentModelList.
            if (length != 0) {
                if (length != 1) {
                    Intrinsics.e(chars, "$this$toMutableList");
                    ArrayList charValues = new ArrayList(chars.length);
                    toList = charValues;
                    for (char ch : chars) {
                        charValues.add(Character.valueOf(ch));
                    }
                } else {
                    toList = y0.o.a.i.o0(chars[0]);
                }
            } else {
                toList = b1.o.h.a_4;
            }
            charList.add(toList);
            index = nextIndex;
        }

        // Each Character from y0.o.a.i.K becomes a one-character String; unlike the poem path,
        // nothing here is filtered by chinesePattern.
        List flattenList = y0.o.a.i.K(charList);
        ArrayList<String> filterFlattenList = new ArrayList<>(y0.o.a.i.y(flattenList, 10));
        Iterator it4 = flattenList.iterator();
        while (it4.hasNext()) {
            filterFlattenList.add(String.valueOf(((Character)it4.next()).charValue()));
        }
        GridSize gridSize = filterFlattenList.size() > 25 ? GridSize.BIGGER : GridSize.NORMAL;
        return new WordModel(resourceId, wordInfo.getBackgroundUrl(), contentModelList, favourite, gridSize, lastChangedIndexList, filterFlattenList, padToLevelSize(filterFlattenList, gridSize));
    }

    // Pads a copy of the cells with empty strings up to the grid's cell count
    public static final List<String> padToLevelSize(List<String> cells, GridSize gridSize) {
        // Pads only when there are fewer cells than gridSize.cellCount: for 20 cells and a
        // cellCount of 25, five empty strings are appended to the list from e_2.P. Lists already
        // at or over cellCount are neither padded nor cut, and both cases return through
        // y0.o.a.i.Q0.
        if (cells.size() < gridSize.cellCount) {
            cells = e_2.P(cells);
            int cellCount = gridSize.cellCount;
            ArrayList<String> paddedCells = (ArrayList<String>)cells;
            int n = cellCount - paddedCells.size();

            for (int i = 0; i < n; ++i) {
                paddedCells.add("");
            }
        }

        return y0.o.a.i.Q0(cells);
    }
}
