/*
 * Holds one logging tag, created once from the name InputMerger when the class is initialized.
 */
package unnamed;

public abstract class InputMergerTag {
    public static final String TAG;
    static {
        String tag = TagFactory.create("InputMerger");
        TAG = tag;
    }

}
