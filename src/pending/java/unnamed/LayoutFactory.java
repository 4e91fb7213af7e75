/*
 * Abstract base that stores an optional line limit and a text. Subclasses measure an item's text
 * into a TextLayout for a given width and height.
 */
package unnamed;

public abstract class LayoutFactory {
    public final Integer maxLines;
    public final String text;

    public LayoutFactory(Integer maxLines, String text) {
        this.maxLines = maxLines;
        this.text = text;
    }

    public abstract TextLayout measure(Object item, CharSequence text, int width, int height);
}
