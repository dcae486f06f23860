package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.ScopeData;
import app.common.ResolveOptions;
import app.parcel.ParcelReader;

/**
 * Rebuilds a ResolveRequest by reading headers until the end position from readHeader and matching
 * each header's low 16 bits against IDs 1 to 3. The order of the switch cases does not matter, and
 * fields can arrive in any order. Unknown IDs are skipped, and fields that are absent stay 0 or
 * null.
 */
public final class ResolveRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int version = 0;
        ScopeData scope = null;
        ResolveOptions options = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits hold the field id
            switch (65535 & header) {
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
                case 3:
                    options = (ResolveOptions) ParcelReader.readParcelable(parcel, header, ResolveOptions.CREATOR);
                    break;
                case 2:
                    scope = (ScopeData) ParcelReader.readParcelable(parcel, header, ScopeData.CREATOR);
                    break;
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
            }
        }
        // Runs only after the loop has consumed everything up to end.
        ParcelReader.checkEnd(parcel, end);
        return new ResolveRequest(version, scope, options);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ResolveRequest[size];
    }
}
