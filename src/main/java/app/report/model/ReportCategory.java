/*
 * Three report categories, each pairing a scope string resource with a category string resource.
 * PROMOTE and TRAINING share the training category string but differ in scope.
 */
package app.report.model;

import tech.velvivan.jalrivia.full.R;

public enum ReportCategory {


  PROMOTE(R.string.report_scope_this_course, R.string.report_category_training),
  EVALUATION(R.string.report_scope_whole, R.string.report_category_evaluation),
  TRAINING(R.string.report_scope_whole, R.string.report_category_training);

  public final int scopeRes;
  public final int categoryRes;

  ReportCategory(int scopeRes, int categoryRes) {
    this.scopeRes = scopeRes;
    this.categoryRes = categoryRes;
  }
}
