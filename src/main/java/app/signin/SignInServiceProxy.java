/*
 * Client-side binder proxy for the sign-in service interface named in the constructor.
 * requestSignIn writes the interface token, a presence flag, the serialized AccountRequest and the
 * callbacks binder, sends transaction 12, and rethrows any exception the remote side wrote to the
 * reply.
 */
package app.signin;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.binder.BinderProxy;
import app.binder.BinderStub;
import app.binder.ParcelCodec;

public final class SignInServiceProxy extends BinderProxy {
    public SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void requestSignIn(AccountRequest accountRequest, SignInCallbacks callbacks) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        int marker = ParcelCodec.marker;
        // presence flag for the request
        parcel.writeInt(1);
        accountRequest.writeToParcel(parcel, 0);
        // callbacks must be a BinderStub, or this cast throws ClassCastException.
        parcel.writeStrongBinder((BinderStub) callbacks);
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(12, parcel, reply, 0);
            reply.readException();
        } finally {
            // Both parcels go back to the pool even when transact or readException throws.
            parcel.recycle();
            reply.recycle();
        }
    }
}
