/*
 * Callback interface for start, stop and progress events, each tagged with an index.
 */
package unnamed;

public interface ProgressListener {
    void onStart(int index);

    void onStop(int index);

    void onProgress(int index, float progress);
}
