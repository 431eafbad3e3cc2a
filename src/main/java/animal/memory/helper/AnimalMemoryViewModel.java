/*
 * Holds the state of an animal memory session: the current stage number, which starts at 1, a
 * running score that starts at 0, and holders for the stage name and the stage data.
 */
package animal.memory.helper;

import app.course.repository.CourseRepository;
import app.learning.model.AnimalModel;

import x0.n.e0;
import x0.n.r0;

public final class AnimalMemoryViewModel extends r0 {
    public final CourseRepository repository;
    public int stageIndex;
    public e0<Integer> score;
    public final e0<String> stageName;
    public final e0<AnimalModel> stageData;

    /**
     * True when stageIndex is at least model.stage. For example, stageIndex 3 with stage 5 gives
     * false. With no model loaded the bound is 0, so any stageIndex of 0 or more counts as
     * complete.
     */
    public final boolean isStageComplete() {
        int current = this.stageIndex;
        AnimalModel model = stageData.d();
        return current >= (model != null ? model.stage : 0);
    }

    public AnimalMemoryViewModel(CourseRepository repository) {
        super();
        b1.t.c.j.e(repository, "repository");
        this.repository = repository;
        stageIndex = 1;
        score = new e0<>(Integer.valueOf(0));
        stageName = new e0<>();
        stageData = new e0<>();
    }
}
