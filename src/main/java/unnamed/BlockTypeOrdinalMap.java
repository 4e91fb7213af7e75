/*
 * Builds a table from each BlockType ordinal to a case number from 1 to 7, so code can branch on a
 * block type by indexing an int array. The table is filled once when the class loads, and any slot
 * left unassigned stays 0.
 */
package unnamed;

import io.intercom.android.sdk.blocks.lib.BlockType;

public abstract class BlockTypeOrdinalMap {
    public static final int[] $SwitchMap$io$intercom$android$sdk$blocks$lib$BlockType;

    static {
        int[] ordinals = new int[BlockType.values().length];
        // Each assignment has its own try, so a constant missing from the BlockType on the runtime
        // classpath throws NoSuchFieldError, leaves its slot at 0 and does not stop class loading.
        try {
            ordinals[BlockType.SUBHEADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BlockType.HEADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BlockType.CODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BlockType.PARAGRAPH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BlockType.LINK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BlockType.UNORDEREDLIST.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BlockType.ORDEREDLIST.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$intercom$android$sdk$blocks$lib$BlockType = ordinals;
    }
}
