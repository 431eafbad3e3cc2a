/*
 * Bound service that listens for teacher instructions over UDP multicast. onBind sets the running
 * flag and starts a thread. That thread opens port 8888, joins the group and loops receiving
 * datagrams into a 256-byte buffer, deserialising each into a TeacherInstruction. For each
 * instruction it updates the stored teacher address, resetting the connection counter when that
 * address changes. It also saves the instruction to lazily resolved preferences and switches the
 * LED. onDestroy clears the flag, leaves the group and closes the socket, which unblocks the
 * pending receive so the loop can end.
 */
package tech.velvivan.jalrivia.classdata.data.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import app.core.course.classdata.data.LiveClassSharedPreferences;
import app.core.course.device.AtomicConnectionCounter;
import app.core.device.DeviceHub;
import app.core.device.api.ConnectionCounter;
import app.core.device.api.Led;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import tech.velvivan.base.utils.UtilsKt;
import tech.velvivan.jalrivia.classdata.data.model.TeacherInstruction;

import v.x.v_2;

public final class StudentProbeLiveClassService extends Service {
  public final InetAddress multicastGroup;
  public final Lazy handlerLazy$delegate;
  /**
   * Written by the receiver thread and read by onDestroy on the main thread, hence volatile.
   */
  public volatile MulticastSocket socket;
  public Thread thread;
  public String teacherAddress;
  public final Runnable receiverRunnable;
  /**
   * Checked once per loop pass. It is set before the thread starts and cleared in onDestroy.
   */
  public volatile boolean isRunning;
  /**
   * Holds the property reference for liveClassSharedPreferences, built in the static block.
   */
  public static final KProperty[] delegatedProperties;
  public static final Companion Companion;
  static {
    PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(StudentProbeLiveClassService.class), "liveClassSharedPreferences", "getLiveClassSharedPreferences()Ltech/velvivan/jalrivia/classdata/data/LiveClassSharedPreferences;");
    Reflection.property1(propertyReference);
    delegatedProperties = new KProperty[]{propertyReference};
    Companion = new Companion(null);
  }

  public StudentProbeLiveClassService() throws UnknownHostException {
    this.multicastGroup = InetAddress.getByName("224.0.0.1");
    // The Lazy defers the preferences lookup until the first instruction is saved.
    this.handlerLazy$delegate = v_2.a(new LazyProvider(this, null, null));
    this.teacherAddress = "";
    // Listens for teacher instructions sent to the multicast group
    this.receiverRunnable = new Runnable() {
      @Override
      public final void run() {
        try {
          StudentProbeLiveClassService.this.socket = new MulticastSocket(8888);
          MulticastSocket joinedSocket = StudentProbeLiveClassService.this.socket;
          if (joinedSocket != null) {
            joinedSocket.joinGroup(StudentProbeLiveClassService.this.multicastGroup);
          }
        }
        catch (Exception exception) {
          w.i.a.b.b("Error when join multicast group");
          return;
        }
        // Datagrams longer than 256 bytes are truncated to the buffer size.
        byte[] buffer = new byte[256];
        DatagramPacket datagramPacket = new DatagramPacket(buffer, buffer.length);
        while (StudentProbeLiveClassService.this.isRunning) {
          try {
            MulticastSocket receivingSocket = StudentProbeLiveClassService.this.socket;
            // A previous receive shrinks the packet length, so restore the whole buffer
            datagramPacket.setLength(buffer.length);
            if (receivingSocket != null) {
              receivingSocket.receive(datagramPacket);
            }
            byte[] data = datagramPacket.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "packet.data");
            // Deserialises from the packet's backing array, which is the same 256-byte buffer on
            // every pass.
            TeacherInstruction teacherInstruction = (TeacherInstruction) UtilsKt.deserialize(data);
            w.i.a.b.a("received teacher's address: " + teacherInstruction.getIpAddress() + ":" + teacherInstruction.getPort() + " isLEDTurnedOn:" + teacherInstruction.getShouldLEDTurnedOn());
            // The address check runs before the save, so the counter reset happens before the new
            // instruction is stored.
            StudentProbeLiveClassService.onTeacherAddressChanged(StudentProbeLiveClassService.this, teacherInstruction.getIpAddress());
            Lazy preferences = StudentProbeLiveClassService.this.handlerLazy$delegate;
            ((LiveClassSharedPreferences) preferences.getValue()).saveInstruction(teacherInstruction);
            Led led = DeviceHub.INSTANCE.led;
            if (led != null) {
              led.setTurnedOn(teacherInstruction.getShouldLEDTurnedOn());
            }
          }
          catch (SocketException exception) {
            w.i.a.b.b("Student prob socket closed");
          }
          catch (Exception exception) {
            w.i.a.b.b("Deserialise error");
          }
        }
        // Closing an already closed DatagramSocket has no effect, so this is harmless after
        // onDestroy.
        MulticastSocket closingSocket = StudentProbeLiveClassService.this.socket;
        if (closingSocket != null) {
          closingSocket.close();
        }
      }
    };
  }

  // Resets the connection counter when a different teacher address arrives
  public static final void onTeacherAddressChanged(StudentProbeLiveClassService service, String ip) {
    if (!Intrinsics.areEqual(ip, service.teacherAddress)) {
      ConnectionCounter connectionCounter = DeviceHub.INSTANCE.connectionCounter;
      if (connectionCounter != null) {
        // Requires the hub's counter to be an AtomicConnectionCounter, otherwise the cast throws.
        AtomicInteger count = ((AtomicConnectionCounter) connectionCounter).count;
        if (count != null) {
          count.set(0);
        }
      }
      service.teacherAddress = ip;
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    // The flag is set before the thread starts so the loop condition holds on its first check.
    // Each call starts a new receiver thread.
    this.isRunning = true;
    this.thread = new Thread(this.receiverRunnable);
    Thread receiverThread = this.thread;
    if (receiverThread == null) {
      Intrinsics.throwUninitializedPropertyAccessException("thread");
    }
    receiverThread.start();
    return new LocalBinder();
  }

  @Override
  public void onDestroy() {
    // The flag is cleared before closing so the receiver sees it as false once its receive fails.
    // Any failure in leaving or closing is logged and destruction continues.
    this.isRunning = false;
    try {
      if (this.socket != null) {
        this.socket.leaveGroup(this.multicastGroup);
      }
      if (this.socket != null) {
        this.socket.close();
      }
    }
    catch (Exception exception) {
      w.i.a.b.b("Error when leaving multicast group");
    }
    super.onDestroy();
  }

  /**
   * Carries no methods. Binding only serves to start the receiver.
   */
  public final class LocalBinder extends Binder {}

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}

    /**
     * Builds an explicit Intent for this service with no extras.
     */
    public final Intent newIntent(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      return b0.b.a.b.a.a(context, StudentProbeLiveClassService.class, new Pair[0]);
    }
  }
}
