/*
 * Defines a one-method Binder interface that passes a title, a text and an int icon across
 * processes. A caller turns an IBinder into the interface with asInterface. In the same process it
 * gets the stub object itself; otherwise it gets a KeepAliveProxy that packs the arguments into a
 * Parcel and transacts. The receiving stub's onTransact unpacks them in the same order and calls
 * startKeepAlive on the implementation. Both sides must agree on DESCRIPTOR and the transaction
 * code.
 */
package app.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Keep-alive IPC between LocalService and RemoteService, in the form the AIDL tool generates.
 */
public interface KeepAliveInterface extends IInterface {

    /** Local-side implementation of KeepAliveInterface. */
    public static abstract class KeepAliveStub extends Binder implements KeepAliveInterface {
        /**
         * Interface token that the proxy writes and enforceInterface checks; both processes must
         * use the same string or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.example.keeplive.KeepAliveAidl";

        /**
         * The one method code; proxy and stub must use the same number.
         */
        static final int TRANSACTION_startKeepAlive = IBinder.FIRST_CALL_TRANSACTION + 0;

        /** Construct the stub and attach it to the interface. */
        public KeepAliveStub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
            // hands it back directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into a KeepAliveInterface, generating a proxy if needed.
         */
        public static KeepAliveInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof KeepAliveInterface) {
                return (KeepAliveInterface) iin;
            }
            // The object lives in another process, so calls go through a proxy that transacts.
            return new KeepAliveStub.KeepAliveProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_startKeepAlive: {
                    // Throws SecurityException when the token the proxy wrote differs from
                    // DESCRIPTOR.
                    data.enforceInterface(descriptor);
                    // The read order must match the proxy's write order: title, content, then
                    // icon.
                    String _arg0 = data.readString();
                    String _arg1 = data.readString();
                    int _arg2 = data.readInt();
                    this.startKeepAlive(_arg0, _arg1, _arg2);
                    // Marks success so the proxy's readException returns normally.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        public static class KeepAliveProxy implements KeepAliveInterface {
            private IBinder mRemote;

            public KeepAliveProxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void startKeepAlive(String title, String content, int icon) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(title);
                    _data.writeString(content);
                    _data.writeInt(icon);
                    // Flags 0 makes this a blocking call that waits for the stub's reply.
                    mRemote.transact(KeepAliveStub.TRANSACTION_startKeepAlive, _data, _reply, 0);
                    // Rethrows an exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels come from a pool and go back to it even when transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    void startKeepAlive(String title, String content, int icon) throws RemoteException;
}
