/*
 * A node that adds itself to its source runner's step list while attached and removes itself when
 * detached.
 */
package unnamed;

public final class ObserverNode extends BaseNode {
    public StepRunner source;

    @Override
    public final boolean autoInvalidates() {
        return false;
    }

    @Override
    public final void onAttached() {
        StepRunner sourceRunner;
        sourceRunner = this.source;
        if (sourceRunner instanceof StepRunner) {
            // Removing before adding keeps the node in the list only once, even if attach runs
            // again; because instanceof is false for null, a missing source is skipped.
            sourceRunner.steps.remove(this);
        }
        if (sourceRunner instanceof StepRunner) {
            sourceRunner.steps.add(this);
        }
        this.source = sourceRunner;
    }

    @Override
    public final void onDetached() {
        StepRunner sourceRunner = this.source;
        if (sourceRunner instanceof StepRunner) {
            sourceRunner.steps.remove(this);
        }
    }
}
