/*
 * Starts and stops the student and teacher services with a Context, reports whether one is
 * running, exposes count, selected indexes and student items as LiveData, and builds a Postcard.
 */
package app.training.api;

import android.content.Context;

import androidx.lifecycle.LiveData;

import app.data.model.StudentData;

import com.alibaba.android.arouter.facade.Postcard;

import java.util.List;

public interface ServiceController {
    void startStudentService(Context activity);

    void stopStudentService(Context activity);

    LiveData<Integer> getCount();

    LiveData<List<Integer>> getSelectedIndexes();

    LiveData<List<StudentData>> getItems();

    boolean isRunning();

    Postcard buildPostcard();

    void stopTeacherService(Context activity);
}
