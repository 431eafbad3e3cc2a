/*
 * Shows a student's name and lets the user pick a class for them from a dropdown. onViewCreated
 * wires the close and confirm buttons, seeds checkedClass from the view model's selected class,
 * and attaches the class dropdown listener only when a selected student exists. The chosen class
 * lives in checkedClass and is drawn by refreshCheckedClassText. Views are found through a
 * per-dialog id cache that onDestroyView empties.
 */
package app.classmanagement.editstudent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

import app.classmanagement.model.ClassModel;
import classmanagement.viewmodel.ClassManagementViewModel;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import tech.velvivan.jalrivia.classmanagement.domain.models.StudentModel;
import tech.velvivan.jalrivia.full.R;

public final class EditStudentDialog extends x0.l.b.c {
    /**
     * Set from the view model on view creation and replaced by ClassItemSelectedAction; while
     * null, the label keeps its layout text.
     */
    public ClassModel checkedClass;

    public HashMap viewCache;

    public static final int defaultIndex = 0;

    /**
     * getViewModel reads this Lazy, whose initializer is ViewModelLazyInit.
     */
    public final Lazy viewModelLazy = y0.o.a.i.m0(LazyThreadSafetyMode.NONE, new ViewModelLazyInit(this, null, null));

    public final ClassManagementViewModel getViewModel() {
        return (ClassManagementViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.classmanagement_dialog_edit_student, container, false);
        return inflate;
    }

    @Override
    public int j() {
        return R.style.base_DialogTheme;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatImageView) _$_findCachedViewById(R.id.image_close)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                EditStudentDialog.this.i(false, false);
            }
        });
        // Must come before refreshCheckedClassText, which reads this field.
        checkedClass = getViewModel().getSelectedClass().getValue();
        refreshCheckedClassText();
        StudentModel student = getViewModel().getSelectedStudent();
        // Without a selected student the name stays as laid out and the class label gets no click
        // listener, so the class cannot be changed.
        if (student != null) {
            AppCompatTextView tv_name = (AppCompatTextView) _$_findCachedViewById(R.id.tv_name);
            tv_name.setText(student.getName());
            AppCompatTextView tv_checked_class = (AppCompatTextView) _$_findCachedViewById(R.id.tv_checked_class);
            tv_checked_class.setOnClickListener(new ClassDropdownClickListener(1000L, this));
        }
        AppCompatButton btn_confirm = (AppCompatButton) _$_findCachedViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new ConfirmClickListener(1000L, this));
    }

    public final void refreshCheckedClassText() {
        ClassModel $this$let = this.checkedClass;
        if ($this$let != null) {
            StringBuilder $this$apply = new StringBuilder();
            $this$apply.append($this$let.gradeName);
            $this$apply.append($this$let.className);
            AppCompatTextView tv_checked_class = (AppCompatTextView) _$_findCachedViewById(R.id.tv_checked_class);
            tv_checked_class.setText($this$apply.toString());
        }
    }

    /**
     * Looks up a view by id under getView, creating the map on first use and caching each result;
     * returns null without caching when there is no view hierarchy.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void onDestroyView() {
        // Emptying the cache stops views from the destroyed hierarchy being returned once the view
        // is created again.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
