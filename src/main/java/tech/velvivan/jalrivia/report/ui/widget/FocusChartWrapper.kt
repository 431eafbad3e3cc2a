/*
 * A FrameLayout that inflates a focus chart layout and fills it from a ChartRecordModel. The init
 * block reads four visibility flags and a section card color from XML attributes, and each flag's
 * setter toggles its view at once. setChartRecordData is then called with a model. It feeds the
 * chart, shows the legend rows and builds a horizontal section list when there are two or more
 * sections. It also fills the bottom score labels and, depending on the flags, wires the
 * analysis-dialog and continue buttons to that same model.
 */
package tech.velvivan.jalrivia.report.ui.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewUtils
import app.focus.report.StyleableIds
import app.report.model.ChartRecordModel
import app.report.model.LabelModel
import app.report.model.ReportCategory
import app.report.adapter.SectionReportAdapter
import report.widgets.AnalysisDialog
import report.widgets.ChartSectionSelector
import report.widgets.SpacingItemDecoration
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.android.synthetic.main.report_layout_focus_chart_wrapper.view.*
import tech.velvivan.base.widget.BaseAssessmentProgressBar
import tech.velvivan.componentbase.data.model.TrainingType
import tech.velvivan.jalrivia.full.R

class FocusChartWrapper(
    context: Context,
    attrs: AttributeSet?,
) :
    FrameLayout(context, attrs, 0) {

    /**
     * Built only inside setChartRecordData when the model has at least two sections, so until then
     * the sectionCardColor setter just stores the value.
     */
    private var sectionAdapter: SectionReportAdapter? = null

    var titleEnable = false
        set(value) {
            field = value
            tv_report_title.visibility = if (value) View.VISIBLE else View.GONE
        }

    var analysisEnable = false
        set(value) {
            field = value
            bt_report_analysis.visibility = if (value) View.VISIBLE else View.GONE
        }

    var continueButtonEnable = false
        set(value) {
            field = value
            bt_continue_study.visibility = if (value) View.VISIBLE else View.GONE
        }

    var bottomLabelEnable = false
        set(value) {
            field = value
            flex_box_label_bottom.visibility = if (value) View.VISIBLE else View.GONE
        }
    /**
     * -1 is the fallback when the attribute is absent. The color is handed to each new adapter and
     * pushed into an existing one on later changes.
     */
    var sectionCardColor: Int = -1
        set(value) {
            field = value
            sectionAdapter?.cardBackgroundColor = value
        }

    init {
        // Inflation must come first because the flag setters below touch the inflated views
        // through the synthetic references.
        LayoutInflater.from(context).inflate(R.layout.report_layout_focus_chart_wrapper, this, true)
        // attribute indices within the styleable array
        context.obtainStyledAttributes(attrs, StyleableIds.attrIdsPrimary).apply {
            // Assigning through the properties rather than their fields runs each setter, so
            // initial visibility follows the XML.
            this@FocusChartWrapper.titleEnable = getBoolean(4, false)
            this@FocusChartWrapper.analysisEnable = getBoolean(0, false)
            this@FocusChartWrapper.continueButtonEnable = getBoolean(2, false)
            this@FocusChartWrapper.bottomLabelEnable = getBoolean(1, false)
            this@FocusChartWrapper.sectionCardColor = getColor(3, -1)
            // The TypedArray is recycled only after every attribute has been read.
            recycle()
        }
    }

    fun setChartRecordData(chartRecordModel: ChartRecordModel) {
        focus_cubic_chart.setData(chartRecordModel)
        // set values
        if (chartRecordModel.studentPointFs.isNotEmpty()) {
            // Each legend row is made visible only when its point list has entries; an empty list
            // leaves that row's visibility as it was.
            ll_my_attention.visibility = View.VISIBLE
        }
        if (chartRecordModel.classPointFs.isNotEmpty()) {
            ll_class_attention.visibility = View.VISIBLE
        }
        tv_report_title.visibility = if (titleEnable) View.VISIBLE else View.GONE
        bt_report_analysis.visibility = if (analysisEnable) View.VISIBLE else View.GONE
        bt_continue_study.visibility = if (continueButtonEnable) View.VISIBLE else View.GONE

        if (titleEnable) {
            val chartTitle = chartRecordModel.chartTitle
            // A null or empty title leaves the text view's current text in place.
            if (!chartTitle.isNullOrEmpty()) {
                tv_report_title.text = chartTitle
            }
        }

        // section
        if (chartRecordModel.sectionReportList.size > 1) {
            val section = chartRecordModel.sectionReportList
            list_section_report.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // A new adapter replaces any earlier one on every call and takes the current
            // sectionCardColor; the selector is built around this wrapper.
            sectionAdapter = SectionReportAdapter(
                context,
                section,
                sectionCardColor,
                ChartSectionSelector(this) as (Int) -> Unit
            )
            list_section_report.adapter = sectionAdapter
            // The guard keeps repeated calls from stacking extra spacing decorations on the list.
            if (list_section_report.itemDecorationCount == 0) {
                list_section_report.addItemDecoration(SpacingItemDecoration())
            }
        }

        // label
        val labelEntityList: Array<LabelModel>
        flex_box_label_bottom.visibility = if (bottomLabelEnable) View.VISIBLE else View.GONE
        if (bottomLabelEnable) {
            // Meditation records use the meditation string resources. Both branches supply the
            // same three scores in the order stability, average, speed.
            labelEntityList = if (chartRecordModel.isMeditation) {
                arrayOf(
                    LabelModel(
                        R.string.report_meditation_stability,
                        chartRecordModel.focusStability
                    ),
                    LabelModel(
                        R.string.report_meditation_average,
                        chartRecordModel.focusAverage
                    ),
                    LabelModel(
                        R.string.report_meditation_speed,
                        chartRecordModel.focusSpeed
                    )
                )
            } else {
                arrayOf(
                    LabelModel(
                        R.string.report_focus_stability,
                        chartRecordModel.focusStability
                    ),
                    LabelModel(
                        R.string.report_focus_average,
                        chartRecordModel.focusAverage
                    ),
                    LabelModel(
                        R.string.report_focus_speed,
                        chartRecordModel.focusSpeed
                    )
                )
            }

            // Clearing first keeps repeated calls from duplicating the label items.
            flex_box_label_bottom.removeAllViews()
            for (label in labelEntityList) {
                val labelItem = LayoutInflater.from(context).inflate(
                    R.layout.report_item_average_label, flex_box_label_bottom, false
                )
                labelItem.findViewById<TextView>(R.id.tv_average_report).text =
                    context.getString(label.title)
                // Each label's score is used directly as the progress bar value.
                labelItem.findViewById<BaseAssessmentProgressBar>(R.id.progress_average_report).progress =
                    label.score
                flex_box_label_bottom.addView(labelItem)
            }
        }

        // analysis
        if (analysisEnable) {
            // The click handler captures this call's model, so the dialog text is built at click
            // time from that model.
            bt_report_analysis.setOnClickListener {
                val scopeRes: Int
                val categoryRes: Int
                // TRAINING and TASK modes share the TRAINING category. Any mode outside the four
                // listed returns early, and no dialog is shown.
                val reportType = when {
                    chartRecordModel.mode == TrainingType.PROMOTE.type -> ReportCategory.PROMOTE
                    chartRecordModel.mode == TrainingType.TRAINING.type ||
                        chartRecordModel.mode == TrainingType.TASK.type -> {
                        ReportCategory.TRAINING
                    }
                    chartRecordModel.mode == TrainingType.EVALUATION.type -> ReportCategory.EVALUATION
                    else -> return@setOnClickListener
                }
                scopeRes = reportType?.scopeRes ?: -1
                categoryRes = reportType?.categoryRes ?: -1
                val dialogText = mutableListOf<String>()

                dialogText.add(
                    context.getString(
                        R.string.report_analysis_accomplish,
                        context.getString(scopeRes),
                        context.getString(categoryRes)
                    )
                )

                // Counts how many of the three scores strictly exceed the threshold. For example,
                // if stability and average are above it and speed equals it, the score is 2 and
                // the second level string is chosen; 0 or 1 falls through to the third.
                var score = 0
                if (chartRecordModel.focusStability > ViewUtils.scoreThreshold()) {
                    score += 1
                }
                if (chartRecordModel.focusAverage > ViewUtils.scoreThreshold()) {
                    score += 1
                }
                if (chartRecordModel.focusSpeed > ViewUtils.scoreThreshold()) {
                    score += 1
                }
                val level = when (score) {
                    3 -> "优"
                    2 -> "良"
                    else -> "一般"
                }
                dialogText.add(
                    context.getString(
                        R.string.report_analysis_performance,
                        context.getString(categoryRes),
                        level
                    )
                )

                val analysis = chartRecordModel.reportAnalysisModel
                // The average line is skipped only for TRAINING reports that have meditation. It
                // combines the record's stability and speed with the analysis model's average.
                if (reportType != ReportCategory.TRAINING || !analysis.hasMeditation) {
                    dialogText.add(
                        context.getString(
                            R.string.report_analysis_average,
                            chartRecordModel.focusStability,
                            analysis.focusAverage,
                            chartRecordModel.focusSpeed
                        )
                    )
                }
                // A missing meditation percent or minute count is formatted as 0.
                if (analysis.hasMeditation) {
                    dialogText.add(
                        context.getString(
                            R.string.report_analysis_meditation,
                            analysis.meditationPercent ?: 0,
                            analysis.meditationMin ?: 0
                        )
                    )
                    // With meditation, only non-TRAINING reports get the except-meditation
                    // destination line. Without meditation, every report gets the normal
                    // destination line.
                    if (reportType != ReportCategory.TRAINING) {
                        dialogText.add(
                            context.getString(R.string.report_analysis_destination_except_meditation)
                        )
                    }
                } else {
                    dialogText.add(
                        context.getString(R.string.report_analysis_destination_normal)
                    )
                }
                if (reportType != ReportCategory.TRAINING) {
                    // The low-attention chapter line appears only for non-TRAINING reports whose
                    // chapter text is non-empty.
                    if (analysis.lowAttentionChapter.isNullOrEmpty().not()) {
                        dialogText.add(
                            context.getString(
                                R.string.report_analysis_low_chapter,
                                analysis.lowAttentionChapter
                            )
                        )
                    }
                }
                // The high-attention percent line is left out only when the analysis has
                // meditation and a single chapter.
                if ((!analysis.hasMeditation || !analysis.singleChapter)) {
                    dialogText.add(
                        context.getString(
                            R.string.report_analysis_high_attention_percent,
                            analysis.highAttentionPercent ?: 0
                        )
                    )
                }
                // The dialog is shown only when the view's context is an Activity; otherwise the
                // built text is discarded.
                if (context is Activity) {
                    AnalysisDialog(context, dialogText).show()
                }
            }
        }

        // continue
        if (continueButtonEnable) {
            bt_continue_study.setOnClickListener {
                context.let {
                    // Navigates to the main route and then finishes the hosting activity with its
                    // exit transition; a non-Activity context makes the click do nothing.
                    if (it is Activity) {
                        ARouter.getInstance()
                            .build("/app/main")
                            .navigation()
                        it.finishAfterTransition()
                    }
                }
            }
        }
    }
}
