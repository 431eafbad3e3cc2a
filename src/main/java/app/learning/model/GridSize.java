/*
 * Two fixed grid layouts, each pairing a side length with its cell count, which is the side
 * squared.
 */
package app.learning.model;

public enum GridSize {
	NORMAL(5, 25),
	BIGGER(6, 36);

	public final int gridSide;
	public final int cellCount;

	GridSize(int gridSide, int cellCount) {
		this.gridSide = gridSide;
		this.cellCount = cellCount;
	}
}
