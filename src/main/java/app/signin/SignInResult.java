/*
 * Parcelable sign-in result holding a version, a result code and an optional Intent, written as
 * fields 1 to 3 of one framed object. A result code of 0 maps to Status.n, and any other code maps
 * to Status.p.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import app.parcel.ParcelWriter;
import app.parcel.ParcelableBase;
import app.result.StatusResult;

public final class SignInResult extends ParcelableBase implements StatusResult {
    public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();
    public final int version;
    /**
     * resultCode and intent can change, and getStatus always reflects the latest resultCode.
     */
    public int resultCode;
    public Intent intent;

    @Override
    public final Status getStatus() {
        return this.resultCode == 0 ? Status.n : Status.p;
    }

    /**
     * The defaults are version 2, code 0 and no intent, so a default instance reports Status.n.
     */
    public SignInResult() {
        this.version = 2;
        this.resultCode = 0;
        this.intent = null;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        int version = this.version;
        // field 1, 4-byte int
        parcel.writeInt(262145);
        parcel.writeInt(version);
        int resultCode = this.resultCode;
        // field 2, 4-byte int
        parcel.writeInt(262146);
        parcel.writeInt(resultCode);
        ParcelWriter.writeParcelable(parcel, 3, this.intent, flags, false);
        ParcelWriter.endObject(parcel, header);
    }

    public SignInResult(int version, int resultCode, Intent intent) {
        this.version = version;
        this.resultCode = resultCode;
        this.intent = intent;
    }
}
