/*
 * Holds error state over a TrainingRepository. Callers set a code and a message. Holders keep the
 * categories, the lock and favourite visibility, and the favourite flag. Two a1.b.n.a streams
 * carry retry and dismiss requests. isRetryableCode classifies any code passed to it, not the
 * stored errorCode.
 */
package app.training.viewmodel;

import java.util.List;

import b1.t.c.j;

import training.domain.mapper.TrainingRepository;

import app.training.data.model.TrainingCategoryModel;

import x0.n.e0;
import x0.n.r0;

public final class ErrorViewModel extends r0 {
    /**
     * errorCode and errorMessage start null, and only outside code sets them; nothing here derives
     * them from the repository.
     */
    public Integer errorCode;
    public String errorMessage;
    public final TrainingRepository repository;
    public final e0<List<TrainingCategoryModel>> categories;
    public final e0<Boolean> lockVisibility;
    public final e0<Boolean> favouriteVisibility;
    public final a1.b.n.a<Boolean> retryRequests;
    public final a1.b.n.a<Boolean> dismissRequests;
    public final e0<Boolean> favourite;

    public ErrorViewModel(TrainingRepository repository) {
        j.e(repository, "repository");
        this.repository = repository;
        // favourite alone starts at FALSE; favouriteVisibility, lockVisibility and categories start unset, so
        // readers must allow for no value yet.
        this.favourite = new e0<>(Boolean.FALSE);
        this.favouriteVisibility = new e0<>();
        a1.b.n.a<Boolean> create = new a1.b.n.a<>();
        j.d(create, "PublishSubject.create<Boolean>()");
        this.retryRequests = create;
        a1.b.n.a<Boolean> create2 = new a1.b.n.a<>();
        j.d(create2, "PublishSubject.create<Boolean>()");
        this.dismissRequests = create2;
        this.lockVisibility = new e0<>();
        this.categories = new e0<>();
    }

    public final boolean isRetryableCode(Integer code) {
        // Returns true only for 14, 15 or 16; null or any other value, such as 13 or 17, gives
        // false.
        return (code != null && code.intValue() == 14) || (code != null && code.intValue() == 15) || (code != null && code.intValue() == 16);
    }
}
