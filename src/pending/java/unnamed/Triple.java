/*
 * Immutable holder of a MediaSourceBase, a Handler2 and a Listener, kept in constructor order.
 */
package unnamed;

public final class Triple {
	public final MediaSourceBase first;
	public final Handler2 second;
	public final Listener third;

	public Triple(MediaSourceBase mostRecentInfo, Handler2 selection, Listener load) {
		first = mostRecentInfo;
		second = selection;
		third = load;
	}
}
