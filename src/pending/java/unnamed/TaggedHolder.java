/*
 * Holds one delegate object in `target` and a byte tag in `code`, and implements many unrelated
 * callback and service interfaces by casting `target` to the type each method needs and forwarding
 * to it. Which methods work therefore depends on what `target` holds at runtime; calling a method
 * meant for another kind of target fails with a ClassCastException. A few methods (the byte
 * constructor, getSupportedFeatures, log, toString) branch on `code` instead of, or as well as,
 * the target type. When built from a Bundle, the notification helpers read keys from a private
 * copy, retrying short "gcm.n." keys under their long "gcm.notification." form.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.webkit.PrefetchException;
import androidx.webkit.PrefetchNetworkException;

import com.vungle.ads.nativead.NativeVideoListener;

import io.intercom.android.sdk.blocks.lib.BlockAlignment;
import io.intercom.android.sdk.blocks.lib.interfaces.VideoFileBlock;
import io.intercom.android.sdk.blocks.lib.models.BlockMetadata;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.net.URL;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.MissingFormatArgumentException;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.PrefetchOperationCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * A single instance serves whichever interface its creator needs; the constructor chosen fixes
 * both the tag and the delegate type that later casts expect.
 */
public final class TaggedHolder implements LogSink, ValueMapper, PrefetchOperationCallbackBoundaryInterface, CodecInputQueue, ConnectionFinder, SessionFileProvider, SplitStrategy, RemoteInvocation, AudioSinkListener, MenuActionListener, ChildBoundsCallback, VideoFileBlock, NativeVideoListener, WebMessageListenerBoundaryInterface, BillingLifecycle {
    /**
     * Tag values used here: 3 routes log() to an ErrorLogger2, 6 marks a continuation target, 8 a
     * Bundle target, 10 selects the prefetch feature list, 14 a SecretByteArray target, 18 builds
     * a TaggedBox, and 22 makes toString() print the URL target.
     */
    public final byte code;
    /**
     * Not final, because validateAndSetProducts replaces it with a copy of the accepted list.
     */
    public Object target;

    /**
     * Tag 18 gets a fresh TaggedBox built with tag 10; every other tag gets a LogSink for
     * LoggingOwner, which is what the default branch of log() casts target to.
     */
    public TaggedHolder(byte code) {
        this.code = code;
        switch (code) {
            case 18:
                this.target = new TaggedBox((byte) 10);
                return;
            default:
                this.target = LogSinks.forClass(LoggingOwner.class);
                return;
        }
    }

    public TaggedHolder(Object target, byte code) {
        this.code = code;
        this.target = target;
    }

    /**
     * Leaves target null until something assigns it, such as validateAndSetProducts; methods that
     * only read `code`, like getSupportedFeatures, still work on such an instance.
     */
    public TaggedHolder(byte code, boolean unused) {
        this.code = code;
    }

    /**
     * Tag 6; the continuation stored here is the one resumeWithError completes.
     */
    public TaggedHolder(PendingContinuation continuation) {
        this.code = 6;
        ResumeMarker marker = CoroutineMarkers.resumeMarker;
        this.target = continuation;
    }

    /**
     * Tag 8; the Bundle copy constructor takes its own set of mappings, so later puts or removes
     * on the caller's bundle do not change what the lookups below see.
     */
    public TaggedHolder(Bundle bundle) {
        this.code = 8;
        this.target = new Bundle(bundle);
    }

    /**
     * Reads the given bundle, not target, and is true only when "gcm.n.e" or its long form
     * "gcm.notification.e" holds exactly "1"; a value of "true" counts for getBooleanValue but not
     * here.
     */
    public static boolean hasNotificationFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Used only to shorten keys in log messages; 6 is the length of "gcm.n.", so "gcm.n.title"
     * becomes "title", while a "gcm.notification." key is returned unchanged.
     */
    public static String stripGcmPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    /**
     * The access object is only checked for null, never read; with null the call goes to
     * CryptoChecks.throwNullPointer, and the null return is reached only if that call returns. On
     * success the result carries tag 14 and a SecretByteArray built from the bytes.
     */
    public static TaggedHolder ofSecretBytes(byte[] bytes, SurfaceDefaults access) {
        if (access != null) {
            return new TaggedHolder(SecretByteArray.copyFrom(bytes), (byte) 14);
        } else {
            CryptoChecks.throwNullPointer("SecretKeyAccess required");
            return null;
        }
    }

    /**
     * Returns null for a missing key, an empty string, or text that is not a JSON array; only the
     * malformed case is logged, with the key shortened by stripGcmPrefix.
     */
    public JSONArray getJsonArray(String key) {
        String value = this.getNotificationValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                io.sentry.android.core.w1.e("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + value + ", falling back to default");
            }
        }

        return null;
    }

    /**
     * Requires target to be a RegexMatch; any other target type throws ClassCastException here.
     */
    public MatchResult getMatchResult() {
        return (RegexMatch) target;
    }

    /**
     * Resolves display text in three steps: a literal value under the key wins; otherwise
     * key+"_loc_key" names a string resource in packageName; that resource is then formatted with
     * the array under key+"_loc_args", if any. For example, with no "gcm.n.body" value,
     * "gcm.n.body_loc_key" = "greeting" and "gcm.n.body_loc_args" = "[\"5\"]", the result is
     * getString(id of greeting, "5"). A null result means the caller should use its own default.
     */
    public String getLocalizedText(Resources resources, String packageName, String key) {
        String value = this.getNotificationValue(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        } else {
            String locKey = this.getNotificationValue(key.concat("_loc_key"));
            if (TextUtils.isEmpty(locKey)) {
                return null;
            } else {
                // getIdentifier returns 0 when no such string resource exists in the package,
                // which is the not-found case handled next.
                int resourceId = resources.getIdentifier(locKey, "string", packageName);
                if (resourceId == 0) {
                    io.sentry.android.core.w1.e("NotificationParams", (new StringBuilder(stripGcmPrefix(key.concat("_loc_key")))).append(" resource not found: ").append(key).append(" Default value will be used.").toString());
                    return null;
                } else {
                    // A missing or malformed args array both give null here, so the resource is
                    // then read without formatting rather than failing.
                    JSONArray argsArray = this.getJsonArray(key.concat("_loc_args"));
                    String[] args;
                    if (argsArray == null) {
                        args = null;
                    } else {
                        int length = argsArray.length();
                        args = new String[length];

                        for (int i = 0; i < length; ++i) {
                            // optString turns each element into text, so numbers in the array are
                            // passed to the format string as strings.
                            args[i] = argsArray.optString(i);
                        }
                    }

                    if (args == null) {
                        return resources.getString(resourceId);
                    } else {
                        try {
                            // A format string with more placeholders than supplied args throws
                            // MissingFormatArgumentException, which is logged and turned into
                            // null.
                            return resources.getString(resourceId, (Object[]) args);
                        } catch (MissingFormatArgumentException e) {
                            io.sentry.android.core.w1.f("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.", e);
                            return null;
                        }
                    }
                }
            }
        }
    }

    /**
     * The short-to-long fallback only runs when the exact key is absent and starts with "gcm.n.";
     * if the long form "gcm.notification.*" is also absent, the original key is kept, so getString
     * returns null. Example: "gcm.n.title" missing but "gcm.notification.title" = "Hi" yields
     * "Hi".
     */
    public String getNotificationValue(String key) {
        Bundle bundle = (Bundle) this.target;
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String legacyKey;
            if (!key.startsWith("gcm.n.")) {
                legacyKey = key;
            } else {
                legacyKey = key.replace("gcm.n.", "gcm.notification.");
            }

            if (bundle.containsKey(legacyKey)) {
                key = legacyKey;
            }
        }

        return bundle.getString(key);
    }

    /**
     * True only for 0 <= i < size; for an in-range index the entry's value is also cast to
     * KeyedTypeEntry, so a value of another type throws ClassCastException instead of returning
     * false.
     */
    public boolean isValidIndex(int i) {
        if (i >= 0) {
            KeyExtractor extractor = (KeyExtractor) target;
            if (i < extractor.size) {
                KeyedTypeEntry keyedTypeEntry = (KeyedTypeEntry) extractor.entryAt(i).value;
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a key event to an editing command in two passes: first backspace and enter, which
     * accept several modifier masks, then arrow, home/end and a few letter or delete keys, each
     * tied to one exact mask. For example mask 2 with left arrow gives LEFT_WORD, and mask
     * ctrlShift with left arrow gives SELECT_LEFT_WORD. Anything unmatched, including backspace
     * with mask 1, is handed to the IntercomHelper target.
     */
    public KeyCommand keyToEditAction(KeyEvent event) {
        int modifiers = KeyEventUtils.modifierMask(event);
        long key = DateFormatter.keyOf(event.getKeyCode());
        boolean isBackspace = KeyCodes.matches(key, KeyCodes.backspace);
        int ctrlShift = KeyModifiers.ctrlShift;
        KeyCommand command = null;
        KeyCommand commonCommand;
        if (isBackspace) {
            // Backspace with mask 0, 8 or charDeleteMask deletes one character; masks 2 and
            // ctrlShift delete a word; any other mask leaves commonCommand null and falls through
            // to the second pass.
            if (modifiers == 0 || modifiers == 8 || modifiers == KeyModifiers.charDeleteMask) {
                commonCommand = KeyCommand.DELETE_PREV_CHAR;
            } else if (modifiers == 2 || modifiers == ctrlShift) {
                commonCommand = KeyCommand.DELETE_PREV_WORD;
            } else {
                commonCommand = null;
            }
        } else if ((KeyCodes.matches(key, KeyCodes.enter) || KeyCodes.matches(key, KeyCodes.numPadEnter))
                && (modifiers == 0 || modifiers == 8 || modifiers == 2 || modifiers == ctrlShift)) {
            commonCommand = KeyCommand.NEW_LINE;
        } else {
            commonCommand = null;
        }
        if (commonCommand != null) {
            return commonCommand;
        }

        // Recomputed from the same event, so it equals `modifiers`; the second pass compares it
        // for exact equality, so extra modifier bits make every branch miss.
        int modifierMask = KeyEventUtils.modifierMask(event);
        // ctrlShift must be tested before 2 and 8, because each branch accepts exactly one mask
        // value.
        if (modifierMask == ctrlShift) {
            long pressed = DateFormatter.keyOf(event.getKeyCode());
            if (KeyCodes.matches(pressed, KeyCodes.left) || KeyCodes.matches(pressed, KeyCodes.numPadLeft)) {
                command = KeyCommand.SELECT_LEFT_WORD;
            } else if (KeyCodes.matches(pressed, KeyCodes.right) || KeyCodes.matches(pressed, KeyCodes.numPadRight)) {
                command = KeyCommand.SELECT_RIGHT_WORD;
            } else if (KeyCodes.matches(pressed, KeyCodes.up) || KeyCodes.matches(pressed, KeyCodes.numPadUp)) {
                command = KeyCommand.SELECT_PREV_PARAGRAPH;
            } else if (KeyCodes.matches(pressed, KeyCodes.down) || KeyCodes.matches(pressed, KeyCodes.numPadDown)) {
                command = KeyCommand.SELECT_NEXT_PARAGRAPH;
            }
        } else if (modifierMask == 2) {
            long pressed = DateFormatter.keyOf(event.getKeyCode());
            if (KeyCodes.matches(pressed, KeyCodes.left) || KeyCodes.matches(pressed, KeyCodes.numPadLeft)) {
                command = KeyCommand.LEFT_WORD;
            } else if (KeyCodes.matches(pressed, KeyCodes.right) || KeyCodes.matches(pressed, KeyCodes.numPadRight)) {
                command = KeyCommand.RIGHT_WORD;
            } else if (KeyCodes.matches(pressed, KeyCodes.up) || KeyCodes.matches(pressed, KeyCodes.numPadUp)) {
                command = KeyCommand.PREV_PARAGRAPH;
            } else if (KeyCodes.matches(pressed, KeyCodes.down) || KeyCodes.matches(pressed, KeyCodes.numPadDown)) {
                command = KeyCommand.NEXT_PARAGRAPH;
            } else if (KeyCodes.matches(pressed, KeyCodes.letterH)) {
                command = KeyCommand.DELETE_PREV_CHAR;
            } else if (KeyCodes.matches(pressed, KeyCodes.forwardDelete)) {
                command = KeyCommand.DELETE_NEXT_WORD;
            } else if (KeyCodes.matches(pressed, KeyCodes.backslash)) {
                command = KeyCommand.DESELECT;
            }
        } else if (modifierMask == 8) {
            long pressed = DateFormatter.keyOf(event.getKeyCode());
            if (KeyCodes.matches(pressed, KeyCodes.home) || KeyCodes.matches(pressed, KeyCodes.numPadHome)) {
                command = KeyCommand.SELECT_LINE_START;
            } else if (KeyCodes.matches(pressed, KeyCodes.end) || KeyCodes.matches(pressed, KeyCodes.numPadEnd)) {
                command = KeyCommand.SELECT_LINE_END;
            }
        } else if (modifierMask == 1 && KeyCodes.matches(DateFormatter.keyOf(event.getKeyCode()), KeyCodes.forwardDelete)) {
            command = KeyCommand.DELETE_TO_LINE_END;
        }

        if (command == null) {
            // The fallback's result is returned as is, so null here means no command for the
            // event.
            return ((IntercomHelper) target).commandFor(event);
        }
        return command;
    }

    public SessionHandle createSession(SessionConfig config, SessionContext context, long timeout) {
        // Passes all three arguments through unchanged; the timeout is interpreted by the
        // SessionFactory target.
        return ((SessionFactory) target).create(config, context, timeout);
    }

    /**
     * Logs first, then posts an AudioEventTask (tag 5) to the dispatcher's handler so listeners
     * run on that handler's thread; with no handler the error is only logged.
     */
    public void onAudioSinkError(Exception error) {
        ChatBody.logError("MediaCodecAudioRenderer", "Audio sink error", error);
        AudioEventDispatcher dispatcher = ((AudioRendererImpl) target).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new AudioEventTask(dispatcher, error, (byte) 5));
        }
    }

    /**
     * The message becomes a new Throwable, so the failure seen by the continuation carries a stack
     * trace from this call rather than from the original error.
     */
    public void resumeWithError(String message) {
        PendingContinuation continuation = (PendingContinuation) target;
        ResultCompanion companion = ResultHolder.companion;
        Throwable error = new Throwable(message);
        continuation.resumeWith(new ResultFailure(error));
    }

    /**
     * Posts rather than runs, so the DeferredTask (tag 21), which keeps a reference to this
     * holder, executes later on the callback host's handler thread.
     */
    public void postDeferredTask() {
        DeferredTask task = new DeferredTask(this, (byte) 21);
        ((ClientConnection) target).callbackHost.handler.post(task);
    }

    /**
     * Each call returns a new URLConnection; URL.openConnection does not connect, so no network
     * traffic happens until the caller uses it.
     */
    public URLConnection openConnection2() throws IOException {
        URL url = (URL) target;
        return url.openConnection();
    }

    /**
     * Keeps only keys starting with "google.c.a." plus "from"; for {"from", "google.c.a.udt",
     * "title"} the result holds the first two. Keys are read from the original while removing from
     * the copy, so the set being iterated is never modified.
     */
    public Bundle stripNonEssentialKeys() {
        Bundle bundle = (Bundle) target;
        Bundle strippedBundle = new Bundle(bundle);
        for (String key : bundle.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                strippedBundle.remove(key);
            }
        }
        return strippedBundle;
    }

    /**
     * Rejects an empty list, then gathers the distinct product types while ignoring
     * "play_pass_subs"; more than one type left is rejected. So [subs, play_pass_subs] is accepted
     * and [subs, inapp] is not. target is replaced only when both checks pass; each rejection
     * returns before the assignment.
     */
    public void validateAndSetProducts(ArrayList newProducts) {
        if (newProducts.isEmpty()) {
            ArgumentChecks.throwIllegalArgument("Product list cannot be empty.");
            return;
        }
        HashSet typeSet = new HashSet();
        Iterator it = newProducts.iterator();
        while (it.hasNext()) {
            ProductInfo productDetails = (ProductInfo) it.next();
            if (!"play_pass_subs".equals(productDetails.productType)) {
                typeSet.add(productDetails.productType);
            }
        }
        if (typeSet.size() > 1) {
            ArgumentChecks.throwIllegalArgument("All products should be of the same product type.");
            return;
        }
        target = ListSnapshots.copyOf(newProducts);
    }

    /**
     * Same null check on the access object as ofSecretBytes; target must hold the SecretByteArray
     * that ofSecretBytes stores under tag 14.
     */
    public byte[] getSecretBytes(SurfaceDefaults access) {
        if (access != null) {
            SecretByteArray secret = (SecretByteArray) target;
            return secret.toByteArray();
        } else {
            CryptoChecks.throwNullPointer("SecretKeyAccess required");
            return null;
        }
    }

    /**
     * Loops until the call is canceled, trying one connect plan at a time. A plan that is not
     * ready first connects TCP and, only when that gives neither a follow-up plan nor a failure,
     * TLS; a follow-up plan is pushed to the front of deferredPlans and the loop repeats. A ready
     * plan, or one that connected, is returned via finish().
     */
    @Override
    public PooledConnection awaitNextItem() {
        try {
            IOException firstException = null;
            while (!((RoutePlanSource) target).call.canceled) {
                try {
                    ConnectPlan plan = ((RoutePlanSource) target).nextPlan();
                    if (!plan.isReady()) {
                        ConnectResult result = plan.connectTcp();
                        // A result without a follow-up plan and without a failure means TCP succeeded.
                        if (result.nextPlan == null && result.failure == null) {
                            result = plan.connectTls();
                        }
                        ConnectPlan nextPlan = result.nextPlan;
                        Throwable failure = result.failure;
                        if (failure != null) {
                            // An IOException thrown here is caught by the inner handler and may
                            // lead to the next route; any other Throwable goes to the outer catch
                            // and is rethrown unchecked.
                            throw failure;
                        }
                        if (nextPlan != null) {
                            ((RoutePlanSource) target).deferredPlans.addFirst(nextPlan);
                            continue;
                        }
                    }
                    return plan.finish();
                } catch (IOException e) {
                    // The first IOException is the one finally thrown; later ones are attached to
                    // it through suppressIfDistinct, so the caller sees every route's failure.
                    if (firstException == null) {
                        firstException = e;
                    } else {
                        ThrowableUtils.suppressIfDistinct(firstException, e);
                    }

                    // Failures are only retried while more routes remain; otherwise the collected
                    // first exception ends the search.
                    if (!((RoutePlanSource) target).hasMoreRoutes(null)) {
                        throw firstException;
                    }
                }
            }
            // Reached only when the loop sees the call canceled, including before the first
            // attempt.
            IoFailures.throwIo("Canceled");
            return null;
        } catch (Throwable thrown) {
            // Lets checked exceptions such as IOException pass out even though the interface
            // method does not declare them.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Sends the StoreRequest target to the remote service as a one-shot binder call and completes
     * the request with a null result as soon as the call is dispatched. The interface token must
     * come first, and the int 1 written before the params is the presence marker for the non-null
     * parcelable that follows.
     */
    @Override
    public void accept(Object container, Object listener) {
        try {
            BlockstoreRequest completion = (BlockstoreRequest) listener;
            RemoteStub remoteService = (RemoteServiceStub) ((RemoteClient) container).getService();
            StoreRequest params = (StoreRequest) target;
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(remoteService.descriptor);
            int paramsFlag = ParcelCodec.flag;
            data.writeInt(1);
            params.writeToParcel(data, 0);
            try {
                // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting for the
                // remote side and no reply parcel is passed.
                remoteService.binder.transact(1, data, null, 1);
            } finally {
                // Recycled in finally so the pooled parcel is returned even when transact throws.
                data.recycle();
            }
            // The result is set after dispatch, not after the remote side handles the request,
            // because a one-way call gives no reply.
            completion.setResult(null);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public View addVideoFile(String text, String videoId, String url, BlockMetadata metadata, ViewGroup parent) {
        // Without a video id the block renders its text as HTML in a left-aligned admin text view
        // themed from the ValueProvider target; url and metadata are not used on this path.
        if (TextUtils.isEmpty(videoId)) {
            BlockTextView textView = new BlockTextView(parent.getContext(), AuthorRole.ADMIN, BlockAlignment.LEFT, (ThemeConfig) ((ValueProvider) target).get());
            textView.setText(Html.fromHtml(text, 0));
            return textView;
        } else {
            RelativeLayout container = new RelativeLayout(parent.getContext());
            WebView webView = new WebView(parent.getContext());
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the player fills the width at a height
            // of 480.
            ViewSizing.setSize(webView, -1, 480);
            ViewSizing.applyMargin(webView, 16);
            webView.setWebChromeClient(new WebChromeClient());
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            // Enables JavaScript for the loaded page while still requiring a user gesture before
            // media plays, which the play button's click listener provides.
            settings.setMediaPlaybackRequiresUserGesture(true);
            webView.loadUrl(url);
            Context context = parent.getContext();
            int buttonSize = DisplayUnits.dpToPx(36.0F, context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
            // Rule 13 is RelativeLayout.CENTER_IN_PARENT, centring the 36dp button over the web
            // view.
            params.addRule(13);
            ImageView playButton = new ImageView(context);
            playButton.setLayoutParams(params);
            playButton.setScaleType(ImageView.ScaleType.CENTER);
            playButton.setImageResource(2131231052);
            playButton.setPadding(DisplayUnits.dpToPx(3.0F, context), 0, 0, 0);
            playButton.setBackgroundResource(2131231065);
            playButton.setVisibility(View.VISIBLE);
            playButton.setId(2131362718);
            final ButtonRoleDelegate accessibilityAction = new ButtonRoleDelegate((byte) 0);
            AccessibilityHelper.setDelegate(playButton, accessibilityAction);
            // The listener receives the button, the web view and the video id, which is what ties
            // a tap to this player.
            playButton.setOnClickListener(new VideoPlayClickListener(playButton, webView, videoId, (byte) 0));
            // The web view is added before the button so the button is drawn above it.
            container.addView(webView);
            container.addView(playButton);
            return container;
        }
    }

    @Override
    public void setParameters2(Bundle params) {
        ((MediaCodec) target).setParameters(params);
    }

    @Override
    public void queueSecureInput(int index, SampleCryptoData cryptoData, long presentationTimeUs, int flags) {
        MediaCodec codec = (MediaCodec) target;
        MediaCodec.CryptoInfo cryptoInfo = cryptoData.cryptoInfo;

        // The buffer offset is always 0; the encryption layout comes entirely from the CryptoInfo
        // carried by cryptoData.
        codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
    }

    @Override
    public void queueInput(int inputIndex, int bufferSize, int flags, long presentationTimeUs) {
        ((MediaCodec) target).queueInputBuffer(inputIndex, 0, bufferSize, presentationTimeUs, flags);
    }

    /**
     * Returns false without acting on the menu or item.
     */
    @Override
    public boolean onItemSelected(MenuModel menu, MenuItem item) {
        return false;
    }

    @Override
    public File getCacheDir() {
        AppFilePaths filePaths = (AppFilePaths) target;
        return filePaths.cacheDir;
    }

    @Override
    public void flush() {
    }

    @Override
    public RoutePlanSource getPool() {
        return (RoutePlanSource) target;
    }

    /**
     * Tag 10 advertises the prefetch-with-callback feature; every other tag advertises the web
     * message listener and array buffer features, which onPostMessage relies on.
     */
    @Override
    public String[] getSupportedFeatures() {
        byte code = this.code;
        switch (code) {
            case (byte) 10:
                return new String[]{"PREFETCH_WITH_CALLBACK_RESULT_V1"};
            default:
                return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
        }
    }

    @Override
    public File getCacheDirectory() {
        AppFilePaths filePaths = (AppFilePaths) target;
        return filePaths.cacheDirectory;
    }

    /**
     * Returns the top edge including the decoration inset and top margin; for top 100, inset 8 and
     * margin 4 the result is 88.
     */
    @Override
    public int getViewTopOffset(View view) {
        ItemLayoutParams layoutParam = (ItemLayoutParams) view.getLayoutParams();
        return view.getTop() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.top - layoutParam.topMargin;
    }

    @Override
    public Iterator findAllMatches(TextSplitter splitter, CharSequence input) {
        // The iterator keeps a reference to this holder as well as the splitter and input, so
        // matches are produced lazily as it is advanced.
        return new SplitIterator(this, splitter, input, (byte) 0);
    }

    @Override
    public Object map(Object input) {
        MapInput value = (MapInput) input;
        // ofNullable turns a null result from the delegate mapper into an empty Optional instead
        // of failing.
        return Optional.ofNullable(((ValueMapper) target).map(value));
    }

    @Override
    public File getExternalFilesDir() {
        AppFilePaths filePaths = (AppFilePaths) target;
        return filePaths.externalFilesDir;
    }

    /**
     * Tag 3 writes the whole message to the ErrorLogger2 target; every other tag splits it into
     * pieces of at most 4000 characters for the LogSink target. A null message throws
     * NullPointerException via `throw null` before either branch.
     */
    @Override
    public void log(String message) {
        String result = message;
        byte code = this.code;
        if (result == null) {
            throw null;
        }
        switch (code) {
            case (byte) 3: {
                ErrorLogger2 errorLogger = (ErrorLogger2) target;
                errorLogger.write(result);
                break;
            }
            default: {
                LogSink logger = (LogSink) target;
                int maxChunkSize = 4000;
                int minBreakPoint = 3000;

                while (result.length() > maxChunkSize) {
                    String chunk = result.substring(0, maxChunkSize);
                    // When the index StringsKt.N returns for '\n' is at least 3000, the piece is
                    // cut there and the character at that index is skipped; otherwise the full
                    // 4000 characters are sent. For example, an index of 3500 logs 3500 characters
                    // and continues from position 3501.
                    int breakIndex = StringsKt.N(chunk, '\n', 0, 6);
                    int endIndex;
                    if (breakIndex >= minBreakPoint) {
                        chunk = chunk.substring(0, breakIndex);
                        endIndex = breakIndex + 1;
                    } else {
                        endIndex = maxChunkSize;
                    }
                    logger.log(chunk);
                    result = result.substring(endIndex);
                }
                // The remainder, at most 4000 characters, is always logged, so an empty or short
                // message still produces exactly one call.
                logger.log(result);
                break;
            }
        }
    }

    @Override
    public BodySource getResponseBody() {
        AppFilePaths filePaths = (AppFilePaths) target;
        CacheEntry entry = filePaths.cacheEntry;

        if (entry != null) {
            return (BodySource) entry.body;
        } else {
            return null;
        }
    }

    @Override
    public int getCount() {
        LayoutHost layoutHost = (LayoutHost) target;
        // Reports the layout host's top padding as the count.
        return layoutHost.topPadding();
    }

    @Override
    public FileChannel openChannel() throws FileNotFoundException {
        File file = (File) target;
        // Throws FileNotFoundException when the file cannot be opened; the stream is passed with
        // the file to io.sentry.p.b and the channel is taken from the result.
        FileInputStream stream = new FileInputStream(file);
        return io.sentry.p.b(stream, file).getChannel();
    }

    /**
     * Type 1 builds a PrefetchNetworkException and any other type a plain PrefetchException, both
     * from the message; statusCode is not read.
     */
    @Override
    public void onFailure(int type, String message, int statusCode) {
        PrefetchListener prefetchCallback = (PrefetchListener) target;

        if (type != 1) {
            PrefetchException exception = new PrefetchException(message);
            ((PrefetchListenerImpl) prefetchCallback).getClass();
            return;
        }
        PrefetchNetworkException networkException = new PrefetchNetworkException(message);
        ((PrefetchListenerImpl) prefetchCallback).getClass();
    }

    /**
     * Converts a WebView message from its boundary form into a WebMessageData and passes it, with
     * a reply proxy, to the WebMessageHandler target. Each port handler is wrapped in its own
     * WebPortImpl in the same order.
     */
    @Override
    public void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy) {
        WebMessageBoundaryInterface boundaryMessage = (WebMessageBoundaryInterface) BoundaryInterfaces.proxy(WebMessageBoundaryInterface.class, message);
        InvocationHandler[] portHandlers = boundaryMessage.getPorts();
        WebPort[] ports = new WebPort[portHandlers.length];

        for (int i = 0; i < portHandlers.length; i++) {
            InvocationHandler portHandler = portHandlers[i];
            WebPortImpl port = new WebPortImpl();
            port.boundary = (WebMessagePortBoundaryInterface) BoundaryInterfaces.proxy(WebMessagePortBoundaryInterface.class, portHandler);
            ports[i] = port;
        }

        WebMessageData webMessage;
        String data;
        // With the payload feature, type 0 is a string and type 1 an array buffer; any other type
        // leaves webMessage null, and the message is then dropped without calling the handler.
        // Without the feature only string data is read.
        if (WebViewFeatureSet.messagePayload.isSupported()) {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) BoundaryInterfaces.proxy(
                    WebMessagePayloadBoundaryInterface.class, boundaryMessage.getMessagePayload());
            int type = payload.getType();

            switch (type) {
                case 0:
                    data = payload.getAsString();
                    webMessage = new WebMessageData(data, ports);
                    break;
                case 1:
                    byte[] arrayBuffer = payload.getAsArrayBuffer();
                    webMessage = new WebMessageData(arrayBuffer, ports);
                    break;
                default:
                    webMessage = null;
                    break;
            }
        } else {
            data = boundaryMessage.getData();
            webMessage = new WebMessageData(data, ports);
        }

        if (webMessage != null) {
            IsomorphicObjectBoundaryInterface replyBoundary = (JsReplyProxyBoundaryInterface) BoundaryInterfaces.proxy(
                    JsReplyProxyBoundaryInterface.class, replyProxy);
            // getOrCreatePeer reuses a peer already attached to this boundary object, building one
            // through ReplyProxyFactory only the first time.
            ReplyProxy proxy = (ReplyProxy) replyBoundary.getOrCreatePeer(new ReplyProxyFactory(replyBoundary, (byte) 0));
            ((WebMessageHandler) target).onPostMessage(view, webMessage, sourceOrigin, isMainFrame, proxy);
        }
    }

    /**
     * Type 0 is the success path, type 1 builds a PrefetchNetworkException for a duplicate
     * request, and any other value goes to ArgumentChecks.throwIllegalArgument.
     */
    @Override
    public void onResult(int type) {
        PrefetchListener listener = (PrefetchListener) target;
        if (type != 0) {
            if (type != 1) {
                ArgumentChecks.throwIllegalArgument("Given type isn't defined.");
            } else {
                PrefetchException exception = new PrefetchNetworkException("Duplicate prefetch request");
                ((PrefetchListenerImpl) listener).getClass();
            }
        } else {
            ((PrefetchListenerImpl) listener).getClass();
        }
    }

    @Override
    public void onSuccess() {
        ((PrefetchListenerImpl) ((PrefetchListener) target)).getClass();
    }

    @Override
    public void onVideoEnd() {
        ((NativeAdHolder) target).adState.videoController.onVideoEnded();
    }

    /**
     * Each of the four playback callbacks launches a coroutine on the event sink's scope carrying
     * an of3 task; mute uses tag 1, pause 2, play 3 and unmute 4. When eventSink() returns null
     * the event is ignored.
     */
    @Override
    public void onVideoMute() {
        ads_mobile_sdk.of3 events = ((NativeAdHolder) target).adState.videoController.eventSink();
        if (events != null) {
            ScopeHandle scope = events.a;
            ads_mobile_sdk.jf3 task = new ads_mobile_sdk.jf3(events, null, (byte) 1);
            CoroutineLauncher2.launch(scope, kotlin.coroutines.g.a, null, new CoroutineBlock(task, null, (byte) 6), 2);
        }
    }

    @Override
    public void onVideoPause() {
        // Same launch as onVideoMute with tag 2.
        ads_mobile_sdk.of3 events = ((NativeAdHolder) target).adState.videoController.eventSink();
        if (events != null) {
            ScopeHandle scope = events.a;
            ads_mobile_sdk.jf3 task = new ads_mobile_sdk.jf3(events, null, (byte) 2);
            CoroutineLauncher2.launch(scope, kotlin.coroutines.g.a, null, new CoroutineBlock(task, null, (byte) 6), 2);
        }
    }

    @Override
    public void onVideoPlay() {
        // Same launch as onVideoMute with tag 3.
        ads_mobile_sdk.of3 events = ((NativeAdHolder) target).adState.videoController.eventSink();
        if (events != null) {
            ScopeHandle scope = events.a;
            ads_mobile_sdk.jf3 task = new ads_mobile_sdk.jf3(events, null, (byte) 3);
            CoroutineLauncher2.launch(scope, kotlin.coroutines.g.a, null, new CoroutineBlock(task, null, (byte) 6), 2);
        }
    }

    @Override
    public void onVideoUnmute() {
        // Same launch as onVideoMute with tag 4.
        ads_mobile_sdk.of3 events = ((NativeAdHolder) target).adState.videoController.eventSink();
        if (events != null) {
            ScopeHandle scope = events.a;
            ads_mobile_sdk.jf3 task = new ads_mobile_sdk.jf3(events, null, (byte) 4);
            CoroutineLauncher2.launch(scope, kotlin.coroutines.g.a, null, new CoroutineBlock(task, null, (byte) 6), 2);
        }
    }

    @Override
    public int getRemainingCount() {
        LayoutHost layoutHost = (LayoutHost) target;
        // Height minus bottom padding; a height of 800 with 20 padding gives 780.
        return layoutHost.height - layoutHost.bottomPadding();
    }

    @Override
    public void waitUntilQueueingComplete() {
    }

    @Override
    public File getCacheFile() {
        AppFilePaths filePaths = (AppFilePaths) target;
        // Dereferences cacheEntry directly, so it requires an entry to be set; getResponseBody is
        // the accessor that returns null when none is.
        return (File) filePaths.cacheEntry.file;
    }

    @Override
    public View getChildView(int i) {
        LayoutHost layoutHost = (LayoutHost) target;
        // Returns the layout host's child at index i; bounds handling is left to childAt.
        return layoutHost.childAt(i);
    }

    @Override
    public void shutdown() {
    }

    @Override
    public void start() {
    }

    @Override
    public void onMenuClosed(MenuModel menu) {
        // While the overflow menu is still showing, no provider is asked to prepare.
        Toolbar toolbar = (Toolbar) target;
        OverflowPresenter presenter = toolbar.a.t;

        if (presenter != null && presenter.isOverflowMenuShowing()) {
            return;
        }

        // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or removed during
        // onPrepareMenu do not disturb this loop.
        for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) toolbar.G.c_2) {
            entry.provider.onPrepareMenu();
        }
    }

    @Override
    public String toString() {
        // Only tag 22 prints the URL target; all other tags use Object's class-and-hash form.
        switch (code) {
            case 22:
                return ((URL) target).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public File getFilesDir() {
        AppFilePaths filePaths = (AppFilePaths) target;
        return filePaths.filesDir;
    }

    @Override
    public int getViewBottomOffset(View view) {
        ItemLayoutParams layoutParam = (ItemLayoutParams) view.getLayoutParams();
        // Mirror of getViewTopOffset: bottom edge plus inset plus margin, so 200 + 8 + 4 gives
        // 212.
        return view.getBottom() + ((ItemLayoutParams) view.getLayoutParams()).decorInsets.bottom + layoutParam.bottomMargin;
    }

    @Override
    public File getDatabaseDir() {
        AppFilePaths filePaths = (AppFilePaths) target;
        return filePaths.databaseDir;
    }

    public boolean getBooleanValue(String key) {
        String value = this.getNotificationValue(key);
        // "1" or any case of "true" counts as true; a missing key yields null, which parseBoolean
        // treats as false.
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    /**
     * Returns null for a missing key, an empty value or text that is not a decimal int; "12" gives
     * 12, while "1.5" is logged and gives null.
     */
    public Integer getIntValue(String key) {
        String value = this.getNotificationValue(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                io.sentry.android.core.w1.e("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + value + ") into an int");
            }
        }

        return null;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // declared return type lets callers write `throw rethrowUnchecked(e)` so the compiler sees
        // the path end.
        throw (T) e;
    }
}
