/*
 * Receives lifecycle notifications for an activity hosting an ad; implementers must supply only
 * onCreate and onDestroy, and every other hook defaults to doing nothing.
 */
package unnamed;

import android.content.res.Configuration;

import com.google.android.libraries.ads.mobile.sdk.common.AdActivity;

import kotlin.Unit;

public interface AdActivityCallback {
    void onCreate(AdActivity adActivity);

    void onDestroy();

    /**
     * The default finishes immediately by returning Unit.INSTANCE rather than suspending on the
     * continuation.
     */
    default Object onEvent(ActivityEvent event, CoroutineContinuation continuation) {
        return Unit.INSTANCE;
    }

    default void onSaveInstanceState() {
    }

    default void onStart() {
    }

    default void onRestart() {
    }

    default void onBackPressed() {
    }

    default void onConfigurationChanged(Configuration configuration) {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    default void onStop() {
    }
}
