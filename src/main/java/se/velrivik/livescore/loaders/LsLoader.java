/*
 * Base for the app's background loaders: it keeps the Activity it was built with and gives access
 * to the application object. Starting the loader always forces a fresh load.
 */
package se.velrivik.livescore.loaders;

import android.app.Activity;

import se.velrivik.livescore.ForzaApplication;

public abstract class LsLoader<T> extends androidx.loader.content.AsyncTaskLoader<T> {

    private Activity activity;

    public LsLoader(final Activity context) {
        super(context);
        this.activity = context;
    }

    // Starts loading as soon as the loader is started.
    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    public Activity getActivity() {
        return activity;
    }

    protected ForzaApplication getForzaApplication() {
        // Assumes the application context is a ForzaApplication; otherwise the cast throws
        // ClassCastException.
        return (ForzaApplication) getContext().getApplicationContext();
    }

}
