/*
 * Fills the module passed to j with seven definitions, each built the same way. A definition
 * object gets the module's scope field a, a class key from u.a, a null third argument, the
 * matching definition INSTANCE, a kind, a shared empty type list and options from module.a(false,
 * false), and is then added to that scope through e1.b.c.p.b.a. CourseApi comes from
 * AuthorizedRetrofitDefinition and PromoteRepository needs CourseApi. RecordRepository and the
 * four promote view models each need PromoteRepository.
 */
package app.course;

import app.training.api.RecordRepository;
import promote.domain.PromoteRepository;
import app.course.api2.CourseApi;
import app.promote.viewmodel.CoursePromoteViewModel;
import app.promote.viewmodel.FocusPromoteViewModel;
import app.promote.viewmodel.HistoryPromoteViewModel;
import app.promote.viewmodel.HomeworkCardViewModel;
import b1.m;
import b1.t.b.l;
import b1.t.c.k;
import b1.t.c.u;

/**
 * Declares the promote definitions: the API, its repository and the service as singles,
 * the view models as factories.
 */
public final class AppModuleConfig extends k implements l {
   public static final AppModuleConfig INSTANCE = new AppModuleConfig();

   public AppModuleConfig() {
      super(1);
   }

   @Override
   public Object j(Object o) {
      e1.b.c.l.a module = (e1.b.c.l.a) o;
      b1.t.c.j.e(module, "$receiver");
      AuthorizedRetrofitDefinition apiDefinition = AuthorizedRetrofitDefinition.INSTANCE;
      // Each block reads module.a again and asks module.a(false, false) for new options rather
      // than sharing one options object.
      e1.b.c.p.b apiScope = module.a;
      e1.b.c.h.d apiOptions = module.a(false, false);
      b1.o.h emptyTypes = b1.o.h.a_4;
      e1.b.c.h.c single;
      // single is assigned inside this call's arguments and reused for the PromoteRepository and
      // RecordRepository definitions.
      e1.b.c.p.b.a(apiScope,
              new e1.b.c.h.a<>(apiScope, u.a(CourseApi.class), null, apiDefinition, single = e1.b.c.h.c.Single, emptyTypes,
              apiOptions, null, null, 384), false, 2);
      ApiServiceDefinition apiServiceDefinition = ApiServiceDefinition.INSTANCE;
      e1.b.c.p.b apiServiceScope = module.a;
      e1.b.c.h.d apiServiceOptions = module.a(false, false);
      // ApiServiceDefinition builds PromoteRepository from the CourseApi registered just above.
      e1.b.c.p.b.a(apiServiceScope, new e1.b.c.h.a<>(apiServiceScope, u.a(PromoteRepository.class), null,
              apiServiceDefinition, single, emptyTypes, apiServiceOptions, null, null, 384), false, 2);
      RepositoryDefinition repositoryDefinition = RepositoryDefinition.INSTANCE;
      e1.b.c.p.b repositoryScope = module.a;
      e1.b.c.h.d repositoryOptions = module.a(false, false);
      // This RecordRepository definition is the one PromoServiceProvider resolves for
      // PromoApplication.
      e1.b.c.p.b.a(repositoryScope, new e1.b.c.h.a<>(repositoryScope, u.a(RecordRepository.class), null,
              repositoryDefinition, single, emptyTypes, repositoryOptions, null, null, 384), false, 2);
      MutableServiceDefinition historyDefinition = MutableServiceDefinition.INSTANCE;
      e1.b.c.p.b historyScope = module.a;
      e1.b.c.h.d historyOptions = module.a(false, false);
      e1.b.c.h.c factory;
      // factory is assigned inside these arguments the same way and reused by the three view model
      // definitions that follow.
      e1.b.c.h.a historyBean = new e1.b.c.h.a<>(historyScope, u.a(HistoryPromoteViewModel.class), null, historyDefinition,
              factory = e1.b.c.h.c.Factory, emptyTypes, historyOptions, null, null, 384);
      e1.b.c.p.b.a(historyScope, historyBean, false, 2);
      // Only the four Factory definitions are also passed to y0.o.a.i.O0 after being added; the
      // three Single ones are not.
      y0.o.a.i.O0(historyBean);
      SecondServiceDefinition focusDefinition = SecondServiceDefinition.INSTANCE;
      e1.b.c.p.b focusScope = module.a;
      e1.b.c.h.d focusOptions = module.a(false, false);
      e1.b.c.h.a focusBean = new e1.b.c.h.a<>(focusScope, u.a(FocusPromoteViewModel.class), null, focusDefinition, factory,
              emptyTypes, focusOptions, null, null, 384);
      e1.b.c.p.b.a(focusScope, focusBean, false, 2);
      y0.o.a.i.O0(focusBean);
      ThirdServiceDefinition courseDefinition = ThirdServiceDefinition.INSTANCE;
      e1.b.c.p.b courseScope = module.a;
      e1.b.c.h.d courseOptions = module.a(false, false);
      e1.b.c.h.a courseBean = new e1.b.c.h.a<>(courseScope, u.a(CoursePromoteViewModel.class), null, courseDefinition,
              factory, emptyTypes, courseOptions, null, null, 384);
      e1.b.c.p.b.a(courseScope, courseBean, false, 2);
      y0.o.a.i.O0(courseBean);
      FourthServiceDefinition homeworkDefinition = FourthServiceDefinition.INSTANCE;
      e1.b.c.p.b homeworkScope = module.a;
      e1.b.c.h.d homeworkOptions = module.a(false, false);
      e1.b.c.h.a homeworkBean = new e1.b.c.h.a<>(homeworkScope, u.a(HomeworkCardViewModel.class), null,
              homeworkDefinition, factory, emptyTypes, homeworkOptions, null, null, 384);
      e1.b.c.p.b.a(homeworkScope, homeworkBean, false, 2);
      y0.o.a.i.O0(homeworkBean);
      return m.a;
   }
}
