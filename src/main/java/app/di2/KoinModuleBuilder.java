/*
 * Fills the dependency module that KoinModules builds. j takes the module object and registers
 * nine definitions, each keyed by a class and backed by one of this package's INSTANCE builders.
 * The two API interfaces and the two repositories use the Single kind, and the five view models
 * use the Factory kind. Two dependency chains result: TeachingApi feeds ClassDataRepository, which
 * feeds the class info, detail and search view models. UserApi feeds GrowthRepository, which feeds
 * the growth profile and growth view models.
 */
package app.di2;

import app.remote.api.TeachingApi;
import app.remote.api.UserApi;
import app.course.repository2.ClassDataRepository;
import app.course.repository2.GrowthRepository;
import app.focusdata.promote.viewmodel.ClassDetailViewModel;
import app.focusdata.promote.viewmodel.ClassInfoViewModel;
import app.focusdata.promote.viewmodel.ClassSearchViewModel;
import app.focusdata.promote.viewmodel.GrowthProfileViewModel;
import app.focusdata.promote.viewmodel.GrowthViewModel;
import b1.m;
import b1.t.c.u;

public final class KoinModuleBuilder extends b1.t.c.k implements b1.t.b.l {

    public static final KoinModuleBuilder INSTANCE = new KoinModuleBuilder();

    public KoinModuleBuilder() {
        super(1);
    }

    @Override
    public Object j(Object moduleObject) {
        e1.b.c.l.a module = (e1.b.c.l.a) moduleObject;
        b1.t.c.j.e(module, "$receiver");

        // APIs and repositories: single instances
        AuthorizedRetrofitApiDefinition authorizedRetrofitApiDefinition =
                AuthorizedRetrofitApiDefinition.INSTANCE;
        // Every registration repeats the same steps. It reads module.a and calls module.a(false,
        // false) again. It then builds a definition from the key class, the builder, the kind and
        // the shared emptyList, and adds that definition through e1.b.c.p.b.a.
        e1.b.c.p.b scopeRegistry = module.a;
        e1.b.c.h.d options = module.a(false, false);
        b1.o.h emptyList = b1.o.h.a_4;
        e1.b.c.h.c single = e1.b.c.h.c.Single;

        // The key class here must match the one ApiRepositoryDefinition asks the scope for when it
        // builds ClassDataRepository.
        e1.b.c.p.b.a(scopeRegistry, new e1.b.c.h.a<>(scopeRegistry, u.a(TeachingApi.class), null, authorizedRetrofitApiDefinition, single, emptyList, options, null, null, 384), false, 2);
        AuthorizedRetrofitServiceDefinition authorizedRetrofitServiceDefinition =
                AuthorizedRetrofitServiceDefinition.INSTANCE;

        e1.b.c.p.b scopeRegistry2 = module.a;
        e1.b.c.h.d options2 = module.a(false, false);

        // UserApi is the dependency that SecondRepositoryDefinition asks for. Its builder uses the
        // same authorized Retrofit lookup as TeachingApi.
        e1.b.c.p.b.a(scopeRegistry2, new e1.b.c.h.a<>(scopeRegistry2, u.a(UserApi.class), null, authorizedRetrofitServiceDefinition, single, emptyList, options2, null, null, 384), false, 2);

        ApiRepositoryDefinition apiRepositoryDefinition = ApiRepositoryDefinition.INSTANCE;
        e1.b.c.p.b scopeRegistry3 = module.a;
        e1.b.c.h.d options3 = module.a(false, false);

        // Because this entry has the Single kind, the ClassInfo, ClassDetail and ClassSearch view
        // models are all handed the same ClassDataRepository.
        e1.b.c.p.b.a(scopeRegistry3, new e1.b.c.h.a<>(scopeRegistry3, u.a(ClassDataRepository.class), null, apiRepositoryDefinition, single, emptyList, options3, null, null, 384), false, 2);

        SecondRepositoryDefinition secondRepositoryDefinition = SecondRepositoryDefinition.INSTANCE;
        e1.b.c.p.b scopeRegistry4 = module.a;
        e1.b.c.h.d options4 = module.a(false, false);

        // GrowthRepository also has the Single kind, so GrowthProfileViewModel and GrowthViewModel
        // share one instance built from UserApi.
        e1.b.c.p.b.a(scopeRegistry4, new e1.b.c.h.a<>(scopeRegistry4, u.a(GrowthRepository.class), null, secondRepositoryDefinition, single, emptyList, options4, null, null, 384), false, 2);

        // view models: a new instance per request
        FirstModelDefinition firstModelDefinition = FirstModelDefinition.INSTANCE;
        e1.b.c.p.b scopeRegistry5 = module.a;
        e1.b.c.h.d options5 = module.a(false, false);
        // From here on every entry uses the Factory kind, so each request for a view model runs
        // its builder again instead of reusing an earlier object.
        e1.b.c.h.c factory = e1.b.c.h.c.Factory;

        e1.b.c.h.a definition = new e1.b.c.h.a<>(scopeRegistry5, u.a(ClassInfoViewModel.class), null, firstModelDefinition, factory, emptyList, options5, null, null, 384);
        e1.b.c.p.b.a(scopeRegistry5, definition, false, 2);

        // O0 is applied to each of the five view-model definitions after it is added. It is
        // applied to none of the four Single definitions.
        y0.o.a.i.O0(definition);

        SecondModelDefinition secondModelDefinition = SecondModelDefinition.INSTANCE;
        e1.b.c.p.b scopeRegistry6 = module.a;
        e1.b.c.h.d options6 = module.a(false, false);

        e1.b.c.h.a definition1 = new e1.b.c.h.a<>(scopeRegistry6, u.a(ClassDetailViewModel.class), null, secondModelDefinition, factory, emptyList, options6, null, null, 384);
        e1.b.c.p.b.a(scopeRegistry6, definition1, false, 2);

        y0.o.a.i.O0(definition1);

        ThirdModelDefinition thirdModelDefinition = ThirdModelDefinition.INSTANCE;

        e1.b.c.p.b scopeRegistry7 = module.a;
        e1.b.c.h.d options7 = module.a(false, false);

        e1.b.c.h.a definition2 = new e1.b.c.h.a<>(scopeRegistry7, u.a(ClassSearchViewModel.class), null, thirdModelDefinition, factory, emptyList, options7, null, null, 384);
        e1.b.c.p.b.a(scopeRegistry7, definition2, false, 2);

        y0.o.a.i.O0(definition2);

        FourthModelDefinition fourthModelDefinition = FourthModelDefinition.INSTANCE;
        e1.b.c.p.b scopeRegistry8 = module.a;
        e1.b.c.h.d options8 = module.a(false, false);

        e1.b.c.h.a definition3 = new e1.b.c.h.a<>(scopeRegistry8, u.a(GrowthProfileViewModel.class), null, fourthModelDefinition, factory, emptyList, options8, null, null, 384);
        e1.b.c.p.b.a(scopeRegistry8, definition3, false, 2);

        y0.o.a.i.O0(definition3);

        FifthModelDefinition fifthModelDefinition = FifthModelDefinition.INSTANCE;
        e1.b.c.p.b scopeRegistry9 = module.a;
        e1.b.c.h.d options9 = module.a(false, false);

        e1.b.c.h.a definition4 = new e1.b.c.h.a<>(scopeRegistry9, u.a(GrowthViewModel.class), null, fifthModelDefinition, factory, emptyList, options9, null, null, 384);
        e1.b.c.p.b.a(scopeRegistry9, definition4, false, 2);
        y0.o.a.i.O0(definition4);

        return m.a;
    }
}
