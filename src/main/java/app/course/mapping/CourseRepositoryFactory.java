/*
 * Returns a fresh SoundSelectViewModel on each invoke call. It is built on the CourseRepository
 * that the a method of the first argument returns, after casting that argument to a and passing
 * the repository class and two nulls. The second argument is never read.
 */
package app.course.mapping;

import app.course.repository.CourseRepository;
import app.course.sound.viewmodel.SoundSelectViewModel;

import e1.b.c.p.a;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CourseRepositoryFactory extends Lambda implements Function2 {
    public static final CourseRepositoryFactory instance = new CourseRepositoryFactory();

    @Override
    public Object invoke(Object $receiver, Object parameters) {
        a receiver = (a) $receiver;
        return new SoundSelectViewModel((CourseRepository) receiver.a(Reflection.getOrCreateKotlinClass(CourseRepository.class), null, null));
    }

    public CourseRepositoryFactory() {
        super(2);
    }
}
