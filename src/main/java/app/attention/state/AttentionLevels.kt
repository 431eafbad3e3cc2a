package app.attention.state

import tech.velvivan.jalrivia.full.R

/** The attention values and the colours between which the thermometer and the watering car's number blend. */
object AttentionLevels {
    @JvmField
    val ATTENTION_THRESHOLDS = floatArrayOf(0f, 50f, 100f)

    @JvmField
    val ATTENTION_COLORS = intArrayOf(R.color.course_plant_tree_attention_low, R.color.course_plant_tree_sun_middle, R.color.course_plant_tree_sun_high)
}
