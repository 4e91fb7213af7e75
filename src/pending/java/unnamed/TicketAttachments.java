/*
 * Parcelable container for ticket attachment data: id and name lists, an attachment array, a
 * count, a title and three further lists, all written out in one fixed order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TicketAttachments implements Parcelable {
    public static final Parcelable.Creator<TicketAttachments> CREATOR = new ParcelableCreator((byte) 13);
    public ArrayList ids;
    public ArrayList names;
    public AttachmentRecord[] attachments;
    public int count;
    public String title;
    public ArrayList tags;
    public ArrayList items;
    public ArrayList extras;

    /**
     * Starts title as null and tags and items as empty lists; ids, names, extras and attachments
     * stay null.
     */
    public TicketAttachments() {
        this.title = null;
        this.tags = new ArrayList();
        this.items = new ArrayList();
    }

    /**
     * Leaves every field at its default: the lists and the array are null and count is 0.
     */
    public TicketAttachments(int i) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The fields are written as ids, names, attachments, count, title, tags, items, extras,
        // and any reader must consume them in this same order.
        parcel.writeStringList(this.ids);
        parcel.writeStringList(this.names);
        parcel.writeTypedArray(this.attachments, i);
        parcel.writeInt(this.count);
        parcel.writeString(this.title);
        parcel.writeStringList(this.tags);
        parcel.writeTypedList(this.items);
        parcel.writeTypedList(this.extras);
    }
}
