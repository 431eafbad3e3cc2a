/*
 * Registers the user module's entries: j takes the module object and adds eleven definitions to
 * its rootScope, each pairing a class with one of this package's factory objects and a kind. Five
 * entries use Single: UserApi, RegionApi, UserServiceImpl, UserRepository and UserPreferences. The
 * other six, all view models, use Factory, and only those are also passed to i.O0 after being
 * added. UserPreferences feeds UserRepository and UserServiceImpl, and UserApi feeds
 * UserRepository. UserRepository feeds every view model except TextStateViewModel.
 */
package app.user;

import app.account.prefs.UserPreferences;
import app.account.viewmodel.AccountLoginViewModel;
import app.account.viewmodel.ManagePasswordViewModel;
import app.account.viewmodel.PhoneLoginViewModel;
import app.account.viewmodel.RegisterViewModel;
import app.account.viewmodel.TextStateViewModel;
import app.account.viewmodel.UserInfoViewModel;
import user.domain.UserRepository;
import user.remote.api.RegionApi;
import user.remote.api.UserApi;

import b1.t.c.j;
import b1.t.c.u;

import e1.b.c.l.a;

import y0.o.a.i;

public final class ModuleDefinitions extends b1.t.c.k implements b1.t.b.l {
    public static final ModuleDefinitions INSTANCE = new ModuleDefinitions();

    public ModuleDefinitions() {
        super(1);
    }

    @Override // b1.t.b.l
    public Object j(Object obj) {
        a module = (a) obj;
        j.e(module, "$receiver");
        // One secondaryTypes value is shared by every entry.
        b1.o.h secondaryTypes = b1.o.h.a_4;
        e1.b.c.p.b rootScope;
        e1.b.c.h.d options;
        e1.b.c.h.a definition;

        // single definitions
        rootScope = module.a;
        // Each entry gets its own options from module.a(false, false) rather than sharing one
        // object.
        options = module.a(false, false);
        // UserApi comes from AuthorizedRetrofitFactory; SessionFactory takes it as input for
        // UserRepository.
        e1.b.c.p.b.a(rootScope, new e1.b.c.h.a<>(rootScope, u.a(UserApi.class), null, AuthorizedRetrofitFactory.INSTANCE, e1.b.c.h.c.Single, secondaryTypes, options, null, null, 384), false, 2);

        rootScope = module.a;
        options = module.a(false, false);
        // RegionApi, built by LongCacheRetrofitFactory, is requested only by ProfileFactory for
        // RegisterViewModel.
        e1.b.c.p.b.a(rootScope, new e1.b.c.h.a<>(rootScope, u.a(RegionApi.class), null, LongCacheRetrofitFactory.INSTANCE, e1.b.c.h.c.Single, secondaryTypes, options, null, null, 384), false, 2);

        rootScope = module.a;
        options = module.a(false, false);
        // UserServiceImpl is built by ViewModelFactory from UserPreferences and UserRepository.
        e1.b.c.p.b.a(rootScope, new e1.b.c.h.a<>(rootScope, u.a(UserServiceImpl.class), null, ViewModelFactory.INSTANCE, e1.b.c.h.c.Single, secondaryTypes, options, null, null, 384), false, 2);

        rootScope = module.a;
        options = module.a(false, false);
        // UserRepository comes from SessionFactory; six factories in this package request it.
        e1.b.c.p.b.a(rootScope, new e1.b.c.h.a<>(rootScope, u.a(UserRepository.class), null, SessionFactory.INSTANCE, e1.b.c.h.c.Single, secondaryTypes, options, null, null, 384), false, 2);

        // factory definitions
        rootScope = module.a;
        options = module.a(false, false);
        definition = new e1.b.c.h.a<>(rootScope, u.a(AccountLoginViewModel.class), null, CacheFactory.INSTANCE, e1.b.c.h.c.Factory, secondaryTypes, options, null, null, 384);
        e1.b.c.p.b.a(rootScope, definition, false, 2);
        // i.O0 runs only on Factory-kind entries, after the entry has been added to rootScope;
        // Single entries skip it.
        i.O0(definition);

        rootScope = module.a;
        options = module.a(false, false);
        definition = new e1.b.c.h.a<>(rootScope, u.a(PhoneLoginViewModel.class), null, SyncFactory.INSTANCE, e1.b.c.h.c.Factory, secondaryTypes, options, null, null, 384);
        e1.b.c.p.b.a(rootScope, definition, false, 2);
        i.O0(definition);

        rootScope = module.a;
        options = module.a(false, false);
        definition = new e1.b.c.h.a<>(rootScope, u.a(ManagePasswordViewModel.class), null, ListFactory.INSTANCE, e1.b.c.h.c.Factory, secondaryTypes, options, null, null, 384);
        e1.b.c.p.b.a(rootScope, definition, false, 2);
        i.O0(definition);

        rootScope = module.a;
        options = module.a(false, false);
        definition = new e1.b.c.h.a<>(rootScope, u.a(TextStateViewModel.class), null, EmptyFactory.INSTANCE, e1.b.c.h.c.Factory, secondaryTypes, options, null, null, 384);
        e1.b.c.p.b.a(rootScope, definition, false, 2);
        i.O0(definition);

        rootScope = module.a;
        options = module.a(false, false);
        // UserPreferences uses Single and skips i.O0, though it sits among the Factory entries.
        // ContextFactory builds it from a Context, and SessionFactory and ViewModelFactory request
        // it.
        e1.b.c.p.b.a(rootScope, new e1.b.c.h.a<>(rootScope, u.a(UserPreferences.class), null, ContextFactory.INSTANCE, e1.b.c.h.c.Single, secondaryTypes, options, null, null, 384), false, 2);

        rootScope = module.a;
        options = module.a(false, false);
        definition = new e1.b.c.h.a<>(rootScope, u.a(UserInfoViewModel.class), null, ProfileModuleFactory.INSTANCE, e1.b.c.h.c.Factory, secondaryTypes, options, null, null, 384);
        e1.b.c.p.b.a(rootScope, definition, false, 2);
        i.O0(definition);

        rootScope = module.a;
        options = module.a(false, false);
        // RegisterViewModel, the last entry, is the only one that needs both RegionApi and
        // UserRepository.
        definition = new e1.b.c.h.a<>(rootScope, u.a(RegisterViewModel.class), null, ProfileFactory.INSTANCE, e1.b.c.h.c.Factory, secondaryTypes, options, null, null, 384);
        e1.b.c.p.b.a(rootScope, definition, false, 2);
        i.O0(definition);

        return b1.m.a;
    }
}
