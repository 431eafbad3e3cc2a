/*
 * Exposes a single-element int array as a public static constant.
 */
package app.course.mapping;

public final class AttrIds {
    public static final int[] attrIds = {2130968685};
}
