/*
 * Copies a platform NotificationChannelGroup into a compat object. The id and name are always
 * copied and the description only on API 28 and above. Channels come from the group itself on API
 * 28+, and from the caller's list below that.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class NotificationChannelGroupCompat {

    public final String id;

    public CharSequence name;

    public String description;

    public NotificationChannelGroupCompat(NotificationChannelGroup group,
                                          List<NotificationChannel> channels) {
        this(group.getId());
        name = group.getName();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 28) {
            description = GroupApiHelper.getGroupDescription(group);
        }
        if (sdkInt >= 28) {
            GroupApiHelper.loadGroupChannels(group);
            addChannels(group.getChannels());
        } else {
            addChannels(channels);
        }
    }

    public final void addChannels(List<NotificationChannel> channels) {
        List<NotificationChannelCompat> l = new ArrayList<>();
        for (NotificationChannel channel : channels) {
            // Only channels whose group id equals this id are wrapped; a channel with no group
            // never matches, because equals(null) is false.
            if (id.equals(channel.getGroup())) {
                l.add(new NotificationChannelCompat(channel));
            }
        }

    }

    public NotificationChannelGroupCompat(String id) {
        // getClass rejects a null id with NullPointerException.
        id.getClass();
        this.id = id;

    }
}
