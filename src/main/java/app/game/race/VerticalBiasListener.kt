/*
 * On each animation frame, sets the car's player vertical bias to the animated float and writes
 * the same bias into the activity's shared constraint set, then reapplies that set to the race
 * layout.
 */
package app.game.race

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import tech.velvivan.jalrivia.full.R

class VerticalBiasListener(private val owner: CarSpeedUpdater, verticalBias: Float) :
        ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val newValue = valueAnimator.animatedValue as Float
        owner.`$car`.setPlayerVerticalBias(newValue)
        owner.`$activity`.constraintSet.also {
            it.getConstraint(owner.`$car`.id).layout.verticalBias = newValue
            it.applyTo(owner.`$activity`.findViewById<ConstraintLayout>(R.id.layout_race))
        }


    }


}
