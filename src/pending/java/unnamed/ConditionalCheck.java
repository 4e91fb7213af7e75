/*
 * Boolean check that asks the measure policy whether the item now held in ref.value matches the
 * stored position; ref is read on every evaluate, so later changes to it are seen.
 */
package unnamed;

public final class ConditionalCheck implements BooleanCheck {
	public final LazyListMeasurePolicy owner;
	public final ConfigHolder3 ref;
	public final int position;

	public ConditionalCheck(LazyListMeasurePolicy measurePolicy, ConfigHolder3 ref, int position) {
		this.owner = measurePolicy;
		this.ref = ref;
		this.position = position;
	}

	@Override
    public final boolean evaluate() {
		return this.owner.matchesItem((LazyItem) this.ref.value, this.position);
	}
}
