/*
 * Keeps the CourseRepository it is given for the life of the ViewModel. ViewModelInitializer
 * creates it for BaseHybridGameActivity's lazy viewModel.
 */
package hybrid.web;

import b1.t.c.Intrinsics;

import androidx.lifecycle.ViewModel;

import app.course.repository.CourseRepository;

public final class RepositoryViewModel extends ViewModel {
    public final CourseRepository repository;

    public RepositoryViewModel(CourseRepository courseRepository) {
        Intrinsics.e(courseRepository, "repository");
        this.repository = courseRepository;
    }
}
