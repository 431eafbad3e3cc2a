/*
 * View model that only holds the course repository given to it.
 */
package app.lanriria.ui;

import app.course.repository.CourseRepository;

import x0.n.r0;

public final class LanriRiaViewModel extends r0 {
    public final CourseRepository repository;

    public LanriRiaViewModel(CourseRepository repository) {
        super();
        this.repository = repository;
    }
}
