/*
 * Binder contract to read the advertising ID and to read or set the ad-tracking-limited flag.
 */
package app.adid.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdInterface extends IInterface {
    boolean setAdTrackingLimited(boolean limited) throws RemoteException;

    boolean isAdTrackingLimited() throws RemoteException;

    String getAdvertisingId() throws RemoteException;
}
