/*
 * Wraps an EvaluationRepository in a ViewModel with no other state; the repository is fixed at
 * construction.
 */
package app.evaluation.coroutines;

import androidx.lifecycle.ViewModel;

import app.evaluation.domain.EvaluationRepository;

public final class EvaluationBaseViewModel extends ViewModel {
    public final EvaluationRepository repository;

    public EvaluationBaseViewModel(EvaluationRepository repository) {
        super();
        this.repository = repository;
    }

}
