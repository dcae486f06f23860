/*
 * Client-side binder proxy that turns each interface call into a request Parcel, sends it to the
 * remote IBinder and unpacks one value from the reply. Each call builds its request with
 * obtainInterfaceParcel, runs it through transactAndRead, reads a single int or string, then
 * recycles the reply it was handed.
 */
package app.adid.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy implements AdvertisingIdInterface {

    public final IBinder remote;

    public AdvertisingIdProxy(IBinder remote) {
        this.remote = remote;
    }

    /**
     * The token is written before any argument, so it always leads the request parcel.
     */
    public final Parcel obtainInterfaceParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return data;
    }

    /**
     * The request parcel is always recycled here. The reply is recycled on an exception;
     * otherwise the caller owns it and must recycle it.
     */
    public final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply, so a
            // remote failure surfaces here before a caller reads a value.
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    @Override
    public final boolean setAdTrackingLimited(boolean limited) throws RemoteException {
        Parcel data = obtainInterfaceParcel();
        // Booleans travel as ints, 1 for true and 0 for false; replies are decoded the same way,
        // with any nonzero int read as true.
        data.writeInt(limited ? 1 : 0);
        Parcel reply = transactAndRead(2, data);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public final boolean isAdTrackingLimited() throws RemoteException {
        Parcel data = obtainInterfaceParcel();
        Parcel reply = transactAndRead(6, data);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final String getAdvertisingId() throws RemoteException {
        Parcel data = obtainInterfaceParcel();
        Parcel reply = transactAndRead(1, data);
        String id = reply.readString();
        reply.recycle();
        return id;
    }
}
