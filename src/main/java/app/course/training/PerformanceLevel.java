/*
 * Three bands into which PerformanceLevelMonitor sorts each reading by threshold.
 */
package app.course.training;

public enum PerformanceLevel {
    HIGH, MEDIUM, LOW,
}
