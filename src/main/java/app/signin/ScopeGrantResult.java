/*
 * Parcelable result holding a list of granted scope strings and an account name, written as fields
 * 1 and 2. getStatus depends only on the account name: non-null gives Status.n and null gives
 * Status.p, whatever the scope list holds.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import app.parcel.ParcelWriter;
import app.parcel.ParcelableBase;
import app.result.StatusResult;

import java.util.List;

public final class ScopeGrantResult extends ParcelableBase implements StatusResult {

    public static final Parcelable.Creator<ScopeGrantResult> CREATOR = new ScopeGrantResultCreator();

    /**
     * Stored as passed to the constructor, with no copy made.
     */
    public final List<String> scopes;
    public final String accountName;

    @Override
    public final Status getStatus() {
        return this.accountName != null ? Status.n : Status.p;
    }

    public ScopeGrantResult(List<String> scopes, String accountName) {
        this.scopes = scopes;
        this.accountName = accountName;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeStringList(parcel, 1, this.scopes, false);
        ParcelWriter.writeString(parcel, 2, this.accountName, false);
        ParcelWriter.endObject(parcel, header);
    }
}
