/*
 * Builds Android share sheets for plain text, for text with images and for a match summary that
 * carries a Branch short link. Images are written as PNG files into an "images" folder under the
 * app's files directory and handed out as FileProvider URIs. Every sheet is opened through
 * TargetChosenReceiver.startChooser, which reports the app the user picked. For text and match
 * shares, that pick is passed to AmazonService.recordShare. A match share runs in this order:
 * shareMatch, then the Branch callback, then shareMatchWithStats, then shareText, then the
 * chooser. release unregisters the chooser receiver through the same context that registered it.
 */
package se.velrivik.livescore.misc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.BranchError;
import io.branch.referral.util.LinkProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import se.velrivik.livescore.analytics.amazon.AmazonService;
import se.velrivik.livescore.domain.MatchStatus;
import se.velrivik.livescore.domain.Stat;
import se.velrivik.livescore.utils.uikit.models.MatchBundle;

import logging.Logger;

public class ShareController {

    /**
     * Used to reach the files directory, the FileProvider authority and string resources, and to
     * start the chooser; the receiver is registered and unregistered through this same context.
     */
    private final Context context;
    private final AmazonService amazonService;

    public ShareController(Context context, AmazonService amazonService) {
        this.context = context;
        this.amazonService = amazonService;
    }

    /**
     * The name is fixed per call site, so "screenshot" always becomes images/screenshot.png and
     * each share overwrites the last file of that name.
     */
    private Uri saveBitmap(Bitmap screenshot, String fileName) {
        FileOutputStream fos = null;
        fileName = fileName + ".png";
        File filePath = new File(context.getFilesDir(), "images");
        // The result is ignored because mkdirs also returns false when the folder already exists;
        // a real failure shows up as the stream exception caught below.
        filePath.mkdirs();
        File file = new File(filePath, fileName);
        try {
            fos = new FileOutputStream(file);
            // compress returns false when the bitmap cannot be encoded; the stream is still
            // flushed and closed before null is returned.
            boolean written = screenshot.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            if (!written) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // A write failure returns null, so no URI is handed out for a missing or partial file.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Runs as the Branch link callback with the generated url. It writes a first line for the
     * teams and the score or the kickoff, adds one line each for possession, shots and corners
     * when present, and ends with the link. For example, a LIVE match between A and B at 2-1
     * starts as "A - B 2-1.".
     */
    private void shareMatchWithStats(MatchBundle matchBundle, Collection<Stat> stats, String subject, String analyticsType,
                                     String analyticsId, String url, BranchError error) {
        Logger.debug("url = " + url + ", error = " + error);
        String home = matchBundle.getHomeTeamName();
        String away = matchBundle.getAwayTeamName();
        Integer scoreHome = null;
        Integer scoreAway = null;
        // When there is no current score, both values stay null, and a live or finished match
        // falls back to the team names alone.
        if (matchBundle.getScore() != null && matchBundle.getScore().getCurrent() != null) {
            scoreHome = matchBundle.getScore().getCurrent().getHome();
            scoreAway = matchBundle.getScore().getCurrent().getAway();
        }
        String text;
        // Only LIVE and AFTER show a score; any other status shows the kickoff time instead.
        if (matchBundle.getMatchStatus() == MatchStatus.LIVE || matchBundle.getMatchStatus() == MatchStatus.AFTER) {
            if (scoreHome != null) {
                text = String.format(Locale.getDefault(), "%1$s - %2$s %3$d-%4$d.", home, away, scoreHome, scoreAway);
            } else {
                text = String.format(Locale.getDefault(), "%1$s - %2$s.", home, away);
            }
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
            // The timestamp is read as milliseconds since the epoch. The time and the date are
            // joined as "time, date" and passed as the argument of a resource format string.
            Date kickoff = new Date(matchBundle.getKickoffTimeStamp());
            String date = formatter.format(kickoff);
            String time = Util.formatTime(context, kickoff);
            String kickOffString = context.getString(2131952422, String.format(Locale.getDefault(), "%1$s, %2$s", time, date));
            text = String.format(Locale.getDefault(), "%1$s - %2$s\n%3$s", home, away, kickOffString);
        }

        Integer possHome = null;
        Integer possAway = null;
        Integer shotsHome = null;
        Integer shotsAway = null;
        Integer shotsOnGoalHome = null;
        Integer shotsOnGoalAway = null;
        Integer cornersHome = null;
        Integer cornersAway = null;

        // A null collection adds no stat lines. If a stat type repeats, the last one wins. Stat
        // types other than these four are ignored.
        if (stats != null) {
            for (Stat stat : stats) {
                switch (stat.getStatType()) {
                    case BALL_POSSESSION: {
                        possHome = stat.getHomeStatNumber();
                        possAway = stat.getAwayStatNumber();
                        break;
                    }
                    case SHOTS: {
                        shotsHome = stat.getHomeStatNumber();
                        shotsAway = stat.getAwayStatNumber();
                        break;
                    }
                    case SHOTS_ON_GOAL: {
                        shotsOnGoalHome = stat.getHomeStatNumber();
                        shotsOnGoalAway = stat.getAwayStatNumber();
                        break;
                    }
                    case CORNER_KICKS: {
                        cornersHome = stat.getHomeStatNumber();
                        cornersAway = stat.getAwayStatNumber();
                        break;
                    }
                    default:
                        break;
                }
            }
        }

        // A literal "%%" prints a percent sign, so possession of 55 and 45 becomes ": 55%-45%.".
        if (possHome != null) {
            text += "\n" +
                    context.getString(2131952623) + String.format(Locale.getDefault(), ": %1$d%%-%2$d%%.", possHome, possAway);
        }

        if (shotsHome != null) {
            // On-target counts go in brackets, so 12 shots with 5 on goal against 8 with 3 becomes
            // ": 12(5)-8(3)."; without them the line is ": 12-8.".
            if (shotsOnGoalHome != null) {
                text +=
                        "\n" + context.getString(2131952719) + String.format(Locale.getDefault(), ": %1$d(%2$d)-%3$d(%4$d).", shotsHome, shotsOnGoalHome, shotsAway, shotsOnGoalAway);
            } else {
                text +=
                        "\n" + context.getString(2131952719) + String.format(Locale.getDefault(), ": %1$d-%2$d.", shotsHome, shotsAway);
            }
        }

        if (cornersHome != null) {
            text +=
                    "\n" + context.getString(2131951758) + String.format(Locale.getDefault(), ": %1$d-%2$d.", cornersHome, cornersAway);
        }

        // The link is always the last line. The caller's type becomes the share subject, and the
        // analytics type and id are passed on for recordShare.
        text += "\n" + url;
        shareText(subject, text, analyticsType, analyticsId);
    }

    /**
     * The component is null when the broadcast carries no chosen app; the share is then recorded
     * with a null package name.
     */
    private void recordShare(String eventType, String eventId, ComponentName component) {
        String packageName = null;
        if (component != null) {
            packageName = component.getPackageName();
        }
        amazonService.recordShare(eventType, eventId, packageName);
    }

    /**
     * Chooses the intent shape from the image count: no images gives a plain-text SEND, one image
     * gives SEND with a single stream, and two or more give SEND_MULTIPLE with the URI list. The
     * text rides along in every case.
     */
    private void launchShareIntent(Intent intent, String text, ArrayList<Uri> screenshots, TargetChosenReceiver.OnSharedListener listener) {

        if (screenshots.size() > 0) {
            intent.setType("image/*");
            // The read grant lets the receiving app open the FileProvider URIs.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
            if (screenshots.size() == 1) {

                intent.putExtra(Intent.EXTRA_STREAM, screenshots.get(0));
                intent.setAction(Intent.ACTION_SEND);

            } else {
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, screenshots);
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            }
        } else {
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
            intent.setAction(Intent.ACTION_SEND);
        }
        TargetChosenReceiver.startChooser(context, intent, listener);
    }

    /**
     * The header and the subject are joined by a newline, and either may be null: "H" and "S"
     * become "H\nS". The subject goes into EXTRA_TEXT, not EXTRA_SUBJECT. The chosen app is
     * reported only to the caller's listener.
     */
    public void shareContent(String header, String subject, String imageUrl, Bitmap screenshot,
                             TargetChosenReceiver.OnSharedListener listener) {
        Intent shareIntent = new Intent();
        StringBuilder textBuilder = new StringBuilder();
        if (header != null) {
            textBuilder.append(header);
        }
        if (subject != null) {
            if (textBuilder.length() > 0) {
                textBuilder.append("\n");
            }
            textBuilder.append(subject);
        }

        final ArrayList<Uri> screenshots = new ArrayList<>();

        // The screenshot is saved first, so it comes before any downloaded image in the stream
        // list.
        if (screenshot != null) {
            Uri screenshotUri = saveBitmap(screenshot, "screenshot");
            if (screenshotUri != null) {
                screenshots.add(screenshotUri);
            }
        }

        final String text = textBuilder.toString();
        // With an image URL, the chooser opens only after Picasso has loaded the image or failed
        // to. Without one, it opens at once.
        if (imageUrl != null) {
            Target htmlTarget = new Target() {

                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                    Uri imageUri = saveBitmap(bitmap, "share_image");
                    if (imageUri != null) {
                        screenshots.add(imageUri);
                    }
                    // A loaded image is added after the screenshot. If saving it fails, the share
                    // goes ahead with what was already collected.
                    launchShareIntent(shareIntent, text, screenshots, listener);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    // A failed download still opens the share sheet, with the text and any
                    // screenshot.
                    launchShareIntent(shareIntent, text, screenshots, listener);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
            Picasso.get().load(imageUrl).into(htmlTarget);
        } else {
            launchShareIntent(shareIntent, text, screenshots, listener);
        }
    }

    public void shareMatch(MatchBundle matchBundle, String type, Collection<Stat> stats,
                           final String analyticsType, final String analyticsId) {
        // A null bundle returns without sharing or recording anything.
        if (matchBundle == null) {
            return;
        }
        // Locale.US keeps the digits ASCII, so match id 123 gives the deep link path
        // "show_match/v2?id=123".
        String url = String.format(Locale.US, "show_match/v2?id=%d", matchBundle.getMatchId());
        LinkProperties linkProperties = new LinkProperties().addControlParameter("$deeplink_path", url).setFeature("Share Match");
        BranchUniversalObject branchUniversalObject = new BranchUniversalObject();
        // The short link is made asynchronously. The text is built and shared only inside the
        // callback, which receives the url and any error.
        branchUniversalObject.generateShortUrl(context, linkProperties,
                (url1, error) -> shareMatchWithStats(matchBundle, stats,
                        type, analyticsType, analyticsId, url1, error));
    }

    public void shareText(String subject, final String text, final String type, String id) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The listener captures the analytics type and id, so the app the user picks is recorded
        // against this share.
        TargetChosenReceiver.OnSharedListener listener = target -> recordShare(type, id, target);
        TargetChosenReceiver.startChooser(context, intent, listener);
    }

    /**
     * Unregisters the receiver of the pending chooser, so its choice no longer reaches any
     * listener.
     */
    public void release() {
        TargetChosenReceiver.unregister(context);
    }
}
