/*
 * Lists the two class-management list types, each holding the string resource id of its label.
 */
package app.classmanagement.model;

import tech.velvivan.jalrivia.full.R;

public enum ClassListType {
    STUDENT_LIST(R.string.classmanagement_student_list),
    CLASS_LIST(R.string.classmanagement_class_list);

    public final int labelResId;

    private ClassListType(int labelResId) {
        this.labelResId = labelResId;
    }
}
