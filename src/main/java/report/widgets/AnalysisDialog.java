/*
 * Shows a list of strings in a themed alert dialog. onCreate sets up the window, inflates the
 * analysis layout and wires the close icon and the positive button through DialogClickListener
 * indices 0 and 1, both of which dismiss the dialog. It then fills a RecyclerView with the list
 * through an AnalysisAdapter. The list is handed to the adapter only when onCreate runs.
 */
package report.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewUtils;
import app.report.adapter.AnalysisAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tech.velvivan.jalrivia.full.R;

public final class AnalysisDialog extends AlertDialog {

    /**
     * This is the same list object the caller passed. onCreate gives it to the adapter without
     * copying it.
     */
    public final List<String> items;

    public AnalysisDialog(@NotNull final Context context, @NotNull List<String> data) {
        super(context, R.style.base_DialogTheme);
        b1.t.c.j.e(context, "context");
        b1.t.c.j.e(data, "data");
        this.items = data;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // When getWindow returns null, the window setup is skipped and the rest of onCreate still
        // runs.
        if (window != null) {
            ViewUtils.setupWindow(window);
        }

        this.setContentView(R.layout.report_layout_analysis_dialog);
        ((AppCompatImageView) this.findViewById(R.id.image_close)).setOnClickListener(new DialogClickListener(0, this));
        ((AppCompatButton) this.findViewById(R.id.btn_positive)).setOnClickListener(new DialogClickListener(1, this));
        RecyclerView listView = (RecyclerView) this.findViewById(R.id.list_analysis);
        b1.t.c.j.d(listView, "list_analysis");
        Context layoutContext = this.getContext();
        // A LinearLayoutManager built from only a context lays items out vertically.
        listView.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(layoutContext)));
        // The second lookup finds the same id, so the adapter is attached to the same RecyclerView
        // as the layout manager.
        listView = (RecyclerView) this.findViewById(R.id.list_analysis);
        b1.t.c.j.d(listView, "list_analysis");
        Context adapterContext = this.getContext();
        b1.t.c.j.d(adapterContext, "context");
        List<String> entries = this.items;
        listView.setAdapter((RecyclerView.Adapter) (new AnalysisAdapter(adapterContext, entries)));
    }
}
