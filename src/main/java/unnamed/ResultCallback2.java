/*
 * Collects a result code and a message delivered as numbered key/value pairs, storing each
 * recognised key in a public field for the caller to read afterwards.
 */
package unnamed;

import java.util.function.BiConsumer;

public final class ResultCallback2 implements BiConsumer {
    public Integer resultCode;
    public String resultMessage;

    @Override
    public final void accept(Object key, Object obj) {
        Integer num = (Integer) key;
        switch (num.intValue()) {
            case 0:
                this.resultCode = (Integer) obj;
                return;
            case 1:
                this.resultMessage = (String) obj;
                return;
            default:
                // Keys above 1 are ignored without error, and only negative keys throw; for
                // example, key 7 returns quietly while key -1 raises.
                if (num.intValue() < 0) {
                    throw new UnsupportedOperationException("The current AndroidX version doesn't support this callback value: " + num);
                }
                return;
        }
    }
}
