/*
 * Lists student names in rows for RecyclerView, six names per row. The row count is the student
 * count divided by columns and rounded up. Each bound row starts at position × columns and fills
 * six text views in order. Indices past the end of the list show an empty string, so the last row
 * can be partly blank. RaceGroupDialog replaces students when the fetched list arrives and then
 * calls notifyDataSetChanged.
 */
package app.game.race;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tech.velvivan.componentbase.domain.model.SimpleStudentModel;
import tech.velvivan.jalrivia.full.R;

public final class GroupAdapter extends RecyclerView.Adapter {
    public final int columns;
    public List<SimpleStudentModel> students;
    public final LayoutInflater inflater;

    public static final class GroupViewHolder extends RecyclerView.ViewHolder {
        public GroupViewHolder(View view) {
            super(view);
        }
    }

    public GroupAdapter(Context context, int i) {
        super();
        this.columns = i;
        // Placeholder list that is used until the dialog's observer assigns the fetched students.
        this.students = (List) b1.o.h.a_4;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Example: 13 students with 6 columns gives 13 / 6 ≈ 2.17, rounded up to 3 rows.
        return (int) ((float) Math.ceil((double) (((float) this.students.size()) / ((float) this.columns))));
    }

    public final String getStudentName(int i) {
        // Guards the six slot reads in onBindViewHolder, which can run past the end of the list.
        if (i < this.students.size()) {
            return ((SimpleStudentModel) this.students.get(i)).getName();
        }
        return "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = this.inflater.inflate(R.layout.course_race_group_item, viewGroup, false);
        return new GroupViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder d0Var, int i) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) d0Var;
        // Example: with 13 students and 6 columns, row 2 starts at index 12. Only slot one gets a
        // name and slots two to six show "".
        int i2 = i * this.columns;
        View view = groupViewHolder.itemView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.text_group_one);
        appCompatTextView.setText(getStudentName(i2));
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.text_group_two);
        appCompatTextView2.setText(getStudentName(i2 + 1));
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(R.id.text_group_three);
        appCompatTextView3.setText(getStudentName(i2 + 2));
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(R.id.text_group_four);
        appCompatTextView4.setText(getStudentName(i2 + 3));
        AppCompatTextView appCompatTextView5 = (AppCompatTextView) view.findViewById(R.id.text_group_five);
        appCompatTextView5.setText(getStudentName(i2 + 4));
        AppCompatTextView appCompatTextView6 = (AppCompatTextView) view.findViewById(R.id.text_group_six);
        appCompatTextView6.setText(getStudentName(i2 + 5));
    }
}
