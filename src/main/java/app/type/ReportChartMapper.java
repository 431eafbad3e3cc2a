/*
 * Turns server report models into the chart, card and history-list models that the report screens
 * draw. Most chart mappers walk sections in order and turn each EEG sample into a point whose x is
 * minutes from the start of the page and whose y is the attention value. Each section is shifted
 * by the minutes already used. They then average stability, score and speed with
 * ReportUtilsKt.averageRoundToInt. Items with entity type 1 are split off as the evaluation item
 * and feed the meditation fields of a ReportAnalysisModel, while the others feed the focus fields.
 * All methods are static and keep their running state in locals, so calls share nothing and need
 * no order.
 */
package app.type;

import android.graphics.PointF;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import b1.t.c.Intrinsics;
import kotlin.ranges.RangesKt;

import app.base.ViewUtils;
import app.focus.report.ReportUtilsKt;
import app.report.model.ChartRecordModel;
import app.report.model.DimensionRecordModel;
import app.report.model.FocusRecordModel;
import app.report.model.HistoryGroup;
import app.report.model.HistoryRecord;
import app.report.model.RadarRecordModel;
import app.report.model.ReportAnalysisModel;
import app.report.model.SectionReportModel;
import app.report.model.SortableItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import tech.velvivan.componentbase.data.model.EegInfo;
import tech.velvivan.componentbase.data.model.TrainingType;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.report.data.model.BriefSectionAttention;
import tech.velvivan.jalrivia.report.data.model.DetailEvaluationReport;
import tech.velvivan.jalrivia.report.data.model.DimensionReport;
import tech.velvivan.jalrivia.report.data.model.HomeworkReportInfo;
import tech.velvivan.jalrivia.report.data.model.HomeworkReportResponse;
import tech.velvivan.jalrivia.report.data.model.NormalClassReportResponse;
import tech.velvivan.jalrivia.report.data.model.PromoteReportResponse;
import tech.velvivan.jalrivia.report.data.model.SectionAttention;
import tech.velvivan.jalrivia.report.data.model.TaskReportResponse;
import tech.velvivan.jalrivia.report.data.model.TrainingReport;

import y0.o.a.i;

/**
 * Holds only static mapping functions and no fields; each call builds new lists and models from
 * its argument alone.
 */
public final class ReportChartMapper {

    /**
     * Builds a single-curve chart from a list of homework items, with no average curve and an
     * analysis whose fields stay at their constructor values. Section widths come from the origin
     * duration as seconds, not from EEG timestamps.
     */
    public static final ChartRecordModel mapHomeworkListToChartRecord(List<HomeworkReportInfo> $this$mapToChartRecord) {
        Intrinsics.e($this$mapToChartRecord, "$this$mapToChartRecord");
        List<PointF> sectionPoints = new ArrayList<>();
        List<SectionReportModel> sectionReports = new ArrayList<>();
        // Overwritten by every item, with or without EEG, so the chart text is the day of the last
        // item; it stays null for an empty list.
        String date = null;
        // Running x offset in minutes, so each EEG section's points start where the widths of
        // earlier sections end.
        float pageSumMinute = 0.0f;
        for (HomeworkReportInfo it : $this$mapToChartRecord) {
            date = it.getDay();
            EegInfo eeg = it.getEeg();
            // Items without EEG add no points and no section report, yet they still count in the
            // three averages below.
            if (eeg != null) {
                Long originDuration = it.getOriginDuration();
                // A null origin duration becomes 0, which caps the sample count at 0 below, so
                // that section draws nothing and adds 0 minutes but still gets a section report.
                long duration = originDuration != null ? originDuration.longValue() : 0L;
                // Taking the shorter of the two sample lists keeps both get(index) calls within
                // bounds when the server sends lists of unequal length.
                int count = Math.min(eeg.getAttentionData().size(), eeg.getTimestampData().size());
                // The duration value also caps the sample count: a duration of 90 with 120 samples
                // keeps only the first 90.
                if (count > (int) duration) {
                    count = (int) duration;
                }
                Iterable<Integer> indices = RangesKt.until(0, count);
                List<PointF> arrayList = new ArrayList<>(i.y(indices, 10));
                Iterator<Integer> iterator = indices.iterator();
                while (iterator.hasNext()) {
                    int index = ((IntIterator) iterator).nextInt();
                    float timestamp = eeg.getTimestampData().get(index).longValue();
                    float attention = (float) eeg.getAttentionData().get(index).doubleValue();
                    // Timestamps are in milliseconds, the chart's x axis is in minutes
                    arrayList.add(new PointF(timestamp / 60000L + pageSumMinute, attention));
                }
                // The width is the duration in seconds divided by 60: 150 gives 2.5 minutes, so
                // the next section's points start 2.5 further along the x axis.
                float sectionMinute = (float) duration / 60;
                pageSumMinute += sectionMinute;
                sectionPoints.addAll(arrayList);
                String title = it.getEntityName();
                Double avgAttention = it.getAvgAttention();
                // The section score is the average attention passed through toIntSafe, or 0 when
                // the server sent none.
                sectionReports.add(new SectionReportModel(title, avgAttention != null ? ReportUtilsKt.toIntSafe(avgAttention.doubleValue()) : 0, sectionMinute));
            }
        }
        // Stability, score and speed are averaged over every item in the list, including those
        // without EEG and evaluation items.
        List<Integer> stabilities = new ArrayList<>(i.y($this$mapToChartRecord, 10));
        for (HomeworkReportInfo item : $this$mapToChartRecord) {
            stabilities.add(Integer.valueOf(item.getStability()));
        }
        int pageAverageStability = ReportUtilsKt.averageRoundToInt(stabilities);
        List<Integer> scores = new ArrayList<>(i.y($this$mapToChartRecord, 10));
        for (HomeworkReportInfo item : $this$mapToChartRecord) {
            Double avgAttention2 = item.getAvgAttention();
            scores.add(Integer.valueOf(avgAttention2 != null ? ReportUtilsKt.toIntSafe(avgAttention2.doubleValue()) : 0));
        }
        int pageAverageScore = ReportUtilsKt.averageRoundToInt(scores);
        List<Integer> speeds = new ArrayList<>(i.y($this$mapToChartRecord, 10));
        for (HomeworkReportInfo item : $this$mapToChartRecord) {
            speeds.add(Integer.valueOf(item.getImmersionSpeed()));
        }
        int pageAverageSpeed = ReportUtilsKt.averageRoundToInt(speeds);
        List emptyList = EmptyList.INSTANCE;
        // The smoothed user points fill the first point-list slot and the second is empty. The
        // record is typed PROMOTE and carries the last day as its text.
        ChartRecordModel chartRecord = new ChartRecordModel(pageSumMinute, pageAverageStability, pageAverageScore, pageAverageSpeed, TrainingType.PROMOTE.getType(), 0, date, null, ViewUtils.smoothPoints(sectionPoints, 0.0d), emptyList, sectionReports, new ReportAnalysisModel(false, 0, null, null, null, null, false, 126), false, 4224);
        return chartRecord;
    }

    /**
     * Like the list mapper, but it also places each section's class average curve beside the
     * user's own. It also fills the analysis from the evaluation item (entity type 1) and from the
     * other items.
     */
    public static final ChartRecordModel mapHomeworkResponseToChartRecord(HomeworkReportResponse $this$mapToChartRecord) {
        Intrinsics.e($this$mapToChartRecord, "$this$mapToChartRecord");
        List<PointF> points = new ArrayList<>();
        List<PointF> sectionPoints = new ArrayList<>();
        List<SectionReportModel> sectionReports = new ArrayList<>();
        String date = null;
        float pageSumMinute = 0.0f;
        float averageSumMinute = 0.0f;
        // Only the user's own items from getMine define sections, minutes and averages; getAverage
        // is read only to find a matching curve.
        for (HomeworkReportInfo it : $this$mapToChartRecord.getMine()) {
            date = it.getDay();
            EegInfo eeg = it.getEeg();
            if (eeg != null) {
                Long originDuration = it.getOriginDuration();
                int count = Math.min(eeg.getAttentionData().size(), eeg.getTimestampData().size());
                // Unlike the list mapper, a null origin duration leaves the sample count uncapped
                // here.
                if (originDuration != null && count > (int) originDuration.longValue()) {
                    count = (int) originDuration.longValue();
                }
                Iterable<Integer> indices = RangesKt.until(0, count);
                List<PointF> arrayList = new ArrayList<>(i.y(indices, 10));
                Iterator<Integer> iterator = indices.iterator();
                while (iterator.hasNext()) {
                    int index = ((IntIterator) iterator).nextInt();
                    // A timestamp of 90000 ms with 3 minutes already used lands at x = 1.5 + 3 =
                    // 4.5.
                    float x = (float) eeg.getTimestampData().get(index).longValue() / 60000L + pageSumMinute;
                    float attention = (float) eeg.getAttentionData().get(index).doubleValue();
                    arrayList.add(new PointF(x, attention));
                }
                // The width comes from the EEG span in milliseconds and is then capped at the
                // origin duration in minutes. A 300000 ms span with origin 240 gives min(5, 4) =
                // 4.
                float sectionMinute = (float) (eeg.getEndTimestamp() - eeg.getStartTimestamp()) / 60000L;
                if (originDuration != null) {
                    sectionMinute = RangesKt.coerceAtMost(sectionMinute, (float) originDuration.longValue() / 60);
                }
                pageSumMinute += sectionMinute;
                sectionPoints.addAll(arrayList);
                String title = it.getEntityName();
                Double avgAttention = it.getAvgAttention();
                sectionReports.add(new SectionReportModel(title, avgAttention != null ? ReportUtilsKt.toIntSafe(avgAttention.doubleValue()) : 0, sectionMinute));
                // Average curve of the same entity, cut to the length of this section
                HomeworkReportInfo averageInfo = null;
                // The first average entry with the same entity id is used and later matches are
                // ignored; with no match the section has no average curve.
                for (HomeworkReportInfo candidate : $this$mapToChartRecord.getAverage()) {
                    if (it.getEntityId() == candidate.getEntityId()) {
                        averageInfo = candidate;
                        break;
                    }
                }
                if (averageInfo != null) {
                    EegInfo eegInfo = averageInfo.getEeg();
                    if (eegInfo != null) {
                        // The average curve is capped at 60 times the section's minutes, so a 4
                        // minute section keeps at most 240 average samples.
                        long longDuration = i.L0(60 * sectionMinute);
                        int averageCount = Math.min(eegInfo.getAttentionData().size(), eegInfo.getTimestampData().size());
                        if (averageCount > (int) longDuration) {
                            averageCount = (int) longDuration;
                        }
                        Iterable<Integer> averageIndices = RangesKt.until(0, averageCount);
                        List<PointF> arrayList2 = new ArrayList<>(i.y(averageIndices, 10));
                        Iterator<Integer> iterator2 = averageIndices.iterator();
                        while (iterator2.hasNext()) {
                            int index = ((IntIterator) iterator2).nextInt();
                            // Offset by averageSumMinute, the start of this section; pageSumMinute
                            // already includes the section.
                            float x = eegInfo.getTimestampData().get(index).longValue() / 60000f + averageSumMinute;
                            float attention = (float) eegInfo.getAttentionData().get(index).doubleValue();
                            arrayList2.add(new PointF(x, attention));
                        }
                        points.addAll(arrayList2);
                    }
                }
                // Advances for every section with EEG, so a section without an average leaves a
                // gap and later average points stay beside their own section's points.
                averageSumMinute += sectionMinute;
            }
        }
        // Unlike the detail evaluation and promote mappers, the page score here includes the
        // evaluation item as well as items without EEG.
        List<HomeworkReportInfo> mine = $this$mapToChartRecord.getMine();
        List<Integer> stabilities = new ArrayList<>(i.y(mine, 10));
        for (HomeworkReportInfo item : mine) {
            stabilities.add(item.getStability());
        }
        int pageAverageStability = ReportUtilsKt.averageRoundToInt(stabilities);
        List<HomeworkReportInfo> mine1 = $this$mapToChartRecord.getMine();
        List<Integer> scores = new ArrayList<>(i.y(mine1, 10));
        for (HomeworkReportInfo item : mine1) {
            Double avgAttention2 = item.getAvgAttention();
            scores.add(avgAttention2 != null ? ReportUtilsKt.toIntSafe(avgAttention2.doubleValue()) : 0);
        }
        int pageAverageScore = ReportUtilsKt.averageRoundToInt(scores);
        List<HomeworkReportInfo> mine2 = $this$mapToChartRecord.getMine();
        List<Integer> speeds = new ArrayList<>(i.y(mine2, 10));
        for (HomeworkReportInfo item : mine2) {
            speeds.add(item.getImmersionSpeed());
        }
        int pageAverageSpeed = ReportUtilsKt.averageRoundToInt(speeds);
        // The average points fill the first point-list slot and the user's points the second,
        // whereas the list mapper puts the user's points first.
        List<PointF> averagePoints = ViewUtils.smoothPoints(points, 0.0d);
        List<PointF> chartPoints = ViewUtils.smoothPoints(sectionPoints, 0.0d);

        // The first item with entity type 1 becomes the evaluation item. Any further type 1 items
        // are left out of both the evaluation fields and the other-item fields.
        HomeworkReportInfo evaluationInfo = null;
        for (HomeworkReportInfo item : $this$mapToChartRecord.getMine()) {
            if (item.getEntityType() == 1) {
                evaluationInfo = item;
                break;
            }
        }
        List<HomeworkReportInfo> otherInfos = new ArrayList<>();
        for (HomeworkReportInfo item : $this$mapToChartRecord.getMine()) {
            if (item.getEntityType() != 1) {
                otherInfos.add(item);
            }
        }
        boolean hasEvaluation = evaluationInfo != null;
        // The evaluation flag is set when an evaluation item exists. Fields skipped below keep the
        // values the constructor gave them.
        ReportAnalysisModel analysis = new ReportAnalysisModel(hasEvaluation, 0, null, null, null, null, false, 126);
        if (hasEvaluation) {
            EegInfo evaluationEeg = evaluationInfo.getEeg();
            // meditationPercent stays null when the evaluation item has no EEG.
            analysis.meditationPercent = evaluationEeg != null ? ReportUtilsKt.getMeditationPercent(evaluationEeg) : null;
            EegInfo evaluationEeg1 = evaluationInfo.getEeg();
            List<Double> attentionData;
            Double attention;
            Integer evaluationAttention;
            // meditationMin is the lowest attention sample of the evaluation item. A missing EEG,
            // a null list or an empty list leaves it null, because minOrNull returns null on empty
            // input.
            if (evaluationEeg1 != null && (attentionData = evaluationEeg1.getAttentionData()) != null
                    && (attention = CollectionsKt.minOrNull(attentionData)) != null) {
                evaluationAttention = ReportUtilsKt.toIntSafe(attention);
            } else {
                evaluationAttention = null;
            }
            analysis.meditationMin = evaluationAttention;
        }
        // focusAverage is set only when at least one non-evaluation item exists. Items with a null
        // average attention count as 0 in it.
        if (!otherInfos.isEmpty()) {
            List<Integer> otherScores = new ArrayList<>(i.y(otherInfos, 10));
            for (HomeworkReportInfo other : otherInfos) {
                Double avgAttention = other.getAvgAttention();
                otherScores.add(Integer.valueOf(avgAttention != null ? ReportUtilsKt.toIntSafe(avgAttention.doubleValue()) : 0));
            }
            analysis.focusAverage = ReportUtilsKt.averageRoundToInt(otherScores);
        }
        // Flagged chapter names are appended in item order into one string, which is empty rather
        // than null when no chapter is flagged.
        StringBuilder builder = new StringBuilder();
        for (HomeworkReportInfo other : otherInfos) {
            EegInfo otherEeg = other.getEeg();
            if (otherEeg != null && ReportUtilsKt.isLowAttentionChapter(otherEeg)) {
                builder.append(other.getEntityName());
            }
        }
        analysis.lowAttentionChapter = builder.toString();
        List emptyList = EmptyList.INSTANCE;
        // Attention samples from all non-evaluation items are pooled, with an item without EEG
        // adding nothing. One high-attention percentage is then computed over the whole pool.
        List allAttention = new ArrayList<>();
        for (HomeworkReportInfo other : otherInfos) {
            CollectionsKt.addAll(allAttention, other.getEeg() == null ? emptyList : other.getEeg().getAttentionData());
        }
        analysis.highAttentionPercent = ViewUtils.attentionPercent(allAttention);
        ChartRecordModel chartRecord = new ChartRecordModel(pageSumMinute, pageAverageStability, pageAverageScore, pageAverageSpeed, TrainingType.PROMOTE.getType(), 0, date, null, averagePoints, chartPoints, sectionReports, analysis, false, 4224);
        return chartRecord;
    }

    /**
     * Maps a single task to a one-section chart. Its points start at x = 0, and the total minutes
     * come from the EEG span.
     */
    public static final ChartRecordModel mapTaskReportToChartRecord(TaskReportResponse $this$mapToChartRecord) {
        Intrinsics.e($this$mapToChartRecord, "$this$mapToChartRecord");
        ArrayList<PointF> points = new ArrayList<>();
        EegInfo eeg = $this$mapToChartRecord.getEeg();
        float totalMinute = 0.0f;
        if (eeg != null) {
            // There is no duration cap here, so every index present in both sample lists is drawn.
            Iterable<Integer> indices = RangesKt.until(0, Math.min(eeg.getAttentionData().size(), eeg.getTimestampData().size()));
            List<PointF> arrayList = new ArrayList<>(i.y(indices, 10));
            Iterator<Integer> iterator = indices.iterator();
            while (iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                // A sample at 45000 ms lands at x = 0.75, with no page offset because only one
                // section exists.
                float x = (float) eeg.getTimestampData().get(index).longValue() / 60000L + 0.0f;
                float attention = (float) eeg.getAttentionData().get(index).doubleValue();
                arrayList.add(new PointF(x, attention));
            }
            // A span of 600000 ms gives 10 minutes. Without EEG the total stays 0, no points are
            // drawn, and the section report still appears with 0 minutes.
            totalMinute = (float) (eeg.getEndTimestamp() - eeg.getStartTimestamp()) / 60000L + 0.0f;
            points.addAll(ViewUtils.smoothPoints(arrayList, 0.0d));
        }
        // Subject and content are joined by plain string concatenation into one title. It is used
        // both for the single section and for the chart record's text slot.
        String title = $this$mapToChartRecord.getSubject() + $this$mapToChartRecord.getContent();
        int averageScore = $this$mapToChartRecord.getAvgAttention() != null ? ReportUtilsKt.toIntSafe($this$mapToChartRecord.getAvgAttention()) : 0;
        SectionReportModel sectionReport = new SectionReportModel(title, averageScore, totalMinute);
        List emptyList = EmptyList.INSTANCE;
        List<SectionReportModel> sectionReports = i.o0(sectionReport);
        Double analysisAttention = $this$mapToChartRecord.getAvgAttention();
        int analysisScore = analysisAttention != null ? ReportUtilsKt.toIntSafe(analysisAttention.doubleValue()) : 0;
        EegInfo analysisEeg = $this$mapToChartRecord.getEeg();
        // The high-attention figure uses the task's own samples, and null is passed on when the
        // task has no EEG.
        Integer attentionSummary = ViewUtils.attentionPercent(analysisEeg != null ? analysisEeg.getAttentionData() : null);
        // Here the score goes into the constructor and the boolean is true, whereas the
        // multi-section mappers pass 0 and false.
        ReportAnalysisModel analysis = new ReportAnalysisModel(false, analysisScore, null, null, null, attentionSummary, true, 28);
        // Null stability and immersion speed become 0. The points fill the second point-list slot,
        // and the record is typed TRAINING.
        ChartRecordModel chartRecord = new ChartRecordModel(totalMinute, $this$mapToChartRecord.getStability() != null ? $this$mapToChartRecord.getStability().intValue() : 0, averageScore, $this$mapToChartRecord.getImmersionSpeed() != null ? $this$mapToChartRecord.getImmersionSpeed().intValue() : 0, TrainingType.TRAINING.getType(), 0, title, null, emptyList, points, sectionReports, analysis, false, 128);
        return chartRecord;
    }

    /**
     * Builds the evaluation page chart from detail evaluation items, without an average curve.
     * Section widths follow the EEG spans with no origin duration cap, and the analysis is filled
     * as in the homework mapper.
     */
    public static final ChartRecordModel mapDetailEvaluationsToChartRecord(List<DetailEvaluationReport> $this$mapToChartRecordModel) {
        Intrinsics.e($this$mapToChartRecordModel, "$this$mapToChartRecordModel");
        List<PointF> sectionPoints = new ArrayList<>();
        List<SectionReportModel> sectionReports = new ArrayList<>();
        float pageSumMinute = 0.0f;
        for (DetailEvaluationReport it : $this$mapToChartRecordModel) {
            EegInfo eeg = it.getEeg();
            if (eeg != null) {
                Iterable<Integer> indices = RangesKt.until(0, Math.min(eeg.getAttentionData().size(), eeg.getTimestampData().size()));
                List<PointF> arrayList = new ArrayList<>(i.y(indices, 10));
                Iterator<Integer> iterator = indices.iterator();
                while (iterator.hasNext()) {
                    int index = ((IntIterator) iterator).nextInt();
                    float x = (float) eeg.getTimestampData().get(index).longValue() / 60000L + pageSumMinute;
                    float attention = (float) eeg.getAttentionData().get(index).doubleValue();
                    arrayList.add(new PointF(x, attention));
                }
                // The width is the uncapped EEG span: 180000 ms gives 3 minutes, added to the
                // offset for the next section.
                float sectionMinute = (float) (eeg.getEndTimestamp() - eeg.getStartTimestamp()) / 60000L;
                pageSumMinute += sectionMinute;
                sectionPoints.addAll(arrayList);
                String title = it.getEntityName();
                // A null entity name becomes an empty title, so the section report never carries
                // null text.
                if (title == null) {
                    title = "";
                }
                Double avgAttention = it.getAvgAttention();
                sectionReports.add(new SectionReportModel(title, avgAttention != null ? ReportUtilsKt.toIntSafe(avgAttention.doubleValue()) : 0, sectionMinute));
            }
        }
        // Null stability and speed count as 0, so they pull the averages down instead of being
        // skipped.
        List<Integer> stabilities = new ArrayList<>(i.y($this$mapToChartRecordModel, 10));
        for (DetailEvaluationReport item : $this$mapToChartRecordModel) {
            Integer stability = item.getStability();
            stabilities.add(Integer.valueOf(stability != null ? stability.intValue() : 0));
        }
        int pageAverageStability = ReportUtilsKt.averageRoundToInt(stabilities);
        // Unlike stability and speed, the page score leaves out evaluation items, and a null
        // entity type counts as a scored item. Scores 80 and 60 plus an evaluation at 20 give
        // averageRoundToInt of [80, 60] only.
        List<DetailEvaluationReport> scoredReports = new ArrayList<>();
        for (DetailEvaluationReport item : $this$mapToChartRecordModel) {
            Integer entityType = item.getEntityType();
            if (entityType == null || entityType.intValue() != 1) {
                scoredReports.add(item);
            }
        }
        List<Integer> scores = new ArrayList<>(i.y(scoredReports, 10));
        for (DetailEvaluationReport item : scoredReports) {
            Double avgAttention2 = item.getAvgAttention();
            scores.add(Integer.valueOf(avgAttention2 != null ? ReportUtilsKt.toIntSafe(avgAttention2.doubleValue()) : 0));
        }
        int pageAverageScore = ReportUtilsKt.averageRoundToInt(scores);
        List<Integer> speeds = new ArrayList<>(i.y($this$mapToChartRecordModel, 10));
        for (DetailEvaluationReport item : $this$mapToChartRecordModel) {
            Integer immersionSpeed = item.getImmersionSpeed();
            speeds.add(Integer.valueOf(immersionSpeed != null ? immersionSpeed.intValue() : 0));
        }
        int pageAverageSpeed = ReportUtilsKt.averageRoundToInt(speeds);
        List<PointF> chartPoints = ViewUtils.smoothPoints(sectionPoints, 0.0d);
        List emptyList = EmptyList.INSTANCE;

        // Same split as the homework response mapper, except that a null entity type is never
        // taken as the evaluation item.
        DetailEvaluationReport evaluationReport = null;
        for (DetailEvaluationReport item : $this$mapToChartRecordModel) {
            Integer entityType = item.getEntityType();
            if (entityType != null && entityType.intValue() == 1) {
                evaluationReport = item;
                break;
            }
        }
        List<DetailEvaluationReport> otherReports = new ArrayList<>();
        for (DetailEvaluationReport item : $this$mapToChartRecordModel) {
            Integer entityType1 = item.getEntityType();
            if (entityType1 == null || entityType1.intValue() != 1) {
                otherReports.add(item);
            }
        }
        boolean hasEvaluation = evaluationReport != null;
        ReportAnalysisModel analysis = new ReportAnalysisModel(hasEvaluation, 0, null, null, null, null, false, 126);
        if (hasEvaluation) {
            EegInfo evaluationEeg = evaluationReport.getEeg();
            analysis.meditationPercent = evaluationEeg != null ? ReportUtilsKt.getMeditationPercent(evaluationEeg) : null;
            EegInfo evaluationEeg1 = evaluationReport.getEeg();
            List<Double> attentionData;
            Double attention;
            Integer evaluationAttention;
            // With no EEG, no attention list or no samples on the evaluation item, meditationMin
            // stays null.
            if (evaluationEeg1 != null && (attentionData = evaluationEeg1.getAttentionData()) != null
                    && (attention = CollectionsKt.minOrNull(attentionData)) != null) {
                evaluationAttention = ReportUtilsKt.toIntSafe(attention);
            } else {
                evaluationAttention = null;
            }
            analysis.meditationMin = evaluationAttention;
        }
        if (!otherReports.isEmpty()) {
            List<Integer> otherScores = new ArrayList<>(i.y(otherReports, 10));
            for (DetailEvaluationReport other : otherReports) {
                Double avgAttention = other.getAvgAttention();
                otherScores.add(Integer.valueOf(avgAttention != null ? ReportUtilsKt.toIntSafe(avgAttention.doubleValue()) : 0));
            }
            analysis.focusAverage = ReportUtilsKt.averageRoundToInt(otherScores);
        }
        StringBuilder builder = new StringBuilder();
        for (DetailEvaluationReport other : otherReports) {
            EegInfo otherEeg = other.getEeg();
            if (otherEeg != null && ReportUtilsKt.isLowAttentionChapter(otherEeg)) {
                builder.append(other.getEntityName());
            }
        }
        analysis.lowAttentionChapter = builder.toString();
        // Only non-evaluation reports feed the pooled high-attention percentage, so the evaluation
        // item's samples never affect it.
        List allAttention = new ArrayList<>();
        for (DetailEvaluationReport other : otherReports) {
            CollectionsKt.addAll(allAttention, other.getEeg() == null ? emptyList : other.getEeg().getAttentionData());
        }
        analysis.highAttentionPercent = ViewUtils.attentionPercent(allAttention);
        // The text slot is null and the type is EVALUATION. The user's points fill the first
        // point-list slot, and the second is empty.
        ChartRecordModel chartRecord = new ChartRecordModel(pageSumMinute, pageAverageStability, pageAverageScore, pageAverageSpeed, TrainingType.EVALUATION.getType(), 0, null, null, chartPoints, emptyList, sectionReports, analysis, false, 4288);
        return chartRecord;
    }

    /**
     * Same two-curve layout as the homework response mapper, matched by item id instead of entity
     * id, with the plan name as the chart text.
     */
    public static final ChartRecordModel mapPromoteReportToChartRecord(PromoteReportResponse $this$mapToChartRecordModel) {
        Intrinsics.e($this$mapToChartRecordModel, "$this$mapToChartRecordModel");
        List<PointF> points = new ArrayList<>();
        List<PointF> sectionPoints = new ArrayList<>();
        List<SectionReportModel> sectionReports = new ArrayList<>();
        String date = null;
        float pageSumMinute = 0.0f;
        float averageSumMinute = 0.0f;
        for (SectionAttention it : $this$mapToChartRecordModel.getMine()) {
            // Every item overwrites this, so the chart text is the plan name of the last item.
            date = it.getPlanName();
            EegInfo eeg = it.getEeg();
            if (eeg != null) {
                // The origin duration is a primitive long here, so the cap below always applies; a
                // duration of 0 leaves the section without points.
                long originSectionDuration = it.getOriginDuration();
                int count = Math.min(eeg.getAttentionData().size(), eeg.getTimestampData().size());
                if (count > (int) originSectionDuration) {
                    count = (int) originSectionDuration;
                }
                Iterable<Integer> indices = RangesKt.until(0, count);
                List<PointF> arrayList = new ArrayList<>(i.y(indices, 10));
                Iterator<Integer> iterator = indices.iterator();
                while (iterator.hasNext()) {
                    int index = ((IntIterator) iterator).nextInt();
                    float x = (float) eeg.getTimestampData().get(index).longValue() / 60000L + pageSumMinute;
                    float attention = (float) eeg.getAttentionData().get(index).doubleValue();
                    arrayList.add(new PointF(x, attention));
                }
                // The width is the EEG span in minutes capped at the origin duration in minutes: a
                // 6 minute span with origin 300 gives min(6, 5) = 5.
                float sectionMinute = (float) (eeg.getEndTimestamp() - eeg.getStartTimestamp()) / 60000f;
                float sectionMinute2 = RangesKt.coerceAtMost(sectionMinute, originSectionDuration / 60f);
                pageSumMinute += sectionMinute2;
                sectionPoints.addAll(arrayList);
                String title = it.getEntityName();
                Double avgAttention = it.getAvgAttention();
                sectionReports.add(new SectionReportModel(title, avgAttention != null ? ReportUtilsKt.toIntSafe(avgAttention.doubleValue()) : 0, sectionMinute2));
                // Average curve of the same item, cut to the length of this section
                BriefSectionAttention briefSectionAttention = null;
                // The first average entry sharing the item id supplies this section's average
                // curve.
                for (BriefSectionAttention candidate : $this$mapToChartRecordModel.getAverage()) {
                    if (it.getItemId() == candidate.getItemId()) {
                        briefSectionAttention = candidate;
                        break;
                    }
                }
                if (briefSectionAttention != null) {
                    EegInfo eegInfo = briefSectionAttention.getEeg();
                    if (eegInfo != null) {
                        // The average curve is capped at 60 times the capped section minutes, so
                        // it holds at most 300 samples for a 5 minute section.
                        long longDuration = i.L0(60f * sectionMinute2);
                        int averageCount = Math.min(eegInfo.getAttentionData().size(), eegInfo.getTimestampData().size());
                        if (averageCount > (int) longDuration) {
                            averageCount = (int) longDuration;
                        }
                        Iterable<Integer> averageIndices = RangesKt.until(0, averageCount);
                        List<PointF> arrayList2 = new ArrayList<>(i.y(averageIndices, 10));
                        Iterator<Integer> iterator2 = averageIndices.iterator();
                        while (iterator2.hasNext()) {
                            int index = ((IntIterator) iterator2).nextInt();
                            float x = eegInfo.getTimestampData().get(index).longValue() / 60000f + averageSumMinute;
                            float attention = (float) eegInfo.getAttentionData().get(index).doubleValue();
                            arrayList2.add(new PointF(x, attention));
                        }
                        points.addAll(arrayList2);
                    }
                }
                // This stays equal to the value pageSumMinute had when the next EEG section
                // begins, so average x values line up with that section's own points.
                averageSumMinute += sectionMinute2;
            }
        }
        List<SectionAttention> mine = $this$mapToChartRecordModel.getMine();
        List<Integer> stabilities = new ArrayList<>(i.y(mine, 10));
        for (SectionAttention item : mine) {
            stabilities.add(item.getStability());
        }
        int pageAverageStability = ReportUtilsKt.averageRoundToInt(stabilities);
        // The page score skips evaluation items, while stability and speed above and below include
        // them.
        List<SectionAttention> scoredSections = new ArrayList<>();
        for (SectionAttention item : $this$mapToChartRecordModel.getMine()) {
            if (item.getEntityType() != 1) {
                scoredSections.add(item);
            }
        }
        List<Integer> scores = new ArrayList<>(i.y(scoredSections, 10));
        for (SectionAttention item : scoredSections) {
            Double avgAttention2 = item.getAvgAttention();
            scores.add(avgAttention2 != null ? ReportUtilsKt.toIntSafe(avgAttention2.doubleValue()) : 0);
        }
        int pageAverageScore = ReportUtilsKt.averageRoundToInt(scores);
        List<SectionAttention> mine2 = $this$mapToChartRecordModel.getMine();
        List<Integer> speeds = new ArrayList<>(i.y(mine2, 10));
        for (SectionAttention item : mine2) {
            speeds.add(item.getImmersionSpeed());
        }
        int pageAverageSpeed = ReportUtilsKt.averageRoundToInt(speeds);
        List<PointF> averagePoints = ViewUtils.smoothPoints(points, 0.0d);
        List<PointF> chartPoints = ViewUtils.smoothPoints(sectionPoints, 0.0d);

        SectionAttention evaluationSection = null;
        for (SectionAttention item : $this$mapToChartRecordModel.getMine()) {
            if (item.getEntityType() == 1) {
                evaluationSection = item;
                break;
            }
        }
        List<SectionAttention> otherSections = new ArrayList<>();
        for (SectionAttention item : $this$mapToChartRecordModel.getMine()) {
            if (item.getEntityType() != 1) {
                otherSections.add(item);
            }
        }
        boolean hasEvaluation = evaluationSection != null;
        // The analysis fields follow the homework response rules: the evaluation item feeds the
        // meditation fields, and the non-evaluation sections feed focusAverage,
        // lowAttentionChapter and highAttentionPercent.
        ReportAnalysisModel analysis = new ReportAnalysisModel(hasEvaluation, 0, null, null, null, null, false, 126);
        if (hasEvaluation) {
            EegInfo evaluationEeg = evaluationSection.getEeg();
            analysis.meditationPercent = evaluationEeg != null ? ReportUtilsKt.getMeditationPercent(evaluationEeg) : null;
            EegInfo evaluationEeg1 = evaluationSection.getEeg();
            List<Double> attentionData;
            Double attention;
            Integer evaluationAttention;
            if (evaluationEeg1 != null && (attentionData = evaluationEeg1.getAttentionData()) != null
                    && (attention = CollectionsKt.minOrNull(attentionData)) != null) {
                evaluationAttention = ReportUtilsKt.toIntSafe(attention);
            } else {
                evaluationAttention = null;
            }
            analysis.meditationMin = evaluationAttention;
        }
        // With every section being type 1, focusAverage keeps its constructor value.
        if (!otherSections.isEmpty()) {
            List<Integer> otherScores = new ArrayList<>(i.y(otherSections, 10));
            for (SectionAttention other : otherSections) {
                Double avgAttention = other.getAvgAttention();
                otherScores.add(Integer.valueOf(avgAttention != null ? ReportUtilsKt.toIntSafe(avgAttention.doubleValue()) : 0));
            }
            analysis.focusAverage = ReportUtilsKt.averageRoundToInt(otherScores);
        }
        StringBuilder builder = new StringBuilder();
        for (SectionAttention other : otherSections) {
            EegInfo otherEeg = other.getEeg();
            if (otherEeg != null && ReportUtilsKt.isLowAttentionChapter(otherEeg)) {
                builder.append(other.getEntityName());
            }
        }
        analysis.lowAttentionChapter = builder.toString();
        List emptyList = EmptyList.INSTANCE;
        List allAttention = new ArrayList<>();
        for (SectionAttention other : otherSections) {
            CollectionsKt.addAll(allAttention, other.getEeg() == null ? emptyList : other.getEeg().getAttentionData());
        }
        analysis.highAttentionPercent = ViewUtils.attentionPercent(allAttention);
        // The average points fill the first point-list slot and the user's points the second. The
        // record is typed PROMOTE.
        ChartRecordModel chartRecord = new ChartRecordModel(pageSumMinute, pageAverageStability, pageAverageScore, pageAverageSpeed, TrainingType.PROMOTE.getType(), 0, date, null, averagePoints, chartPoints, sectionReports, analysis, false, 4224);
        return chartRecord;
    }

    /**
     * Maps one training item to a single-section chart and fills the analysis from that item
     * alone. It uses the meditation fields when its entity type is 1 and the attention fields
     * otherwise.
     */
    public static final ChartRecordModel mapTrainingReportToChartRecord(TrainingReport $this$mapToChartRecordModel) {
        Intrinsics.e($this$mapToChartRecordModel, "$this$mapToChartRecordModel");
        List<PointF> points = new ArrayList<>();
        EegInfo eeg = $this$mapToChartRecordModel.getEeg();
        float totalMinute = 0.0f;
        if (eeg != null) {
            Iterable<Integer> indices = RangesKt.until(0, Math.min(eeg.getAttentionData().size(), eeg.getTimestampData().size()));
            List<PointF> arrayList = new ArrayList<>(i.y(indices, 10));
            Iterator<Integer> iterator = indices.iterator();
            while (iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                float x = (float) eeg.getTimestampData().get(index).longValue() / 60000L + 0.0f;
                float attention = (float) eeg.getAttentionData().get(index).doubleValue();
                arrayList.add(new PointF(x, attention));
            }
            // With no EEG the total stays 0 and the points list stays empty, yet a section report
            // with 0 minutes is still made.
            totalMinute = (float) (eeg.getEndTimestamp() - eeg.getStartTimestamp()) / 60000L + 0.0f;
            points.addAll(ViewUtils.smoothPoints(arrayList, 0.0d));
        }
        // A null average attention gives 0, and that one score feeds the section, the chart record
        // and focusAverage.
        Double avgAttention = $this$mapToChartRecordModel.getAvgAttention();
        int averageScore = avgAttention != null ? ReportUtilsKt.toIntSafe(avgAttention) : 0;
        String sectionTitle = $this$mapToChartRecordModel.getEntityName();
        if (sectionTitle == null) {
            sectionTitle = "";
        }
        SectionReportModel sectionReport = new SectionReportModel(sectionTitle, averageScore, totalMinute);
        // The name is read again with the same empty fallback for the chart record's text slot.
        String entityName = $this$mapToChartRecordModel.getEntityName();
        if (entityName == null) {
            entityName = "";
        }
        List emptyList = EmptyList.INSTANCE;
        List<SectionReportModel> sectionReports = i.o0(sectionReport);

        Integer entityType = $this$mapToChartRecordModel.getEntityType();
        // Only entity type 1 marks an evaluation; null and any other value take the attention
        // branch.
        boolean isEvaluation = entityType != null && entityType.intValue() == 1;
        ReportAnalysisModel analysis = new ReportAnalysisModel(isEvaluation, 0, null, null, null, null, true, 62);
        // focusAverage is set in both branches, so evaluation items carry it too.
        analysis.focusAverage = averageScore;
        EegInfo analysisEeg = $this$mapToChartRecordModel.getEeg();
        if (isEvaluation) {
            List<Double> attentionData;
            Double attention;
            Integer evaluationAttention;
            // The lowest attention sample becomes meditationMin; a null EEG, a null list or an
            // empty list leaves it null.
            if (analysisEeg != null && (attentionData = analysisEeg.getAttentionData()) != null
                    && (attention = CollectionsKt.minOrNull(attentionData)) != null) {
                evaluationAttention = ReportUtilsKt.toIntSafe(attention);
            } else {
                evaluationAttention = null;
            }
            analysis.meditationMin = evaluationAttention;
            EegInfo levelEeg = $this$mapToChartRecordModel.getEeg();
            analysis.meditationPercent = levelEeg != null ? ReportUtilsKt.getMeditationPercent(levelEeg) : null;
        } else {
            Integer attentionSummary = null;
            if (analysisEeg != null) {
                List<Double> attentionData = analysisEeg.getAttentionData();
                if (attentionData != null) {
                    attentionSummary = ViewUtils.attentionPercent(attentionData);
                }
            }
            // Without EEG or attention data the high-attention figure stays null.
            analysis.highAttentionPercent = attentionSummary;
            EegInfo flagEeg = $this$mapToChartRecordModel.getEeg();
            // lowAttentionChapter gets the raw entity name, which can be null, and only when the
            // chapter is flagged; otherwise it keeps its constructor value.
            if (flagEeg != null && ReportUtilsKt.isLowAttentionChapter(flagEeg)) {
                analysis.lowAttentionChapter = $this$mapToChartRecordModel.getEntityName();
            }
        }
        Integer entityType1 = $this$mapToChartRecordModel.getEntityType();
        boolean isEvaluationData = entityType1 != null && entityType1.intValue() == 1;
        // The evaluation check is repeated for the record's own boolean, so the chart itself is
        // marked as evaluation data for type 1. The points fill the second slot.
        ChartRecordModel chartRecord = new ChartRecordModel(totalMinute, $this$mapToChartRecordModel.getStability() != null ? $this$mapToChartRecordModel.getStability().intValue() : 0, averageScore, $this$mapToChartRecordModel.getImmersionSpeed() != null ? $this$mapToChartRecordModel.getImmersionSpeed().intValue() : 0, TrainingType.TRAINING.getType(), 0, entityName, null, emptyList, points, sectionReports, analysis, isEvaluationData, 128);
        return chartRecord;
    }

    /**
     * Builds a radar card from dimension reports; tabType decides which of two card variants is
     * returned.
     */
    public static final FocusRecordModel mapDimensionsToEvaluationCard(List<DimensionReport> $this$mapToEvaluationCard, int tabType) {
        Intrinsics.e($this$mapToEvaluationCard, "$this$mapToEvaluationCard");
        // An empty list marks the card invalid and keeps the average at 0.
        boolean valid = !$this$mapToEvaluationCard.isEmpty();
        int averageScore = 0;
        if (valid) {
            List<Integer> results = new ArrayList<>(i.y($this$mapToEvaluationCard, 10));
            for (DimensionReport item : $this$mapToEvaluationCard) {
                Integer result = item.getResult();
                // A null result counts as 0 in the average, while the dimension record below keeps
                // the null as sent.
                results.add(Integer.valueOf(result != null ? result.intValue() : 0));
            }
            averageScore = ReportUtilsKt.averageRoundToInt(results);
        }
        List<DimensionRecordModel> dimensionRecords = new ArrayList<>(i.y($this$mapToEvaluationCard, 10));
        for (DimensionReport it : $this$mapToEvaluationCard) {
            dimensionRecords.add(new DimensionRecordModel(it.getDimensionName(), it.getResult(), it.getReview()));
        }
        // The radar record carries the same average as the card and one dimension record per
        // report, in input order.
        RadarRecordModel radarRecord = new RadarRecordModel(tabType, averageScore, dimensionRecords);
        // Only tabType 1 gets the first variant, with index 1 and the pentagon images. Every other
        // value, 0 included, gets the second variant with index 2 and the hexagon images.
        boolean showBottomTips = tabType == 1;
        FocusRecordModel focusRecord = showBottomTips ? new FocusRecordModel(1, R.string.report_dimension_evaluation, R.drawable.report_img_red, R.drawable.report_img_unred, R.drawable.report_ic_pentagon, R.drawable.report_ic_pentagon_grey, valid, averageScore, null, radarRecord, 256) : new FocusRecordModel(2, R.string.report_learning_evaluation, R.drawable.report_img_purple, R.drawable.report_img_unpurple, R.drawable.report_ic_hexagon, R.drawable.report_ic_hexagon_grey, valid, averageScore, null, radarRecord, 256);
        return focusRecord;
    }

    /**
     * Groups records under a calendar-day heading and lists each record by its hour and minute
     * within that day.
     */
    public static final <T extends SortableItem> List<HistoryGroup> groupHistoryByDate(List<? extends T> $this$mapToHistoryGroupList) {
        Intrinsics.e($this$mapToHistoryGroupList, "$this$mapToHistoryGroupList");
        // Both formats use the default locale and are created on each call, so no format object is
        // shared between calls.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        // The LinkedHashMap keeps days in the order they first appear. Nothing is sorted, so
        // unsorted input gives days and times in input order, and a day seen again later joins its
        // earlier group.
        Map<String, List<T>> groupedRecord = new LinkedHashMap<>();
        for (T element : $this$mapToHistoryGroupList) {
            String key = dateFormat.format(element.getDate());
            List<T> value = groupedRecord.get(key);
            if (value == null) {
                value = new ArrayList<>();
                groupedRecord.put(key, value);
            }
            value.add(element);
        }
        List<HistoryGroup> historyGroups = new ArrayList<>(groupedRecord.size());
        for (Map.Entry<String, List<T>> entry : groupedRecord.entrySet()) {
            HistoryGroup historyGroup = new HistoryGroup(entry.getKey());
            List<T> items = entry.getValue();
            List<HistoryRecord> records = new ArrayList<>(i.y(items, 10));
            for (T item : items) {
                // Each record carries the item's unique id and its time in HH:mm form.
                records.add(new HistoryRecord(item.getUniqueId(), timeFormat.format(item.getDate()), false, 4));
            }
            for (HistoryRecord record : records) {
                // The group's item list is created on first use, before the first record of that
                // day is added.
                if (historyGroup.items == null) {
                    historyGroup.items = new ArrayList<>();
                }
                historyGroup.items.add(record);
            }
            historyGroups.add(historyGroup);
        }
        return historyGroups;
    }

    /**
     * Builds a single-curve chart from class section data, sized by origin duration rather than
     * EEG timestamps, with an empty analysis from ReportUtilsKt.emptyReport.
     */
    public static final ChartRecordModel mapClassPromoteDataToChartRecord(List<SectionAttention> $this$mapClassPromoteDataToChartRecord) {
        Intrinsics.e($this$mapClassPromoteDataToChartRecord, "$this$mapClassPromoteDataToChartRecord");
        List<PointF> points = new ArrayList<>();
        List<SectionReportModel> sectionReports = new ArrayList<>();
        String date = null;
        float pageSumMinute = 0.0f;
        for (SectionAttention it : $this$mapClassPromoteDataToChartRecord) {
            date = it.getPlanName();
            EegInfo eeg = it.getEeg();
            if (eeg != null) {
                long originSectionDuration = it.getOriginDuration();
                int count = Math.min(eeg.getAttentionData().size(), eeg.getTimestampData().size());
                // The origin duration caps the sample count, so 0 yields no points for that
                // section.
                if (count > (int) originSectionDuration) {
                    count = (int) originSectionDuration;
                }
                Iterable<Integer> indices = RangesKt.until(0, count);
                List<PointF> arrayList = new ArrayList<>(i.y(indices, 10));
                Iterator<Integer> iterator = indices.iterator();
                while (iterator.hasNext()) {
                    int index = ((IntIterator) iterator).nextInt();
                    float timestamp = eeg.getTimestampData().get(index).longValue();
                    float attention = (float) eeg.getAttentionData().get(index).doubleValue();
                    arrayList.add(new PointF(timestamp / 60000L + pageSumMinute, attention));
                }
                // The width is the origin duration in seconds over 60: 120 gives 2 minutes, added
                // to the offset for the next section.
                float sectionMinute = (float) originSectionDuration / 60;
                pageSumMinute += sectionMinute;
                points.addAll(arrayList);
                String title = it.getEntityName();
                Double avgAttention = it.getAvgAttention();
                sectionReports.add(new SectionReportModel(title, avgAttention != null ? ReportUtilsKt.toIntSafe(avgAttention.doubleValue()) : 0, sectionMinute));
            }
        }
        List<Integer> stabilities = new ArrayList<>(i.y($this$mapClassPromoteDataToChartRecord, 10));
        for (SectionAttention item : $this$mapClassPromoteDataToChartRecord) {
            stabilities.add(item.getStability());
        }
        int pageAverageStability = ReportUtilsKt.averageRoundToInt(stabilities);
        // The page score leaves out evaluation items, while stability and speed include every
        // section.
        List<SectionAttention> scoredSections = new ArrayList<>();
        for (SectionAttention item : $this$mapClassPromoteDataToChartRecord) {
            if (item.getEntityType() != 1) {
                scoredSections.add(item);
            }
        }
        List<Integer> scores = new ArrayList<>(i.y(scoredSections, 10));
        for (SectionAttention item : scoredSections) {
            Double avgAttention2 = item.getAvgAttention();
            scores.add(avgAttention2 != null ? ReportUtilsKt.toIntSafe(avgAttention2.doubleValue()) : 0);
        }
        int pageAverageScore = ReportUtilsKt.averageRoundToInt(scores);
        List<Integer> speeds = new ArrayList<>(i.y($this$mapClassPromoteDataToChartRecord, 10));
        for (SectionAttention item : $this$mapClassPromoteDataToChartRecord) {
            speeds.add(item.getImmersionSpeed());
        }
        int pageAverageSpeed = ReportUtilsKt.averageRoundToInt(speeds);
        List emptyList = EmptyList.INSTANCE;
        // The smoothed points fill the first point-list slot, and the plan name of the last
        // section is the chart text.
        ChartRecordModel chartRecord = new ChartRecordModel(pageSumMinute, pageAverageStability, pageAverageScore, pageAverageSpeed, TrainingType.PROMOTE.getType(), 0, date, null, ViewUtils.smoothPoints(points, 0.0d), emptyList, sectionReports, ReportUtilsKt.emptyReport(), false, 4224);
        return chartRecord;
    }

    /**
     * Builds the attention card and embeds the detail evaluation chart built from the same list.
     */
    public static final FocusRecordModel mapDetailEvaluationsToAttentionCard(List<DetailEvaluationReport> $this$mapToAttentionCard) {
        Intrinsics.e($this$mapToAttentionCard, "$this$mapToAttentionCard");
        boolean valid = !$this$mapToAttentionCard.isEmpty();
        int averageScore = 0;
        if (valid) {
            List<Double> attentions = new ArrayList<>(i.y($this$mapToAttentionCard, 10));
            for (DetailEvaluationReport item : $this$mapToAttentionCard) {
                Double avgAttention = item.getAvgAttention();
                attentions.add(Double.valueOf(avgAttention != null ? avgAttention.doubleValue() : 0.0d));
            }
            // Raw doubles are averaged before a single conversion: 70.5 and 80.5 average to 75.5
            // before toIntSafe, whereas the chart mappers convert each item first. A null
            // attention counts as 0.0.
            averageScore = ReportUtilsKt.toIntSafe(CollectionsKt.averageOfDouble(attentions));
        }
        // The chart is built even for an empty list, giving the card a chart with no sections
        // alongside its invalid flag.
        return new FocusRecordModel(0, R.string.report_attention_evaluation, R.drawable.report_img_yellow, R.drawable.report_img_unyellow, R.drawable.report_ic_book, R.drawable.report_ic_book_grey, valid, averageScore, mapDetailEvaluationsToChartRecord($this$mapToAttentionCard), null, 512);
    }

    /**
     * Maps one class report to a single curve that starts at x = 0. The curve goes in the first or
     * the second point-list slot depending on isMeditationData.
     */
    public static final ChartRecordModel mapNormalClassReportToChartRecord(NormalClassReportResponse $this$mapToChartRecordModel, boolean isMeditationData) {
        Intrinsics.e($this$mapToChartRecordModel, "$this$mapToChartRecordModel");
        List<PointF> points = new ArrayList<>();
        EegInfo eeg = $this$mapToChartRecordModel.getEeg();
        float totalMinute = 0.0f;
        if (eeg != null) {
            // There is no duration cap, so every index present in both sample lists is drawn.
            Iterable<Integer> indices = RangesKt.until(0, Math.min(eeg.getAttentionData().size(), eeg.getTimestampData().size()));
            List<PointF> arrayList = new ArrayList<>(i.y(indices, 10));
            Iterator<Integer> iterator = indices.iterator();
            while (iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                float x = (float) eeg.getTimestampData().get(index).longValue() / 60000L + 0.0f;
                float attention = (float) eeg.getAttentionData().get(index).doubleValue();
                arrayList.add(new PointF(x, attention));
            }
            // A span of 240000 ms gives 4 minutes; without EEG the total stays 0.
            totalMinute = 0.0f + (float) (eeg.getEndTimestamp() - eeg.getStartTimestamp()) / 60000L;
            points.addAll(ViewUtils.smoothPoints(arrayList, 0.0d));
        }
        List emptyList = EmptyList.INSTANCE;
        // Meditation data fills the first slot and anything else the second, and the unused slot
        // gets the empty list.
        List primaryPoints = isMeditationData ? points : emptyList;
        List secondaryPoints = isMeditationData ? emptyList : points;
        // Stability, score and speed are all 0, the type is the literal 5, and the analysis comes
        // from ReportUtilsKt.emptyReport.
        ChartRecordModel chartRecord = new ChartRecordModel(totalMinute, 0, 0, 0, 5, 0, $this$mapToChartRecordModel.getTitle(), null, primaryPoints, secondaryPoints, emptyList, ReportUtilsKt.emptyReport(), false, 4224);
        return chartRecord;
    }
}
