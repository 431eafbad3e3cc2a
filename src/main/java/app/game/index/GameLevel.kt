package app.game.index

/** A game's difficulty level, 1 to 7, as the course catalogue's game keys name it. */
enum class GameLevel(@JvmField val level: Int) {
    ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5), SIX(6), SEVEN(7)
}
