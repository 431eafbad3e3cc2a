/*
 * Tracks a counter and a run of consecutive decrements for a course screen. decrement adds one to
 * the run and passes counter's value minus one, with no lower bound, to counter.k; increment
 * resets the run and passes the value plus one, capped at 100. When the run reaches 2, setCount
 * resets it and passes the encouragement speech string resource to counterSubject.e.
 */
package app.course.viewmodel;

import app.course.repository.CourseRepository;
import app.game.index.GameLevel;

import tech.velvivan.jalrivia.full.R;

import x0.n.e0;
import x0.n.r0;

public final class EncouragementViewModel extends r0 {
    public int encouragementCount;
    public final CourseRepository repository;
    public final e0<Integer> counter;
    public final a1.b.n.a<Integer> counterSubject;

    public EncouragementViewModel(CourseRepository repository) {
        this.repository = repository;
        this.counter = new e0<>(0);
        a1.b.n.a<Integer> create = new a1.b.n.a<>();
        this.counterSubject = create;
    }

    // After two decrements in a row the count resets and the encouragement speech is requested.
    public final void setCount(int count) {
        // Only the exact value 2 triggers this: decrement steps the run 0, 1, 2, and 2 resets it
        // to 0.
        if (count == 2) {
            this.encouragementCount = 0;
            this.counterSubject.e(Integer.valueOf(R.string.course_encourage_tts));
            return;
        }
        this.encouragementCount = count;
    }

    public final GameLevel getProgress() {
        return this.repository.getDifficultyLevel();
    }

    public final void decrement() {
        setCount(this.encouragementCount + 1);
        Integer value = this.counter.d();
        // A null value leaves counter unchanged, but the run has already advanced.
        if (value != null) {
            this.counter.k(value.intValue() - 1);
        }
    }

    public final void increment() {
        setCount(0);
        Integer value = this.counter.d();
        if (value != null) {
            // For example, 99 becomes 100 and 100 stays 100.
            this.counter.k(Math.min(value.intValue() + 1, 100));
        }
    }
}
