package tech.velvivan.base.utils

import kotlin.math.roundToInt

/** 0.42 gives "42%". */
fun Float.formatPercent(): String = "${(this * 100).roundToInt()}%"

/** A drawable level (0 to 10000) from a value already scaled to that range. */
fun Float.toLevel(): Int = roundToInt().coerceIn(0, 10000)
