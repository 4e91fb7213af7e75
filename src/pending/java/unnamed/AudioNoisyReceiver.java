/*
 * Reacts to the system broadcast sent when audio output is about to become noisy. It does no work
 * inside onReceive and instead hands a task to eventDispatcher. The player and listener are only
 * stored here.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/** Posts a task when the audio-becoming-noisy broadcast arrives. */
public final class AudioNoisyReceiver extends BroadcastReceiver {

  public final NoisyAudioController player;
  public final HandlerWrapper eventDispatcher;
  public final SurfaceCallbackAdapter listener;

  public AudioNoisyReceiver(
      NoisyAudioController player,
      HandlerWrapper eventDispatcher,
      SurfaceCallbackAdapter listener) {
    this.player = player;
    this.eventDispatcher = eventDispatcher;
    this.listener = listener;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Other intent actions are ignored. The posted task holds this receiver and kind 11.
    if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
      eventDispatcher.post(
          new DestroyTask(this,  (byte) 11));
    }
  }
}
