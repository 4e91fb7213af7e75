/*
 * Lists the notification sound chosen for each named notification type, and lets the user change
 * or preview it. reloadSounds rebuilds the rows from settings on every resume and after every
 * change. Tapping a row opens a four-option dialog that either stores a default, system or silent
 * choice directly, or launches the system ringtone picker. The picker's result comes back through
 * onActivityResult, with the type's ordinal as request code. Tapping a row's play icon plays the
 * sound that row's settings point to, and each change is also recorded with the Amazon service.
 */
package se.velrivik.livescore.activities.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.ForzaListFragment;
import se.velrivik.livescore.adapters.BasicForzaAdapter;
import se.velrivik.livescore.adapters.RecyclerItemClickListener;
import se.velrivik.livescore.analytics.amazon.AmazonService;
import se.velrivik.livescore.model.NotificationType;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.utils.tracking.Value;

/**
 * Registers itself with the adapter both for whole-row taps and for the play-icon tap.
 */
public class NotificationsSoundFragment extends ForzaListFragment implements BasicForzaAdapter.SimpleClickListener, RecyclerItemClickListener {

    /**
     * Created in onActivityCreated, which runs before onResume, so reloadSounds finds it set.
     */
    BasicForzaAdapter adapter;

    /**
     * Set in onAttach from the attaching context, and used as the Context for the adapter,
     * dialogs, media playback and settings access.
     */
    Activity activity;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        RecyclerView listView = getListView();
        // Each row uses list_item_1, and this fragment serves both click interfaces.
        adapter = new BasicForzaAdapter(activity, R.layout.list_item_1);
        adapter.setOnItemClickListener(this);
        adapter.setSimpleClickListener(this);
        listView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.settings_notifications_sound, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        activity = (Activity) context;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume refreshes the rows after returning from other screens.
        reloadSounds();
    }

    /**
     * Builds one NotificationSound per named type from settings, replaces the adapter's data and
     * makes the list visible.
     */
    private void reloadSounds() {
        Collection<NotificationSound> items = new ArrayList<>();

        // Items follow enum declaration order. The picker's request code is the edited type's
        // ordinal, which getNotificationTypeAt maps back.
        for (NotificationType type : NotificationType.values()) {
            // A type without a name (score change, VAR decision: languageString 0) has no row to show.
            if (type.getLanguageString() != 0)
                items.add(SettingsHelper.getNotificationSound(((ForzaApplication) activity.getApplication()).getSettings(), type));
        }

        adapter.setData(new ArrayList<Object>(items));

        getListView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the stored sound and the list unchanged.
        if (resultCode == Activity.RESULT_OK) {

            // The picker returns a null URI when the user picks silence, and that choice is stored
            // as NONE.
            Uri ringtoneUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            // The choice is tracked as the "Sound Type" setting's change (recordChangeSetting).
            AmazonService service = ((ForzaApplication) activity.getApplication()).getAmazonService();
            // A real URI is stored as USER_CUSTOM, together with the ringtone's display title.
            if (ringtoneUri != null) {
                SettingsHelper.setNotificationSound(((ForzaApplication) activity.getApplication()).getSettings(),
                        getNotificationTypeAt(requestCode),
                        NotificationSound.NotificationSoundType.USER_CUSTOM,
                        ringtoneUri.toString(),
                        RingtoneManager.getRingtone(activity, ringtoneUri).getTitle(activity));
                service.recordChangeSetting(Value.SOUND_TYPE.getValue(), Value.CUSTOM.getValue());
            } else {
                SettingsHelper.setNotificationSound(((ForzaApplication) activity.getApplication()).getSettings(),
                        getNotificationTypeAt(requestCode),
                        NotificationSound.NotificationSoundType.NONE,
                        null,
                        null);
                service.recordChangeSetting(Value.SOUND_TYPE.getValue(), Value.NONE.getValue());
            }
            reloadSounds();
        }
    }

    /**
     * Returns the constant whose position in values() equals index, which reverses ordinal(); for
     * example, a request code of 2 gives the third declared type. Any index outside the enum,
     * including a negative one, throws.
     */
    private NotificationType getNotificationTypeAt(int index) {
        int i = 0;
        for (NotificationType type : NotificationType.values()) {
            if (i == index) {
                return type;
            }
            i++;
        }
        throw new RuntimeException("Could not find notification type");
    }

    // The play icon's tap (BasicForzaAdapter's SimpleClickListener)
    @Override
    public void onItemClick(Object object) {
        NotificationSound notificationSound = (NotificationSound) object;

        // Each branch creates a player for the stored source. create returns null when the source
        // cannot be prepared, and then nothing plays; otherwise the completion listener releases
        // the player once playback ends. A NONE choice matches no branch and stays silent.
        if (notificationSound.getSoundType() == NotificationSound.NotificationSoundType.SYSTEM_DEFAULT) {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            MediaPlayer mediaPlayer = MediaPlayer.create(activity, uri);
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mediaPlayer.start();
            }
        } else if (notificationSound.getSoundType() == NotificationSound.NotificationSoundType.FORZA_DEFAULT) {
            // Plays the type's bundled default sound, as returned by getDefaultSound.
            MediaPlayer mediaPlayer = MediaPlayer.create(activity, notificationSound.getNotificationType().getDefaultSound());
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mediaPlayer.start();
            }

        } else if (notificationSound.getSoundType() == NotificationSound.NotificationSoundType.USER_CUSTOM) {
            // The URI string saved from the ringtone picker is parsed back here.
            Uri uri = Uri.parse(notificationSound.getSoundUri());
            MediaPlayer mediaPlayer = MediaPlayer.create(activity, uri);
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mediaPlayer.start();
            }
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position) {
        // The type is captured before the dialog opens, so the choice applies to the row that was
        // tapped.
        final NotificationType notificationType = ((NotificationSound) adapter.getItem(position)).getNotificationType();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.selectTone);
        builder.setItems(NotificationSound.NotificationSoundType.getOptionsStrings(activity), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                AmazonService service = ((ForzaApplication) activity.getApplication()).getAmazonService();

                // which is the index of the chosen option in getOptionsStrings. Cases 0 to 2 store
                // the choice at once and record it, while case 3 hands over to the picker.
                switch (which) {
                    case 0:
                        SettingsHelper.setNotificationSound(((ForzaApplication) activity.getApplication()).getSettings(),
                                notificationType,
                                NotificationSound.NotificationSoundType.FORZA_DEFAULT, null, null);
                        service.recordChangeSetting(Value.SOUND_TYPE.getValue(), Value.DEFAULT.getValue());
                        break;
                    case 1:
                        SettingsHelper.setNotificationSound(((ForzaApplication) activity.getApplication()).getSettings(),
                                notificationType,
                                NotificationSound.NotificationSoundType.SYSTEM_DEFAULT, null, null);
                        service.recordChangeSetting(Value.SOUND_TYPE.getValue(), Value.SYSTEM_DEFAULT.getValue());
                        break;
                    case 2:
                        SettingsHelper.setNotificationSound(((ForzaApplication) activity.getApplication()).getSettings(),
                                notificationType,
                                NotificationSound.NotificationSoundType.NONE, null, null);
                        service.recordChangeSetting(Value.SOUND_TYPE.getValue(), Value.NONE.getValue());
                        break;
                    case 3:

                        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE,
                                RingtoneManager.TYPE_NOTIFICATION);
                        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, getString(R.string.selectTone));
                        // A null existing URI opens the picker with nothing preselected.
                        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, (Uri) null);
                        // Using the ordinal as request code is how onActivityResult, through
                        // getNotificationTypeAt, knows which type the picked sound belongs to.
                        startActivityForResult(intent, notificationType.ordinal());

                        break;
                }

                // Runs for every option; after option 3 nothing has changed yet, and
                // onActivityResult reloads again once a sound is picked.
                reloadSounds();
            }
        });
        builder.create().show();
    }

}
