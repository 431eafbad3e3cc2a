/*
 * Pairs a results holder for a HistoryFocusModel with a queries stream of strings made in the
 * constructor; nothing here connects queries to results.
 */
package app.training.viewmodel;

import b1.t.c.j;

import app.data.model.HistoryFocusModel;

import x0.n.e0;
import x0.n.r0;

public final class SearchViewModel extends r0 {
    public final e0<HistoryFocusModel> results = new e0<>();
    public final a1.b.n.a<String> queries;

    public SearchViewModel() {
        a1.b.n.a<String> create = new a1.b.n.a<>();
        j.d(create, "PublishSubject.create<String>()");
        this.queries = create;
    }
}
