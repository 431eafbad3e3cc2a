/*
 * Manages questionnaire answers for a course. The constructor hands a
 * GetQuestionnaireListCoroutine to y0.o.a.i.l0. selectOption writes the chosen label onto the
 * matching QuestionnaireRecord and hands an UpdateQuestionnaireCoroutine for that record to the
 * same call.
 */
package app.course.viewmodel;

import app.course.repository.CourseRepository;

import java.util.Iterator;
import java.util.List;

import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord;

import x0.n.e0;
import x0.n.r0;

public final class QuestionnaireViewModel extends r0 {
    public final e0<Boolean> loading;
    public final a1.b.n.a<String> messageSubject;
    public final CourseRepository repository;
    public final e0<List<QuestionnaireRecord>> recordsLiveData;
    public final e0<Boolean> submitting;
    /**
     * Starts as an empty list, so a selection made before it is replaced matches nothing.
     */
    public List<QuestionnaireRecord> records;

    public QuestionnaireViewModel(CourseRepository repository) {
        this.repository = repository;
        this.loading = new e0<>();
        a1.b.n.a<String> create = new a1.b.n.a<>();
        this.messageSubject = create;
        this.submitting = new e0<>();
        this.records = kotlin.collections.CollectionsKt.emptyList();
        this.recordsLiveData = new e0<>();
        // The questions load as the view model is made: from the local store, else from the server.
        y0.o.a.i.l0(x0.h.b.f.F(this), null, null, new GetQuestionnaireListCoroutine(this, null), 3, null);
    }

    public final void selectOption(long questionId, String optionLabel) {
        Object obj;
        // A linear search for the first record with this questionId; a later record with the same
        // id is never updated.
        Iterator<QuestionnaireRecord> it = this.records.iterator();
        while (true) {
            obj = null;
            if (!it.hasNext()) {
                break;
            }
            QuestionnaireRecord next = it.next();
            if (next.getQuestionId() == questionId) {
                obj = next;
                break;
            }
        }
        QuestionnaireRecord record = (QuestionnaireRecord) obj;
        // An unknown id is ignored and no update is sent.
        if (record != null) {
            // The record is changed in place before the update coroutine receives it, so anything
            // else holding this object sees the new label at once.
            record.setCheckedOptionLabel(optionLabel);
            y0.o.a.i.l0(x0.h.b.f.F(this), null, null, new UpdateQuestionnaireCoroutine(this, record, null), 3, null);
        }
    }
}
