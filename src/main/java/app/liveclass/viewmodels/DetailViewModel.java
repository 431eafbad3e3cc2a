/*
 * Holds a LiveClassRepository and an e0 holder for one FullStudentModel; the holder is created
 * with no value.
 */
package app.liveclass.viewmodels;

import app.liveclass.domain.LiveClassRepository;
import app.teaching.model.FullStudentModel;
import b1.t.c.j;

import x0.n.e0;
import x0.n.r0;

public final class DetailViewModel extends r0 {
    public final LiveClassRepository repository;
    public final e0<FullStudentModel> detail;

    public DetailViewModel(LiveClassRepository repository) {
        super();
        // A null repository is rejected here rather than at its first use.
        j.e(repository, "repository");
        this.repository = repository;
        this.detail = new e0<>();
    }
}
