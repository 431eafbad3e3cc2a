/*
 * Holds two shared int arrays, of five values and one, named as attribute ids.
 */
package app.focus.report;

public final class StyleableIds {
    public static final int[] attrIdsPrimary = {2130969298, 2130969299, 2130969300, 2130969301, 2130969302};
    public static final int[] attrIdsSecondary = {2130968864};
}
