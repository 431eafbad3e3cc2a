package tech.velvivan.jalrivia.course.domain.model

/** The attention a hybrid game's page asks for (ShootingBridgeHandler answers it as JSON). */
data class GlobalAttention(val attention: Int)

/** The attention and whether the headband is cut off, so the page can tell a lost signal from low attention (ConcentrateBridgeHandler). */
data class GlobalAttentionWithCutOff(val attention: Int, val cutOff: Boolean)
