/*
 * Draws a pie chart with four slices: failure, low, medium and high counts. Each slice is drawn as
 * an arc from its own RectF, starting at the top and running clockwise. animateDataChange is the
 * entry point: any existing slices slide out, then setData rebuilds the slices and
 * playEntranceAnimation grows them one after another. After that, a 300 ms progress animation
 * fades in the leader lines and labels. The animating flag drops overlapping data changes and
 * hides labels while slices move. The centre, diameter and padding set in onSizeChanged are read
 * by setData and both animations, so data should arrive after the view has been sized.
 */
package tech.velvivan.jalrivia.classdata.ui.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import tech.velvivan.jalrivia.classdata.R

class LiveClassPieChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    /**
     * Derived from the diameter in onSizeChanged. It sets the smallest entrance radius and
     * shortens the leader lines.
     */
    private var padding = 0f
    private var centerX = 0f
    private var centerY = 0f
    /**
     * Runs from 0 to 1 after the entrance animation. It scales leader-line length and label alpha.
     */
    private var animationProgress = 0f
    private var diameter = 0
    /**
     * True from the start of animateDataChange until the entrance set ends; data changes arriving
     * in that window are ignored.
     */
    private var animating = false

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val grayColor = ContextCompat.getColor(context, R.color.classdata_liveclass_pie_chart_gray)
    private val yellowColor = ContextCompat.getColor(context, R.color.classdata_liveclass_pie_chart_yellow)
    private val blueColor = ContextCompat.getColor(context, R.color.classdata_liveclass_pie_chart_blue)
    private val redColor = ContextCompat.getColor(context, R.color.classdata_liveclass_pie_chart_red)
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private var textSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, 20F, resources.displayMetrics
    )
    /**
     * Applied to the part of each label between its first and last space. That part draws at 20sp
     * while the rest uses textPaint's 14sp.
     */
    private var textSizeSpan = AbsoluteSizeSpan(textSize.toInt())
    private val slices = ArrayList<Slice>()
    private val tickLength = 10F.dp
    private val labelGap = 4F.dp
    /**
     * Computed once, on first use, from the diameter at that moment, and kept afterwards; for
     * example, a 600 px diameter gives 20 px.
     */
    private val lineExtendingLength by lazy {
        diameter * 0.033333335F
    }
    private val slideDistance = 20F.dp
    private val sliceGap = 5F.dp

    init {
        fillPaint.style = Paint.Style.FILL
        textPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 14F, resources.displayMetrics
        )
    }

    /**
     * All-zero input is ignored; otherwise setData would divide by a zero total.
     */
    fun animateDataChange(newFailure: Int, newLow: Int, newMedium: Int, newHigh: Int) {
        if (newFailure == 0 && newLow == 0 && newMedium == 0 && newHigh == 0) return
        if (!animating) {
            animating = true
            if (slices.isNotEmpty()) {
                val slideOutAnimSet = AnimatorSet()
                val slideOutAnimList = ArrayList<Animator>()
                for (s in slices) {
                    val originLeft = s.rectF.left
                    val originTop = s.rectF.top
                    val originRight = s.rectF.right
                    val originBottom = s.rectF.bottom
                    // Three keyframes: left edge → left edge minus slideDistance → centerX. The
                    // listener gets the original bounds so it can derive each frame's rectangle.
                    val slideOutAnim = ValueAnimator.ofFloat(
                        originLeft,
                        originLeft - slideDistance,
                        centerX
                    )
                    slideOutAnim.duration = 400
                    slideOutAnim.addUpdateListener(
                        SliceBoundsAnimationListener(
                            s, originLeft, originTop, originRight, originBottom,
                            this, slideOutAnimList
                        )
                    )
                    slideOutAnimList.add(slideOutAnim)
                }

                slideOutAnimSet.playTogether(slideOutAnimList)
                slideOutAnimSet.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    // Old slices are dropped only after every slide-out finishes, so the old and
                    // new data are never drawn together.
                    override fun onAnimationEnd(animation: Animator) {
                        slices.clear()
                        setData(newFailure, newLow, newMedium, newHigh)
                        playEntranceAnimation()
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
                slideOutAnimSet.start()
            } else {
                setData(newFailure, newLow, newMedium, newHigh)
                playEntranceAnimation()
            }
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // -90 degrees is twelve o'clock, and canvas angles increase clockwise.
        var startAngel = -90f
        for (s in slices) {
            fillPaint.color = s.color
            canvas?.drawArc(s.rectF, startAngel, s.sweepAngle, true, fillPaint)
            // Example: a 90° slice starting at -90 has its middle at -45, which is where its
            // leader line points.
            val midAngle = s.sweepAngle / 2 + startAngel
            startAngel += s.sweepAngle

            // Zero-valued slices get no line or label, and no labels are drawn while slices
            // animate.
            if (s.value != 0 && !animating) {
                // Line length = radius − padding + extension, scaled by progress; at progress 0.5
                // the line is half its final length.
                val animatedLineLength =
                    (diameter / 2F - padding + lineExtendingLength) * animationProgress
                val lineEndPointX =
                    (cos(Math.toRadians(midAngle.toDouble())) * animatedLineLength + centerX).toFloat()
                val lineEndPointY =
                    (sin(Math.toRadians(midAngle.toDouble())) * animatedLineLength + centerY).toFloat()
                val lineEndPoint = PointF(lineEndPointX, lineEndPointY)

                linePaint.color = s.color
                // 画折线部分
                canvas?.drawLine(centerX, centerY, lineEndPoint.x, lineEndPoint.y, linePaint)
                // 画短线部分
                val dx = if (lineEndPoint.x - centerX > 0) {
                    tickLength
                } else if (lineEndPoint.x - centerX < 0) {
                    -tickLength
                } else {
                    0F
                }
                canvas?.drawLine(
                    lineEndPoint.x, lineEndPoint.y,
                    lineEndPoint.x + dx, lineEndPoint.y, linePaint)
                // 画文字
                val ss = s.name
                // Precondition: each label string must contain a space. With none, both indices
                // are -1 and setSpan throws.
                val ssStart = ss.indexOfFirst { c -> c == ' ' }
                val ssEnd = ss.indexOfLast { c -> c == ' ' }
                ss.setSpan(textSizeSpan, ssStart, ssEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                textPaint.color = s.color
                // Alpha is set after color because setting the color also overwrites the alpha.
                textPaint.alpha = (255F * animationProgress).toInt()
                canvas?.save()
                // Unbounded width keeps the label on one line, so the line-0 metrics describe the
                // whole label.
                val staticLayout = StaticLayout.Builder.obtain(ss, 0, ss.length, textPaint, Int.MAX_VALUE).build()
                // Half of the line bottom plus its descent, used to centre the text vertically on
                // the line end.
                val labelOffset = (staticLayout.getLineBottom(0) + staticLayout.getLineDescent(0)) / 2F
                // On the right the label starts after the tick plus a gap. On the left it ends
                // before the tick minus a gap.
                val xPos = when {
                    lineEndPoint.x - centerX > 0 -> {
                        lineEndPoint.x + dx + labelGap
                    }
                    lineEndPoint.x - centerX < 0 -> {
                        lineEndPoint.x + dx - staticLayout.getLineWidth(0) - labelGap
                    }
                    else -> {
                        // vertical line: the label starts at the line end instead of being centred on it
                        lineEndPoint.y += labelOffset
                        lineEndPoint.x + dx - staticLayout.getLineWidth(0) / 2F
                    }
                }
                val yPos = lineEndPoint.y
                // StaticLayout draws at the origin, so the canvas is moved to the label position
                // and restored afterwards.
                canvas?.translate(xPos, yPos - labelOffset)
                staticLayout.draw(canvas)
                canvas?.restore()
            }
        }
    }

    /**
     * Angles are proportional to each count. Example: counts 1, 1, 2, 0 give total 4, so failure
     * 90, low 90, medium 180, and high 360 − 360 = 0. High takes the remainder, so the sweeps
     * always add up to exactly 360.
     */
    private fun setData(newFailure: Int, newLow: Int, newMedium: Int, newHigh: Int) {
        val total = (newFailure + newLow + newMedium + newHigh).toFloat()
        val mediumSweepAngle = newMedium / total * 360

        val failureSweepAngle = newFailure / total * 360
        val lowSweepAngle = newLow / total * 360
        val highSweepAngle = 360F - (failureSweepAngle + lowSweepAngle + mediumSweepAngle)

        slices.add(
            Slice(
                failureSweepAngle,
                SpannableString(
                    context.getString(
                        R.string.classdata_liveclass_pie_chart_name_failure,
                        newFailure
                    )
                ),
                newFailure,
                RectF(centerX, centerY, centerX, centerY),
                grayColor
            )
        )
        slices.add(
            Slice(
                lowSweepAngle,
                SpannableString(context.getString(R.string.classdata_liveclass_pie_chart_name_low, newLow)),
                newLow,
                RectF(centerX, centerY, centerX, centerY),
                blueColor
            )
        )
        slices.add(
            Slice(
                mediumSweepAngle,
                SpannableString(
                    context.getString(
                        R.string.classdata_liveclass_pie_chart_name_medium,
                        newMedium
                    )
                ),
                newMedium,
                RectF(centerX, centerY, centerX, centerY),
                yellowColor
            )
        )
        slices.add(
            Slice(
                highSweepAngle,
                SpannableString(
                    context.getString(
                        R.string.classdata_liveclass_pie_chart_name_high,
                        newHigh
                    )
                ),
                newHigh,
                RectF(centerX, centerY, centerX, centerY),
                redColor
            )
        )

        // Ascending by value, so the smallest slice starts at twelve o'clock. sortBy is stable, so
        // ties keep the failure, low, medium, high order.
        if (slices.size > 1) {
            slices.sortBy { it.value }
        }
    }

    private fun playEntranceAnimation() {
        val animatorSet = AnimatorSet()
        val animatorList = ArrayList<Animator>()
        // Index 0 ends at padding + 3·sliceGap and each later slice ends one sliceGap smaller.
        // With sliceGap 5dp: padding+15, +10, +5, +0 dp, so the largest count gets the smallest
        // radius.
        slices.forEachIndexed { index, slice ->
            val startRadius = sliceGap * 3 + padding
            val endRadius = startRadius - index * sliceGap
            // The animated value moves from half the shorter side down to slideDistance inside
            // endRadius, then back out to endRadius.
            val animator = ValueAnimator.ofFloat(
                min(centerX, centerY),
                endRadius - slideDistance,
                endRadius
            )
            // A zero duration lets the sequence pass over empty slices instantly.
            animator.duration = if (slice.value != 0) 400L else 0L
            animator.addUpdateListener(SliceAnimationListener(slice, this, animatorList))
            animatorList.add(animator)
        }
        // Slices grow one at a time, in sorted order.
        animatorSet.playSequentially(animatorList)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Cleared before the fade starts so onDraw begins drawing labels, which start at
                // alpha 0.
                animating = false
                ValueAnimator.ofFloat(0F, 1F).also {
                    it.duration = 300
                    it.addUpdateListener { va ->
                        animationProgress = va.animatedValue as Float
                        postInvalidate()
                    }
                    it.start()
                }
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        animatorSet.start()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Asks for 300dp, resolved against the measure spec.
        val width = resolveSize(300F.dp.toInt(), heightMeasureSpec)
        val height = resolveSize(300F.dp.toInt(), heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The diameter is the shorter side; padding is 10% of it, passed through the dp extension.
        diameter = min(w, h)
        padding = (diameter * 0.1F).dp
        centerX = w / 2F
        centerY = h / 2F
    }

    /**
     * rectF is mutable so the animation listeners can replace a slice's bounds on each frame;
     * sweepAngle and value stay fixed once setData builds the slice.
     */
    class Slice(
        val sweepAngle: Float,
        val name: SpannableString,
        val value: Int,
        var rectF: RectF,
        val color: Int
    )
}
