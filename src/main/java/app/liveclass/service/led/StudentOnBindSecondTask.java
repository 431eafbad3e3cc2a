/*
 * Coroutine body that sends the student UDP service's latest attention reading, with the service
 * reached through the capture's outer field. create copies the capture into a new instance and
 * binds the launching scope. invoke runs that instance at once with Unit, and the body finishes in
 * that one call because it never suspends.
 */
package app.liveclass.service.led;

import b1.t.c.j;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import tech.velvivan.jalrivia.liveclass.data.services.local.StudentUdpService;

import y0.o.a.i;

@DebugMetadata(c = "tech.velvivan.jalrivia.liveclass.data.services.local.StudentUdpService$onBind$2$1", f = "StudentUdpService.kt", l = {}, m = "invokeSuspend")
  public final class StudentOnBindSecondTask extends SuspendLambda implements Function2 {
    public CoroutineScope scope;
    public final OnBindSecondCapture capture;

    public StudentOnBindSecondTask(OnBindSecondCapture secondCapture, Continuation continuation) {
      super(2, continuation);
      this.capture = secondCapture;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      j.e(completion, "completion");
      StudentOnBindSecondTask studentOnBindSecondTask = new StudentOnBindSecondTask(this.capture, completion);
      studentOnBindSecondTask.scope = (CoroutineScope) value;
      return (Continuation<Unit>) (Continuation) studentOnBindSecondTask;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
      return ((StudentOnBindSecondTask) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

      i.g1(result);

      StudentUdpService service = this.capture.outer;
      // latestAttention is read when the body runs, not when the task is created, so a reading
      // stored between launch and execution is the one sent.
      StudentUdpService.sendAttentionData$default(service, service.latestAttention, false, 2);

      return Unit.INSTANCE;
    }
  }
