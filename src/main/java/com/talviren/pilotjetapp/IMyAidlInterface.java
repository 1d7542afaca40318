/*
 * Binder interface with one call, basicTypes, which takes six primitive and string values and
 * returns nothing. A service implements Stub and returns it as its IBinder, and a client passes
 * that IBinder to asInterface. In the same process asInterface returns the Stub itself; across
 * processes it returns a Proxy. The Proxy writes the interface token and the arguments into a
 * Parcel and sends them under TRANSACTION_basicTypes. Stub.onTransact checks the token, reads the
 * arguments in the same order and calls the implementation, so both sides must keep the order and
 * the code in step.
 */
package com.talviren.pilotjetapp;

public interface IMyAidlInterface extends android.os.IInterface {
    /**
     * Demonstrates some basic types that you can use as parameters
     * and return values in AIDL.
     */
    public void basicTypes(int anInt, long aLong, boolean aBoolean,
                           float aFloat, double aDouble, String aString) throws android.os.RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends android.os.Binder implements com.talviren.pilotjetapp.IMyAidlInterface {
        /**
         * Interface token that the Proxy writes first and enforceInterface checks; it is also the
         * key used to find a local implementation.
         */
        private static final java.lang.String DESCRIPTOR = "com.talviren.pilotjetapp.IMyAidlInterface";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface find this object in the same
            // process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.talviren.pilotjetapp.IMyAidlInterface interface,
         * generating a proxy if needed.
         */
        public static com.talviren.pilotjetapp.IMyAidlInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the binder lives in this process, so calls go straight to
            // the object without parceling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.talviren.pilotjetapp.IMyAidlInterface))) {
                return ((com.talviren.pilotjetapp.IMyAidlInterface) iin);
            }
            // Otherwise each call is marshalled through the remote binder.
            return new com.talviren.pilotjetapp.IMyAidlInterface.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // INTERFACE_TRANSACTION asks which interface this binder implements.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_basicTypes: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    long _arg1;
                    _arg1 = data.readLong();
                    boolean _arg2;
                    // A boolean travels as an int: the Proxy writes 1 or 0, and any non-zero value
                    // reads back as true.
                    _arg2 = (0 != data.readInt());
                    float _arg3;
                    _arg3 = data.readFloat();
                    double _arg4;
                    _arg4 = data.readDouble();
                    java.lang.String _arg5;
                    _arg5 = data.readString();
                    this.basicTypes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    // Marks success so the Proxy's readException returns normally.
                    reply.writeNoException();
                    return true;
                }
                default: {
                    // Unknown codes go to Binder's default handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.talviren.pilotjetapp.IMyAidlInterface {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @SuppressWarnings("unused")
            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Demonstrates some basic types that you can use as parameters
             * and return values in AIDL.
             */
            @Override
            public void basicTypes(int anInt, long aLong, boolean aBoolean,
                                   float aFloat, double aDouble, String aString) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    // This write order must match the read order in onTransact.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(anInt);
                    _data.writeLong(aLong);
                    _data.writeInt(((aBoolean) ? (1) : (0)));
                    _data.writeFloat(aFloat);
                    _data.writeDouble(aDouble);
                    _data.writeString(aString);
                    // Flags 0 make a two-way call, so transact waits for the reply.
                    mRemote.transact(Stub.TRANSACTION_basicTypes, _data, _reply, 0);
                    // Rethrows an exception reported by the remote side, if any.
                    _reply.readException();
                } finally {
                    // Parcels come from a pool through obtain and go back to it here, even when
                    // the call throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }

        /**
         * First user transaction code; onTransact and the Proxy must agree on it.
         */
        static final int TRANSACTION_basicTypes = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }
}
