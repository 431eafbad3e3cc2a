/*
 * View model for task entry that keeps a default TaskEntry, a preference store, a grade and a
 * subject. It also keeps hasInput, an observable flag that is recomputed from both fields whenever
 * either setter runs.
 */
package app.task.viewmodel;

import b1.o.e_2;
import b1.t.c.j;
import b1.y.f;

import app.task.entry2.ContextStore;

import tech.velvivan.jalrivia.task.data.models.TaskEntry;

import x0.n.e0;
import x0.n.r0;

public final class TaskViewModel
  extends r0 {
  /**
   * The first list holds twelve school-subject names and the second holds eight study-activity
   * names.
   */
  public static final TaskEntry defaultEntry = new TaskEntry(
    e_2.r(new String[] {
    "语文", "数学", "英语", "专注力", "品德与生活", "科学", "体育", "音乐", "美术", "健康", "信息技术", "综合实践" }),
    e_2.r(new String[] {
    "写作业", "背诵", "阅读", "问答", "讨论", "评判", " 综合性学习", "考试" }));
  public final ContextStore preference;
  /**
   * Created without an initial value, unlike hasInput.
   */
  public final e0<TaskEntry> entries;
  public String subject;
  public String grade;
  /**
   * Starts as FALSE while both fields are empty strings.
   */
  public final e0<Boolean> hasInput;

  public TaskViewModel(ContextStore sharedPreference) {
    j.e(sharedPreference, "sharedPreference");
    this.preference = sharedPreference;
    this.entries = new e0();
    this.subject =
      "";
    this.grade =
      "";
    this.hasInput =
        new e0(
    Boolean.FALSE);
  }

  public final void setGrade(String value) {
    j.e(value, "value");
    this.grade = value;
    e0<Boolean> e0Var;    e0Var = this.hasInput;
    // The flag is computed from both fields on every call, so changing one field cannot drop the
    // other's contribution; each side applies f.l, negated, to one field, and the two results are
    // OR-ed.
    boolean bool= (!f.l(value)) || (!f.l(this.subject));
    e0Var.k(Boolean.valueOf(bool));
    }

  public final void setSubject(String value) {
    j.e(value, "value");
    this.subject = value;
    e0<Boolean> e0Var;    e0Var = this.hasInput;
    // This mirrors setGrade, with the two fields swapped.
    boolean bool= (!f.l(value)) || (!f.l(this.grade));
    e0Var.k(Boolean.valueOf(bool));
}
}
