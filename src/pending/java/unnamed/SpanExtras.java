/*
 * Chain of attribute layers, each holding its own Attributes and an optional parent that is
 * expected to be frozen before a child is built on it. freeze fixes a layer, while hasMarker and
 * toString walk from a layer up through its parents.
 */
package unnamed;

public abstract class SpanExtras {
    public static final MarkerKey MARKER_KEY;
    public boolean frozen;
    final public SpanExtras parent;
    final public Attributes attributes;
    
    public SpanExtras(final SpanExtras parent, final Attributes attributes) {
        this.frozen = false;
        if (parent != null) {
            // The parent's frozen flag is handed to MiscUtils2.checkCondition before the link is
            // stored.
            MiscUtils2.checkCondition(parent.frozen);
        }
        this.parent = parent;
        this.attributes = attributes;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("SpanExtras<");
        SpanExtras spanExtras = this;
        while (spanExtras != null) {
            // Child values come first, then each ancestor's, each in brackets with a trailing
            // comma. A child holding a with a parent holding b gives SpanExtras<[a], [b], >.
            for (int i = 0; i < spanExtras.attributes.size; ++i) {
                sb.append("[");
                sb.append(spanExtras.attributes.valueAt(i));
                sb.append("], ");
            }
            spanExtras = spanExtras.parent;
        }
        sb.append(">");
        return sb.toString();
    }
    
    public final SpanExtras freeze() {
        if (this.frozen) {
            // A second freeze call is reported as an illegal state.
            ErrorReporter.throwIllegalState("Already frozen");
            return null;
        }
        this.frozen = true;
        // A layer with a parent and no attributes of its own adds nothing, so its parent is
        // returned in its place. A layer without a parent is returned itself.
        return (this.parent != null && this.attributes.isEmpty()) ? this.parent : this;
    }
    
    public final boolean hasMarker() {
        // Checks this layer's attributes first, then recurses into the parent, so a marker
        // anywhere up the chain counts.
        if (!this.attributes.containsKey(SpanExtras.MARKER_KEY)) {
            final SpanExtras parent = this.parent;
            if (parent == null || !parent.hasMarker()) {
                return false;
            }
        }
        return true;
    }
    
    static {
        MARKER_KEY = new MarkerKey();
    }
}
