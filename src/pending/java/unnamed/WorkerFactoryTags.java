/*
 * Holds one log tag, built once from "WorkerFactory", and returns it.
 */
package unnamed;

public abstract class WorkerFactoryTags {
    public static final String TAG = TagFactory.createTag("WorkerFactory");

    public static final String getTag() {
        return TAG;
    }
}
