/*
 * Node whose active flag is true between onEnter and onExit, and whose text form is always
 * "<tail>".
 */
package unnamed;

public final class TailMarker extends BaseNode {

	public boolean active;

	@Override
	public final void onEnter() {
		active = true;
	}

	@Override
	public final void onExit() {
		active = false;
	}

	@Override
	public final String toString() {
		return "<tail>";
	}

}
