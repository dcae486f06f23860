/*
 * Rebuilds an AccountRequest by reading field headers until the end position that readHeader
 * returned and choosing a reader from each header's field ID. Unknown IDs are skipped, so extra
 * fields are tolerated. Fields that are absent keep their defaults, version 0 and a null account.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.AccountData;
import app.parcel.ParcelReader;

public final class AccountRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int version = 0;
        AccountData account = null;
        // Fields may arrive in any order, and each one is read as its header comes up.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits hold the field id
            switch (65535 & header) {
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
                case 2:
                    account = (AccountData) ParcelReader.readParcelable(parcel, header, AccountData.CREATOR);
                    break;
                case 1:
                    version = ParcelReader.readInt(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new AccountRequest(version, account);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AccountRequest[size];
    }
}
