/*
 * Lists the evaluation games, each paired with four Android resource ids: a subtitle string, a tts
 * string, a preview drawable and a drawable held in manRes. The spelling variants reuse the
 * subtitle and tts strings of their base game, and all three N-back games share one pair, while
 * every constant has its own preview drawable. manRes values repeat across games, so among the
 * four fields only previewRes tells one game from another.
 */
package app.evaluation.model;

import tech.velvivan.jalrivia.full.R;

public enum EvaluationGame {
    /**
     * RED_BLUE and RED_BLUE_SPELLING differ only in previewRes, and COLOR_JUDGE and
     * COLOR_JUDGE_SPELLING follow the same pattern.
     */
    RED_BLUE(
            R.string.evaluation_select_attention_subtitle,
            R.string.evaluation_select_attention_tts,
            R.drawable.evaluation_img_preview_first,
            R.drawable.evaluation_img_man_first),
    RED_BLUE_SPELLING(
            R.string.evaluation_select_attention_subtitle,
            R.string.evaluation_select_attention_tts,
            R.drawable.evaluation_img_preview_red_blue_spelling,
            R.drawable.evaluation_img_man_first),
    COLOR_JUDGE(
            R.string.evaluation_convert_attention_subtitle,
            R.string.evaluation_convert_attention_tts,
            R.drawable.evaluation_img_preview_second,
            R.drawable.evaluation_img_man_second),
    COLOR_JUDGE_SPELLING(
            R.string.evaluation_convert_attention_subtitle,
            R.string.evaluation_convert_attention_tts,
            R.drawable.evaluation_img_preview_color_judge_spelling,
            R.drawable.evaluation_img_man_second),
    NBACK_GAME(
            R.string.evaluation_continue_attention_subtitle,
            R.string.evaluation_continue_attention_tts,
            R.drawable.evaluation_img_preview_third,
            R.drawable.evaluation_img_man_third),
    /**
     * NBACK_SHAPE and NBACK_ANIMAL share their manRes with GESTURE and SQUARE, not with
     * NBACK_GAME.
     */
    NBACK_SHAPE(
            R.string.evaluation_continue_attention_subtitle,
            R.string.evaluation_continue_attention_tts,
            R.drawable.evaluation_img_preview_nback_shape,
            R.drawable.evaluation_img_man_fourth),
    NBACK_ANIMAL(
            R.string.evaluation_continue_attention_subtitle,
            R.string.evaluation_continue_attention_tts,
            R.drawable.evaluation_img_preview_nback_animal,
            R.drawable.evaluation_img_man_fourth),
    GESTURE(
            R.string.evaluation_dispatch_attention_subtitle,
            R.string.evaluation_dispatch_attention_tts,
            R.drawable.evaluation_img_preview_fourth,
            R.drawable.evaluation_img_man_fourth),
    FIND_DIFF(
            R.string.evaluation_observe_attention_subtitle,
            R.string.evaluation_observe_attention_tts,
            R.drawable.evaluation_img_preview_fifth,
            R.drawable.evaluation_img_man_fifth),
    /**
     * ZENRINEX and JIGSAW have their own strings but reuse the manRes of FIND_DIFF.
     */
    ZENRINEX(
            R.string.evaluation_zenrinex_subtitle,
            R.string.evaluation_zenrinex_tts,
            R.drawable.evaluation_img_preview_zenrinex,
            R.drawable.evaluation_img_man_fifth),
    JIGSAW(
            R.string.evaluation_jigsaw_subtitle,
            R.string.evaluation_jigsaw_tts,
            R.drawable.evaluation_img_preview_jigsaw,
            R.drawable.evaluation_img_man_fifth),
    ANIMAL_MEMORY(
            R.string.evaluation_memory_subtitle,
            R.string.evaluation_memory_tts,
            R.drawable.evaluation_img_preview_animal,
            R.drawable.evaluation_img_man_third),
    SQUARE(
            R.string.evaluation_square_subtitle,
            R.string.evaluation_square_tts,
            R.drawable.evaluation_img_preview_square,
            R.drawable.evaluation_img_man_fourth);

    public final int manRes;
    public final int previewRes;
    public final int subtitleRes;
    public final int ttsRes;

    /**
     * Parameters run subtitle, tts, preview, man, matching every constant's argument list, while
     * the fields are declared in another order; new constants must follow this signature, not the
     * field order.
     */
    private EvaluationGame(int subtitleRes, int ttsRes, int previewRes, int manRes) {
        this.subtitleRes = subtitleRes;
        this.ttsRes = ttsRes;
        this.previewRes = previewRes;
        this.manRes = manRes;
    }
}
