/*
 * Holds the observable student list that RaceGroupDialog watches, together with the course
 * repository. isReady returns whatever repository.isGroup() returns.
 */
package app.game.race;

import java.util.List;

import tech.velvivan.componentbase.domain.model.SimpleStudentModel;

import x0.n.e0;
import x0.n.r0;

import app.course.repository.CourseRepository;

public final class GroupViewModel extends r0 {
    public final CourseRepository repository;
    public final e0<List<SimpleStudentModel>> students;

    public GroupViewModel(CourseRepository courseRepository) {
        super();
        this.repository = courseRepository;
        this.students = new e0<>();
    }

    public final boolean isReady() {
        return this.repository.isGroup();
    }
}
