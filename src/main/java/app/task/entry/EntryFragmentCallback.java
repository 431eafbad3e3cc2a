/*
 * Item-tap callback for EntryFragment's two lists. Index 0 stores the received string as the view
 * model's subject, and index 1 stores it as the grade. fragment is held as Object and cast to
 * EntryFragment on each call, and Unit is returned in both cases.
 */
package app.task.entry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EntryFragmentCallback extends Lambda implements Function1 {
    // 0: 学科, 1: 内容
    public final int index;
    public final Object fragment;

    @Override
    public final Object invoke(Object o) {
        int i = index;
        if (i != 0) {
            if (i != 1) {
                // Any other index throws a NullPointerException.
                throw null;
            }
            String content = (String) o;
            EntryFragment entryFragment = (EntryFragment) fragment;
            int companion = EntryFragment.COMPANION;
            entryFragment.getViewModel().setGrade(content);
            return Unit.INSTANCE;
        }
        String subject = (String) o;
        EntryFragment entryFragment = (EntryFragment) fragment;
        int companion = EntryFragment.COMPANION;
        entryFragment.getViewModel().setSubject(subject);
        return Unit.INSTANCE;
    }

    public EntryFragmentCallback(int index, Object fragment) {
        super(1);
        this.index = index;
        this.fragment = fragment;
    }
}
