/*
 * Holds the state for a focus evaluation screen: a LiveData list of EvaluationItem values, a
 * PublishSubject of message strings and the given repository. evaluationType starts as FOCUS in a
 * non-final field.
 */
package app.evaluation.coroutines;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.evaluation.domain.EvaluationRepository;

import io.reactivex.subjects.PublishSubject;

import tech.velvivan.componentbase.data.model.EvaluationType;
import tech.velvivan.jalrivia.evaluation.data.model.EvaluationItem;

public final class FocusEvaluationViewModel extends ViewModel {
    public final EvaluationRepository repository;
    public final PublishSubject<String> messageSubject;
    /**
     * Starts with no value, so observers get no callback until a list is set or posted.
     */
    public final MutableLiveData<List<EvaluationItem>> items;
    public EvaluationType evaluationType;

    public FocusEvaluationViewModel(EvaluationRepository repository) {
        this.repository = repository;
        evaluationType = EvaluationType.FOCUS;
        PublishSubject<String> messages = PublishSubject.create();
        messageSubject = messages;
        items = new MutableLiveData<>();
    }
}
