/*
 * Factory for StateOutput handles that share one state object, created with DefaultValues.initial,
 * and the spec given at construction.
 */
package unnamed;

public final class TrackOutputFactory implements OutputFactory {
    public final msa outputFactory;

    public final LazyHolder state;

    public TrackOutputFactory(msa animationSpec) {
        this.outputFactory = animationSpec;

        this.state = ComposeUtils2.stateOf(DefaultValues.initial);
    }

    @Override
    public final OutputHandle create(int i, boolean z) {

        return new StateOutput(this.state, i, z, this.outputFactory);
    }
}
