/*
 * Deferred no-argument action whose kind byte picks one of four behaviours over six untyped slots:
 * handling a submit event, launching a WebView check, acting on notification permission, or
 * opening a PDF preview. Each constructor fixes which object lands in which slot, and invoke casts
 * the slots back to the types its branch expects. Slot order in a constructor must therefore match
 * the casts in the matching branch. Kind 0 and kinds 3 and up are reached only through the general
 * constructor.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;

import androidx.webkit.WebViewCompat;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.m5.preview.ui.IntercomPreviewActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredAction2 implements Function0 {

    /**
     * Selects the branch in invoke: 0, 1, 2, or any other value for the preview branch.
     */
    public final byte kind;

    public final Object first;

    public final Object fourth;

    public final Object second;

    public final Object third;

    public final Object fifth;

    public final Object sixth;

    /**
     * Builds kind 2; the mutable state goes into fifth and the screen name into sixth, matching
     * the casts in case 2.
     */
    public DeferredAction2(
            SyncStateHolder syncStateHolder,
            Function2 function2,
            PendingAction pendingAction,
            Scope scope,
            ScreenName screenName,
            MutableState mutableState) {
        this.kind = (byte) 2;
        this.first = syncStateHolder;
        this.second = function2;
        this.third = pendingAction;
        this.fourth = scope;
        this.sixth = screenName;
        this.fifth = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.kind;
        NetworkFile file = null;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (b) {
            case 0:
                {
                    InputEvent event = (InputEvent) first;
                    Function0 function0 = (Function0) second;
                    Subscription subscription = (Subscription) third;
                    CoroutineScope2 coroutineScope2 = (CoroutineScope2) fourth;
                    MutableState mutableState = (MutableState) fifth;
                    MutableState mutableState2 = (MutableState) sixth;
                    // Other event types are ignored; on submit the callback runs before the
                    // submission is started.
                    if (event instanceof SubmitEvent) {
                        function0.invoke();
                        ComposerInputKt.submit(subscription, coroutineScope2, mutableState, mutableState2);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Context context = (Context) first;
                    CoroutineScope2 coroutineScope22 = (CoroutineScope2) fourth;
                    SyncStateHolder syncStateHolder = (SyncStateHolder) second;
                    WebViewChecker webViewChecker = (WebViewChecker) third;
                    Function2 function22 = (Function2) fifth;
                    OnBackAction onBackAction = (OnBackAction) sixth;
                    PackageInfo currentWebViewPackage = WebViewCompat.getCurrentWebViewPackage(context);
                    // The package name is null when no WebView package is reported, and it is
                    // passed as is to the launched task.
                    String packageName = currentWebViewPackage != null ? currentWebViewPackage.packageName : null;
                    CoroutineLauncher2.launch(
                            coroutineScope22,
                            null,
                            null,
                            new CoroutineTask2(
                                    packageName,
                                    syncStateHolder,
                                    webViewChecker,
                                    context,
                                    function22,
                                    onBackAction,
                                    null),
                            3);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    SyncStateHolder syncStateHolder2 = (SyncStateHolder) first;
                    Function2 function23 = (Function2) second;
                    PendingAction pendingAction = (PendingAction) third;
                    Scope scope = (Scope) fourth;
                    ScreenName screenName = (ScreenName) sixth;
                    State permissions = (MutableState) fifth;
                    // When notification permission is already granted, the callback gets true and
                    // the current permissions list, a load action is set on the holder, and the
                    // pending action runs. Otherwise only navigation happens.
                    if (((User) syncStateHolder2.getSenaryFlow().getValue())
                            .notificationPermissionState.granted) {
                        function23.invoke(
                                Boolean.TRUE,
                                CollectionsKt.s0((Iterable) (List) permissions.getValue()));
                        syncStateHolder2.setHandler(new LoadAction(2, null, (byte) 10));
                        pendingAction.invoke();
                    } else {
                        // The referrer query value is the screen name's string form, concatenated
                        // without encoding.
                        Scope.navigate(
                                scope,
                                "notificationPermissionRationale?referrer=" + screenName,
                                null,
                                6);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Context context2 = (Context) first;
                    BlockAttachment blockAttachment = (BlockAttachment) second;
                    String str = (String) third;
                    String str2 = (String) fourth;
                    String str3 = (String) fifth;
                    String str4 = (String) sixth;
                    int previewValue = IntercomPreviewActivity.v;
                    String url = blockAttachment.getUrl();
                    // Throws a NullPointerException if the attachment has no URL, before any
                    // parsing.
                    url.getClass();
                    Uri parse = Uri.parse(url);
                    // Only https URLs become a file, typed as PDF; other URLs are logged by scheme
                    // only, which keeps the URL itself out of the log.
                    if (PreviewUriPolicy.isHttps(parse)) {
                        file = new NetworkFile(url, "application/pdf");
                    } else {
                        PreviewUriPolicy.LOG.warn("Rejected non-https preview URL (scheme=" + parse.getScheme() + ")");
                    }
                    // The list is empty when the URL was rejected and holds one file otherwise.
                    List files = ListUtils.listOfNotNull(file);
                    // Computed from the raw URL, so a rejected non-empty URL still sets this flag
                    // to true.
                    boolean z = blockAttachment.getUrl().length() > 0;
                    PreviewDetails details = new PreviewDetails(str, str2, str3, str4, z);
                    context2.startActivity(
                            PreviewIntents.create(
                                    context2, new PreviewArgs(files, null, null, false, 0, details, 30)));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds kind 1; the scope goes into fourth and the holder into second, matching the casts in
     * case 1.
     */
    public DeferredAction2(
            Context context,
            CoroutineScope2 coroutineScope2,
            SyncStateHolder syncStateHolder,
            WebViewChecker webViewChecker,
            Function2 function2,
            OnBackAction onBackAction) {
        this.kind = (byte) 1;
        this.first = context;
        this.fourth = coroutineScope2;
        this.second = syncStateHolder;
        this.third = webViewChecker;
        this.fifth = function2;
        this.sixth = onBackAction;
    }

    /**
     * General form used for any kind, including 0 and the preview branch; the caller must order
     * the six objects as that branch casts them.
     */
    public DeferredAction2(
            Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
    }
}
