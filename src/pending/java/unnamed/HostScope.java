/*
 * Gives access to a host's scope, settings, dispatcher, window info and Android Context.
 */
package unnamed;

import android.content.Context;

public interface HostScope {

	PersistentKey getScope();

	SettingsStore getSettings();

	ByteVariantHandler getDispatcher();

	o5e getWindowInfo();

	Context getContext();
}
