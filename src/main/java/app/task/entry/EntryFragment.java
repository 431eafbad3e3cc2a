/*
 * Fragment at route /task/entry where the user picks a subject and a content item from two
 * five-column grids, or types new ones through InputDialog. Both grids start empty and are filled
 * by the listener given to entries.f. Item taps go through EntryFragmentCallback into
 * TaskViewModel. Values from hasInput set whether the start button is enabled. On view creation,
 * the entry saved under KEY_ENTRY is parsed, or TaskViewModel.defaultEntry is used, and passed to
 * entries.k. Views are found through an id cache that is emptied in onDestroyView.
 */
package app.task.entry;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import tech.velvivan.jalrivia.task.edit.adapter.TaskEntryAdapter;
import app.task.dialog.InputDialog;
import app.task.entry2.TaskEntryTypeToken;
import app.task.viewmodel.TaskViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.task.data.models.TaskEntry;

import x0.n.e0;
import x0.n.f0;

import y0.o.a.i;

@Route(path = "/task/entry")
public final class EntryFragment extends BaseFragment {
    public static final int COMPANION;
    public TaskEntryAdapter subjectAdapter;
    public TaskEntryAdapter contentAdapter;
    /**
     * Maps a view id to the View found under getView(); findCachedViewById fills it lazily.
     */
    public HashMap viewCache;
    /**
     * Created on the first getViewModel() through EntryViewModelLazy. LazyThreadSafetyMode.NONE
     * does no locking, so first access has to stay on one thread.
     */
    public final Lazy viewModelLazy = i.m0(LazyThreadSafetyMode.NONE, new EntryViewModelLazy(this, null, null));

    static {
        COMPANION = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached Views belong to the destroyed hierarchy; keeping them would return old views to
        // the next onViewCreated.
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置学科列表
        RecyclerView subjectList = (RecyclerView) findCachedViewById(R.id.list_subject);
        Context context = getContext();
        // Five items per row, the same grid as the content list.
        subjectList.setLayoutManager(new GridLayoutManager(context, 5));
        RecyclerView subjectListView = (RecyclerView) findCachedViewById(R.id.list_subject);
        Context subjectContext = requireContext();
        EmptyList emptyList = EmptyList.INSTANCE;
        final class AddSubjectAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Fragment fragment = EntryFragment.this;
                String string = fragment.getString(R.string.task_input_subject);
                SubjectAddHandler handler = new SubjectAddHandler(EntryFragment.this);
                int companion = EntryFragment.COMPANION;
                Context context = fragment.requireContext();
                new InputDialog(context, string, handler).show();
                return Unit.INSTANCE;
            }

            public AddSubjectAction() {
                super(0);
            }
        }
        AddSubjectAction addSubjectAction = new AddSubjectAction();
        // Index 0 makes subject taps call setSubject. The content list uses index 1, which calls
        // setGrade.
        EntryFragmentCallback subjectCallback = new EntryFragmentCallback(0, this);
        // Kept in subjectAdapter so the entries listener and DebouncedClickListener can reach it.
        // Its list stays empty until a TaskEntry arrives.
        subjectListView.setAdapter(subjectAdapter = new TaskEntryAdapter(subjectContext, emptyList, subjectCallback, addSubjectAction));
        // 设置内容列表
        RecyclerView contentList = (RecyclerView) findCachedViewById(R.id.list_content);
        Context layoutContext = getContext();
        contentList.setLayoutManager(new GridLayoutManager(layoutContext, 5));
        RecyclerView contentListView = (RecyclerView) findCachedViewById(R.id.list_content);
        Context contentContext = requireContext();
        // Same as the subject action, but with the task_input_content hint and ContentAddHandler.
        final class AddContentAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                Fragment fragment = EntryFragment.this;
                String string = fragment.getString(R.string.task_input_content);
                ContentAddHandler handler = new ContentAddHandler(EntryFragment.this);
                int companion = EntryFragment.COMPANION;
                Context context = fragment.requireContext();
                new InputDialog(context, string, handler).show();
                return Unit.INSTANCE;
            }

            public AddContentAction() {
                super(0);
            }
        }
        AddContentAction addContentAction = new AddContentAction();
        EntryFragmentCallback contentCallback = new EntryFragmentCallback(1, this);
        contentListView.setAdapter(contentAdapter = new TaskEntryAdapter(contentContext, emptyList, contentCallback, addContentAction));
        // 更新输入列表数据
        getViewModel().entries.f(getViewLifecycleOwner(), new f0() {
            @Override
            public void a(Object o) {
                TaskEntry entry = (TaskEntry) o;
                TaskEntryAdapter subjectAdapter = EntryFragment.this.subjectAdapter;
                if (subjectAdapter != null) {
                    List<String> subjects = entry.getSubjects();
                    subjectAdapter.setList(subjects);
                    subjectAdapter.notifyDataSetChanged();
                }
                TaskEntryAdapter contentAdapter = EntryFragment.this.contentAdapter;
                if (contentAdapter != null) {
                    List<String> contents = entry.getContents();
                    contentAdapter.setList(contents);
                    contentAdapter.notifyDataSetChanged();
                }
            }
        });
        getViewModel().hasInput.f(getViewLifecycleOwner(), new f0() {
            @Override
            public void a(Object o) {
                // The start button is enabled when hasInput delivers true.
                Boolean mayStart = (Boolean) o;
                Button button = (AppCompatButton) EntryFragment.this.findCachedViewById(R.id.btn_start_homework);
                button.setEnabled(mayStart);
            }
        });
        // 开始作业按钮监听
        View startHomework = (AppCompatButton) findCachedViewById(R.id.btn_start_homework);
        // Each accepted click opens the report and clears the selection, at most once per second.
        startHomework.setOnClickListener(new DebouncedClickListener(1000L, this));
        // 加载原始输入记录
        TaskViewModel taskViewModel = getViewModel();
        e0<TaskEntry> entries = taskViewModel.entries;
        String string = ((y0.n.a) taskViewModel.preference.getPrefs()).getString("KEY_ENTRY", "");
        Object parsed;
        // A null string, or any exception from parsing, leaves parsed null, which falls back to
        // TaskViewModel.defaultEntry below.
        if (string != null) {
            try {
                parsed = new y0.j.c.i().e(string, new TaskEntryTypeToken().getType());
            } catch (Exception e) {
                parsed = null;
            }
        } else {
            parsed = null;
        }
        TaskEntry entry = (TaskEntry) parsed;
        // 更新视图数据
        entries.k(entry == null ? TaskViewModel.defaultEntry : entry);
    }

    /**
     * Empties the id cache so later lookups search the current view again.
     */
    public void clearFindViewByIdCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_fragment_entry;
    }

    /**
     * Returns the cached View for id, or searches under getView() on a miss. With no root view it
     * returns null without caching. A search that finds nothing stores null, so the next call
     * searches again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * The first call builds the TaskViewModel through EntryViewModelLazy; later calls return that
     * same instance.
     */
    public final TaskViewModel getViewModel() {
        return (TaskViewModel) viewModelLazy.getValue();
    }
}
