/*
 * Holds four public constant int arrays, each grouped under its own name, for other code to read
 * by index; nothing in this class computes or changes them.
 */
package app.base;

public final class AttrIds
{
    public static final int[] dataTabLayout = new int[]
    {
        2130968663, 2130968664, 2130968665, 2130968670, 2130968671,
    };

    public static final int[] baseAssessmentProgressBar = new int[]
    {
        2130968666, 2130968667, 2130968668, 2130968669,
    };

    public static final int[] norvoTor = new int[]
    {
        2130968662,
    };

    public static final int[] baseAppBar = new int[]
    {
        2130968847, 2130969227, 2130969384, 2130969385, 2130969386,
    };
}
