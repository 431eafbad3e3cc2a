/*
 * Immutable value holding a tab's title, initial checked state and callback, with its string form,
 * hash and equality built over all three fields.
 */
package app.image.view;

import b1.m;

public final class Tab
{
    public final String title;

    public final boolean checked;

    public final kotlin.jvm.functions.Function0<?> callback;

    public Tab(String title, boolean checked, kotlin.jvm.functions.Function0<?> callback)
    {
        b1.t.c.j.e(title, "title");
        b1.t.c.j.e(callback, "callback");
        this.title = title;
        this.checked = checked;
        this.callback = callback;
    }
    
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("Tab(title=").append(title).append(", checked=").
            append(checked).append(", callback=").append(callback).append(")");
        return sb.toString();
    }

    @Override
    public int hashCode()
    {
        String title = this.title;
        // Combines as (titleHash * 31 + checkedBit) * 31 + callbackHash; for example, title ""
        // with checked true gives (0 * 31 + 1) * 31 = 31 before the callback hash is added.
        int result = ((title != null ? title.hashCode() : 0) * 31 + 
            (checked ? 1 : (checked ? 1 : 0))) * 31;
        kotlin.jvm.functions.Function0<?> callback = this.callback;
        return result + (callback != null ? callback.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other)
    {
        // Identical references are equal at once; otherwise the other object must be a Tab with
        // the same checked value, and its title and callback must pass b1.t.c.j.a.
        if (this != other)
        {
            if (other instanceof Tab) {
                Tab t = (Tab)other;
                if (b1.t.c.j.a(this.title, t.title)) {
                    boolean sameChecked;
                    if (this.checked == t.checked) {
                        sameChecked = true;
                    } else {
                        sameChecked = false;
                    }

                    if (sameChecked && b1.t.c.j.a(this.callback, t.callback)) {
                        return true;
                    }
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
