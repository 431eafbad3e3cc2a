/*
 * Holds the state for an evaluation result page: LiveData for a loading flag, a text message and
 * the loaded EvaluationRecord, plus PublishSubjects for one-off messages and exceptions, all
 * created empty in the constructor beside the given repository. LiveData keeps its latest value
 * for observers that attach later, while the subjects pass on only what is emitted after a
 * subscriber attaches.
 */
package app.evaluation.coroutines;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.evaluation.domain.EvaluationRepository;

import io.reactivex.subjects.PublishSubject;

import tech.velvivan.jalrivia.evaluation.data.model.EvaluationRecord;

/**
 * @description: 结果页面
 */
public final class EvaluationResultViewModel extends ViewModel {
    public final EvaluationRepository repository;
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<String> message;
    public final PublishSubject<String> messageSubject;
    public final PublishSubject<Exception> errorSubject;
    public final MutableLiveData<EvaluationRecord> evaluationRecord;

    public EvaluationResultViewModel(EvaluationRepository repository) {
        super();
        this.repository = repository;
        loadingState = new MutableLiveData<>();
        message = new MutableLiveData<>();
        PublishSubject<String> messages = PublishSubject.create();
        messageSubject = messages;
        PublishSubject<Exception> errors = PublishSubject.create();
        errorSubject = errors;
        evaluationRecord = new MutableLiveData<>();
    }
}
