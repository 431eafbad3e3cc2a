/*
 * Click callback for the teaching progress list: it stores the clicked index as the fragment's
 * selectedIndex, then asks the fragment's view model to load the student records for that plan
 * item.
 */
package liveclass.dialogs;

import app.teaching.model.TeachingPlanModel;

import b1.t.b.p;

import tech.velvivan.jalrivia.liveclass.ui.fragments.TeachingProgressFragment;

public final class TeachingProgressItemCallback extends b1.t.c.k implements p {
    public final TeachingProgressFragment fragment;

    public TeachingProgressItemCallback(TeachingProgressFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object g(Object p1, Object p2) {
        int index = ((Number) p1).intValue();
        TeachingPlanModel.TeachingPlanItem item = (TeachingPlanModel.TeachingPlanItem) p2;
        // Throws if the item is null, before any state changes.
        b1.t.c.j.e(item, "item");
        TeachingProgressFragment progressFragment = this.fragment;
        // The index is stored before the records are requested.
        progressFragment.selectedIndex = index;
        progressFragment.getViewModel().getItemStudentRecordList(item);
        return b1.m.a;
    }
}
