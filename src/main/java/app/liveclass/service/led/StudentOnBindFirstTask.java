/*
 * Coroutine body that sends one attention reading through the student UDP service reached via its
 * capture. The reading is the Double given to the constructor, fixed when the task is made. create
 * copies it into each new instance along with the capture and binds the launching scope. invoke
 * runs the new instance's body at once, and with no suspension point the send happens within that
 * single call.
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

@DebugMetadata(c = "tech.velvivan.jalrivia.liveclass.data.services.local.StudentUdpService$onBind$1$1", f = "StudentUdpService.kt", l = {}, m = "invokeSuspend")
  public final class StudentOnBindFirstTask extends SuspendLambda implements Function2 {
    public CoroutineScope scope;
    public final OnBindFirstCapture capture;
    public final Double payload;

    public StudentOnBindFirstTask(OnBindFirstCapture onBindFirstCapture, Double attention, Continuation continuation) {
      super(2, continuation);
      this.capture = onBindFirstCapture;
      // May be null; it is handed on to the send unchanged.
      this.payload = attention;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      j.e(completion, "completion");
      StudentOnBindFirstTask studentOnBindFirstTask = new StudentOnBindFirstTask(this.capture, this.payload, completion);
      studentOnBindFirstTask.scope = (CoroutineScope) value;
      return (Continuation<Unit>) (Continuation) studentOnBindFirstTask;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
      return ((StudentOnBindFirstTask) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {

      i.g1(result);

      // Sends the value captured at creation, not the service's current one, unlike the tasks that
      // read latestAttention when they run.
      StudentUdpService.sendAttentionData$default(this.capture.outer, this.payload, false, 2);

      return Unit.INSTANCE;
    }
  }
