/*
 * Tears down a mock student UDP service's multicast link as a coroutine body. It leaves the
 * service's multicast group, closes the socket and clears the service's socket field. create makes
 * a fresh task bound to the same service and the launching scope, and invoke runs that task's body
 * at once with Unit. The body has no suspension point, so it finishes within that one call. The
 * socket field belongs to the service and is written here, so code that reads it afterwards sees
 * null.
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

import tech.velvivan.jalrivia.liveclass.data.services.local.MockStudentUdpService;

import y0.o.a.i;

@DebugMetadata(c = "tech.velvivan.jalrivia.liveclass.data.services.local.MockStudentUdpService$endClassAndLeaveMulitcast$1", f = "MockStudentUdpService.kt", l = {}, m = "invokeSuspend")
public final class MockEndClassLeaveTask extends SuspendLambda implements Function2 {

    public CoroutineScope scope;
    public final MockStudentUdpService service;

    public MockEndClassLeaveTask(MockStudentUdpService mockStudentUdpService, Continuation continuation) {
        super(2, continuation);
        this.service = mockStudentUdpService;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        j.e(completion, "completion");
        MockEndClassLeaveTask task = new MockEndClassLeaveTask(this.service, completion);
        task.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) task;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((MockEndClassLeaveTask) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        i.g1(result);
        try {
            // Leaves the group before closing, since leaving needs the socket still open; with a
            // null socket both steps are skipped and only the field is reset.
            MulticastSocket multicastSocket = this.service.multicastSocket;
            if (multicastSocket != null) {
                multicastSocket.leaveGroup(this.service.multicastGroup);
            }
            MulticastSocket currentSocket = this.service.multicastSocket;
            if (currentSocket != null) {
                currentSocket.close();
            }
            this.service.multicastSocket = null;
        } catch (IOException e) {
            // The socket is re-read here, so whatever the field holds when leaveGroup fails is the
            // one closed.
            MulticastSocket failedSocket = this.service.multicastSocket;
            if (failedSocket != null) {
                failedSocket.close();
            }
            this.service.multicastSocket = null;
            // An IOException from leaveGroup is rethrown unchecked, after the socket is closed and
            // the field is cleared.
            throw sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception from the suspend body without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
