/*
 * Turns focus-report server responses into display models, and supplies helpers for showing them.
 * mapToModel is the main path. It passes neural feedback through mapNeuralFeedback, which parses
 * JSON attention and timestamp arrays into chart entries and thins them with simplifyPoints. It
 * builds each dimension side with suggestion text from getReportRankSuggest, which fills string
 * resources with underlined dimension labels. The other functions stand alone: attention checks on
 * EegInfo, NaN-aware Double-to-Int conversion, exception remapping by server code, bitmap corner
 * rounding and a text baseline offset. String lookups go through AppHolder.application, so it must
 * be set before they run.
 */
@file:JvmName("ReportUtilsKt")

package app.focus.report

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import app.appstate.AppHolder
import app.base.ViewUtils
import app.network.error.ServerException
import app.report.model.DimensionMediumModel
import app.report.model.DimensionModel
import app.report.model.DimensionReportModel
import app.report.model.DimensionType
import app.report.model.FocusEvaluationReportModel
import app.report.model.LciModel
import app.report.model.NeuralFeedbackModel
import app.report.model.NeuralFeedbackReportModel
import app.report.model.NeuralType
import app.report.model.ReportAnalysisModel
import app.qrcode.ValueComparator
import app.type.FloatListTypeToken
import com.github.mikephil.charting.data.Entry
import com.google.gson.Gson
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sqrt
import tech.velvivan.componentbase.data.model.EegInfo
import tech.velvivan.jalrivia.full.R
import tech.velvivan.jalrivia.report.data.model.Dimension
import tech.velvivan.jalrivia.report.data.model.FocusEvaluationReportResponse
import tech.velvivan.jalrivia.report.data.model.NeuralFeedback
import y0.l.a.g

// 平均值为 NaN（空集合）时按 0 处理
internal fun Iterable<Int>.averageRoundToInt(): Int = average().let { if (it.isNaN()) 0.0 else it }.roundToInt()

// 以点到首尾连线的三角形高为依据，递归挑出偏离不小于 s 的点
private fun simplifyPoints(f: Array<Entry>, r: MutableSet<Entry>, i: Int, j: Int, s: Double): Set<Entry> {
    // For each point strictly between i and j, the code measures its distance from the line
    // f[i]–f[j] and keeps the farthest one if that distance reaches s. It then treats both halves
    // the same way, and adjacent indices stop the recursion because they have no inner points.
    if (i < j) {
        var maxValPoindex = 0
        var maxVal = 0.0
        for (k in i + 1 until j) {
            val v1: Double = pointDistance(f[i], f[j])
            val v2: Double = pointDistance(f[i], f[k])
            val v3: Double = pointDistance(f[k], f[j])

            // Heron's formula: p is the half perimeter, and sqrt(p(p-a)(p-b)(p-c)) is the triangle
            // area; abs keeps rounding error from putting a negative value under the root.
            val p: Double = (v1 + v2 + v3) / 2

            // Height is area times 2 over the base v1. For i=(0,0), j=(4,0) and k=(2,3), the sides
            // are 4, 3.606 and 3.606, p is 5.606, the area is 6 and the height is 3.
            val v: Double = sqrt(abs(p * (p - v1) * (p - v2) * (p - v3))) * 2 / v1

            if (v > maxVal) {
                maxVal = v
                maxValPoindex = k
            }
        }

        // Kept points go into the caller's set r, which is also returned. The recursive results
        // are discarded because both calls fill that same set.
        if (maxVal >= s) {
            r.add(f[maxValPoindex])

            simplifyPoints(f, r, i, maxValPoindex, s)
            simplifyPoints(f, r, maxValPoindex, j, s)
        }
    }
    return r
}

private fun pointDistance(a: Entry, b: Entry): Double {
    val x = b.x - a.x
    val y = b.y - a.y
    return sqrt((x * x + y * y).toDouble())
}

// 连续10个及以上注意力值低于阈值即视为低注意力章节
fun EegInfo.isLowAttentionChapter(): Boolean {
    // Counts the current run of consecutive below-threshold samples, and any sample at or above
    // the threshold resets it to 0. For example, 9 low, 1 normal and then 9 low gives false, while
    // 10 low in a row returns true at the tenth.
    var violateInChapter = 0
    for (attention in attentionData) {
        violateInChapter = if (attention < ViewUtils.lowAttentionThreshold()) {
            ++violateInChapter
        } else {
            0
        }
        if (violateInChapter >= 10) {
            return true
        }
    }
    return false
}

/**
 * Returns the share of samples below the low-attention threshold as a rounded percent; 3 of 8
 * gives 37.5, which rounds to 38, and null or empty data gives 0.
 */
fun EegInfo.getMeditationPercent(): Int? {
    return if (!attentionData.isNullOrEmpty()) {
        val violates = attentionData.filter { it < ViewUtils.lowAttentionThreshold() }
        val percent = violates.size * 100f / attentionData.size
        if (percent.isNaN()) 0 else percent.roundToInt()
    } else {
        0
    }
}

internal fun Double.toIntSafe(): Int {
    // roundToInt throws on NaN, so NaN maps to 0 first; values outside the Int range clamp to its
    // bounds.
    return if (isNaN()) {
        0
    } else if (this > Int.MAX_VALUE) {
        Int.MAX_VALUE
    } else if (this < Int.MIN_VALUE) {
        Int.MIN_VALUE
    } else {
        this.roundToInt()
    }
}

/**
 * Chooses suggestion text for an overall rank from the per-dimension ranks, which are grouped by
 * rank label. For "一般" and "较差", the average text is used when every dimension has that rank.
 * Otherwise dimensions ranked "良好" are listed with the high comment, or failing that those ranked
 * "一般" with the normal comment, and both use report_normal_level_suggest. Any other overall rank
 * gives an empty string.
 */
fun getReportRankSuggest(dimensionRank: String, dimension: List<Dimension>): String {
    val resources = AppHolder.application.applicationContext
    val highComment = resources.getString(R.string.report_high_comment)
    val normalComment = resources.getString(R.string.report_normal_comment)
    val dimensionMap = dimension.groupBy { it.rank }

    return when (dimensionRank) {
        "一般" -> {
            when {
                // An empty dimension list makes this check compare null with 0 and fail, so that
                // case reaches the average text through else.
                dimensionMap["一般"]?.size == dimension.size -> {
                    resources.getString(R.string.report_normal_level_average_suggest)
                }

                !dimensionMap["良好"].isNullOrEmpty() -> {
                    getLevelSuggest(
                        dimensionMap["良好"],
                        highComment,
                        R.string.report_normal_level_suggest
                    )
                }

                !dimensionMap["一般"].isNullOrEmpty() -> {
                    getLevelSuggest(
                        dimensionMap["一般"],
                        normalComment,
                        R.string.report_normal_level_suggest
                    )
                }

                else -> {
                    resources.getString(R.string.report_normal_level_average_suggest)
                }
            }
        }

        "良好" -> {
            // If no dimension is ranked "良好", the list passed on is null and the inserted labels
            // come out as "<u></u>".
            val suggest = if (dimensionMap["良好"]?.size == dimension.size) {
                resources.getString(R.string.report_high_level_average_suggest)
            } else {
                resources.getString(
                    R.string.report_high_level_suggest,
                    getRankDimensionMsg(
                        dimensionMap["良好"]
                    )
                )
            }
            suggest
        }

        "较差" -> {
            when {
                dimensionMap["较差"]?.size == dimension.size -> {
                    resources.getString(R.string.report_low_level_average_suggest)
                }

                !dimensionMap["良好"].isNullOrEmpty() -> {
                    getLevelSuggest(
                        dimensionMap["良好"],
                        highComment,
                        R.string.report_normal_level_suggest
                    )
                }

                !dimensionMap["一般"].isNullOrEmpty() -> {
                    getLevelSuggest(
                        dimensionMap["一般"],
                        normalComment,
                        R.string.report_normal_level_suggest
                    )
                }

                else -> {
                    resources.getString(R.string.report_low_level_average_suggest)
                }
            }
        }

        else -> {
            ""
        }
    }
}

/**
 * Fills a two-argument resource: first the underlined labels, then the rank comment.
 */
private fun getLevelSuggest(
    dimension: List<Dimension>?,
    content: String,
    resId: Int
): String {
    return AppHolder.application.applicationContext.getString(
        resId,
        getRankDimensionMsg(dimension),
        content
    )
}

/**
 * Joins labels with "、" inside <u> tags, so labels A and B give "<u>A、B</u>", and null or empty
 * gives "<u></u>".
 */
private fun getRankDimensionMsg(list: List<Dimension>?): String {
    return StringBuilder().apply {
        append("<u>")
        list?.forEachIndexed { index, value ->
            append(value.label)
            if (index < list.size - 1) {
                append("、")
            }
        }
    }.append("</u>").toString()
}

fun FocusEvaluationReportResponse.mapToModel(): FocusEvaluationReportModel {
    val neuralFeedbackReportModel = neuralFeedbackReport?.let { niFeedbackReport ->
        NeuralFeedbackReportModel(
            niFeedbackReport.focus?.let { mapNeuralFeedback(it, NeuralType.FOCUS) },
            niFeedbackReport.relax?.let { mapNeuralFeedback(it, NeuralType.RELAX) }
        )
    }

    val dimensionReportModel = questionDimensionReport?.run {
        val diSuggest = dimensionSuggest.orEmpty()

        // Game dimensions may be absent, so the inner side falls back to a 0.0 score, an empty
        // rank and the lack-of-data text. The question dimensions and lci are read without null
        // checks. Each side's score is the sum of its dimension scores.
        val innerDimensionModel = run {
            val inner = gameDimension?.map {
                DimensionModel(it.label, it.rank, it.score, it.top)
            }.orEmpty()
            val innerScore = gameDimension?.sumOf { it.score } ?: 0.0

            val innerRank = gameDimensionRank.orEmpty()
            val innerRankSuggest = if (!gameDimension.isNullOrEmpty() && !gameDimensionRank.isNullOrEmpty()) {
                getReportRankSuggest(gameDimensionRank, gameDimension)
            } else {
                AppHolder.application.applicationContext.getString(R.string.report_lack_of_data)
            }

            DimensionMediumModel(DimensionType.INNER, inner, innerScore, innerRank, innerRankSuggest)
        }

        val outerDimensionModel = run {
            val outer = questionDimension.map {
                DimensionModel(it.label, it.rank, it.score, it.top)
            }
            val outerScore = questionDimension.sumOf { it.score }
            val outerRank = questionDimensionRank
            val outerRankSuggest = getReportRankSuggest(questionDimensionRank, questionDimension)
            DimensionMediumModel(DimensionType.OUTER, outer, outerScore, outerRank, outerRankSuggest)
        }
        val lciModel = LciModel(lci.content, lci.judgment, lci.score)
        DimensionReportModel(
            innerDimensionModel,
            outerDimensionModel,
            lciModel,
            diSuggest
        )
    }

    return FocusEvaluationReportModel(name, time, dimensionReportModel, neuralFeedbackReportModel)
}

private fun mapNeuralFeedback(feedback: NeuralFeedback, type: NeuralType): NeuralFeedbackModel {
    // Returns null when parsing throws, which makes the whole attention series null.
    fun parseFloatList(json: String?): List<Float>? {
        return try {
            Gson().fromJson<List<Float>>(json, FloatListTypeToken().type)
        } catch (e: Exception) {
            g.c(e, "parseJsonStringToList error")
            null
        }
    }

    val bestValue = feedback.bestValue
    val fitness = feedback.fitness
    val stamina = feedback.stamina
    val suggest = feedback.suggest
    val rank = feedback.rank

    val att = parseFloatList(feedback.attentionData)
    val tim = parseFloatList(feedback.timestampData)

    // The two lists are paired by index up to the shorter length, with x as the timestamp divided
    // by 1000 and y as the attention value.
    val attentions = if (att != null && tim != null) {
        val minSize = minOf(att.size, tim.size)
        val attentionRankItems = mutableListOf<Entry>()
        for (i in 0 until minSize) {
            val x: Float = tim[i] / 1000
            val y: Float = att[i]
            attentionRankItems.add(Entry(x, y))
        }

        attentionRankItems.
        run {
            // Two or fewer points have nothing to thin and are returned as they are.
            if(size <= 2)
                this
            else {
                // 抽稀后保留首尾点以及最大、最小值点
                val fs = toTypedArray()
                // Insertion order is kept, and an entry already present is not added twice, for
                // example when the first point is also the minimum.
                val set = LinkedHashSet<Entry>()
                // The 2.0 tolerance is compared with heights measured in the same x and y units as
                // the entries.
                simplifyPoints(fs, set, 0, fs.size - 1, 2.0)
                set.add(fs.first())

                // Strict comparisons keep the earliest entry when several share the highest or
                // lowest y.
                var max: Entry = fs.first()
                var min: Entry = fs.first()

                for (i in 1..attentionRankItems.lastIndex) {
                    if (max.y < attentionRankItems[i].y) {
                        max = attentionRankItems[i]
                    }

                    if (min.y > attentionRankItems[i].y) {
                        min = attentionRankItems[i]
                    }
                }
                set.add(min)
                set.add(max)
                set.add(fs.last())

                // The final order comes from ValueComparator, not from insertion order.
                set.toList().sortedWith(ValueComparator.INSTANCE)
            }
        }.toList()
    } else null

    return NeuralFeedbackModel(
        type,
        bestValue,
        fitness,
        stamina,
        suggest,
        rank,
        attentions
    )
}

/**
 * Server errors with code 21600021 are rebuilt as a new ServerException, and those with code
 * 21800016 become a ClientException; both keep the code and description. Every other exception is
 * returned unchanged.
 */
fun Exception.toReportException(): Exception {
    return if (this is ServerException) {
        when (this.code) {
            21600021 -> app.network.error.ServerException(this.code, this.description)
            21800016 -> app.exception.ClientException(this.code, this.description)
            else -> this
        }
    } else {
        this
    }
}

/**
 * Built from positional arguments, so each value's meaning follows ReportAnalysisModel's
 * constructor order.
 */
fun emptyReport(): ReportAnalysisModel {
    return ReportAnalysisModel(
        false, 0, null, null, null, null, false, 0x62
    )
}

internal fun Bitmap.roundedCorners(radius: Float): Bitmap {
    // A radius of 0 or less returns the receiver itself rather than a new bitmap.
    return if (radius > 0) {
        val output = Bitmap.createBitmap((this.getWidth()), (this.getHeight()), Bitmap.Config.ARGB_8888).also {
            it.setHasAlpha(true)
        }

        val canvas = Canvas(output)
        // The clear leaves the area outside the rounded rectangle transparent. The CLAMP shader
        // fills the rectangle with the source pixels at their own positions.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(this@roundedCorners, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        val rectF = RectF(0f, 0f, output.getWidth().toFloat(), output.getHeight().toFloat())


        canvas.drawRoundRect(rectF, radius, radius, paint)

        // Detaches the canvas from output before output is returned.
        canvas.setBitmap(null)

        output
    } else {
        this
    }
}

/**
 * Offset from a vertical centre line to the text baseline, using an ascent that is negative and a
 * descent that is positive. With ascent -30 and descent 8 the offset is 11, so drawing at centerY
 * + 11 centres the glyphs.
 */
internal val Paint.baselineY
    get() = -(fontMetrics.descent + fontMetrics.ascent) / 2
