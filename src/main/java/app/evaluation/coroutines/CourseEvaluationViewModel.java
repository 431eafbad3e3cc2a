/*
 * Holds the state for a course evaluation screen: the repository it was built with, a Boolean
 * loading flag as LiveData and a PublishSubject of message strings. evaluationType starts as
 * COURSE but is not final, so other code can reassign it after construction.
 */
package app.evaluation.coroutines;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.evaluation.domain.EvaluationRepository;

import io.reactivex.subjects.PublishSubject;

import tech.velvivan.componentbase.data.model.EvaluationType;

/**
 * @description: 专注力课程评估
 */
public final class CourseEvaluationViewModel extends ViewModel {
    public final EvaluationRepository repository;
    public final PublishSubject<String> messageSubject;
    public final MutableLiveData<Boolean> loadingState;
    public EvaluationType evaluationType;

    public CourseEvaluationViewModel(EvaluationRepository repository) {
        super();
        this.repository = repository;
        evaluationType = EvaluationType.COURSE;
        loadingState = new MutableLiveData<>();
        // A PublishSubject replays nothing, so subscribers see only messages emitted after they
        // subscribe.
        PublishSubject<String> messages = PublishSubject.create();
        messageSubject = messages;
    }
}
