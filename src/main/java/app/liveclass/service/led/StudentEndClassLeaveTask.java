/*
 * Coroutine body that sends a last attention update for a student UDP service and then drops its
 * multicast link. It sends attention data, leaves the multicast group, and closes the socket and
 * clears the service's socket field whether or not leaving succeeded. create makes a fresh
 * instance per launch bound to the same service and scope, and invoke runs it at once with Unit;
 * there is no suspension point.
 */
package app.liveclass.service.led;

import b1.t.c.j;

import java.io.IOException;
import java.net.MulticastSocket;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import tech.velvivan.jalrivia.liveclass.data.services.local.StudentUdpService;

import y0.o.a.i;

@DebugMetadata(c = "tech.velvivan.jalrivia.liveclass.data.services.local.StudentUdpService$endClassAndLeaveMulitcast$1", f = "StudentUdpService.kt", l = {}, m = "invokeSuspend")
public final class StudentEndClassLeaveTask extends SuspendLambda implements Function2 {
  public CoroutineScope scope;
  public final StudentUdpService service;

  public StudentEndClassLeaveTask(StudentUdpService studentUdpService, Continuation continuation) {
    super(2, continuation);
    this.service = studentUdpService;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    j.e(completion, "completion");
    StudentEndClassLeaveTask studentEndClassLeaveTask = new StudentEndClassLeaveTask(this.service, completion);
    studentEndClassLeaveTask.scope = (CoroutineScope) value;
    return (Continuation<Unit>) (Continuation) studentEndClassLeaveTask;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((StudentEndClassLeaveTask) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    i.g1(result);

    // Runs before the socket is touched, while the group membership is still in place; if this
    // call throws, the try below is never entered and the socket is left as it was.
    StudentUdpService.sendAttentionData$default(this.service, null, false, 1);
    try {
      MulticastSocket multicastSocket = this.service.socket;
      if (multicastSocket != null) {
        multicastSocket.leaveGroup(this.service.multicastGroup);
      }
    } catch (IOException e) {
      // An IOException is rethrown unchecked, after the socket is closed and the field cleared.
      throw sneakyThrow(e);
    } finally {
      // Once the try is entered, this cleanup runs on success and on failure, so the socket field
      // is null when the task ends.
      MulticastSocket currentSocket = this.service.socket;
      if (currentSocket != null) {
        currentSocket.close();
      }
      this.service.socket = null;
    }
    return Unit.INSTANCE;
  }

  // Rethrows a checked exception from the suspend body without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
