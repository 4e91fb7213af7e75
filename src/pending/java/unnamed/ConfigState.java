/*
 * Immutable ConfigBase subclass: passes its context to the parent and stores, as given, the
 * settings, the enabled and visible flags, a callback registry and an extras map.
 */
package unnamed;

import java.util.Map;

public final class ConfigState extends ConfigBase {
   public final ConfigType settings;
   public final boolean isEnabled;
   public final boolean isVisible;
   public final CallbackRegistry callbacks;
   public final Map extras;

   public ConfigState(ConfigContext context, ConfigType settings, boolean isEnabled, boolean isVisible, CallbackRegistry callbacks, Map extras) {
      super(context);
      this.settings = settings;
      this.isEnabled = isEnabled;
      this.isVisible = isVisible;
      this.callbacks = callbacks;
      this.extras = extras;
   }
}
