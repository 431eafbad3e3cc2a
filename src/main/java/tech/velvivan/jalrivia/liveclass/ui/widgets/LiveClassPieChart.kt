/*
 * Draws a pie chart of four counts, each as a coloured wedge with a leader line and a text label.
 * setData turns the counts into sweep angles and sorted Slice objects. playEntryAnimation then
 * grows each wedge's RectF in turn, overshooting before it settles, and afterwards fades the
 * leader lines and labels in through progress. onDraw reads slices, centerX, centerY, size, inset
 * and progress, which onSizeChanged, setData and the animators write. setData must run before
 * playEntryAnimation, because the animation is built only from the slices present when it is
 * called.
 */
package tech.velvivan.jalrivia.liveclass.ui.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.View

import app.base.ui.dp
import app.base.ui.dpInt
import app.base.ui.sp

import kotlin.math.cos
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

import tech.velvivan.jalrivia.full.R

/**
 * 饼形图
 */
class LiveClassPieChart(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val grayColor = context.getColor(R.color.liveclass_pie_chart_gray)
    private val yellowColor = context.getColor(R.color.liveclass_pie_chart_yellow)
    private val blueColor = context.getColor(R.color.liveclass_pie_chart_blue)
    private val redColor = context.getColor(R.color.liveclass_pie_chart_red)
    private var inset = 0f
    @JvmField var centerX = 0f
    @JvmField var centerY = 0f
    /**
     * Label reveal from 0 to 1 that scales leader line length and text alpha; it stays 0 until the
     * entry animation ends, so lines are zero length and text is transparent before then.
     */
    private var progress = 0f
    @JvmField var size = 0  // 宽高中小的一个值
    /**
     * While true, onDraw draws only wedges; the entry animation's end listener sets it false.
     */
    @JvmField var animating = false  // 是否正在播放动画
    private var fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    @JvmField val slices = mutableListOf<Slice>()
    private val horizontalLineLength = 10f.dp  // 饼形图出来的线有一段水平的线
    private val labelGap = 4f.dp  // 水平线和文字之间的间距
    /**
     * Evaluated once, on first read in onDraw, so it keeps the size and inset of that moment; the
     * width of "100" leaves room for the label text.
     */
    private val lineExtendingLengthLazy = lazy { size / 2f - inset + horizontalLineLength + labelGap * 2 + textPaint.measureText("100") }
    private val lineExtendingLength by lineExtendingLengthLazy  // 动画一开始，是一条指向饼形图的短线，需要向外延伸
    @JvmField val animationDistance = 20f.dp  // 动画中先越过最终位置的距离
    private val spacing = 5f.dp  // 相邻两块最终位置之间的差值
    private var textSize = 20f.sp
    /**
     * Covers the text between the first and last space of each label; the rest keeps textPaint's
     * 14sp.
     */
    private var textSizeSpan = AbsoluteSizeSpan(textSize.roundToInt())

    init {
        fillPaint.style = Paint.Style.FILL
        textPaint.textSize = 14f.sp
        with(textPaint.fontMetrics) {

        }
    }

    /**
     * 饼形图进场动画
     */
    fun playEntryAnimation() {
        val animatorSet = AnimatorSet()
        // One animator per slice, played back to back, so after setData's ascending sort the
        // smallest count grows first.
        animatorSet.playSequentially(slices.mapIndexed { index, slice ->
            // 一块一块播动画，所以最后也需要播动画的是第一块，这里需要再多移动3格高度
            val start = min(centerX, centerY)
            // The final inset shrinks by spacing per index: index 0 stops at inset + 15dp and
            // index 3 at inset, so larger counts end wider; end lies 20dp further out, which is
            // the overshoot.
            val middle = (inset + spacing * 3) - index * spacing
            val end = middle - animationDistance
            ValueAnimator.ofFloat(start, end, middle).apply {
                // Zero-count slices get a zero-length step, so the chain moves past them at once.
                duration = if (slice.value == 0) 0L else 400L
                addUpdateListener { animator ->
                    // 动画值为饼块边缘相对视图中心的内缩距离
                    val radius = min(centerX, centerY) - animator.animatedValue as Float
                    // A new square centred on the view each frame; onDraw draws the wedge inside
                    // it.
                    slice.rectF = RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius)
                    invalidate()
                }
            }
        })
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                animating = false
                // Second phase: progress runs from 0 to 1 over LABEL_FADE_DURATION, growing the
                // lines and fading the labels in.
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = LABEL_FADE_DURATION
                    addUpdateListener {
                        progress = it.animatedValue as Float
                        postInvalidate()
                    }
                }.start()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })
        animatorSet.start()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // -90 degrees is 12 o'clock and drawArc sweeps clockwise, so slices run from the top in
        // list order.
        var startAngle = -90f
        for (slice in slices) {
            fillPaint.color = slice.color
            // percent is a sweep in degrees, not a fraction; useCenter true makes a wedge rather
            // than a bare arc.
            canvas?.drawArc(slice.rectF, startAngle, slice.percent, true, fillPaint)
            val sweepAngle = slice.percent
            // The angle bisects the wedge: a first slice of 36 degrees gives -90 + 18 = -72, whose
            // positive cosine places the label on the right.
            val angle = startAngle + sweepAngle / 2
            startAngle += sweepAngle

            if (slice.value == 0 || animating) {  // value值为0时，不画指示线及文字
                continue
            }

            // At progress 1 the line reaches size / 2 - inset plus lineExtendingLength from the
            // centre.
            val radius = (size / 2f - inset + lineExtendingLength) * progress
            val wedgeX = (cos(Math.toRadians(angle.toDouble())) * radius + centerX).toFloat()
            val wedgeY = (sin(Math.toRadians(angle.toDouble())) * radius + centerY).toFloat()
            val wedgeCenter = PointF(wedgeX, wedgeY)
            linePaint.color = slice.color
            canvas?.drawLine(centerX, centerY, wedgeCenter.x, wedgeCenter.y, linePaint)

            // The horizontal tail points away from the centre; a line straight above or below it
            // gets no tail.
            val textStartX = if (wedgeCenter.x - centerX > 0) {
                wedgeCenter.x + horizontalLineLength
            } else if (wedgeCenter.x - centerX < 0) {
                wedgeCenter.x - horizontalLineLength
            } else {
                wedgeCenter.x
            }
            // 画一条水平线指向饼形图块
            canvas?.drawLine(wedgeCenter.x, wedgeCenter.y, textStartX, wedgeCenter.y, linePaint)

            // 第一个空格到最后一个空格之间的文字使用较大字号
            val text = slice.name
            val index = text.indexOfFirst { it == ' ' }

            val lastIndex = text.indexOfLast { it == ' ' }
            // The span range is first space inclusive to last space exclusive; setting the same
            // span object again moves it instead of adding a second one.
            text.setSpan(textSizeSpan, index, lastIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textPaint.color = slice.color
            // Set after the colour, because setting the colour also replaces the alpha.
            textPaint.alpha = (255 * progress).toInt()
            canvas?.save()
            // The unbounded width keeps the label on a single line, so the first line's metrics
            // describe the whole text.
            val staticLayout = StaticLayout.Builder.obtain(text, 0, text.length, textPaint, Int.MAX_VALUE)
                    .build()
            // Half of the first line's bottom plus its descent; the translate subtracts it to lift
            // the text relative to the line end.
            val baseline = (staticLayout.getLineBottom(0) + staticLayout.getLineDescent(0)) / 2f

            val positionX = when {
                wedgeCenter.x - centerX > 0 -> textStartX + labelGap
                // A label on the left ends labelGap before the tail, so its width is subtracted.
                wedgeCenter.x - centerX < 0 -> textStartX - staticLayout.getLineWidth(0) - labelGap
                else -> {
                    val halfWidth = staticLayout.getLineWidth(0) / 2
                    // This cancels the later subtraction, so a label straight above or below the
                    // centre is centred horizontally with its top at the line end.
                    wedgeCenter.y += baseline
                    textStartX - halfWidth
                }
            }
            // The layout draws at the origin, so it is translated first; restore undoes the
            // translation for the next slice.
            canvas?.translate(positionX, wedgeCenter.y - baseline)
            staticLayout.draw(canvas)
            canvas?.restore()
        }
    }

    /**
     * 传入四档的数量，按失败、低、中、高的顺序计算各块所占角度，并按数量从小到大排序
     */
    fun setData(lowFocus: Int, mediumFocus: Int, highFocus: Int, isntDolist: Int) {
        // The sum is an Int and each angle divides as a Float, so (1, 2, 3, 4) gives a total of 10
        // and angles 36, 72 and 108, and the last slice takes the remaining 144 so the four add up
        // to 360.
        val totalValues = lowFocus + mediumFocus + highFocus + isntDolist
        val lowFocusAngle = (lowFocus / totalValues.toFloat()) * 360f
        val mediumFocusAngle = (mediumFocus / totalValues.toFloat()) * 360f
        val highFocusAngle = (highFocus / totalValues.toFloat()) * 360f

        // Appended to whatever slices already holds, with a zero-size RectF at the current centre
        // until the entry animation sizes it.
        slices.add(
                Slice(lowFocusAngle,
                        SpannableString(context.getString(R.string.liveclass_pie_chart_name_failure, lowFocus)),
                        lowFocus,
                        RectF(centerX, centerY, centerX, centerY),
                        grayColor)
        )

        slices.add(
                Slice(mediumFocusAngle,
                        SpannableString(context.getString(R.string.liveclass_pie_chart_name_low, mediumFocus)),
                        mediumFocus,
                        RectF(centerX, centerY, centerX, centerY),
                        blueColor)
        )

        slices.add(
                Slice(highFocusAngle,
                        SpannableString(context.getString(R.string.liveclass_pie_chart_name_medium, highFocus)),
                        highFocus,
                        RectF(centerX, centerY, centerX, centerY),
                        yellowColor)
        )

        slices.add(
                Slice(360f - (lowFocusAngle + mediumFocusAngle + highFocusAngle),
                        SpannableString(context.getString(R.string.liveclass_pie_chart_name_high, isntDolist)),
                        isntDolist,
                        RectF(centerX, centerY, centerX, centerY),
                        redColor)
        )

        if (slices.size > 1) {
            // Stable ascending sort by count, so equal counts keep the order in which they were
            // added.
            slices.sortWith(compareBy { it.value })
        }
    }

    /**
     * 宽和高都按高度的测量规格计算
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // 300dp is the wanted size: resolveSize uses it under UNSPECIFIED, caps it under AT_MOST
        // and replaces it under EXACTLY.
        val widthSize = 300f.dpInt
        val heightSize = 300f.dpInt
        setMeasuredDimension(resolveSize(widthSize, heightMeasureSpec),
                resolveSize(heightSize, heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The smaller side, so the pie fits a square in either orientation.
        size = if (w > h) h else w
        inset = (0.1f * size).dp
        centerX = (w / 2f)
        centerY = (h / 2f)
    }

    /**
     * percent is a sweep angle in degrees; the entry animation replaces rectF on every frame.
     */
    class Slice(val percent: Float, val name: SpannableString, val value: Int, var rectF: RectF, val color: Int)

    companion object {
        /**
         * Label fade-in length in milliseconds, started once the chain of wedge animations ends.
         */
        private const val LABEL_FADE_DURATION = 300L
    }
}
