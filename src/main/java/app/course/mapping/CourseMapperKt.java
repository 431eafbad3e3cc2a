/*
 * Static helpers that turn server course and evaluation responses into app models and upload
 * requests, map server error codes to content exceptions, and do small UI chores. Each mapper
 * reads a response object and builds new model objects in source order, with two exceptions: the
 * questionnaire is partly shuffled, and the dimension list is sorted before grouping. The UI
 * helpers lock and post a SurfaceHolder canvas, animate a ProgressBar, or format seconds through a
 * string resource. That formatting needs AppHolder.application to be set first. No method keeps
 * state between calls.
 */
package app.course.mapping;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.view.SurfaceHolder;
import android.widget.ProgressBar;

import androidx.lifecycle.LifecycleOwner;

import app.audio.SoundPlayer;
import app.network.error.ApiException;
import app.network.error.ServerException;
import app.content.error.ContentAccessException;
import app.content.error.ContentFormatException;
import app.content.error.ContentLoadException;
import app.content.error.ContentMissingException;
import app.content.error.ContentStateException;
import app.content.error.ContentValidationException;
import app.content.mapper.QuestionInfoListType;
import app.content.mapper.QuestionIdComparator;
import app.learning.model.AnimalContentModel;
import app.learning.model.AnimalModel;
import app.learning.model.DisplayAnswerModel;
import app.learning.model.JigsawContentModel;
import app.learning.model.JigsawModel;
import app.learning.model.LearningDimension;
import app.learning.model.QuestionModel;
import app.course.training.BaseCourseActivity;
import app.course.training.DispatchingObserver;
import app.course.training.TrainingTask;
import app.appstate.AppHolder;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import tech.velvivan.componentbase.data.model.AnswerInfo;
import tech.velvivan.componentbase.data.model.AttentionInfo;
import tech.velvivan.componentbase.data.model.EegInfo;
import tech.velvivan.jalrivia.course.data.model.AnimalContentInfo;
import tech.velvivan.jalrivia.course.data.model.AnimalInfo;
import tech.velvivan.jalrivia.course.data.model.Answer;
import tech.velvivan.jalrivia.course.data.model.BestEegResponse;
import tech.velvivan.jalrivia.course.data.model.CourseEvaluationResponse;
import tech.velvivan.jalrivia.course.data.model.EvaluationRecordRequest;
import tech.velvivan.jalrivia.course.data.model.FocusEvaluationResponse;
import tech.velvivan.jalrivia.course.data.model.JigsawContentInfo;
import tech.velvivan.jalrivia.course.data.model.JigsawInfo;
import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord;
import tech.velvivan.jalrivia.full.R;

public final class CourseMapperKt {
    /**
     * Registers one observer, tied to the lifecycleOwner, on the task's events, and hands it all
     * given players as one array.
     */
    public static final void bindWithSoundHelper(TrainingTask bindWithSoundHelper, LifecycleOwner lifecycleOwner, SoundPlayer... soundHelper) {
        bindWithSoundHelper.getEvents().observe(lifecycleOwner, new DispatchingObserver<>(soundHelper));
    }

    /**
     * Scans evaluation items in order and uses only the first one whose type field is 1; items
     * after it are never read, and null comes back if no item matches. Every item read before the
     * match must be a JSON object with a type field, since getAsInt is called on it directly. The
     * match's data field is parsed by Gson into question infos and sorted into three buckets.
     */
    public static final List<QuestionnaireRecord> mapToQuestionnaireList(FocusEvaluationResponse mapToQuestionnaireList, String serialNo) {
        int i = 0;
        int size = mapToQuestionnaireList.getEvaluationItems().size();
        while (i < size) {
            JsonElement item = mapToQuestionnaireList.getEvaluationItems().get(i);
            JsonObject itemObject = item.getAsJsonObject();
            JsonElement itemType = itemObject.get("type");
            if (itemType.getAsInt() == 1) {
                JsonElement data = itemObject.get("data");
                Type type = new QuestionInfoListType().getType();
                Object parsed = new Gson().fromJson(data, type);
                Iterable<FocusEvaluationResponse.QuestionInfo> questionInfos = (List) parsed;
                ArrayList<QuestionnaireRecord> lieRecords = new ArrayList<>();
                ArrayList<QuestionnaireRecord> firstTypeRecords = new ArrayList<>();
                ArrayList<QuestionnaireRecord> otherRecords = new ArrayList<>();
                for (FocusEvaluationResponse.QuestionInfo questionInfo : questionInfos) {
                    long id = questionInfo.getId();
                    String title = questionInfo.getTitle();
                    Iterable<FocusEvaluationResponse.Option> options = questionInfo.getOptions();
                    ArrayList answerModels = new ArrayList(y0.o.a.i.y(options, 10));
                    for (FocusEvaluationResponse.Option option : options) {
                        answerModels.add(new QuestionnaireRecord.AnswerModel(option.getLabel(), option.getContent()));
                    }
                    // Only the id, title, lie flag, answer, options and the caller's serialNo
                    // vary; the literal 0, false, 0 and null arguments are the same for every
                    // record.
                    QuestionnaireRecord questionnaireRecord = new QuestionnaireRecord(0, id, title, false, 0, null, questionInfo.getLie(), questionInfo.getAnswer(), answerModels, serialNo);
                    // A firstType of 1 takes precedence over the lie flag, so such a question
                    // joins the trailing block even when it is also a lie check.
                    if (questionInfo.getFirstType() == 1) {
                        firstTypeRecords.add(questionnaireRecord);
                    } else if (questionInfo.getLie()) {
                        lieRecords.add(questionnaireRecord);
                    } else {
                        otherRecords.add(questionnaireRecord);
                    }
                }
                // Only ordinary questions are shuffled; first-type questions keep their parsed
                // order.
                Collections.shuffle(otherRecords);
                // Lie-check questions are inserted at random positions among the shuffled questions
                for (QuestionnaireRecord lieRecord : lieRecords) {
                    // The bound is the current size, so a lie question never lands in the last
                    // slot. With 3 ordinary questions, the first lie question goes to index 0, 1
                    // or 2, and the next one to 0 through 3. With no ordinary questions, lie
                    // questions are left out of the result.
                    int otherCount = otherRecords.size();
                    if (otherCount > 0) {
                        otherRecords.add(Random.Default.nextInt(otherCount), lieRecord);
                    }
                }
                // Result order is the shuffled ordinary questions with lie checks mixed in,
                // followed by the first-type questions.
                return CollectionsKt.plus(otherRecords, firstTypeRecords);
            }
            i++;
        }
        return null;
    }

    /**
     * For three known codes, returns a new content exception carrying the server description. Any
     * other code, and any exception that is not a ServerException, is returned as the very same
     * object.
     */
    public static final Exception toCourseException(Exception exception) {
        // Server error codes that map to course-specific exceptions
        if (exception instanceof ServerException) {
            ApiException apiException = (ServerException) exception;
            switch (apiException.code) {
                case 20022001:
                    exception = new ContentValidationException(apiException.description);
                    break;
                case 21200002:
                    exception = new ContentFormatException(apiException.description);
                    break;
                case 21200003:
                    exception = new ContentAccessException(apiException.description);
                    break;
                default:
                    break;
            }
        }
        return exception;
    }

    /**
     * Uses the same scheme as toCourseException with its own three codes; unmatched codes and
     * non-server exceptions are returned unchanged.
     */
    public static final Exception toEvaluationException(Exception exception) {
        // Server error codes that map to evaluation-specific exceptions
        if (exception instanceof ServerException) {
            ApiException apiException = (ServerException) exception;
            switch (apiException.code) {
                case 21300001:
                    exception = new ContentStateException(apiException.description);
                    break;
                case 21300004:
                    exception = new ContentLoadException(apiException.description);
                    break;
                case 21300006:
                    exception = new ContentMissingException(apiException.description);
                    break;
                default:
                    break;
            }
        }
        return exception;
    }

    /**
     * Splits t seconds into hours, minutes and seconds for the format string: 3725 gives 1, 2 and
     * 5. Hours do not wrap, so 90000 gives 25. Throws NullPointerException with the given message
     * if AppHolder.application is still null.
     */
    public static final String formatCourseTime(int t) {
        Application application = AppHolder.application;
        Objects.requireNonNull(application, "u should init first");
        Context applicationContext = application.getApplicationContext();
        String string = applicationContext.getString(R.string.course_game_time_format, Integer.valueOf(t / 60 / 60), Integer.valueOf(t / 60 % 60), Integer.valueOf(t % 60));
        return string;
    }

    /**
     * Runs the action on a locked canvas and always posts it back in finally. An exception from
     * the action is handed, with a tag, to y0.l.a.g.c and is not rethrown. Nothing happens when
     * lockCanvas returns null.
     */
    public static final void invokeDrawAction(SurfaceHolder invokeDrawAction, Function1<? super Canvas, Unit> action) {
        Canvas canvas = invokeDrawAction.lockCanvas();
        if (canvas != null) {
            try {
                action.invoke(canvas);
            } catch (Exception e) {
                y0.l.a.g.c(e, "SurfaceHolder invokeDrawAction");
            } finally {
                invokeDrawAction.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * On API 24 and up the bar animates itself through setProgress with animate set to true. Older
     * versions get a 200 ms ObjectAnimator on the progress property, starting from the bar's
     * current value.
     */
    public static final void progressTo(ProgressBar progressTo, int progress) {
        if (Build.VERSION.SDK_INT >= 24) {
            progressTo.setProgress(progress, true);
            return;
        }
        ProgressBar progressBar = progressTo;
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", progressTo.getProgress(), progress);
        animator.setDuration(200);
        animator.start();
    }

    /**
     * Copies the name and stage, and turns each content entry, in list order, into an
     * AnimalContentModel with index, symbol name and photo, and thing name and photo.
     */
    public static final AnimalModel toAnimalModel(AnimalInfo animalModel) {
        String name = animalModel.getName();
        // notRandom is true only when the random field is exactly 0; any other value, negatives
        // included, counts as random.
        boolean notRandom = animalModel.getRandom() == 0;
        int stage = animalModel.getStage();
        Iterable<AnimalContentInfo> content = animalModel.getContent();
        ArrayList contentModels = new ArrayList(y0.o.a.i.y(content, 10));
        for (AnimalContentInfo animalContentInfo : content) {
            contentModels.add(new AnimalContentModel(animalContentInfo.getIndex(), animalContentInfo.getSymbolName(), animalContentInfo.getSymbolPhoto(), animalContentInfo.getThingName(), animalContentInfo.getThingPhoto()));
        }
        return new AnimalModel(contentModels, name, notRandom, stage);
    }

    /**
     * Fills the request from the attention record's local created, id and updated values, its
     * score, and the value of getEeg() as returned. Course id and answers exclude each other: a
     * null or empty answer list sets only courseId, while a non-empty list sets only answers and
     * ignores courseId.
     */
    public static final EvaluationRecordRequest toCourseEvaluationRecordRequest(AttentionInfo toCourseEvaluationRecordRequest, long courseId, String evaluationSerialNo, List<AnswerInfo> list) {
        EvaluationRecordRequest record = new EvaluationRecordRequest(evaluationSerialNo, toCourseEvaluationRecordRequest.getLocalCreated(), toCourseEvaluationRecordRequest.getLocalId(), toCourseEvaluationRecordRequest.getLocalUpdated(), toCourseEvaluationRecordRequest.getScore(), toCourseEvaluationRecordRequest.getEeg(), null, null);
        if (list == null || list.isEmpty()) {
            record.setCourseId(courseId);
        } else {
            ArrayList answers = new ArrayList(y0.o.a.i.y(list, 10));
            for (AnswerInfo answerInfo : list) {
                answers.add(new Answer(answerInfo.getQuestionId(), answerInfo.getOptionLabel(), answerInfo.getTimestampOffset()));
            }
            record.setAnswers(answers);
        }
        return record;
    }

    /**
     * Differs from toCourseEvaluationRecordRequest only in the eeg part. A non-null eeg is rebuilt
     * as a new EegInfo from the six values its getters return, and a null eeg stays null. The rule
     * of course id versus answers is the same.
     */
    public static final EvaluationRecordRequest toFocusEvaluationRecordRequest(AttentionInfo toFocusEvaluationRecordRequest, long courseId, String evaluationSerialNo, List<AnswerInfo> list) {
        EegInfo eegInfo;
        EegInfo eeg = toFocusEvaluationRecordRequest.getEeg();
        if (eeg != null) {
            List<Double> alphaData = eeg.getAlphaData();
            List<Double> betaData = eeg.getBetaData();
            List<Double> attentionData = eeg.getAttentionData();
            List<Long> timestampData = eeg.getTimestampData();
            long startTimestamp = eeg.getStartTimestamp();
            long endTimestamp = eeg.getEndTimestamp();
            eegInfo = new EegInfo(alphaData, betaData, attentionData, timestampData, startTimestamp, endTimestamp);
        } else {
            eegInfo = null;
        }
        EvaluationRecordRequest record = new EvaluationRecordRequest(evaluationSerialNo, toFocusEvaluationRecordRequest.getLocalCreated(), toFocusEvaluationRecordRequest.getLocalId(), toFocusEvaluationRecordRequest.getLocalUpdated(), toFocusEvaluationRecordRequest.getScore(), eegInfo, null, null);
        if (list == null || list.isEmpty()) {
            record.setCourseId(courseId);
        } else {
            ArrayList answers = new ArrayList(y0.o.a.i.y(list, 10));
            for (AnswerInfo answerInfo : list) {
                answers.add(new Answer(answerInfo.getQuestionId(), answerInfo.getOptionLabel(), answerInfo.getTimestampOffset()));
            }
            record.setAnswers(answers);
        }
        return record;
    }

    /**
     * Copies the name and maps each content entry, in list order, to a JigsawContentModel with
     * stage, name, bitmap URL, row and column.
     */
    public static final JigsawModel toJigsawModel(JigsawInfo jigsawModel) {
        String name = jigsawModel.getName();
        Iterable<JigsawContentInfo> content = jigsawModel.getContent();
        ArrayList contentModels = new ArrayList(y0.o.a.i.y(content, 10));
        for (JigsawContentInfo jigsawContentInfo : content) {
            contentModels.add(new JigsawContentModel(jigsawContentInfo.getStage(), jigsawContentInfo.getName(), jigsawContentInfo.getBitmapUrl(), jigsawContentInfo.getRow(), jigsawContentInfo.getColumn()));
        }
        return new JigsawModel(name, contentModels);
    }

    /**
     * Sorts the questions with QuestionIdComparator before grouping. As a result, dimensions come
     * out in the order of their first question under that comparator, and the questions in each
     * dimension stay sorted.
     */
    public static final List<LearningDimension> toLearningDimensionList(CourseEvaluationResponse toLearningDimensionList) {
        Iterable<CourseEvaluationResponse.QuestionInfo> sortedQuestions = CollectionsKt.sortedWith(toLearningDimensionList.getQuestionInfos(), new QuestionIdComparator<>());
        // Group the sorted questions by dimension name, keeping first-seen order
        LinkedHashMap questionsByDimension = new LinkedHashMap();
        for (Object question : sortedQuestions) {
            String dimensionName = ((CourseEvaluationResponse.QuestionInfo) question).getDimensionName();
            // A null dimension name is a legal LinkedHashMap key, so such questions form one group
            // of their own.
            Object dimensionQuestions = questionsByDimension.get(dimensionName);
            if (dimensionQuestions == null) {
                dimensionQuestions = new ArrayList();
                questionsByDimension.put(dimensionName, dimensionQuestions);
            }
            ((List) dimensionQuestions).add(question);
        }
        ArrayList dimensions = new ArrayList(questionsByDimension.size());
        for (Map.Entry entry : (Set<Map.Entry>) questionsByDimension.entrySet()) {
            String dimension = (String) entry.getKey();
            Iterable<CourseEvaluationResponse.QuestionInfo> questionInfos = (Iterable) entry.getValue();
            ArrayList questionModels = new ArrayList(y0.o.a.i.y(questionInfos, 10));
            for (CourseEvaluationResponse.QuestionInfo questionInfo : questionInfos) {
                // The shown title is the id, the separator and the title: id 3 with title Sleep
                // gives 3、Sleep.
                String title = questionInfo.getId() + "、" + questionInfo.getTitle();
                Iterable<CourseEvaluationResponse.Option> options = questionInfo.getOptions();
                ArrayList answerModels = new ArrayList(y0.o.a.i.y(options, 10));
                for (CourseEvaluationResponse.Option option : options) {
                    // The label stays as the key, and the display text joins label and content
                    // with a dot: label A and content Often give A.Often.
                    answerModels.add(new DisplayAnswerModel(option.getLabel(), option.getLabel() + "." + option.getContent()));
                }
                // Every field other than id, title and answers gets the same fixed values for each
                // question.
                questionModels.add(new QuestionModel(questionInfo.getId(), title, 0, answerModels, false, 0, false, null, 244));
            }
            dimensions.add(new LearningDimension(dimension, questionModels));
        }
        return dimensions;
    }

    /**
     * Pairs each timestamp with the attention value at the same index. A null timestamp list gives
     * an empty map, while a null attention list or a null entry gives 0.0. If the attention list
     * is non-null, it must be at least as long as the timestamp list, or get throws.
     */
    public static final Map<Long, Double> toTimeFocus(BestEegResponse toTimeFocus) {
        Map<Long, Double> timeFocusMap = new LinkedHashMap<>();
        Iterable<Long> timestamps = toTimeFocus.getTimestampData();
        if (timestamps != null) {
            int i = 0;
            for (Long time : timestamps) {
                int nextIndex = i + 1;
                // Integer division truncates, so 12345 and 12999 both become key 12. The later
                // value then overwrites the earlier one, but the key keeps its first insertion
                // position.
                Long key = Long.valueOf(time / 1000);
                List<Double> attentionData = toTimeFocus.getAttentionData();
                Double d = attentionData != null ? attentionData.get(i) : null;
                if (d == null) {
                    d = Double.valueOf(0.0d);
                }
                timeFocusMap.put(key, d);
                i = nextIndex;
            }
        }
        return timeFocusMap;
    }

    /** Draws one frame on the surface: locks its canvas, lets draw paint it, and posts it; nothing while it has none. */
    public static final void drawOnSurface(SurfaceHolder holder, kotlin.jvm.functions.Function1 draw) {
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        // Unlike invokeDrawAction, an exception from draw is not caught here: the canvas is still
        // posted in finally, and the exception then reaches the caller.
        try {
            draw.invoke(canvas);
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
