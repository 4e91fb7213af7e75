/*
 * Function that, when invoked, wraps its text in a ComposeUtils2 holder: kind 0 and 1 wrap a
 * TextEdit built around it, any other kind wraps the bare string.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StringProducer implements Function0 {
    public final String text;
    public final byte kind;

    public StringProducer(String str, byte kind) {
        this.kind = kind;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        byte kind;
        String text;
        Object holder;
        kind = this.kind;
        text = this.text;
        switch (kind) {
            case 0:
                // Both packed values are the text length, e.g. 3 and 3 for "abc".
                holder = ComposeUtils2.createHolder(new TextEdit(4, MiscUtils.packRange(text.length(), text.length()), text));
                break;
            case 1:
                holder = ComposeUtils2.createHolder(new TextEdit(6, 0L, text));
                break;
            default:
                holder = ComposeUtils2.createHolder(text);
                break;
        }
        return holder;
    }
}
