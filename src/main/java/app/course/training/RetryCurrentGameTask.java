/*
 * Runs as a coroutine body that reads the route provider from DataStore.deviceCache and, when it
 * yields a postcard, navigates from the held activity. b() makes a fresh task bound to a
 * completion and stores the scope it receives, while both g() and k() perform the same lookup and
 * navigation and return Unit.
 */
package app.course.training;

import com.alibaba.android.arouter.facade.Postcard;

import app.base.ViewUtils;
import app.data.DataStore;
import app.training.api.TrainingRouteProvider;

import kotlinx.coroutines.CoroutineScope;

@b1.q.k.a.e_2(
   c = "tech.velvivan.jalrivia.course.base.BaseGameActivity$retryCurrentGame$1",
   f = "BaseGameActivity.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RetryCurrentGameTask extends b1.q.k.a.h implements b1.t.b.p<Object, Object, Object> {
  // Set only on the copies that b() creates, from the value passed there.
  public CoroutineScope coroutineScope;
  public final BaseGameActivity activity;

  @Override
  public final Object g(Object value, Object continuation) {
    kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation)continuation;
    b1.t.c.j.e(completion, "completion");
    BaseGameActivity activity = this.activity;
    completion.getContext();
    kotlin.Unit result = b1.m.a;
    y0.o.a.i.g1(result);
    // The cache is read at run time, so a provider set after the task was created is still used.
    // Without a provider, or without a postcard, nothing happens.
    TrainingRouteProvider routeProvider = DataStore.deviceCache;
    if (routeProvider != null) {
      Postcard postcard = routeProvider.buildRoute();
      if (postcard != null) {
        app.base.NavigationKt.navigate(postcard, activity);
      }
    }
    return result;
  }

  @Override
  public final kotlin.coroutines.Continuation<kotlin.Unit> b(Object value, kotlin.coroutines.Continuation<?> completion) {
    b1.t.c.j.e(completion, "completion");
    // Each call returns a new task for the same activity, tied to the given completion, and leaves
    // this one unchanged.
    RetryCurrentGameTask task = new RetryCurrentGameTask(this.activity, completion);
    task.coroutineScope = (CoroutineScope)value;
    return (kotlin.coroutines.Continuation<kotlin.Unit>)(kotlin.coroutines.Continuation)task;
  }

  @Override
  public final Object k(Object result) {
    y0.o.a.i.g1(result);
    TrainingRouteProvider routeProvider = DataStore.deviceCache;
    if (routeProvider != null) {
      Postcard postcard = routeProvider.buildRoute();
      if (postcard != null) {
        // The activity is passed as the place to navigate from, as in g().
        app.base.NavigationKt.navigate(postcard, this.activity);
      }
    }
    return b1.m.a;
  }

  public RetryCurrentGameTask(BaseGameActivity activity, kotlin.coroutines.Continuation completion) {
    super(2, completion);
    this.activity = activity;
  }
}
