/*
 * Click handler for the start-homework button. At most once per second, it opens a report route
 * for the selected subject and grade, then clears that selection. The route comes from
 * DataStore.classCache. When classCache is null or yields no Postcard, nothing opens, but the
 * clearing still runs. Clearing resets both adapters' checked positions and blanks the view
 * model's subject and grade.
 */
package app.task.entry;

import android.view.View;

import app.data.DataStore;
import app.training.api.TrainingNavigator;
import tech.velvivan.jalrivia.task.edit.adapter.TaskEntryAdapter;
import app.task.viewmodel.TaskViewModel;

import com.alibaba.android.arouter.facade.Postcard;

import tech.velvivan.componentbase.data.model.PromoteType;
import tech.velvivan.componentbase.data.model.TrainingType;

public final class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final EntryFragment fragment;

    @Override
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // A click within 1000 ms of the last accepted one is dropped; clicks at 5000 and 5800
        // accept only the first. lastClickTime starts at 0, so a first click passes.
        if (currentTimeMillis - lastClickTime > 1000L) {
            lastClickTime = currentTimeMillis;
            EntryFragment entryFragment = fragment;
            int companion = EntryFragment.COMPANION;
            TrainingNavigator classCache = DataStore.classCache;
            if (classCache != null) {
                // Subject and grade are read here, before they are blanked below, so the report
                // gets the selection as it stood at the click.
                Postcard postcard = classCache.buildReportPostcard(TrainingType.TASK, PromoteType.HOMEWORK, 0L,
                        "", "", entryFragment.getViewModel().subject, entryFragment.getViewModel().grade);
                if (postcard != null) {
                    postcard.navigation(entryFragment.requireActivity());
                }
            }
            // 清空已选择内容, 确保下一次开始作业有正确的提交数据
            TaskEntryAdapter subjectAdapter = entryFragment.subjectAdapter;
            if (subjectAdapter != null) {
                int checkedPosition = subjectAdapter.getCheckedPosition();
                // A position of -1 means nothing is checked. Otherwise the old row is refreshed
                // before the position becomes -1, so that row rebinds.
                if (checkedPosition != -1) {
                    subjectAdapter.notifyItemChanged(checkedPosition);
                }
                subjectAdapter.setCheckedPosition(-1);
            }
            TaskEntryAdapter contentAdapter = entryFragment.contentAdapter;
            if (contentAdapter != null) {
                int checkedPosition = contentAdapter.getCheckedPosition();
                if (checkedPosition != -1) {
                    contentAdapter.notifyItemChanged(checkedPosition);
                }
                contentAdapter.setCheckedPosition(-1);
            }
            TaskViewModel viewModel = entryFragment.getViewModel();
            viewModel.setSubject("");
            viewModel.setGrade("");
        }
    }

    public DebouncedClickListener(long delayInMs, EntryFragment fragment) {
        this.fragment = fragment;
    }
}
