/*
 * Lists the four course kinds; InnerTrainingModel parcels a value by its constant name, so
 * renaming a constant breaks reading stored parcels.
 */
package app.training.data.model;

public enum CourseType {
	VIDEO,
	MEDITATION,
	NEURAL_GAME,
	NORMAL_GAME
}
