/*
 * Bundles twenty-six separate suspend-lambda bodies into one class, and the byte tag chosen at
 * construction picks which body invokeSuspend runs. The fields captured and argument hold that
 * body's two inputs. A caller goes through invoke(receiver, completion), which builds a fresh
 * instance with the same tag and captured value (through create or a constructor) and calls
 * invokeSuspend on that copy, not on the receiving instance. The bodies cover analytics logging,
 * preference writes, view and window cleanup, ad-choices and media rendering, WebView warm-up and
 * cache-file deletion. Any throwable from a body leaves invokeSuspend unchanged through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toolbar;

import androidx.glance.session.SessionWorker;
import androidx.webkit.WebViewCompat;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.TimeoutCancellationException;

/**
 * A suspend lambda that merges several logical lambda bodies; {@link #tag} selects the body to run.
 */
public final class TaggedSuspendLambda extends SuspendLambda3 implements Function2 {

   /** Identifies which of the merged logical suspend-lambda bodies to execute. */
   public final byte tag;

   /** The first value captured by the active logical lambda. */
   public final Object captured;

   /** The second captured value, or the receiver passed to {@link #create}. */
   public Object argument;

   /**
    * Used by tags 12, 13 and 21, whose captured value is an ads_mobile_sdk.ih0. Here the
    * completion comes first, unlike the other two constructors, so the argument order decides
    * which overload a create branch reaches.
    */
   public TaggedSuspendLambda(CoroutineContinuation completion, ads_mobile_sdk.ih0 ad, Object value, byte tag) {
      super(2, completion);
      this.tag = tag;
      this.captured = ad;
      this.argument = value;
   }

   /**
    * Returns a new instance with the same tag and captured value on each call. Tags 1, 4, 5, 6,
    * 16, 17 and 25 take value as their argument; every other tag ignores value and copies
    * this.argument. Any tag outside 0 to 24, negative bytes included, lands in default and yields
    * tag 25. Each branch casts captured, and usually argument, to its body's type, so a mismatched
    * pair fails here with ClassCastException.
    */
   @Override
   public final CoroutineContinuation create(Object value, CoroutineContinuation completion) {
      byte tag = this.tag;
      Object captured = this.captured;
      switch (tag) {
      case 0: {
         return new TaggedSuspendLambda((MessageSerializer) captured, this.argument, completion, (byte) 0);
      }
      case 1: {
         // Example: for tag 1, create(registry, c) yields a copy whose argument is registry, which
         // invokeSuspend later reads as the SessionRegistry.
         TaggedSuspendLambda lambda = new TaggedSuspendLambda((SessionWorker) captured, completion, (byte) 1);
         lambda.argument = value;
         return lambda;
      }
      case 2: {
         return new TaggedSuspendLambda((StadiumScreenEvent) captured, (Referrer) this.argument, completion, (byte) 2);
      }
      case 3: {
         return new TaggedSuspendLambda((SearchViewModel) captured, (SearchEntry) this.argument, completion, (byte) 3);
      }
      case 4: {
         TaggedSuspendLambda lambda = new TaggedSuspendLambda((SealedMode) captured, completion, (byte) 4);
         lambda.argument = value;
         return lambda;
      }
      case 5: {
         TaggedSuspendLambda lambda = new TaggedSuspendLambda((ItemId) captured, completion, (byte) 5);
         lambda.argument = value;
         return lambda;
      }
      case 6: {
         TaggedSuspendLambda lambda = new TaggedSuspendLambda((DisplayPreferences) captured, completion, (byte) 6);
         lambda.argument = value;
         return lambda;
      }
      case 7: {
         return new TaggedSuspendLambda((MatchWeatherEvent) captured, (Match) this.argument, completion, (byte) 7);
      }
      case 8: {
         return new TaggedSuspendLambda((Function1) captured, (ZoomState) this.argument, completion, (byte) 8);
      }
      case 9: {
         return new TaggedSuspendLambda((ads_mobile_sdk.tx0) captured, (ads_mobile_sdk.b01) this.argument, completion, (byte) 9);
      }
      case 10: {
         return new TaggedSuspendLambda((ads_mobile_sdk.i82) captured, (ads_mobile_sdk.m6) this.argument, completion, (byte) 10);
      }
      case 11: {
         return new TaggedSuspendLambda((ViewParent) captured, (ads_mobile_sdk.c92) this.argument, completion, (byte) 11);
      }
      case 12: {
         return new TaggedSuspendLambda(completion, (ads_mobile_sdk.ih0) captured, (String) this.argument, (byte) 12);
      }
      case 13: {
         return new TaggedSuspendLambda(completion, (ads_mobile_sdk.ih0) captured, (AdStatusUpdate) this.argument, (byte) 13);
      }
      case 14: {
         return new TaggedSuspendLambda((ads_mobile_sdk.iw1) captured, (ads_mobile_sdk.ew1) this.argument, completion, (byte) 14);
      }
      case 15: {
         return new TaggedSuspendLambda((ads_mobile_sdk.tx0) captured, (Toolbar) this.argument, completion, (byte) 15);
      }
      case 16: {
         TaggedSuspendLambda lambda = new TaggedSuspendLambda((ads_mobile_sdk.n42) captured, completion, (byte) 16);
         lambda.argument = value;
         return lambda;
      }
      case 17: {
         TaggedSuspendLambda lambda = new TaggedSuspendLambda((ads_mobile_sdk.z03) captured, completion, (byte) 17);
         lambda.argument = value;
         return lambda;
      }
      case 18: {
         return new TaggedSuspendLambda((ads_mobile_sdk.pk3) captured, (Context) this.argument, completion, (byte) 18);
      }
      case 19: {
         return new TaggedSuspendLambda((ads_mobile_sdk.tx0) captured, (String) this.argument, completion, (byte) 19);
      }
      case 20: {
         return new TaggedSuspendLambda((ads_mobile_sdk.tx0) captured, (Executor) this.argument, completion, (byte) 20);
      }
      case 21: {
         return new TaggedSuspendLambda(completion, (ads_mobile_sdk.ih0) captured, (AdEvent) this.argument, (byte) 21);
      }
      case 22: {
         return new TaggedSuspendLambda((ads_mobile_sdk.x43) captured, (ads_mobile_sdk.tx0) this.argument, completion, (byte) 22);
      }
      case 23: {
         return new TaggedSuspendLambda((ads_mobile_sdk.dq2) captured, (SessionPayload) this.argument, completion, (byte) 23);
      }
      case 24: {
         return new TaggedSuspendLambda((ads_mobile_sdk.pe2) captured, (String) this.argument, completion, (byte) 24);
      }
      default: {
         // Default branch: any unmatched tag becomes 25, and value becomes the argument later read
         // as a web view.
         TaggedSuspendLambda lambda = new TaggedSuspendLambda((ads_mobile_sdk.hv) captured, completion, (byte) 25);
         lambda.argument = value;
         return lambda;
      }
      }
   }

   /**
    * Entry point for the two-argument call. Tags 0 to 8 route through create with the receiver.
    * Tags 9 to 15 and 18 to 24 build the copy inline from this.argument, so the receiver is only
    * cast and never stored. Tags 16, 17 and 25 store the receiver as argument. Whatever
    * invokeSuspend returns on the copy is returned as is.
    */
   @Override
   public final Object invoke(Object receiver, Object completion) {
      byte tag = this.tag;
      Object captured = this.captured;
      switch (tag) {
      case 0: {
         // The receiver is cast for its type only; create's tag-0 branch ignores it and reuses
         // this.argument.
         return ((TaggedSuspendLambda) create((CoroutineScopeRef) receiver, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
      }
      case 1: {
         return ((TaggedSuspendLambda) create((SessionRegistry) receiver, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
      }
      case 2: {
         return ((TaggedSuspendLambda) create((CoroutineScopeRef) receiver, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
      }
      case 3: {
         return ((TaggedSuspendLambda) create((CoroutineScopeRef) receiver, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
      }
      case 4: {
         return ((TaggedSuspendLambda) create((User) receiver, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
      }
      case 5: {
         return ((TaggedSuspendLambda) create((LoadResult) receiver, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
      }
      case 6: {
         return ((TaggedSuspendLambda) create((PreferencesEditor) receiver, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
      }
      case 7: {
         return ((TaggedSuspendLambda) create((CoroutineScopeRef) receiver, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
      }
      case 8: {
         return ((TaggedSuspendLambda) create((CoroutineScopeRef) receiver, (CoroutineContinuation) completion)).invokeSuspend(Unit.INSTANCE);
      }
      case 9: {
         // From here on, each copy is built inline with the same arguments create would pass for
         // that tag.
         CoroutineScopeRef scope = (CoroutineScopeRef) receiver;
         CoroutineContinuation continuation = (CoroutineContinuation) completion;
         return new TaggedSuspendLambda((ads_mobile_sdk.tx0) captured, (ads_mobile_sdk.b01) argument, continuation, (byte) 9).invokeSuspend(Unit.INSTANCE);
      }
      case 10: {
         CoroutineScopeRef scope = (CoroutineScopeRef) receiver;
         CoroutineContinuation continuation = (CoroutineContinuation) completion;
         return new TaggedSuspendLambda((ads_mobile_sdk.i82) captured, (ads_mobile_sdk.m6) argument, continuation, (byte) 10).invokeSuspend(Unit.INSTANCE);
      }
      case 11: {
         CoroutineScopeRef scope = (CoroutineScopeRef) receiver;
         CoroutineContinuation continuation = (CoroutineContinuation) completion;
         return new TaggedSuspendLambda((ViewParent) captured, (ads_mobile_sdk.c92) argument, continuation, (byte) 11).invokeSuspend(Unit.INSTANCE);
      }
      case 12: {
         CoroutineScopeRef scope = (CoroutineScopeRef) receiver;
         CoroutineContinuation continuation = (CoroutineContinuation) completion;
         return new TaggedSuspendLambda(continuation, (ads_mobile_sdk.ih0) captured, (String) argument, (byte) 12).invokeSuspend(Unit.INSTANCE);
      }
      case 13: {
         CoroutineScopeRef scope = (CoroutineScopeRef) receiver;
         CoroutineContinuation continuation = (CoroutineContinuation) completion;
         return new TaggedSuspendLambda(continuation, (ads_mobile_sdk.ih0) captured, (AdStatusUpdate) argument, (byte) 13).invokeSuspend(Unit.INSTANCE);
      }
      case 14: {
         CoroutineScopeRef scope = (CoroutineScopeRef) receiver;
         CoroutineContinuation continuation = (CoroutineContinuation) completion;
         return new TaggedSuspendLambda((ads_mobile_sdk.iw1) captured, (ads_mobile_sdk.ew1) argument, continuation, (byte) 14).invokeSuspend(Unit.INSTANCE);
      }
      case 15: {
         CoroutineScopeRef scope = (CoroutineScopeRef) receiver;
         CoroutineContinuation continuation = (CoroutineContinuation) completion;
         return new TaggedSuspendLambda((ads_mobile_sdk.tx0) captured, (Toolbar) argument, continuation, (byte) 15).invokeSuspend(Unit.INSTANCE);
      }
      case 16: {
         // The database receiver becomes argument, matching create's tag-16 branch, so the body
         // can read it.
         SQLiteDatabase database = (SQLiteDatabase) receiver;
         CoroutineContinuation continuation = (CoroutineContinuation) completion;
         TaggedSuspendLambda lambda = new TaggedSuspendLambda((ads_mobile_sdk.n42) captured, continuation, (byte) 16);
         lambda.argument = database;
         return lambda.invokeSuspend(Unit.INSTANCE);
      }
      case 17: {
         ads_mobile_sdk.tx0 webView = (ads_mobile_sdk.tx0) receiver;
         CoroutineContinuation continuation = (CoroutineContinuation) completion;
         TaggedSuspendLambda lambda = new TaggedSuspendLambda((ads_mobile_sdk.z03) captured, continuation, (byte) 17);
         lambda.argument = webView;
         return lambda.invokeSuspend(Unit.INSTANCE);
      }
      case 18: {
         CoroutineScopeRef scope = (CoroutineScopeRef) receiver;
         CoroutineContinuation continuation = (CoroutineContinuation) completion;
         return new TaggedSuspendLambda((ads_mobile_sdk.pk3) captured, (Context) argument, continuation, (byte) 18).invokeSuspend(Unit.INSTANCE);
      }
      case 19: {
         CoroutineScopeRef scope = (CoroutineScopeRef) receiver;
         CoroutineContinuation continuation = (CoroutineContinuation) completion;
         return new TaggedSuspendLambda((ads_mobile_sdk.tx0) captured, (String) argument, continuation, (byte) 19).invokeSuspend(Unit.INSTANCE);
      }
      case 20: {
         CoroutineScopeRef scope = (CoroutineScopeRef) receiver;
         CoroutineContinuation continuation = (CoroutineContinuation) completion;
         return new TaggedSuspendLambda((ads_mobile_sdk.tx0) captured, (Executor) argument, continuation, (byte) 20).invokeSuspend(Unit.INSTANCE);
      }
      case 21: {
         CoroutineScopeRef scope = (CoroutineScopeRef) receiver;
         CoroutineContinuation continuation = (CoroutineContinuation) completion;
         return new TaggedSuspendLambda(continuation, (ads_mobile_sdk.ih0) captured, (AdEvent) argument, (byte) 21).invokeSuspend(Unit.INSTANCE);
      }
      case 22: {
         CoroutineScopeRef scope = (CoroutineScopeRef) receiver;
         CoroutineContinuation continuation = (CoroutineContinuation) completion;
         return new TaggedSuspendLambda((ads_mobile_sdk.x43) captured, (ads_mobile_sdk.tx0) argument, continuation, (byte) 22).invokeSuspend(Unit.INSTANCE);
      }
      case 23: {
         CoroutineScopeRef scope = (CoroutineScopeRef) receiver;
         CoroutineContinuation continuation = (CoroutineContinuation) completion;
         return new TaggedSuspendLambda((ads_mobile_sdk.dq2) captured, (SessionPayload) argument, continuation, (byte) 23).invokeSuspend(Unit.INSTANCE);
      }
      case 24: {
         CoroutineScopeRef scope = (CoroutineScopeRef) receiver;
         CoroutineContinuation continuation = (CoroutineContinuation) completion;
         return new TaggedSuspendLambda((ads_mobile_sdk.pe2) captured, (String) argument, continuation, (byte) 24).invokeSuspend(Unit.INSTANCE);
      }
      default: {
         // As with tags 16 and 17, the receiver becomes the argument that the default body casts
         // back to a web view.
         ads_mobile_sdk.tx0 webView = (ads_mobile_sdk.tx0) receiver;
         CoroutineContinuation continuation = (CoroutineContinuation) completion;
         TaggedSuspendLambda lambda = new TaggedSuspendLambda((ads_mobile_sdk.hv) captured, continuation, (byte) 25);
         lambda.argument = webView;
         return lambda.invokeSuspend(Unit.INSTANCE);
      }
      }
   }

   /**
    * Runs the body selected by tag. Each case first passes result to AppHelpers.throwIfFailed,
    * before any of its own work. It then returns either the body's value or Unit.INSTANCE.
    */
   @Override
   public final Object invokeSuspend(Object result) {
      try {
         byte tag = this.tag;
         // flag starts false and serves as the per-case boolean in cases 8, 14 and 20; unit starts
         // null and stays null in case 15 when there is no URL.
         boolean flag = false;
         Unit unit = null;
         switch (tag) {
         case 0: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            try {
               // The decoder is fetched from MsgPackCodec.decoder.getValue() on every run, and any
               // Exception from decode is turned into the thrown value by
               // MsgPackCodec.wrapFailure.
               return ((MessageDecoder) MsgPackCodec.decoder.getValue()).decode((MessageSerializer) this.captured, this.argument);
            } catch (Exception e) {
               throw MsgPackCodec.wrapFailure(e);
            }
         }
         case 1: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            SessionRegistry registry = (SessionRegistry) this.argument;
            // The lookup key is the captured worker's k field, and whatever registry.sessions.get
            // returns is cast and returned.
            String key = ((SessionWorker) this.captured).k;
            return (SessionEntry) registry.sessions.get(key);
         }
         case 2: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            // Example: stadiumId 42 with a referrer whose value is "search" logs ViewedStadium
            // with referrer "search" and stadium_id 42L. The id is boxed to Long so the map keeps
            // a numeric value.
            Pair[] pairs = new Pair[2];
            StadiumScreenEvent event = (StadiumScreenEvent) this.captured;
            Analytics analytics = event.screen.getAnalytics();
            Referrer referrer = (Referrer) this.argument;
            long stadiumId = event.stadiumId;
            String value = referrer.getValue();
            pairs[0] = new Pair<>("referrer", value);
            Long boxedStadiumId = stadiumId;
            pairs[1] = new Pair<>("stadium_id", boxedStadiumId);
            analytics.logEvent("ViewedStadium", MapFactory.mapOf(pairs));
            return Unit.INSTANCE;
         }
         case 3: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            SearchViewModel viewModel = (SearchViewModel) this.captured;
            Set recentSearches = ((User) viewModel.getState().getValue()).recentSearches;
            SearchEntry entry = (SearchEntry) this.argument;
            // Installs a new FlowRefHandler built around the argument entry on the view model.
            viewModel.setHandler(new FlowRefHandler(entry, null, (byte) 2));
            return Unit.INSTANCE;
         }
         case 4: {
            User user = (User) this.argument;
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            // Feeds the captured SealedMode into Settings.copy of the argument user's settings,
            // then passes those settings into User.copy with that user as the base. The trailing
            // integers are passed as given.
            return User.copy(user, null, null, null,
                  Settings.copy(user.settings, 0L, null, (SealedMode) this.captured, 0, 0.0F, false, null, null, null, null, null, false,
                  null, false, null, false, false, false, null, null, null, 2097147), null, null, null,
                  959);
         }
         case 5: {
            LoadResult loadResult = (LoadResult) this.argument;
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            ItemId id = (ItemId) this.captured;
            // Each LoadResult variant is mapped to the same variant with its payload paired with
            // the captured ItemId. EmptyResult becomes a fresh empty one, and ErrorState passes
            // through unchanged. SuccessResult holds Pair(data, id), or null when it had no value,
            // and CancelledResult always pairs. Example: SuccessResult(itemA) with id 7 gives
            // SuccessResult(Pair(itemA, 7)). A null or unlisted result reaches
            // WhenErrors.noWhenBranchMatched.
            if (loadResult != null) {
               if (loadResult instanceof EmptyResult) {
                  return new EmptyResult(null);
               }
               if (loadResult instanceof SuccessResult) {
                  Object value = ((SuccessResult) loadResult).value;
                  Pair pair;
                  if (value != null) {
                     ItemData data = (ItemData) value;
                     pair = new Pair<>(data, id);
                  } else {
                     pair = null;
                  }
                  return new SuccessResult(pair);
               }
               if (loadResult instanceof ErrorState) {
                  return (ErrorState) loadResult;
               }
               if (loadResult instanceof CancelledResult) {
                  ItemData data = (ItemData) ((CancelledResult) loadResult).value;
                  Pair pair = new Pair<>(data, id);
                  return new CancelledResult(pair);
               }
            }
            WhenErrors.noWhenBranchMatched();
            return null;
         }
         case 6: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            // Writes seven display values to KEY_F through KEY_L, each converted by
            // Converters.toValue. The editor is the receiver that invoke stored as argument.
            PreferencesEditor editor = (PreferencesEditor) this.argument;
            PreferenceKey firstKey = PreferenceKeys.KEY_F;
            ValueFormat format = Converters.format;
            DisplayPreferences prefs = (DisplayPreferences) this.captured;
            editor.set(firstKey, Converters.toValue(prefs.valueF));
            editor.set(PreferenceKeys.KEY_G, Converters.toValue(prefs.valueG));
            editor.set(PreferenceKeys.KEY_H, Converters.toValue(prefs.valueH));
            editor.set(PreferenceKeys.KEY_I, Converters.toValue(prefs.valueI));
            editor.set(PreferenceKeys.KEY_J, Converters.toValue(prefs.valueJ));
            editor.set(PreferenceKeys.KEY_K, Converters.toValue(prefs.valueK));
            editor.set(PreferenceKeys.KEY_L, Converters.toValue(prefs.valueL));
            return Unit.INSTANCE;
         }
         case 7: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            // Logs MatchWeatherPresented with three values: the match id, the phase that
            // FootballUiUtils.toMatchPhase derives from match.state, and whole minutes from
            // TimeSourceProvider's current time to kickoff.
            Analytics analytics = ((MatchWeatherEvent) this.captured).screen.getAnalytics();
            Pair[] pairs = new Pair[3];
            Match match = (Match) this.argument;
            Long matchId = match.id;
            pairs[0] = new Pair<>("match_id", matchId);
            String state = FootballUiUtils.toMatchPhase(match.state).getValue();
            pairs[1] = new Pair<>("match_state", state);
            // Example: a kickoff 90 minutes after TimeSourceProvider.instance.now() gives
            // minutes_to_kickoff 90.
            Long minutesToKickoff = Durations.inWholeUnits(match.kickoff.minus(TimeSourceProvider.instance.now()), DurationUnitKind.MINUTES);
            pairs[2] = new Pair<>("minutes_to_kickoff", minutesToKickoff);
            analytics.logEvent("MatchWeatherPresented", MapFactory.mapOf(pairs));
            return Unit.INSTANCE;
         }
         case 8: {
            // Tells the captured callback whether the zoom scale is above 1.0. Example: scale 1.5
            // sends true, while exactly 1.0 sends false, since flag is still false here.
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            ((Function1) this.captured).invoke(((ZoomState) this.argument).getScale() > 1.0F ? true : flag);
            return Unit.INSTANCE;
         }
         case 9: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            // The validator is first hidden, since 8 is View.GONE, and then detached from
            // whichever WindowManager holds it.
            View validator = (ads_mobile_sdk.tx0) this.captured;
            validator.setVisibility(8);
            ads_mobile_sdk.b01 owner = (ads_mobile_sdk.b01) this.argument;
            // Two managers are tried. One comes from owner.b.a. The other is looked up from a
            // context, but only when the provider's view has a context that is an Activity.
            ViewManager manager = (WindowManager) owner.b.a.get();
            ViewProvider provider = (ViewProvider) ((ads_mobile_sdk.zt1) owner.c.get()).c.get();
            Context context;
            View view;
            if (provider != null && (view = ((ads_mobile_sdk.ew1) provider).c()) != null) {
               context = view.getContext();
            } else {
               context = null;
            }
            Context activity;
            if (context instanceof Activity) {
               activity = (Activity) context;
            } else {
               activity = null;
            }
            ViewManager activityManager;
            if (activity != null) {
               activityManager = (WindowManager) activity.getSystemService(WindowManager.class);
            } else {
               activityManager = null;
            }
            // Removal is attempted only while the validator has a window token, that is, while
            // attached to a window, and removeView is called on each manager that is non-null.
            // Without a token, a failure message is logged through zi3.a instead.
            if (validator.getWindowToken() != null) {
               if (manager != null) {
                  manager.removeView(validator);
               }
               if (activityManager != null) {
                  activityManager.removeView(validator);
               }
            } else {
               ads_mobile_sdk.zi3.a(6, "Failed to remove validator from WindowManager", null);
            }
            return Unit.INSTANCE;
         }
         case 10: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            ads_mobile_sdk.x52 session = ((ads_mobile_sdk.i82) this.captured).f;
            ads_mobile_sdk.m6 omid = (ads_mobile_sdk.m6) this.argument;
            ads_mobile_sdk.ci3 errorReporter = session.f;
            // Runs TaggedAction over the m6 value. Any Exception is reported as FinishOmidSession
            // to session.f, and the body then returns null instead of propagating it.
            TaggedAction action = new TaggedAction(omid, (byte) 5);
            Object outcome;
            try {
               outcome = action.invoke();
            } catch (Exception e) {
               errorReporter.a("FinishOmidSession", (Throwable) e);
               outcome = null;
            }
            return (Unit) outcome;
         }
         case 11: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            // The captured parent must be a ViewGroup, or this cast fails.
            ViewGroup parent = (ViewGroup) (ViewParent) this.captured;
            ads_mobile_sdk.c92 container = (ads_mobile_sdk.c92) this.argument;
            // Removes container.g() from the parent. It then returns container.a called with
            // container.M.b(), or with container.a when that call gives null.
            parent.removeView(container.g());
            Context context = container.M.b();
            return container.a(context == null ? container.a : context);
         }
         case 12: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            ads_mobile_sdk.ih0 ad = (ads_mobile_sdk.ih0) this.captured;
            synchronized (ad) {
               AdEventListener listener = ad.n;
            }
            return Unit.INSTANCE;
         }
         case 13: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            synchronized ((ads_mobile_sdk.ih0) this.captured) {}
            return Unit.INSTANCE;
         }
         case 14: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            // Renders the ad-choices icon and the media content into the ad view. Attribution is
            // read from renderer.h; any exception, such as the value not being a JSON object,
            // leaves it null.
            ads_mobile_sdk.iw1 renderer = (ads_mobile_sdk.iw1) this.captured;
            ads_mobile_sdk.ew1 adView = (ads_mobile_sdk.ew1) this.argument;
            JsonObject adJson = renderer.h;
            ads_mobile_sdk.it1 assets = renderer.c;
            JsonObject attribution;
            if (adJson != null) {
               try {
                  attribution = adJson.getAsJsonObject("attribution");
               } catch (Exception e) {
                  attribution = null;
               }
            } else {
               attribution = null;
            }
            // Publisher-provided AdChoices container, only when publisher rendering is allowed.
            ViewGroup choicesContainer;
            found: {
               notFound: {
                  if (attribution != null) {
                     try {
                        // A missing allow_pub_rendering key makes Gson's get return null, and the
                        // resulting exception lands in the catch, so an absent key counts as not
                        // allowed.
                        if (!attribution.get("allow_pub_rendering").getAsBoolean()) {
                           break notFound;
                        }
                     } catch (Exception e) {
                        break notFound;
                     }
                     // Slot "3011" is used only when it holds an AdChoicesView; any other view, or
                     // none, leaves choicesContainer null.
                     View view = adView.b("3011");
                     if (view instanceof AdChoicesView) {
                        choicesContainer = (AdChoicesView) view;
                        break found;
                     }
                  }
               }
               choicesContainer = null;
            }
            // Once set, flag means the icon goes into the publisher container. Placement rules are
            // applied only when it is not set.
            if (choicesContainer != null) {
               flag = true;
            }
            View rootView = adView.c();
            Context context;
            if (rootView != null) {
               context = rootView.getContext();
            } else {
               context = null;
            }
            if (context != null) {
               // Both dimensions wrap content, since -2 is WRAP_CONTENT.
               RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
               ads_mobile_sdk.md1 choicesInfo = assets.h;
               View choicesView;
               if (choicesInfo == null) {
                  choicesView = null;
               } else {
                  if (!flag) {
                     AdChoicesPlacement placement = choicesInfo.g;
                     // Example: BOTTOM_RIGHT adds ALIGN_PARENT_BOTTOM (12) and ALIGN_PARENT_RIGHT
                     // (11), which pins the icon to the lower right corner. Any other placement
                     // adds no rule.
                     switch (placement) {
                     case TOP_LEFT:
                        params.addRule(10);
                        params.addRule(9);
                        break;
                     case BOTTOM_LEFT:
                        params.addRule(12);
                        params.addRule(9);
                        break;
                     case BOTTOM_RIGHT:
                        params.addRule(12);
                        params.addRule(11);
                        break;
                     case TOP_RIGHT:
                        params.addRule(10);
                        params.addRule(11);
                        break;
                     default:
                        break;
                     }
                  }
                  choicesView = new ads_mobile_sdk.l61(context, choicesInfo, params);
                  ads_mobile_sdk.yu flags = renderer.d;
                  // The content description is read from renderer.d, with "Ad Choices Icon" as the
                  // fallback.
                  choicesView.setContentDescription((String) flags.a("gads:ad_choices_content_description",
                        "Ad Choices Icon", ads_mobile_sdk.ao.a$6));
               }
               if (choicesView != null) {
                  // A view can have only one parent, so the icon is detached from any earlier
                  // parent before it is added again.
                  ViewGroup oldParent = (ViewGroup) choicesView.getParent();
                  if (oldParent != null) {
                     oldParent.removeView(choicesView);
                  }
                  if (flag) {
                     if (choicesContainer != null) {
                        // The publisher container is emptied first so that it holds only this
                        // icon.
                        choicesContainer.removeAllViews();
                     }
                     if (choicesContainer != null) {
                        choicesContainer.addView(choicesView);
                     }
                  } else {
                     // Without a publisher container, the icon goes into a new AdChoicesView that
                     // fills its parent (-1 is MATCH_PARENT). That wrapper is added to adView.d()
                     // only when that call returns non-null.
                     AdChoicesView wrapper = new AdChoicesView(context);
                     wrapper.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                     wrapper.addView(choicesView);
                     ViewGroup overlay = adView.d();
                     if (overlay != null) {
                        overlay.addView(wrapper);
                     }
                  }
                  // The icon is registered on the ad view under "3012" in both paths.
                  adView.a(choicesView, "3012");
               }
            }
            View mediaSlot = adView.b("3010");
            ViewGroup mediaContainer;
            if (mediaSlot instanceof ViewGroup) {
               mediaContainer = (ViewGroup) mediaSlot;
            } else {
               mediaContainer = null;
            }
            // RenderImageTask is launched on renderer.b before the media checks, and this happens
            // whether or not slot "3010" is a ViewGroup.
            CardHelper.launch(renderer.b, null, null, new RenderImageTask(renderer, mediaContainer, null, (byte) 12), 3);
            if (mediaContainer != null) {
               // When renderer.a accepts the container, the web view from assets.j, if there is
               // one, gets a ViewCallback bound to adView. Otherwise the container is emptied and
               // given a full-size ImageView of the fallback image.
               if (renderer.a(mediaContainer)) {
                  ads_mobile_sdk.tx0 webView = assets.j;
                  if (webView != null) {
                     webView.t = new ViewCallback(adView, (byte) 20);
                  }
               } else {
                  mediaContainer.removeAllViews();
                  View root = adView.c();
                  if (root != null) {
                     Context rootContext = root.getContext();
                     ads_mobile_sdk.te1 images = renderer.e;
                     ads_mobile_sdk.wf1 image = images.a.f;
                     Drawable drawable;
                     // With no image, or no drawable in it, the emptied container is left blank.
                     if (image != null) {
                        drawable = image.a;
                     } else {
                        drawable = null;
                     }
                     if (drawable != null) {
                        ImageView imageView = new ImageView(rootContext);
                        imageView.setImageDrawable(drawable);
                        ImageView.ScaleType scaleType = adView.e();
                        // The scale type falls back to iw1.i when the ad view supplies none.
                        imageView.setScaleType(scaleType == null ? ads_mobile_sdk.iw1.i : scaleType);
                        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        mediaContainer.addView(imageView);
                     }
                  }
               }
            }
            return Unit.INSTANCE;
         }
         case 15: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            // Shows the captured web view's URL as the toolbar subtitle. When getUrl returns null
            // the toolbar is left untouched and the body returns null rather than Unit.
            String url = ((ads_mobile_sdk.tx0) this.captured).getUrl();
            if (url != null) {
               ((Toolbar) this.argument).setSubtitle(url);
               unit = Unit.INSTANCE;
            }
            return unit;
         }
         case 16: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            SQLiteDatabase database = (SQLiteDatabase) this.argument;
            // Hands the captured n42 and the database receiver to n42.a.
            ads_mobile_sdk.n42.a((ads_mobile_sdk.n42) this.captured, database);
            return Unit.INSTANCE;
         }
         case 17: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            ((ads_mobile_sdk.tx0) this.argument).b().u = (ads_mobile_sdk.z03) this.captured;
            return Unit.INSTANCE;
         }
         case 18: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            ads_mobile_sdk.et0 initializer = (ads_mobile_sdk.pk3) this.captured;
            Context context = (Context) this.argument;
            int marker = ads_mobile_sdk.pk3.Y;
            initializer.a(context);
            return Unit.INSTANCE;
         }
         case 19: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            ads_mobile_sdk.ci3 errorReporter = ((ads_mobile_sdk.tx0) this.captured).e;
            String message = (String) this.argument;
            // The message is passed both as the first argument and inside a new Exception, so the
            // reporter gets a throwable whose stack trace starts here.
            errorReporter.a(message, (Throwable) new Exception(message));
            return Unit.INSTANCE;
         }
         case 20: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            AtomicBoolean warmupState = ads_mobile_sdk.lp3.a;
            ads_mobile_sdk.tx0 webView = (ads_mobile_sdk.tx0) this.captured;
            Executor executor = (Executor) this.argument;
            // Warm-up runs only while lp3.e is true. If prerenderUrlAsync throws, lp3.e is
            // cleared, so later runs skip the attempt. The body returns true only when the request
            // was made without throwing. Example: a first run that throws returns false, and the
            // next run returns false without trying.
            if (ads_mobile_sdk.lp3.e.get()) {
               try {
                  WebViewCompat.prerenderUrlAsync(webView, "https://googlemobileads.com/warmup", null, executor,
                        new PrerenderCallback((byte) 7));
                  flag = true;
               } catch (Exception e) {
                  ads_mobile_sdk.lp3.e.set(false);
               }
            }
            return flag;
         }
         case 21: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            // When the ad has no callback, the argument event is dropped.
            AdCallback callback = ((ads_mobile_sdk.ih0) this.captured).a();
            if (callback != null) {
               callback.onScreen((AdEvent) this.argument);
            }
            return Unit.INSTANCE;
         }
         case 22: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            // Sets c.h of the captured x43 to true and then shows the argument view, since 0 is
            // View.VISIBLE.
            AppHelpers.throwIfFailed(result);
            ((ads_mobile_sdk.x43) this.captured).c.h.getAndSet(true);
            ((ads_mobile_sdk.tx0) this.argument).setVisibility(0);
            return Unit.INSTANCE;
         }
         case 23: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            ads_mobile_sdk.dq2 owner = (ads_mobile_sdk.dq2) this.captured;
            StateHolder stateHolder = ads_mobile_sdk.rw0.f;
            DispatcherElement element = DispatcherElement.instance;
            // The launch context combines DispatcherElement.instance with this coroutine's
            // context. It then removes ti3.b, JobKeyHolder.KEY and HandlerKeyHolder.KEY, so those
            // entries of the current context are not carried into the launched np2 block.
            CoroutineContext context = getContext();
            CardHelper.launch(FootballUiUtils.createScope(kotlin.coroutines.e.c(element, context).minusKey(ads_mobile_sdk.ti3.b).minusKey(JobKeyHolder.KEY)
                  .minusKey(HandlerKeyHolder.KEY)), null, null, new ads_mobile_sdk.np2(owner, null, (byte) 1), 3);
            return Unit.INSTANCE;
         }
         case 24: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            // Deletes one file from the persistent cache inside a trace opened by ji3.a. The
            // outcome is a tu0 with a message for each failure, or an xu0 wrapping Unit on
            // success.
            ads_mobile_sdk.c6 cache = ((ads_mobile_sdk.pe2) this.captured).b;
            String fileName = (String) this.argument;
            ads_mobile_sdk.wv0 traceName = ads_mobile_sdk.wv0.CUI_NAME_PERSISTENT_CACHE_FILE_DELETE;
            WeakHashMap traces = ads_mobile_sdk.ji3.a;
            ads_mobile_sdk.th3 trace = ads_mobile_sdk.ji3.a(traceName, NoAttributes.INSTANCE, true);
            Object outcome;
            try {
               deleted: {
                  // cache.b remembers that the directory was found. While it is false, exists() is
                  // checked again on each run; once it is true, the check is not repeated.
                  if (!cache.b) {
                     cache.b = cache.a.exists();
                     if (!cache.b) {
                        ads_mobile_sdk.wd1 code = ads_mobile_sdk.wd1.INTERNAL_ERROR;
                        outcome = new ads_mobile_sdk.tu0("Cache directory not found", code);
                        break deleted;
                     }
                  }
                  // The checks run in order. A null from cache.b(fileName) is reported as an
                  // invalid name, then the file's existence is checked, then delete's result
                  // decides. Example: a name whose file was already removed gives "File not
                  // found".
                  File file = cache.b(fileName);
                  if (file == null) {
                     ads_mobile_sdk.wd1 code = ads_mobile_sdk.wd1.INTERNAL_ERROR;
                     outcome = new ads_mobile_sdk.tu0("Invalid filename", code);
                  } else if (!file.exists()) {
                     ads_mobile_sdk.wd1 code = ads_mobile_sdk.wd1.INTERNAL_ERROR;
                     outcome = new ads_mobile_sdk.tu0("File not found", code);
                  } else if (file.delete()) {
                     Unit done = Unit.INSTANCE;
                     outcome = new ads_mobile_sdk.xu0(done);
                  } else {
                     ads_mobile_sdk.wd1 code = ads_mobile_sdk.wd1.INTERNAL_ERROR;
                     outcome = new ads_mobile_sdk.tu0("Failed to delete file", code);
                  }
               }
               // Outcomes that are pu0 values are passed to zi3.a with false.
               if (outcome instanceof ads_mobile_sdk.pu0) {
                  ads_mobile_sdk.zi3.a((ads_mobile_sdk.pu0) outcome, false);
               }
            } catch (Throwable e) {
               // Order matters here. trace.b sees every throwable, and JobCancelledException is
               // rethrown untouched before trace.a, which sees only non-cancellation errors.
               // TimeoutCancellationException is a CancellationException subtype in
               // kotlinx.coroutines, so it is tested first to become lw0 rather than du0. A dv0
               // passes through, and anything else is wrapped in iu0.
               try {
                  trace.b(e);
                  if (e instanceof JobCancelledException) {
                     throw e;
                  }
                  if (!(e instanceof TimeoutCancellationException)
                        && !(e instanceof CancellationException)) {
                     trace.a(e);
                  }
                  if (e instanceof TimeoutCancellationException) {
                     TimeoutCancellationException timeout = (TimeoutCancellationException) e;
                     throw new ads_mobile_sdk.lw0(timeout);
                  }
                  if (e instanceof CancellationException) {
                     CancellationException cancellation = (CancellationException) e;
                     throw new ads_mobile_sdk.du0(cancellation);
                  }
                  if (e instanceof ads_mobile_sdk.dv0) {
                     throw e;
                  }
                  throw new ads_mobile_sdk.iu0(e);
               } catch (Throwable failure) {
                  // Each throw above, the rethrows included, is caught once more so that
                  // Closeables.closeFinally closes the trace with that failure before it
                  // propagates. On the normal path, trace.close() does the closing.
                  try {
                     throw failure;
                  } finally {
                     Closeables.closeFinally(trace, failure);
                  }
               }
            }
            trace.close();
            return outcome;
         }
         default: {
            SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
            AppHelpers.throwIfFailed(result);
            // Copies the captured hv's u flag into the receiver web view's state through its o
            // delegate.
            ads_mobile_sdk.iy0 webViewState = ((ads_mobile_sdk.tx0) this.argument).b();
            boolean value = ((ads_mobile_sdk.hv) this.captured).u;
            webViewState.o.setValue(webViewState, ads_mobile_sdk.iy0.w[3], value);
            return Unit.INSTANCE;
         }
         }
      } catch (Throwable thrown) {
         // rethrow's declared RuntimeException return type lets this be written as a throw. The
         // original throwable, checked or not, leaves unchanged.
         throw rethrow(thrown);
      }
   }

   /**
    * Used by tags 1, 4, 5, 6, 16, 17 and 25. argument stays null until create or invoke assigns
    * it.
    */
   public TaggedSuspendLambda(Object captured, CoroutineContinuation completion, byte tag) {
      super(2, completion);
      this.tag = tag;
      this.captured = captured;
   }

   /**
    * Used by tags that carry both values from the start. Here completion comes third, after
    * captured and argument.
    */
   public TaggedSuspendLambda(Object captured, Object argument, CoroutineContinuation completion, byte tag) {
      super(2, completion);
      this.tag = tag;
      this.captured = captured;
      this.argument = argument;
   }

   /** Rethrows any throwable, checked or not, without wrapping it. */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
