/*
 * Plain mutable holder with no behaviour. Every field is public and non-final, and each starts at
 * its Java default of false, null or zero until a caller sets it.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ViewHolderState {

    public boolean isVisible;
    public boolean isEnabled;
    public boolean isFocused;
    public boolean isSelected;
    public boolean isExpanded;


    public View anchorView;
    public View targetView;
    public HostReference hostRef;
    public Bundle savedState;
    public TransitionSpec transition;

    public int sizeSpec;
    public int positionSpec;
    public byte gravity;
    public int layoutFlags;
    public Decorator decorator;
    public DismissableContentFrame listener;
}
