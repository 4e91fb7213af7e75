/*
 * Runs one of four coroutine bodies chosen by the stage byte. Each body works on values captured
 * at construction in scope and in four generic slots. Stage 0 adds the first match id to a set
 * held in a mutable state and resets the ad presenter once the screen is empty or skipped or the
 * match is over. Stage 1 runs a script in a WebView, stage 2 loads content into a WebView, and any
 * other stage launches eight child coroutines on the given scope. create copies the captured
 * values into a fresh instance for a new completion, and invoke calls create and then
 * invokeSuspend with Unit.
 */
package unnamed;

import android.webkit.WebView;

import com.google.gson.JsonObject;

import java.util.Set;
import java.util.UUID;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class AdLoadCoroutine extends SuspendLambda implements Function2 {

    /**
     * Selects the body in create and invokeSuspend; the general constructor takes it as given, and
     * the two typed constructors fix it at 2 and 3.
     */
    public final byte stage;
    /**
     * Not final because for stage 3 create stores its obj argument here, and that scope later
     * receives the child launches; stages 0 to 2 keep the value given at construction and ignore
     * obj.
     */
    public Object scope;
    /**
     * Slot meanings depend on stage: stage 0 holds match, presenter, set state and match-id state;
     * stage 1 holds ad unit id, UUID, args string and the use_javascript_interface value; stage 2
     * holds base URL, data, MIME type and encoding; stage 3 holds holder, it1 value, JSON object
     * and eg2 source.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        byte stage = this.stage;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Each branch rebuilds with the same stage so the copy runs the same body; the casts must
        // match the slot types, or create throws ClassCastException.
        switch (stage) {
            case 0:
                return new AdLoadCoroutine((ScreenState) this.scope, (Match) first, (AdPresenter) second, (MutableState) third, (State) fourth, completion, (byte) 0);
            case 1:
                return new AdLoadCoroutine((ads_mobile_sdk.tx0) this.scope, (String) first, (UUID) second, (String) third, (String) fourth, completion, (byte) 1);
            case 2:
                return new AdLoadCoroutine((ads_mobile_sdk.tx0) this.scope, completion, (String) first, (String) second, (String) third, (String) fourth);
            default:
                // The stage 3 constructor takes its arguments in a different order (source, it,
                // holder, json), so they are read back here from fourth, second, first and third.
                ads_mobile_sdk.wt1 holder = (ads_mobile_sdk.wt1) first;
                ads_mobile_sdk.it1 it = (ads_mobile_sdk.it1) second;
                JsonObject it2 = (JsonObject) third;
                AdLoadCoroutine x1 = new AdLoadCoroutine((ads_mobile_sdk.eg2) fourth, it, holder, it2, completion);
                // A stage 3 instance gets its scope only here, so it must pass through create
                // before invokeSuspend runs.
                x1.scope = obj;
                return x1;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every branch does the same thing; p1 must be a CoroutineScope2 and p2 the completion.
        switch (stage) {
            default:
                return ((AdLoadCoroutine) create((CoroutineScope2) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 0:
                return ((AdLoadCoroutine) create((CoroutineScope2) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((AdLoadCoroutine) create((CoroutineScope2) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((AdLoadCoroutine) create((CoroutineScope2) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte stage = this.stage;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (stage) {
            default:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers2.throwIfFailed(result);
                // The eight launches below share this scope and holder's context b and are started
                // in source order: lt1 variants 0 to 3, then signal collection, WebView, dispatch
                // and a SwitchingSuspendLambda of kind 21. The result of the last launch is
                // returned.
                CoroutineScope2 coroutineScope = (CoroutineScope2) this.scope;
                ads_mobile_sdk.wt1 first2 = (ads_mobile_sdk.wt1) first;
                CoroutineContext b = first2.b;
                ads_mobile_sdk.it1 it = (ads_mobile_sdk.it1) second;
                JsonObject it2 = (JsonObject) third;
                CoroutineLauncher2.launch(coroutineScope, b, null, new ads_mobile_sdk.lt1(it, first2, it2, null, (byte) 0), 2);
                CoroutineLauncher2.launch(coroutineScope, b, null, new ads_mobile_sdk.lt1(it, first2, it2, null, (byte) 1), 2);
                CoroutineLauncher2.launch(coroutineScope, b, null, new ads_mobile_sdk.lt1(it, first2, it2, null, (byte) 2), 2);
                CoroutineLauncher2.launch(coroutineScope, b, null, new ads_mobile_sdk.lt1(it, first2, it2, null, (byte) 3), 2);
                // Same object as it2; both read the third slot.
                JsonObject it3 = (JsonObject) third;
                ads_mobile_sdk.eg2 source = (ads_mobile_sdk.eg2) fourth;
                CoroutineLauncher2.launch(coroutineScope, b, null, new SignalCollectCoroutine(source, it, first2, it3, null), 2);
                CoroutineLauncher2.launch(coroutineScope, b, null, new WebViewCoroutine(it, first2, it2, null), 2);
                CoroutineLauncher2.launch(coroutineScope, b, null, new DispatchCoroutine(it, first2, it2, null), 2);
                return CoroutineLauncher2.launch(coroutineScope, b, null, new SwitchingSuspendLambda(it2, it, null, (byte) 21), 2);
            case 0:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers2.throwIfFailed(result);
                // Acts only when the screen state is EmptyState2 or SkipAction, or the match
                // status is After; otherwise nothing changes.
                if (((ScreenState) this.scope) instanceof EmptyState2 || ((ScreenState) this.scope) instanceof SkipAction || ((Match) first).status == Status2.After) {
                    AdPresenter presenter = (AdPresenter) second;
                    MutableState adsEnabled = (MutableState) third;
                    State firstMatchId = (State) fourth;
                    Set current = (Set) adsEnabled.getValue();
                    MatchId id = (MatchId) firstMatchId.getValue();
                    // With no first match id, the set and the presenter are left alone; otherwise
                    // the state receives SetUtils.plus(current, id.value) through setValue before
                    // the presenter is reset.
                    if (id != null) {
                        adsEnabled.setValue(SetUtils.plus(current, id.value));
                        presenter.reset();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers2.throwIfFailed(result);
                WebView webView = (ads_mobile_sdk.tx0) this.scope;
                String adUnitId = (String) first;
                UUID uuid = (UUID) second;
                String fireAndForgetArgs = (String) third;
                String jsi = (String) fourth;
                // The script is the plain concatenation of the ad unit id, the UUID, the args
                // string and the jsi value with fixed fragments between them, so their order here
                // fixes the script text; with a null callback the script's result is discarded.
                webView.evaluateJavascript(ResourceUtils.appendThree(new StringBuilder().append(adUnitId).append("").append(uuid).append("\", \"args\": ").append(fireAndForgetArgs), ", \"use_javascript_interface\": \"", jsi, ""), null);
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers2.throwIfFailed(result);
                WebView webView2 = (ads_mobile_sdk.tx0) this.scope;
                String baseUrl = (String) first;
                String data = (String) second;
                String mimeType = (String) third;
                // The fourth slot is passed as the encoding argument, and the history URL is null.
                webView2.loadDataWithBaseURL(baseUrl, data, mimeType, (String) fourth, null);
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor used for stages 0 and 1, or any byte passed in; arity 2 matches
     * invoke(scope, continuation).
     */
    public AdLoadCoroutine(Object scope, Object first, Object second, Object third, Object fourth, Continuation continuation, byte b) {
        super(2, continuation);
        this.stage = b;
        this.scope = scope;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public AdLoadCoroutine(ads_mobile_sdk.tx0 webView, Continuation completion, String str, String str2, String str3, String str4) {
        super(2, completion);
        this.stage = 2;
        this.scope = webView;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.fourth = str4;
    }

    /**
     * scope is left null here and is filled in by create.
     */
    public AdLoadCoroutine(ads_mobile_sdk.eg2 source, ads_mobile_sdk.it1 it, ads_mobile_sdk.wt1 holder, JsonObject jsonObject, Continuation continuation) {
        super(2, continuation);
        this.stage = 3;
        this.first = holder;
        this.second = it;
        this.third = jsonObject;
        this.fourth = source;
    }
}
