package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.AbstractMap;
import java.util.LinkedHashMap;

public final class ParcelCreator implements Parcelable.Creator {
    // Selects which type this creator builds.
    public final byte kind;

    public ParcelCreator(byte b) {
        this.kind = b;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 0:
                int iReadObjectHeader = MatchUiHelper.readObjectHeader(parcel);
                int intValue = 0;
                String strReadString = null;
                String strReadString2 = null;
                String strReadString3 = null;
                String strReadString4 = null;
                String strReadString5 = null;
                String strReadString6 = null;
                while (parcel.dataPosition() < iReadObjectHeader) {
                    int i = parcel.readInt();
                    switch ((char) i) {
                        case '\u0001':
                            strReadString = MatchUiHelper.readString(parcel, i);
                            break;
                        case '\u0002':
                            strReadString2 = MatchUiHelper.readString(parcel, i);
                            break;
                        case '\u0003':
                            strReadString3 = MatchUiHelper.readString(parcel, i);
                            break;
                        case '\u0004':
                            strReadString4 = MatchUiHelper.readString(parcel, i);
                            break;
                        case '\u0005':
                            strReadString5 = MatchUiHelper.readString(parcel, i);
                            break;
                        case '\u0006':
                            intValue = MatchUiHelper.readInt(parcel, i);
                            break;
                        case '\u0007':
                            strReadString6 = MatchUiHelper.readString(parcel, i);
                            break;
                        default:
                            MatchUiHelper.skipField(parcel, i);
                            break;
                    }
                }
                MatchUiHelper.validateOverread(parcel, iReadObjectHeader);
                return new SafeParcelRecord(strReadString, strReadString2, strReadString3, strReadString4, strReadString5, intValue, strReadString6);
            default:
                parcel.getClass();
                String string = parcel.readString();
                int i2 = parcel.readInt();
                int i3 = parcel.readInt();
                long j = parcel.readLong();
                String string2 = parcel.readString();
                Uri uri = (Uri) parcel.readParcelable(UriRequestRecord.class.getClassLoader());
                int i4 = parcel.readInt();
                AbstractMap map = new LinkedHashMap<>(i4);
                for (int i5 = 0; i5 != i4; i5++) {
                    map.put(parcel.readString(), parcel.readString());
                }
                return new UriRequestRecord(string, i2, i3, j, string2, uri, map);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.kind) {
            case 0:
                return new SafeParcelRecord[i];
            default:
                return new UriRequestRecord[i];
        }
    }
}
