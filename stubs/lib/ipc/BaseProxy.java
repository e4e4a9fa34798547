// Stand-in for the Play services binder proxy base: calls a remote interface through its binder.
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // When readException throws, only data is recycled here; the Play services proxy base
            // recycles the reply as well.
            reply.readException();
            return reply;
        } finally {
            data.recycle();
        }
    }

    public final void transact(Parcel data, int code) throws RemoteException {
        transactForReply(data, code).recycle();
    }
}
