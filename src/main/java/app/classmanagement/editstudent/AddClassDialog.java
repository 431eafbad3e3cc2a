/*
 * Shows a form for adding a class to a grade. onViewCreated fills the teacher field from
 * DataStore.INSTANCE.lessonCache and wires the confirm, close, cancel and grade-dropdown
 * listeners, each built with a 1000 ms value. Two fields carry the user's input between these
 * pieces. The grade handler in GradeDropdownClickListener writes selectedGradeId, the text watcher
 * writes className, and ConfirmClickListener reads both. Views are looked up once through findView
 * and kept in viewCache, and onDestroyView empties that cache.
 */
package app.classmanagement.editstudent;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import app.data.DataStore;
import app.training.api.TrainingSession;
import classmanagement.viewmodel.ClassManagementViewModel;

import tech.velvivan.jalrivia.full.R;

public final class AddClassDialog extends x0.l.b.c {

    /**
     * The value -1 means no grade has been picked yet. The dropdown's handler replaces it with the
     * chosen GradeModel.gradeId, and the confirm listener checks for -1 before doing anything
     * else.
     */
    public long selectedGradeId = -1;
    /**
     * The text watcher rewrites this after every edit of the class-name field, using the result of
     * b1.y.f.D. Nothing else in this class writes it.
     */
    public String className = "";
    /**
     * The ClassManagementViewModel is created only when first read. y0.o.a.i.m0 builds it around
     * an AddClassViewModelLazy bound to this fragment, and other classes reach it through the
     * static getViewModel.
     */
    public final kotlin.Lazy viewModel = y0.o.a.i.m0(b1.d.NONE, new AddClassViewModelLazy(this, null, null));

    @Override
    public int j() {
        return R.style.base_DialogTheme_White;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b1.t.c.j.e(inflater, "inflater");
        return inflater.inflate(R.layout.classmanagement_dialog_add_class, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        b1.t.c.j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The teacher field shows the cache's display name only when the cache and its name are
        // both non-null, and otherwise shows an empty string. The listener wiring is the same on
        // both paths, and the first path returns early so the wiring is not done twice.
        TrainingSession lessonCache = DataStore.INSTANCE.lessonCache;
        TextInputEditText et_teacher_inner = (TextInputEditText) findView(R.id.et_teacher_inner);
        String title;
        if (lessonCache != null) {
            title = lessonCache.getDisplayName();
            if (title != null) {
                et_teacher_inner.setText(title);
                AppCompatButton btn_confirm = (AppCompatButton) findView(R.id.btn_confirm);
                b1.t.c.j.d(btn_confirm, "btn_confirm");
                btn_confirm.setOnClickListener(new ConfirmClickListener(1000L, this));
                AppCompatImageView image_close = (AppCompatImageView) findView(R.id.image_close);
                b1.t.c.j.d(image_close, "image_close");
                image_close.setOnClickListener(new CloseClickListener(1000L, this));
                MaterialButton btn_cancel = (MaterialButton) findView(R.id.btn_cancel);
                b1.t.c.j.d(btn_cancel, "btn_cancel");
                btn_cancel.setOnClickListener(new CancelClickListener(1000L, this));
                AppCompatTextView tv_checked_grade = (AppCompatTextView) findView(R.id.tv_checked_grade);
                b1.t.c.j.d(tv_checked_grade, "tv_checked_grade");
                // This sets the prompt shown before any grade is picked. GradeSelectHandler later
                // overwrites it with the chosen grade's display name.
                tv_checked_grade.setText("请点击选择年级");
                TextInputEditText et_class_name_inner = (TextInputEditText) findView(R.id.et_class_name_inner);
                b1.t.c.j.d(et_class_name_inner, "et_class_name_inner");
                et_class_name_inner.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // keep the trimmed class name
                        className = b1.y.f.D(String.valueOf(s)).toString();
                    }
                });
                // This is the same view id looked up again, so findView returns the view it cached
                // a few lines earlier.
                AppCompatTextView tv_checked_grade2 = (AppCompatTextView) findView(R.id.tv_checked_grade);
                b1.t.c.j.d(tv_checked_grade2, "tv_checked_grade");
                tv_checked_grade2.setOnClickListener(new GradeDropdownClickListener(1000L, this));
                return;
            }
        }
        // This is reached when there is no lesson cache or the cache has no display name.
        title = "";
        et_teacher_inner.setText(title);
        AppCompatButton btn_confirm = (AppCompatButton) findView(R.id.btn_confirm);
        b1.t.c.j.d(btn_confirm, "btn_confirm");
        btn_confirm.setOnClickListener(new ConfirmClickListener(1000L, this));
        AppCompatImageView image_close = (AppCompatImageView) findView(R.id.image_close);
        b1.t.c.j.d(image_close, "image_close");
        image_close.setOnClickListener(new CloseClickListener(1000L, this));
        MaterialButton btn_cancel = (MaterialButton) findView(R.id.btn_cancel);
        b1.t.c.j.d(btn_cancel, "btn_cancel");
        btn_cancel.setOnClickListener(new CancelClickListener(1000L, this));
        AppCompatTextView tv_checked_grade = (AppCompatTextView) findView(R.id.tv_checked_grade);
        b1.t.c.j.d(tv_checked_grade, "tv_checked_grade");
        // This is the same prompt as on the other path. The confirm listener does not read this
        // text, only selectedGradeId.
        tv_checked_grade.setText("请点击选择年级");
        TextInputEditText et_class_name_inner = (TextInputEditText) findView(R.id.et_class_name_inner);
        b1.t.c.j.d(et_class_name_inner, "et_class_name_inner");
        et_class_name_inner.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // keep the trimmed class name
                className = b1.y.f.D(String.valueOf(s)).toString();
            }
        });
        AppCompatTextView tv_checked_grade2 = (AppCompatTextView) findView(R.id.tv_checked_grade);
        b1.t.c.j.d(tv_checked_grade2, "tv_checked_grade");
        tv_checked_grade2.setOnClickListener(new GradeDropdownClickListener(1000L, this));
    }

    /**
     * This static accessor lets GradeDropdownClickListener read the grade list, and the first call
     * creates the view model.
     */
    public static final ClassManagementViewModel getViewModel(AddClassDialog addClassDialog) {
        return (ClassManagementViewModel) addClassDialog.viewModel.getValue();
    }

    /**
     * The map goes from a view id to the view found for it. It stays null until the first findView
     * call.
     */
    public HashMap viewCache;

    /**
     * A cached view is returned directly. Otherwise the view is looked up under getView() and
     * stored. When the fragment has no view yet, or no longer has one, the method returns null and
     * caches nothing.
     */
    public View findView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        // Emptying the cache drops the views of the destroyed hierarchy. Without this, a later
        // findView could hand back views from a layout that is no longer shown.
        super.onDestroyView();
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
