/*
 * Creates a new ExerciseViewModel whenever invoke runs. The CourseRepository is obtained by
 * casting the first argument to a and calling its a method with that class and two nulls. The
 * second argument is ignored.
 */
package app.course.mapping;

import app.course.repository.CourseRepository;
import app.course.viewmodel.ExerciseViewModel;

import e1.b.c.p.a;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CoursePlayerFactory extends Lambda implements Function2 {
    public static final CoursePlayerFactory instance = new CoursePlayerFactory();

    @Override
    public Object invoke(Object $receiver, Object parameters) {
        a receiver = (a) $receiver;
        return new ExerciseViewModel((CourseRepository) receiver.a(Reflection.getOrCreateKotlinClass(CourseRepository.class), null, null));
    }

    public CoursePlayerFactory() {
        // Arity 2 matches the two arguments of invoke.
        super(2);
    }
}
