/*
 * Shared string constants; DOUBLE_BREAK is derived from two copies of LINE_BREAK and a newline.
 */
package unnamed;

public abstract class Dividers {

    public static final String LINE_BREAK = kotlin.text.c.o(10, "H");
    public static final String DOUBLE_BREAK = HashHelper.concat(LINE_BREAK, "\n", LINE_BREAK);
}
