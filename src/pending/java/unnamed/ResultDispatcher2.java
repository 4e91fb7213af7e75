/*
 * Forwards one drawable event to its target: an IconEvent's value goes to showIcon, a CardEvent's
 * value goes to showCard, and any other event goes to Errors2.reportUnreachable.
 */
package unnamed;

public final class ResultDispatcher2 implements EventDispatcher {

    public final DrawableProvider target;
    public final DrawableSource event;

    @Override
    public final void dispatchEvent() {
        if (event instanceof IconEvent) {
            target.showIcon(((IconEvent) event).value);
        } else if (event instanceof CardEvent) {
            target.showCard(((CardEvent) event).value);
        } else {
            Errors2.reportUnreachable();
        }
    }

    public ResultDispatcher2(DrawableProvider target, DrawableSource event) {
        this.target = target;
        this.event = event;
    }
}
