/*
 * Parcelable pairing a map position with a title and a snippet. writeToParcel writes them as
 * fields 2, 3 and 4 inside one sized block, and CREATOR rebuilds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public final class LatLngLabelParcelable extends ParcelableBase {
   public static final Parcelable.Creator<LatLngLabelParcelable> CREATOR = new ParcelCreator2((byte)29);
   public final LatLng position;
   public final String title;
   public final String snippet;

   public LatLngLabelParcelable(LatLng position, String title, String snippet) {
      super(0);
      this.position = position;
      this.title = title;
      this.snippet = snippet;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The value returned by beginSizedField is handed back to endSizedField, so every field
      // write must come between those two calls.
      int header = AppUtils.beginSizedField(parcel, 20293);
      AppUtils.writeParcelableField(parcel, 2, this.position, flags);
      AppUtils.writeStringField(parcel, 3, this.title);
      AppUtils.writeStringField(parcel, 4, this.snippet);
      AppUtils.endSizedField(parcel, header);
   }
}
