/*
 * Converts network responses for teaching plans, teaching records and student results into the
 * app's model classes, and also provides a coin pop-in animator and a byte serializer. Each mapper
 * reads the response's top-level fields, builds one model per list entry into a new ArrayList in
 * response order, and wraps that list with the identifiers. Rates that arrive as fractions are
 * multiplied by 100 before being passed to J0, and nullable rates stay null. The plan mapper also
 * flags the first unfinished item as ongoing and then inserts a leading placeholder, so position 0
 * of the returned items never holds a response item.
 */
package app.di.module;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.teaching.model.FullStudentModel;
import app.teaching.model.StudentRecordItem;
import app.teaching.model.StudentRecordModel;
import app.teaching.model.TeachingPlanModel;
import app.teaching.model.TeachingRecord;

import b1.o.e_2;
import b1.t.c.Intrinsics;
import y0.o.a.i;

import tech.velvivan.jalrivia.liveclass.data.models.FullStudentResponse;
import tech.velvivan.jalrivia.liveclass.data.models.StudentInfo;
import tech.velvivan.jalrivia.liveclass.data.models.StudentRecordInfo;
import tech.velvivan.jalrivia.liveclass.data.models.TeachingPlanResponse;
import tech.velvivan.jalrivia.liveclass.data.models.TeachingRecordResponse;

public final class TeachingMappers {
    public static final TeachingPlanModel mapToTeachingPlanModel(TeachingPlanResponse $receiver) {
        List arrayList;
        Intrinsics.e($receiver, "$this$mapToTeachingPlanModel");
        long planId = $receiver.getId();
        String planName = $receiver.getName();
        Iterable $receiver$iv = $receiver.getItems();
        List arrayList2 = new ArrayList(i.y($receiver$iv, 10));
        for (Object item$iv$iv : $receiver$iv) {
            TeachingPlanResponse.TeachingPlanItem it = (TeachingPlanResponse.TeachingPlanItem) item$iv$iv;
            arrayList = arrayList2;
            // Status becomes a boolean here: only a status of exactly 1 gives true, and 0, 2 or
            // any other value gives false.
            TeachingPlanModel.TeachingPlanItem TeachingPlanItem = new TeachingPlanModel.TeachingPlanItem(
                    it.getCourseId(),
                    it.getItemId(),
                    it.getName(),
                    it.getRelax(),
                    it.getStatus() == 1,
                    it.getTotalDuration(),
                    false,
                    false,
                    192
            );
            arrayList.add(TeachingPlanItem);
            arrayList2 = arrayList;
        }
        List<TeachingPlanModel.TeachingPlanItem> items = e_2.P(arrayList2);
        // The first unfinished item is marked as ongoing.
        TeachingPlanModel.TeachingPlanItem findFirstUnfinishedItem = null;
        // The scan runs before the placeholder is inserted, so the placeholder can never be
        // chosen; if every item is finished, or the list is empty, no item is marked.
        for (TeachingPlanModel.TeachingPlanItem it2 : items)
            if (!it2.finished) {
                findFirstUnfinishedItem = it2;
                break;
            }
        if (findFirstUnfinishedItem != null) {
            findFirstUnfinishedItem.isOnGoing = true;
        }
        // arrayList and items now refer to the same list, so the insertion below shows up in the
        // items handed to the model.
        arrayList = items;
        // Placeholder item put in front of the plan's items
        TeachingPlanModel.TeachingPlanItem startItem = new TeachingPlanModel.TeachingPlanItem(0, 0, "", false, true, 0, false, true, 64);
        // Inserting at index 0 shifts every response item one place later: the item at response
        // index 2 ends up at index 3.
        arrayList.add(0, startItem);
        return new TeachingPlanModel(planId, items, planName);
    }

    /**
     * Builds one StudentRecordModel per summary entry, passing both attention values through
     * unchanged and scaling both rates: a relaxRate of 0.85 becomes 85.0 before J0.
     */
    public static final TeachingRecord mapToTeachingRecord(TeachingRecordResponse $receiver) {
        Intrinsics.e($receiver, "$this$mapToTeachingRecord");
        String planName = $receiver.getPlanName();
        Iterable studentSummaryDTO = $receiver.getStudentSummaryDTO();
        Intrinsics.e(studentSummaryDTO, "$this$mapToModelList");
        Iterable arrayList = new ArrayList(i.y(studentSummaryDTO, 10));
        for (Object item$iv$iv : studentSummaryDTO) {
            StudentRecordInfo it = (StudentRecordInfo) item$iv$iv;
            long studentId = it.getStudentId();
            String studentName = it.getStudentName();
            Double relaxAttention = it.getRelaxAttention();
            Double relaxRate = it.getRelaxRate();
            // A null rate stays null rather than becoming 0, so missing data stays distinguishable
            // from a zero rate.
            Integer roundToInt = relaxRate != null ? i.J0(relaxRate.doubleValue() * 100) : null;
            Double selflessAttention = it.getSelflessAttention();
            Double selflessRate = it.getSelflessRate();
            ((ArrayList) arrayList).add(new StudentRecordModel(studentId, studentName, relaxAttention, roundToInt, selflessAttention, selflessRate != null ? i.J0(selflessRate.doubleValue() * 100) : null, it.getAward()));
        }
        return new TeachingRecord(planName, (ArrayList) arrayList);
    }

    /**
     * Returns an unstarted animator that grows the view from zero to full size on both axes while
     * fading it in over 800 ms; the caller attaches listeners and starts it.
     */
    public static final Animator coinScaleAnimator(View $receiver) {
        Intrinsics.e($receiver, "$this$coinScaleAnimator");
        ObjectAnimator scaleAnim = ObjectAnimator.ofPropertyValuesHolder($receiver, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.SCALE_X, new float[]{0.0f, 1.0f}), PropertyValuesHolder.ofFloat(View.SCALE_Y, new float[]{0.0f, 1.0f}), PropertyValuesHolder.ofFloat(View.ALPHA, new float[]{0.0f, 1.0f})});
        scaleAnim.setDuration(800);
        // Tension 3 makes the animated values run past their end value before settling back, which
        // gives the coin a bounce.
        scaleAnim.setInterpolator(new OvershootInterpolator(3.0f));
        Intrinsics.d(scaleAnim, "ObjectAnimator.ofPropert\u2026tInterpolator(3.0f)\n    }");
        return scaleAnim;
    }

    /**
     * These rates are primitive doubles read without a null check; both the current and the last
     * relax-selfless rate are scaled by 100 before J0, while attention and best values pass
     * through unchanged.
     */
    public static final FullStudentModel mapToFullStudentModel(FullStudentResponse $receiver) {
        Intrinsics.e($receiver, "$this$mapToFullStudentModel");
        long studentId = $receiver.getStudentId();
        String studentName = $receiver.getStudentName();
        int totalAward = $receiver.getTotalAward();
        Iterable $receiver$iv = $receiver.getItems();
        Iterable arrayList = new ArrayList(i.y($receiver$iv, 10));
        for (Object item$iv$iv : $receiver$iv) {
            FullStudentResponse.Item it = (FullStudentResponse.Item) item$iv$iv;
            String itemName = it.getItemName();
            ((ArrayList) arrayList).add(new FullStudentModel.Item(itemName, it.getRelax(), it.getRecordId(), it.getAvgAttention(), it.getBestValue(), i.J0(it.getRelaxSelflessRate() * 100), it.getLastAvgAttention(), it.getLastBestValue(), i.J0(it.getLastRelaxSelflessRate() * 100), it.getAward()));
        }
        return new FullStudentModel(studentId, studentName, totalAward, (ArrayList) arrayList);
    }

    /**
     * Maps each StudentInfo to a StudentRecordItem in list order; here the rate is nullable and a
     * null rate yields a null field. An empty input gives an empty list.
     */
    public static final List<StudentRecordItem> mapToStudentModelList(List<StudentInfo> $receiver) {
        Intrinsics.e($receiver, "$this$mapToStudentModelList");
        ArrayList<StudentRecordItem> arrayList = new ArrayList<>(i.y($receiver, 10));
        for (StudentInfo it : $receiver) {
            Double relaxSelflessRate;
            arrayList.add(new StudentRecordItem(it.getStudentId(), it.getStudentName(), it.getRecordId(), it.getAvgAttention(), it.getBestValue(), (relaxSelflessRate = it.getRelaxSelflessRate()) != null ? i.J0(relaxSelflessRate.doubleValue() * 100) : null, it.getAward()));
        }
        return arrayList;
    }

    /**
     * Writes the receiver with standard Java object serialization and returns the bytes; the
     * object and everything it references must be Serializable, otherwise writeObject throws and
     * no bytes are returned.
     */
    public static final byte[] serialize(Object $receiver) throws IOException {
        Intrinsics.e($receiver, "$this$serialize");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject($receiver);
        // Closing flushes the object stream's buffered data into the byte stream; reading the
        // bytes before this could miss the end of the object.
        objectOutputStream.close();
        byte[] toByteArray = byteArrayOutputStream.toByteArray();
        Intrinsics.d(toByteArray, "byteArrayOutputStream.toByteArray()");
        return toByteArray;
    }
}
