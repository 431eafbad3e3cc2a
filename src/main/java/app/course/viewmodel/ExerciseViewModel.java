/*
 * Holds a CourseRepository and containers for a loading flag, a string stream and a list of
 * LearningDimension items; the constructor creates loading and items with no starting value.
 */
package app.course.viewmodel;

import app.course.repository.CourseRepository;
import app.learning.model.LearningDimension;

import java.util.List;

import x0.n.e0;
import x0.n.r0;

public final class ExerciseViewModel extends r0 {
    public final CourseRepository repository;
    public final e0<Boolean> loading;
    public final a1.b.n.a<String> textSubject;
    public final e0<List<LearningDimension>> items;

    public ExerciseViewModel(CourseRepository repository) {
        this.repository = repository;
        this.loading = new e0<>();
        a1.b.n.a<String> create = new a1.b.n.a<>();
        this.textSubject = create;
        this.items = new e0<>();
    }
}
