/*
 * ContentItem subtype that carries one text string, set at construction.
 */
package unnamed;

public final class TextSpec extends ContentItem {
    public final String text;

    public TextSpec(String str) {
        this.text = str;
    }
}
