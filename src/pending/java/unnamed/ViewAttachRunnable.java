/*
 * Deferred UI step for the in-app message host, which does nothing once the activity is finishing
 * or destroyed. Mode 0 adds the launcher to the container and then shows the in-app notification;
 * any other mode shows only the notification. The config passed to show is read from the store
 * when the runnable runs, not when it is built.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public final class ViewAttachRunnable implements Runnable {
	public final byte mode;
	public final Activity activity;
	public final ViewGroup container;
	public final InAppMessageHost host;

	public ViewAttachRunnable(InAppMessageHost host, Activity activity, ViewGroup viewGroup, byte mode) {
		this.mode = mode;
		this.host = host;
		this.activity = activity;
		this.container = viewGroup;
	}

	@Override
	public final void run() {
		ViewGroup container = this.container;
		Activity activity = this.activity;
		InAppMessageHost inAppMessageHost = this.host;
		switch (this.mode) {
			case 0: {
				if (!activity.isFinishing() && !activity.isDestroyed()) {
					inAppMessageHost.launcherController.addTo(container);
					inAppMessageHost.inAppNotificationController.show(container, (AppConfig) inAppMessageHost.configStore.get());
				}
				return;
			}
			default: {
				if (!activity.isFinishing() && !activity.isDestroyed()) {
					inAppMessageHost.inAppNotificationController.show(container, (AppConfig) inAppMessageHost.configStore.get());
				}
				return;
			}
		}
	}
}
