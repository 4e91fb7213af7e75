/*
 * Saved view state that adds a position and a nested adapter state to the parent's state.
 * writeToParcel writes the parent data, then position, then adapterState. The Parcel constructor
 * reads them back in that same order, so the two must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PagerSavedState extends ParentSavedState {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new SavedStateCreator((byte) 3);
    public int position;
    public Parcelable adapterState;

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // With no class loader given, this class's own loader is used to read adapterState.
        classLoader = classLoader == null ? PagerSavedState.class.getClassLoader() : classLoader;
        this.position = parcel.readInt();
        this.adapterState = parcel.readParcelable(classLoader);
    }

    @Override
    public final String toString() {
        return TextAppends.appendIntAndString(new StringBuilder("FragmentPager.SavedState{")
                .append(Integer.toHexString(System.identityHashCode(this))).append(" position="), this.position, "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.position);
        parcel.writeParcelable(this.adapterState, i);
    }

    /**
     * Constructor used when saving; position starts at 0 and adapterState at null until the caller
     * sets them.
     */
    public PagerSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
