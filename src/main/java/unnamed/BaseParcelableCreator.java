/*
 * Abstract base for Parcelable.Creator implementations that adds no members of its own.
 */
package unnamed;

import android.os.Parcelable;

public abstract class BaseParcelableCreator implements Parcelable.Creator {
}
