/*
 * Receives a Boolean through a(...) and mirrors it onto the activity's loading indicator: true
 * shows it and false dismisses it.
 */
package course.ui.learning.page;

import app.base.BaseActivity;

import b1.t.c.Intrinsics;

import tech.velvivan.jalrivia.course.ui.activity.CourseLearningActivity;

import x0.n.f0;

public final class LoadingObserver<T> implements f0 {
    public final CourseLearningActivity activity;

    @Override
    public void a(Object o) {
        Boolean showLoading = (Boolean) o;
        Intrinsics.d(showLoading, "showLoading");
        // Unboxing the Boolean here means a null value cannot be treated as false.
        if (showLoading) {
            BaseActivity baseActivity = this.activity;
            int startIndex = CourseLearningActivity.START_INDEX;
            baseActivity.showLoading();
        } else {
            BaseActivity baseActivity = this.activity;
            int startIndex = CourseLearningActivity.START_INDEX;
            baseActivity.dismissLoading();
        }
    }

    public LoadingObserver(CourseLearningActivity activity) {
        this.activity = activity;
    }
}
