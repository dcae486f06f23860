/*
 * Parcelable request holding a version, scope data and resolve options, written in that order as
 * fields 1, 2 and 3 of one framed object. ResolveRequestCreator matches on the same IDs, so an ID
 * changed here needs the matching case changed there.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.auth.ScopeData;
import app.common.ResolveOptions;
import app.parcel.ParcelWriter;
import app.parcel.ParcelableBase;

public final class ResolveRequest extends ParcelableBase {
    public static final Parcelable.Creator<ResolveRequest> CREATOR = new ResolveRequestCreator();
    public final int version;
    public final ScopeData scope;
    public final ResolveOptions options;

    public ResolveRequest(int version, ScopeData scope, ResolveOptions options) {
        this.version = version;
        this.scope = scope;
        this.options = options;
    }


    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        int version = this.version;
        // field 1, 4-byte int
        parcel.writeInt(262145);
        parcel.writeInt(version);
        ParcelWriter.writeParcelable(parcel, 2, this.scope, flags, false);
        ParcelWriter.writeParcelable(parcel, 3, this.options, flags, false);
        ParcelWriter.endObject(parcel, header);
    }

}
