/*
 * Compose node that keeps a content function and records the layout coordinator in an observable
 * state each time it is placed; at construction it delegates to a node built from a NodeLambda
 * bound to itself.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContentHost extends DelegatingNodeBase implements ExtendedMarker, PlacementAware {
	public Function2 content;
	public final LazyHolder state = new LazyHolder(null, EqualityPolicies.defaultPolicy);
	
	@Override
	public final void onCoordinatorPlaced(androidx.compose.ui.node.o layout) {
		this.state.setValue(layout);
	}
	
	public ContentHost(Function2 color) {
		this.content = color;
		this.delegate(NodeFactory.create(new NodeLambda(this, (byte) 6)));
	}
}
