/*
 * Keeps the PreferenceRepository and PrefsHelper it receives. It creates loadState and queries
 * once per instance in the constructor, so every user of one view model shares the same two
 * objects.
 */
package app.feedback;

import app.storage.prefs.PrefsHelper;
import preference.domain.PreferenceRepository;
import preference.domain.model.VersionModel;
import x0.n.e0;
import x0.n.r0;

public final class RepositoryViewModel extends r0 {
    public final PreferenceRepository repository;
    public final PrefsHelper sharedPreferences;
    public final e0<VersionModel> loadState;
    public final a1.b.n.a<String> queries;

    public RepositoryViewModel(PreferenceRepository repository, PrefsHelper sharedPreferences) {
        super();
        b1.t.c.j.e(repository, "repository");
        b1.t.c.j.e(sharedPreferences, "sharedPreferences");
        this.repository = repository;
        this.sharedPreferences = sharedPreferences;
        loadState = new e0<>();
        // queries is created once here and never replaced, because the field is final.
        a1.b.n.a<String> subject = new a1.b.n.a<>();
        b1.t.c.j.d(subject, "PublishSubject.create<String>()");
        queries = subject;
    }
}
