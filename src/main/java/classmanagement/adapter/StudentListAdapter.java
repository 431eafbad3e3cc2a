package classmanagement.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import tech.velvivan.jalrivia.classmanagement.domain.models.StudentModel;
import tech.velvivan.jalrivia.full.R;

import y0.o.a.i;

/**
 * Binds StudentModel items to rows that show a name, a user name, an email, a checkbox and a reset
 * label, and sends the row actions to a StudentActionListener. Each bind attaches fresh listeners
 * for checking, resetting and tapping, so their one-second tap throttle starts over whenever a row
 * is rebound. Checked state is stored on the models, and getCheckedStudentIds reads it back.
 */
public final class StudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.StudentViewHolder> {
  @NotNull
  public List<StudentModel> students;
  public final StudentActionListener listener;

  @Override
  public void onBindViewHolder(@NotNull StudentViewHolder holder, int position) {
    StudentModel student = this.students.get(position);
    TextView textView = holder.itemView.findViewById(R.id.tv_name_item_student);
    textView.setText(student.getName());
    textView = holder.itemView.findViewById(R.id.tv_username_item_student);
    textView.setText(student.getUserName());
    textView = holder.itemView.findViewById(R.id.tv_email_item_student);
    textView.setText(student.getEmail());
    ((AppCompatCheckBox) holder.itemView.findViewById(R.id.cb_item_student)).setOnCheckedChangeListener(new StudentCheckListener(this, student));
    // The new check listener is attached before setChecked, so restoring a recycled checkbox does
    // not write into the previous student's model. It also means that setChecked here can trigger
    // onSelectionChanged while the row is binding.
    CheckBox cb = holder.itemView.findViewById(R.id.cb_item_student);
    cb.setChecked(student.getChecked());
    ((TextView) holder.itemView.findViewById(R.id.tv_reset_item_student)).setOnClickListener(new StudentResetClickListener(1000L, this, student));
    holder.itemView.setOnClickListener(new StudentClickListener(1000L, this, student));
  }

  @Override
  @NotNull
  public StudentViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.classmanagement_item_list_student, parent, false);
    return new StudentViewHolder(view);
  }

  public StudentListAdapter(@NotNull List<StudentModel> data, @NotNull StudentActionListener listener) {
    super();
    this.students = data;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return this.students.size();
  }

  /**
   * Works in two passes: it keeps the checked models, then copies their ids in list order. If no
   * student is checked, the result is an empty list.
   */
  @NotNull
  public final List<Long> getCheckedStudentIds() {
    List<StudentModel> checkedStudents = new ArrayList<>();

    for (StudentModel student : this.students) {
      if (student.getChecked()) {
        checkedStudents.add(student);
      }
    }

    List<Long> ids = new ArrayList<>(i.y(checkedStudents, 10));

    for (StudentModel student : checkedStudents) {
      ids.add(student.getId());
    }

    return ids;
  }

  public static final class StudentViewHolder extends RecyclerView.ViewHolder {

    public StudentViewHolder(@NotNull View itemView) {
      super(itemView);
    }
  }

  /**
   * Callbacks invoked by the row listeners. onSelectionChanged follows each checkbox change once
   * the model has been updated, and the other two receive the student of the tapped row or of the
   * tapped reset label.
   */
  public interface StudentActionListener {
    void onSelectionChanged();

    void onStudentClick(@NotNull StudentModel student);

    void onStudentReset(@NotNull StudentModel student);
  }
}
