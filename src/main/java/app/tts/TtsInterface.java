/*
 * Declares a four-command text-to-speech interface carried over Android Binder, with a server-side
 * stub and a client-side proxy. The proxy writes an interface token and any argument into a parcel
 * and sends a transaction code. TtsStub.onTransact reads that code, checks the token and calls the
 * matching method on itself. The codes are 1 speak, 2 start, 3 stop and 4 pause, and both sides
 * must use the same numbers.
 */
package app.tts;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import tech.velvivan.jalrivia.tts.TtsInternalService;

public interface TtsInterface extends IInterface {
    void pause() throws RemoteException;

    void speak(String string) throws RemoteException;

    void start() throws RemoteException;

    void stop() throws RemoteException;

    /**
     * onTransact casts this to TtsInternalService.TtsBinder, so any other subclass fails with
     * ClassCastException on its first command.
     */
    abstract class TtsStub extends Binder implements TtsInterface {
        // Only read; has no effect.
        public static final int DEFAULT_IMPL_CODE;

        static {
            DEFAULT_IMPL_CODE = 0;
        }

        public TtsStub() {
            // Registering this object under the descriptor lets queryLocalInterface in
            // TtsConnection return it directly to callers in the same process.
            this.attachInterface(this, "tech.velvivan.jalrivia.tts.TtsInterface");
        }
    
        @Override
        public IBinder asBinder() {
            return this;
        }
    
        @Override
        public boolean onTransact(int n, Parcel parcel, Parcel parcel2, int n2) throws RemoteException {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            // 1598968902 is Binder's INTERFACE_TRANSACTION code. The reply holds
                            // the descriptor, so callers can check which interface the binder
                            // serves.
                            if (n != 1598968902) {
                                // Codes other than 1 to 4 and the interface query go to Binder's
                                // default handling.
                                return super.onTransact(n, parcel, parcel2, n2);
                            }
                            parcel2.writeString("tech.velvivan.jalrivia.tts.TtsInterface");
                            return true;
                        }
                        // enforceInterface throws SecurityException when the caller's token
                        // differs from the descriptor, and then the command is not run.
                        parcel.enforceInterface("tech.velvivan.jalrivia.tts.TtsInterface");
                        ((TtsInternalService.TtsBinder)this).pause();
                    } else {
                        parcel.enforceInterface("tech.velvivan.jalrivia.tts.TtsInterface");
                        ((TtsInternalService.TtsBinder)this).stop();
                    }
                } else {
                    parcel.enforceInterface("tech.velvivan.jalrivia.tts.TtsInterface");
                    ((TtsInternalService.TtsBinder)this).start();
                }
            } else {
                parcel.enforceInterface("tech.velvivan.jalrivia.tts.TtsInterface");
                String string = parcel.readString();
                ((TtsInternalService.TtsBinder)this).speak(string);
            }
            // Each handled command writes an empty exception header, which the proxy's
            // readException consumes. The void methods write nothing else.
            parcel2.writeNoException();
            return true;
        }
    
        /**
         * Client side, used when the binder belongs to another process.
         */
        public static class Proxy implements TtsInterface {
            public IBinder remote;
    
            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }
    
            @Override
            public IBinder asBinder() {
                return this.remote;
            }
    
            @Override
            public void pause() throws RemoteException {
                // Parcels come from a pool, so both are recycled in finally even when transact or
                // readException throws.
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("tech.velvivan.jalrivia.tts.TtsInterface");
                    // Flags of 0 make the call synchronous, so parcel2 holds the reply once
                    // transact returns.
                    if (!this.remote.transact(4, parcel, parcel2, 0)) {
                        int defaultImplCode = TtsStub.DEFAULT_IMPL_CODE;
                    }
                    // readException rethrows any exception the service wrote into the reply.
                    parcel2.readException();
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }
    
            @Override
            public void speak(String string) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("tech.velvivan.jalrivia.tts.TtsInterface");
                    // The string follows the token, in the same order that onTransact reads them.
                    parcel.writeString(string);
                    if (!this.remote.transact(1, parcel, parcel2, 0)) {
                        int defaultImplCode = TtsStub.DEFAULT_IMPL_CODE;
                    }
                    parcel2.readException();
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }
    
            @Override
            public void start() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("tech.velvivan.jalrivia.tts.TtsInterface");
                    if (!this.remote.transact(2, parcel, parcel2, 0)) {
                        int defaultImplCode = TtsStub.DEFAULT_IMPL_CODE;
                    }
                    parcel2.readException();
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }
    
            @Override
            public void stop() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("tech.velvivan.jalrivia.tts.TtsInterface");
                    if (!this.remote.transact(3, parcel, parcel2, 0)) {
                        int defaultImplCode = TtsStub.DEFAULT_IMPL_CODE;
                    }
                    parcel2.readException();
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }
        }
    
    }

}
