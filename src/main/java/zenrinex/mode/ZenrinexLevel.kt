package zenrinex.mode

/**
 * The number grid's levels: [columns] × [columns] numbers, [textSize] the gap between cells in pixels, [hintCount]
 * the seconds the level allows before each further second costs [penalty] points of the score.
 */
enum class ZenrinexLevel(val columns: Int, val textSize: Int, val hintCount: Int, val penalty: Int) {
    ONE(3, 24, 30, 1),
    TWO(4, 20, 60, 1),
    THREE(5, 16, 90, 1)
}
