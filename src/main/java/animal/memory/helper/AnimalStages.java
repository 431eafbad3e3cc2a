/*
 * Static table of the seven stages, keyed by stage numbers 1 to 7 and built once when the class
 * loads. Memorize time, answer time and maximum score all rise with the stage number.
 */
package animal.memory.helper;

import java.util.HashMap;

public final class AnimalStages {
    /**
     * Looked up by the view model's stageIndex; keys outside 1 to 7 give null.
     */
    public static final HashMap<Integer, AnimalStage> stages;

    static {
        kotlin.Pair[] pairs = new kotlin.Pair[7];
        Integer first = 1;
        AnimalStage stage1 = new AnimalStage("第一关", 2, 2, 3, 0);
        pairs[0] = new kotlin.Pair<>(first, stage1);
        Integer second = 2;
        AnimalStage stage2 = new AnimalStage("第二关", 4, 3, 5, 0);
        pairs[1] = new kotlin.Pair<>(second, stage2);
        Integer third = 3;
        AnimalStage stage3 = new AnimalStage("第三关", 5, 4, 12, 0);
        pairs[2] = new kotlin.Pair<>(third, stage3);
        Integer fourth = 4;
        // Stage 4 is the only stage with a non-zero floor, so even a slow finish still earns 5
        // points.
        AnimalStage stage4 = new AnimalStage("第四关", 7, 5, 14, 5);
        pairs[3] = new kotlin.Pair<>(fourth, stage4);
        Integer fifth = 5;
        AnimalStage stage5 = new AnimalStage("第五关", 12, 6, 16, 0);
        pairs[4] = new kotlin.Pair<>(fifth, stage5);
        Integer sixth = 6;
        AnimalStage stage6 = new AnimalStage("第六关", 18, 8, 22, 0);
        pairs[5] = new kotlin.Pair<>(sixth, stage6);
        Integer seventh = 7;
        AnimalStage stage7 = new AnimalStage("第七关", 20, 10, 28, 0);
        pairs[6] = new kotlin.Pair<>(seventh, stage7);
        stages = b1.o.e_2.n(pairs);
    }
}
