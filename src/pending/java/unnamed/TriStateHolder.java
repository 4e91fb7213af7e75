/*
 * Groups three State values; ScreenActions reads selection as a TeamSearchState and first as the
 * result state.
 */
package unnamed;

public final class TriStateHolder {
    public final State first;
    public final State second;
    public final State selection;

    public TriStateHolder(final MutableState first, final MutableState second, final State selection) {
        this.first = first;
        this.second = second;
        this.selection = selection;
    }
}
