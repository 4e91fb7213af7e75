/*
 * A tag step whose applyTo casts the scope's first object to an Element and passes it to the
 * output's tracker, then to its recorder. DEFAULT is one shared instance.
 */
package unnamed;

public final class ConsumeStage extends AbstractTag {
    public static final ConsumeStage DEFAULT = new ConsumeStage(0, 1, 1);

    @Override // unnamed.AbstractTag
    public final void applyTo(LayoutScope state, Measurer size, LazyListState points, Output type, LazyRegistry shape) {
        Element element = (Element) state.getObject(0);
        type.tracker.track(element);
        type.recorder.record(element);
    }

    public ConsumeStage(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
