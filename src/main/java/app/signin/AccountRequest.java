/*
 * Parcelable request holding a version number and an account, written as one framed object with
 * field 1 for the version and field 2 for the account. AccountRequestCreator reads the fields back
 * by these IDs.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.AccountData;
import app.parcel.ParcelWriter;
import app.parcel.ParcelableBase;

public final class AccountRequest extends ParcelableBase {
    public static final Parcelable.Creator<AccountRequest> CREATOR = new AccountRequestCreator();
    public final int version;
    public final AccountData account;

    public AccountRequest(int version, AccountData account) {
        this.version = version;
        this.account = account;
    }


    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObject(parcel, 20293);
        int version = this.version;
        // field 1, 4-byte int
        parcel.writeInt(262145);
        parcel.writeInt(version);
        ParcelWriter.writeParcelable(parcel, 2, this.account, flags, false);
        // Takes the value that beginObject returned and comes last, so every field is written
        // inside the object.
        ParcelWriter.endObject(parcel, header);
    }
}
