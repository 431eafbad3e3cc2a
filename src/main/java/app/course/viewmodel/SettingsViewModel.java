/*
 * Holds a CourseRepository and a visible container created with Boolean.TRUE; the animation job
 * starts null and progress starts at 0.
 */
package app.course.viewmodel;

import app.course.repository.CourseRepository;

import x0.n.e0;
import x0.n.r0;

public final class SettingsViewModel extends r0 {
    public e0<Boolean> visible;
    public final CourseRepository repository;
    public kotlinx.coroutines.Job animation;
    public float progress;

    public SettingsViewModel(CourseRepository repository) {
        this.repository = repository;
        this.visible = new e0<>(Boolean.TRUE);
    }
}
