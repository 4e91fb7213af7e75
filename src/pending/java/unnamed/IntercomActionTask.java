/*
 * Packs many small actions into one Function0, with the kind byte given at construction choosing
 * the behaviour. invoke switches on kind: some cases start an activity, share content, show a
 * toast or open notification settings and return Unit.INSTANCE. Other cases return a legacy
 * SharedPreferences object for a named store, or return the app's cache directory. Every case uses
 * the same Context, and any kind outside 0 to 15 falls to the default store.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntercomActionTask implements Function0 {
    public final Context context;
    /**
     * Chooses the action in invoke; values 0 to 15 each have a case, and any other value, negative
     * bytes included, uses the default branch.
     */
    public final byte kind;

    public IntercomActionTask(Context context, byte b) {
        this.kind = b;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Context context = this.context;
        switch (b) {
            case 0:
                AppActions.shareContent(context, "https://www.appmaker.example/company/app-maker/", ShareSource.Application, ScreenName.Settings);
                return Unit.INSTANCE;
            case 1:
                // Kinds 1, 2 and 7 all return the same INTERCOM_SDK_PREFS store.
                return LegacyPreferences.getLegacySharedPreferences(context, "INTERCOM_SDK_PREFS");
            case 2:
                return LegacyPreferences.getLegacySharedPreferences(context, "INTERCOM_SDK_PREFS");
            case 3:
                DefaultValues defaults = DefaultValues.INSTANCE;
                // Kinds 3 and 4 both start the collection_list screen through a root intent built
                // by IntentFactory.
                context.startActivity(IntentFactory.createRootIntent(context, new ScreenDestination(defaults, "collection_list"), 12));
                return Unit.INSTANCE;
            case 4:
                DefaultValues defaults2 = DefaultValues.INSTANCE;
                context.startActivity(IntentFactory.createRootIntent(context, new ScreenDestination(defaults2, "collection_list"), 12));
                return Unit.INSTANCE;
            case 5:
                return LegacyPreferences.getLegacySharedPreferences(context, "INTERCOM_DEDUPER_PREFS");
            case 6:
                RandomProvider.INSTANCE.getClass();
                RandomSource rng = RandomProvider.defaultSource;
                // A random long becomes the broadcast's timestamp argument, and a random index
                // picks the BroadcastKind; with n entries the index lies in 0 to n-1.
                long timestamp = rng.nextLong();
                EntryCollection entries = BroadcastKind.getEntries();
                if (!entries.isEmpty()) {
                    BroadcastKind card = (BroadcastKind) entries.get(rng.nextInt(entries.size()));
                    UiHelpersKt.sendMatchBroadcast(context, timestamp, card);
                    return Unit.INSTANCE;
                }
                // An empty entry collection is reported through Errors.fail; the null return is
                // reached only if that call returns normally.
                Errors.fail("Collection is empty.");
                return null;
            case 7:
                return LegacyPreferences.getLegacySharedPreferences(context, "INTERCOM_SDK_PREFS");
            case 8:
                // Shows a long toast whose text comes from a string resource.
                Toast.makeText(context, 2131822057, Toast.LENGTH_LONG).show();
                return Unit.INSTANCE;
            case 9:
                int request = IntercomArticleSearchActivity.E;
                context.getClass();
                Intent intent = new Intent(context, IntercomArticleSearchActivity.class);
                intent.setFlags(268435456);
                // The article search activity opens with IS_SEARCH_BROWSE set to false.
                intent.putExtra("IS_SEARCH_BROWSE", false);
                context.startActivity(intent);
                return Unit.INSTANCE;
            case 10:
                Bitmap.Config[] configArr = BitmapConfigs.SUPPORTED_CONFIGS;
                // Kinds 10 and 11 both return the cache directory, creating it first if it is
                // missing.
                File cacheDir = context.getCacheDir();
                if (cacheDir != null) {
                    cacheDir.mkdirs();
                    return cacheDir;
                }
                // A null cache directory is reported through Checks.throwIllegalState rather than
                // being returned.
                Checks.throwIllegalState("cacheDir == null");
                return null;
            case 11:
                Bitmap.Config[] configArr2 = BitmapConfigs.SUPPORTED_CONFIGS;
                File cacheDir2 = context.getCacheDir();
                if (cacheDir2 != null) {
                    cacheDir2.mkdirs();
                    return cacheDir2;
                }
                Checks.throwIllegalState("cacheDir == null");
                return null;
            case 12:
                AppUiUtils.openNotificationSettings(context);
                return Unit.INSTANCE;
            case 13:
                return LegacyPreferences.getLegacySharedPreferences(context, "INTERCOM_SDK_DATA");
            case 14:
                return LegacyPreferences.getLegacySharedPreferences(context, "INTERCOM_SHUTDOWN_PREFS");
            case 15:
                return LegacyPreferences.getLegacySharedPreferences(context, "INTERCOM_SDK_USER_PREFS");
            default:
                // Any kind without its own case returns the intercomsdk_wrapper_prefs store.
                return LegacyPreferences.getLegacySharedPreferences(context, "intercomsdk_wrapper_prefs");
        }
    }
}
