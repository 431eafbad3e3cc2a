/*
 * Creates a ClassInfoViewModel, which KoinModuleBuilder registers with the Factory kind. g gets
 * the ClassDataRepository from the scope. That repository has the Single kind, so this view model
 * shares it with the class detail and search view models.
 */
package app.di2;

import app.course.repository2.ClassDataRepository;
import app.focusdata.promote.viewmodel.ClassInfoViewModel;
import b1.t.b.p;
import b1.t.c.u;

public final class FirstModelDefinition extends b1.t.c.k implements p {

    public static final FirstModelDefinition INSTANCE = new FirstModelDefinition();

    public FirstModelDefinition() {
        super(2);
    }

    @Override
    public Object g(Object scopeObject, Object parametersObject) {
        e1.b.c.p.a scope = (e1.b.c.p.a) scopeObject;
        e1.b.c.m.a parameters = (e1.b.c.m.a) parametersObject;
        b1.t.c.j.e(scope, "$receiver");
        b1.t.c.j.e(parameters, "it");
        return new ClassInfoViewModel((ClassDataRepository) scope.a(u.a(ClassDataRepository.class), null, null));
    }
}
