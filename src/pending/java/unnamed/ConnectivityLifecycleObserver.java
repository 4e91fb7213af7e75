/*
 * Ties a conversation view model's connectivity receiver and sounds to the lifecycle. On resume it
 * registers the receiver, reloads the four sounds and sets the resumed state to true. On pause it
 * unregisters the receiver, unloads the sounds and sets the state to false. Unless the activity is
 * only changing configuration, it also cancels the pending job and launches a new view-model task.
 * Every other event is ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;

public final class ConnectivityLifecycleObserver implements LifecycleEventObserver {
	public final ConversationViewModel viewModel;
	public final Context context;

	public ConnectivityLifecycleObserver(ConversationViewModel model, Context context) {
		this.viewModel = model;
		this.context = context;
	}

	@Override
	public final void onStateChanged(CoroutineOwner owner, LifecycleEvent event) {
		ConversationViewModel viewModel = this.viewModel;
		Context context = this.context;
		switch (event) {
			case ON_RESUME: {
				context.getClass();
				ReceiverRegistration registration = viewModel.connectivityRegistration;
				// The registered flag is checked and set under the registration's own lock, so a
				// second resume without a pause does not register the receiver again.
				synchronized (registration) {
					if (!registration.registered) {
						// 4: receiver is not exported
						PermissionCompat.registerReceiver(context, (ConnectivityReceiver) registration.receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), 4);
						registration.registered = true;
					}
				}
				SoundPlayer player = viewModel.soundPlayer;
				player.getClass();
				// The sounds are unloaded from the pool on every pause, so all four are reloaded
				// on each resume.
				player.soundPool.setOnLoadCompleteListener(new SoundLoadCompleteListener(player));
				player.noConnectionSoundId = player.load(context, 2131755021);
				player.connectedSoundId = player.load(context, 2131755019);
				player.notificationSoundId = player.load(context, 2131755022);
				player.confirmationSoundId = player.load(context, 2131755020);
				viewModel.resumedState.updateState(null, Boolean.TRUE);
				return;
			}
			case ON_PAUSE: {
				context.getClass();
				ReceiverRegistration registration = viewModel.connectivityRegistration;
				synchronized (registration) {
					// Unregistering only when the flag is set avoids calling unregisterReceiver
					// for a receiver that was never registered.
					if (registration.registered) {
						context.unregisterReceiver((ConnectivityReceiver) registration.receiver);
						registration.registered = false;
					}
				}
				SoundPlayer player = viewModel.soundPlayer;
				player.soundPool.unload(player.noConnectionSoundId);
				player.soundPool.unload(player.connectedSoundId);
				player.soundPool.unload(player.notificationSoundId);
				player.soundPool.unload(player.confirmationSoundId);
				viewModel.resumedState.updateState(null, Boolean.FALSE);
				Activity activity = IconCache.findActivity(context);
				// On a configuration change the method stops here, so the pending job keeps
				// running and no new task starts.
				if (activity != null && activity.isChangingConfigurations()) {
					break;
				}
				CoroutineJob job = viewModel.pendingJob;
				if (job != null) {
					job.cancel(null);
				}
				// The old job is cancelled and the field cleared before the new task is launched;
				// the launched task is not stored back into pendingJob here.
				viewModel.pendingJob = null;
				CoroutineBuilders.launch(ViewModelScopes.viewModelScope(viewModel), viewModel.dispatcher, null, new ConversationViewModelTask(viewModel, null, (byte) 8), 2);
				return;
			}
			default:
				break;
		}
	}

}
