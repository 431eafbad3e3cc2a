/*
 * Produces a new SquareGameViewModel per invoke call. The first argument is cast to a, and its a
 * method, given the CourseRepository class and two nulls, supplies the repository. The second
 * argument plays no part.
 */
package app.course.mapping;

import app.course.repository.CourseRepository;
import app.course.jigsaw.viewmodel.SquareGameViewModel;

import e1.b.c.p.a;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ProgressStoreFactory extends Lambda implements Function2 {
    public static final ProgressStoreFactory instance = new ProgressStoreFactory();

    @Override
    public Object invoke(Object $receiver, Object parameters) {
        a receiver = (a) $receiver;
        return new SquareGameViewModel((CourseRepository) receiver.a(Reflection.getOrCreateKotlinClass(CourseRepository.class), null, null));
    }

    public ProgressStoreFactory() {
        super(2);
    }
}
