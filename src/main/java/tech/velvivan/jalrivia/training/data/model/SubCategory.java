/*
 * Three training sub-categories, each carrying a fixed integer code from 1 to 3.
 */
package tech.velvivan.jalrivia.training.data.model;

public enum SubCategory {

  BRAIN_RELAX(1),
  NEURO_FEEDBACK(2),
  FOCUS_DIMENSION(3);

  public final int value;

  SubCategory(int value) {
    this.value = value;
  }

  public final int getValue() {
    return value;
  }

}
