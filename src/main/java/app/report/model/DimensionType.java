/*
 * Has two constants, OUTER and INNER, used as DimensionMediumModel's dimensionType.
 */
package app.report.model;

public enum DimensionType {


  OUTER,
  INNER;
}
