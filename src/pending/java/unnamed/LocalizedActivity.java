/*
 * Base activity that, before any resources are read, replaces its base context with one whose
 * Configuration carries a locale parsed from the stored app settings. It also keeps each instance
 * registered with the app-wide activity tracker while it is alive. The byte variant given by the
 * subclass decides which setting is used: 0 takes primaryLocale, any other value takes
 * secondaryLocale. Lifecycle handling is the same for both variants.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

public abstract class LocalizedActivity extends BaseActivity implements TrackedActivity {
    // Selects which stored locale setting is applied to the base context
    public final byte variant;

    public LocalizedActivity(byte variant) {
        super();
        this.variant = variant;
    }

    @Override
    public final void attachBaseContext(Context attachBaseContext) {

        switch (variant) {
            case 0: {
                AppSettings config = (AppSettings) AppComponents.get().settings.get();
                // The configuration is copied before setLocale, so the Configuration object held
                // by the original resources is left unchanged and only the new context sees the
                // locale.
                Configuration config2 = new Configuration(attachBaseContext.getResources().getConfiguration());
                config2.setLocale(LocaleContextWrapper.parseLocale(config.primaryLocale));
                super.attachBaseContext(attachBaseContext.createConfigurationContext(config2));

                break;
            }

            default: {
                attachBaseContext.getClass();
                AppSettings config = (AppSettings) AppComponents.get().settings.get();
                Configuration config2 = new Configuration(attachBaseContext.getResources().getConfiguration());
                config2.setLocale(LocaleContextWrapper.parseLocale(config.secondaryLocale));
                Context context = attachBaseContext.createConfigurationContext(config2);
                context.getClass();
                super.attachBaseContext(context);

                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        switch (variant) {
            case 0: {
                // Registration happens after super.onCreate and is undone in onDestroy after
                // super.onDestroy, so the tracker's ActivitySet holds the activity between those
                // two calls.
                super.onCreate(savedInstanceState);
                ((ActivitySet) AppComponents.get().activityTracker.activities).add(this);

                break;
            }

            default: {
                super.onCreate(savedInstanceState);
                ((ActivitySet) AppComponents.get().activityTracker.activities).add(this);

                break;
            }
        }
    }

    @Override
    public void onDestroy() {

        switch (variant) {
            case 0: {
                super.onDestroy();
                ((ActivitySet) AppComponents.get().activityTracker.activities).remove(this);

                break;
            }

            default: {
                super.onDestroy();
                ((ActivitySet) AppComponents.get().activityTracker.activities).remove(this);

                break;
            }
        }
    }
}
