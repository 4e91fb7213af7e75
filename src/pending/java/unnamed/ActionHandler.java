/*
 * A single Function1 class that runs one of several actions on the one argument it receives,
 * chosen by the byte given at construction. Depending on that byte, it shares an image URL, opens
 * a link with the current browser settings, shows a copy-failure toast, returns a compose object
 * for the context, builds a deep-link launch request for an entity id, or shares text with a
 * footer appended. Each case casts the argument to the type that case expects, so the byte and the
 * argument type must agree.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.zenromex.MainActivity;
import com.zenromex.R;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 4 each have their own case, and any other value shares
     * text.
     */
    public final byte type;
    public final Context context;

    public ActionHandler(Context context, byte b) {
        this.type = b;
        this.context = context;
    }

    @Override
    public final Object invoke(Object object) {
        Context appContext = this.context;
        switch (this.type) {
            case 0:
                {
                    String url = (String) object;
                    // Calling getClass on the cast argument throws NullPointerException for a null
                    // URL before any sharing starts.
                    url.getClass();
                    // The two literal types go to resolveMimeType as inputs, and its result is the
                    // MIME type used for the share.
                    String mimeType = NotificationAndKeyUtils.resolveMimeType(url, "image/*", "image/png");
                    Toolbar2.shareImage(appContext, url, mimeType);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String str = (String) object;
                    str.getClass();
                    AppContainer container = AppContainer.get();
                    // The current browser settings are read from the app container on every call,
                    // so a settings change applies to the next link opened.
                    AppUtils1 settings = container.browserSettings.current();
                    IntentLauncher.open(str, appContext, settings, false);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Throwable th = (Throwable) object;
                    // The throwable is not inspected, so every failure shows the same toast;
                    // duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(appContext, R.string.failed_to_copy, 1).show();
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ComposeEntry entry = (ComposeEntry) object;
                    entry.getClass();
                    return ComposeUtils4.forContext(appContext);
                }
            case 4:
                {
                    ComparableValue newId = (ComparableValue) object;
                    newId.getClass();
                    appContext.getClass();
                    String whatsappPreview = null;
                    // Each supported id type maps to its own path carrying the id and a Widget
                    // referrer; for example, a MatchId with id 42 gives
                    // show_match/v2?id=42&referrer= followed by ScreenName.Widget.
                    if (newId instanceof FollowedTeam) {
                        FollowedTeam FollowedTeam = (FollowedTeam) newId;
                        whatsappPreview = "show_team/v2?id=" + FollowedTeam.id + "&referrer=" + ScreenName.Widget;
                    } else if (newId instanceof MatchId) {
                        MatchId matchId = (MatchId) newId;
                        whatsappPreview = "show_match/v2?id=" + matchId.id + "&referrer=" + ScreenName.Widget;
                    } else if (newId instanceof ErrorState3) {
                        ErrorState3 player = (ErrorState3) newId;
                        whatsappPreview = "show_player/v2?id=" + player.id + "&referrer=" + ScreenName.Widget;
                    } else if (newId instanceof LongId) {
                        LongId tournament = (LongId) newId;
                        // Only the tournament path also ends with an empty invite parameter.
                        whatsappPreview = "show_tournament/v2?id=" + tournament.id + "&referrer=" + ScreenName.Widget + "&invite=";
                    } else {
                        // An unrecognised id type is reported and leaves the path null, so invoke
                        // returns null instead of a launch request.
                        ErrorLogger.reportUnexpected();
                    }
                    if (whatsappPreview == null) {
                        return null;
                    }
                    // The intent names MainActivity explicitly and carries the deep link as its
                    // data URI.
                    Intent intent = new Intent(appContext, MainActivity.class);
                    String uriString = "exampleapp://" + whatsappPreview;
                    intent.setData(Uri.parse(uriString));
                    ActionParams params = ParamsFactory.of(Arrays.copyOf(new ParamEntry[0], 0));
                    LaunchRequest launchRequest = new LaunchRequest(intent, params, null);
                    return launchRequest;
                }
            default:
                {
                    String url = (String) object;
                    url.getClass();
                    // The default case appends a blank line and the footer text, then shares the
                    // result as ShareMedium.Media.
                    AppUtils5.shareText(appContext, url.concat("\n\nShared via Example App"), ShareMedium.Media);
                    return Unit.INSTANCE;
                }
        }
    }
}
