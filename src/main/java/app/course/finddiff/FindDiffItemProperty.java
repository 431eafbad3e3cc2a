/*
 * A mutable holder describing one grid item: its position, its indices into FindDiffGame's mode,
 * color and shape tables, and a fill flag, with -1 marking an unset index. equals and hashCode use
 * all five fields, so two items with the same look but different positions are not equal.
 */
package app.course.finddiff;

/**
 * 游戏元素属性
 *
 */
public final class FindDiffItemProperty {

    public int itemPosition = -1;

    public int modeIndex = -1;

    public int colorIdIndex = -1;

    public boolean isFill = false;

    public int shapeIdIndex = -1;

    public String toString() {
        return "ItemProperty(itemPosition=" + this.itemPosition + ", modeIndex=" + this.modeIndex + ", colorIdIndex=" + this.colorIdIndex + ", isFill=" + this.isFill + ", shapeIdIndex=" + this.shapeIdIndex + ")";
    }

    public int hashCode() {
        // Combines the five fields in declaration order with the usual multiplier of 31, counting
        // isFill as 1 or 0. It uses the same fields as equals, as the two must agree.
        return (((((((this.itemPosition * 31) + this.modeIndex) * 31) + this.colorIdIndex) * 31) + (this.isFill ? 1 : 0)) * 31) + this.shapeIdIndex;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FindDiffItemProperty) {
                FindDiffItemProperty findDiffItemProperty = (FindDiffItemProperty) obj;
                if (this.itemPosition == findDiffItemProperty.itemPosition && this.modeIndex == findDiffItemProperty.modeIndex && this.colorIdIndex == findDiffItemProperty.colorIdIndex && this.isFill == findDiffItemProperty.isFill && this.shapeIdIndex == findDiffItemProperty.shapeIdIndex) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * defaultMask 中置位的参数使用默认值（-1 或 false）
     */
    public FindDiffItemProperty(int position_,
                                int modeIndex_,
                                int colorIdIndex_,
                                boolean isFill_,
                                int shapeIdIndex_,
                                int defaultMask) {
        // Mask bits map to parameters in order: 1 position, 2 mode, 4 color, 8 fill, 16 shape. For
        // example, mask 1 keeps every argument except position, which becomes -1; mask 31 ignores
        // all arguments.
        this.itemPosition = (defaultMask & 1) != 0 ? -1 : position_;
        this.modeIndex = (defaultMask & 2) != 0 ? -1 : modeIndex_;
        this.colorIdIndex = (defaultMask & 4) != 0 ? -1 : colorIdIndex_;
        this.isFill = (defaultMask & 8) != 0 ? false : isFill_;
        this.shapeIdIndex = (defaultMask & 0x10) != 0 ? -1 : shapeIdIndex_;
    }

    /**
     * Gives the same result as the mask constructor with mask 31.
     */
    public FindDiffItemProperty() {
        this.shapeIdIndex = -1;
        this.modeIndex = -1;
        this.colorIdIndex = -1;
        this.isFill = false;
        this.itemPosition = -1;
    }

}
