/*
 * A view that runs its stored callback each time the system delivers a configuration change. The
 * new Configuration is not passed to the callback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class ConfigChangeView extends View {
  public final ConfigCallback onConfigChangedCallback;

  public ConfigChangeView(ConfigCallback onConfigChangedCallback, Context context) {
    super(context);
    this.onConfigChangedCallback = onConfigChangedCallback;
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    // Notify a callback about a configuration changes.
    onConfigChangedCallback.run();
  }
}
