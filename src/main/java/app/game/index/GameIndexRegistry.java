/*
 * Maps course item identifier strings to the GameIndex that names the route to open and the level
 * to run it at. The table is filled once, when the class initializes, from the Pair entries given
 * to e_2.n. A lookup with an unknown key gets null from HashMap.get. Several keys share a route,
 * and each level comes from the table rather than being parsed from the key.
 */
package app.game.index;

import kotlin.Pair;
import b1.o.e_2;

import java.util.HashMap;

/**
 * Route groups use different key schemes. The tree, quarts and car-1-01x series map suffixes 011
 * to 017 onto levels ONE to SEVEN. The rocket and car keys use the middle digit instead, with 1-01
 * for ONE and 2-01 for TWO.
 */
public final class GameIndexRegistry {
    /**
     * Some entries break their key's numbering. focus-dimension-selective-1-02 and conversion-1-02
     * map to THREE, as does continuous-2-02. continuous-3-01 goes to /course/square_game rather
     * than /course/n_back, and distributive-setting maps to SEVEN. The keys
     * neuralfeedback-shooting-1-01 and neuralfeedback-shoot-1-01 hold equal GameIndex values for
     * /course/shooting_game at ONE. Adding a key therefore needs its route and level written out
     * explicitly, not inferred from its neighbours.
     */
    public static final HashMap<String, GameIndex> gameIndexes = e_2.n(
            new Pair("neuralfeedback-tree-3-011", new GameIndex("/course/plant_tree_game", GameLevel.ONE)),
            new Pair("neuralfeedback-tree-3-012", new GameIndex("/course/plant_tree_game", GameLevel.TWO)),
            new Pair("neuralfeedback-tree-3-013", new GameIndex("/course/plant_tree_game", GameLevel.THREE)),
            new Pair("neuralfeedback-tree-3-014", new GameIndex("/course/plant_tree_game", GameLevel.FOUR)),
            new Pair("neuralfeedback-tree-3-015", new GameIndex("/course/plant_tree_game", GameLevel.FIVE)),
            new Pair("neuralfeedback-tree-3-016", new GameIndex("/course/plant_tree_game", GameLevel.SIX)),
            new Pair("neuralfeedback-tree-3-017", new GameIndex("/course/plant_tree_game", GameLevel.SEVEN)),

            new Pair("neuralfeedback-quarts-3-011", new GameIndex("/course/dig_gold_game", GameLevel.ONE)),
            new Pair("neuralfeedback-quarts-3-012", new GameIndex("/course/dig_gold_game", GameLevel.TWO)),
            new Pair("neuralfeedback-quarts-3-013", new GameIndex("/course/dig_gold_game", GameLevel.THREE)),
            new Pair("neuralfeedback-quarts-3-014", new GameIndex("/course/dig_gold_game", GameLevel.FOUR)),
            new Pair("neuralfeedback-quarts-3-015", new GameIndex("/course/dig_gold_game", GameLevel.FIVE)),
            new Pair("neuralfeedback-quarts-3-016", new GameIndex("/course/dig_gold_game", GameLevel.SIX)),
            new Pair("neuralfeedback-quarts-3-017", new GameIndex("/course/dig_gold_game", GameLevel.SEVEN)),

            new Pair("neuralfeedback-rocket-1-01", new GameIndex("/course/rocket_game", GameLevel.ONE)),
            new Pair("neuralfeedback-rocket-2-01", new GameIndex("/course/rocket_game", GameLevel.TWO)),

            new Pair("neuralfeedback-car-1-01", new GameIndex("/course/race_game", GameLevel.ONE)),
            new Pair("neuralfeedback-car-2-01", new GameIndex("/course/race_game", GameLevel.TWO)),

            new Pair("neuralfeedback-car-1-011", new GameIndex("/course/new_race_game", GameLevel.ONE)),
            new Pair("neuralfeedback-car-1-012", new GameIndex("/course/new_race_game", GameLevel.TWO)),
            new Pair("neuralfeedback-car-1-013", new GameIndex("/course/new_race_game", GameLevel.THREE)),
            new Pair("neuralfeedback-car-1-014", new GameIndex("/course/new_race_game", GameLevel.FOUR)),
            new Pair("neuralfeedback-car-1-015", new GameIndex("/course/new_race_game", GameLevel.FIVE)),
            new Pair("neuralfeedback-car-1-016", new GameIndex("/course/new_race_game", GameLevel.SIX)),
            new Pair("neuralfeedback-car-1-017", new GameIndex("/course/new_race_game", GameLevel.SEVEN)),

            new Pair("neuralfeedback-shooting-1-01", new GameIndex("/course/shooting_game", GameLevel.ONE)),

            new Pair("focus-dimension-selective-1-01", new GameIndex("/course/color_judge", GameLevel.ONE)),
            new Pair("focus-dimension-selective-2-01", new GameIndex("/course/color_judge", GameLevel.TWO)),
            new Pair("focus-dimension-selective-1-02", new GameIndex("/course/color_judge", GameLevel.THREE)),

            new Pair("focus-dimension-observational-1-01", new GameIndex("/course/find_diff", GameLevel.ONE)),
            new Pair("focus-dimension-observational-2-01", new GameIndex("/course/find_diff", GameLevel.TWO)),

            new Pair("focus-dimension-conversion-1-01", new GameIndex("/course/red_blue", GameLevel.ONE)),
            new Pair("focus-dimension-conversion-2-01", new GameIndex("/course/red_blue", GameLevel.TWO)),
            new Pair("focus-dimension-conversion-1-02", new GameIndex("/course/red_blue", GameLevel.THREE)),

            new Pair("focus-dimension-continuous-1-01", new GameIndex("/course/n_back", GameLevel.ONE)),
            new Pair("focus-dimension-continuous-2-01", new GameIndex("/course/n_back", GameLevel.TWO)),
            new Pair("focus-dimension-continuous-2-02", new GameIndex("/course/n_back", GameLevel.THREE)),
            new Pair("focus-dimension-continuous-3-01", new GameIndex("/course/square_game", GameLevel.ONE)),

            new Pair("focus-dimension-distributive-1-01", new GameIndex("/course/zenrinex_game", GameLevel.ONE)),
            new Pair("focus-dimension-distributive-2-01", new GameIndex("/course/zenrinex_game", GameLevel.TWO)),
            new Pair("focus-dimension-distributive-3-01", new GameIndex("/course/zenrinex_game", GameLevel.THREE)),
            new Pair("focus-dimension-distributive-setting", new GameIndex("/course/zenrinex_game", GameLevel.SEVEN)),

            new Pair("focus-dimension-distributive-1-02", new GameIndex("/course/gesture_game", GameLevel.ONE)),

            new Pair("neuralfeedback-particle-1-01", new GameIndex("/course/concentrate", GameLevel.ONE)),
            new Pair("neuralfeedback-shoot-1-01", new GameIndex("/course/shooting_game", GameLevel.ONE)),

            new Pair("focus-game-poem-zenrinex", new GameIndex("/course/poem_schulter", GameLevel.ONE)),
            new Pair("focus-game-finger-spelling", new GameIndex("/course/finger_spelling", GameLevel.ONE)),

            new Pair("focus-dimension-observational-jigsaw", new GameIndex("/course/jigsaw_game", GameLevel.ONE)),

            new Pair("focus-dimension-continuous-animal-memory", new GameIndex("/course/animal_memory", GameLevel.ONE)));
}
