/*
 * Adapts one target object to many unrelated callback interfaces, from an Ably token callback and
 * task listeners to media and playback hooks. Each callback method casts target to the type it
 * expects, so an instance only works with the methods that match what it was built with. kind
 * picks the branch inside e, invoke and onComplete. The constructors store only target and kind:
 * the listener and long arguments are not kept, and the constructor taking a long fixes kind at 9.
 */
package unnamed;

import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.media3.common.PlaybackException;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import io.ably.lib.push.ActivationContext;
import io.ably.lib.rest.Auth;
import io.ably.lib.types.Callback;
import io.intercom.android.sdk.activities.IntercomSheetActivity;
import io.intercom.android.sdk.fcm.IntercomFcmMessengerService;
import io.intercom.android.sdk.models.AblyAuthResponse;

import java.util.ArrayList;
import java.util.List;

public final class CallbackAdapter2 implements Auth.TokenCallback, OnCompleteListener, pd0, z3b, uo6, d93, o98, pz0, sn9, gc2, ma, q82 {
    // Selects which of the merged callbacks this instance serves
    public final byte kind;
    /**
     * Each method casts this to a different class, so pairing it with the wrong callback fails
     * with ClassCastException.
     */
    public final Object target;

    public CallbackAdapter2(or listener, Object target, long value) {
        this.kind = 9;
        this.target = target;
    }

    public CallbackAdapter2(or listener, Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackAdapter2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(Object object) {
        Uri[] uris;
        IntercomSheetActivity activity = (IntercomSheetActivity)this.target;
        la result = (la)object;
        int ignored = IntercomSheetActivity.S;
        // Q holds the pending file-chooser callback; when none is waiting, the result is dropped.
        ValueCallback callback = activity.Q;
        if(callback == null) {
            return;
        }
        Intent intent = result.b;
        // -1 is Activity.RESULT_OK; a cancelled result or one without an intent delivers null.
        if(result.a == -1 && intent != null) {
            ClipData clipData = intent.getClipData();
            if(clipData == null) {
                Uri data = intent.getData();
                uris = data == null ? null : new Uri[]{data};
            }
            else {
                // Multiple selections arrive through ClipData. Null item URIs are skipped, and a
                // selection with no usable URIs delivers null rather than an empty array.
                ArrayList list = new ArrayList(clipData.getItemCount());
                for(int i = 0; i < clipData.getItemCount(); ++i) {
                    Uri uri = clipData.getItemAt(i).getUri();
                    if(uri != null) {
                        list.add(uri);
                    }
                }
                if(list.isEmpty()) {
                    uris = null;
                }
                else {
                    uris = (Uri[])list.toArray(new Uri[0]);
                }
            }
        }
        else {
            uris = null;
        }
        callback.onReceiveValue(uris);
        // Clearing Q after delivery means the callback receives only one value.
        activity.Q = null;
    }

    @Override
    public void accept(Object object) {
        ((aj5)this.target).b(((tt2)object));
    }

    @Override
    public dm9 b(int rendererIndex, cyb group, int[] support) {
        b93 parameters = (b93)this.target;
        aj5 builder = fj5.n();
        // Creates one y83 per track index in the group, each with its own support entry, so
        // support must hold at least group.a values.
        for(int index = 0; index < group.a; ++index) {
            builder.b(new y83(rendererIndex, group, index, parameters, support[index]));
        }
        return builder.g();
    }

    @Override
    public int c(int value, u86 direction) {
        // direction is ignored; value goes to a with 0 as the first argument.
        return ((vy0)this.target).a(0, value);
    }

    @Override
    public long d(long value) {
        ef4 source = (ef4)this.target;
        // Scales value by e per million and clamps the result into 0..j-1. With value 2,500,000, e
        // 30 and j 50, the product gives 75, which is clamped to 49. Multiplying before dividing
        // keeps small values from truncating to zero.
        return yfc.h(value * source.e / 1000000L, 0L, source.j - 1L);
    }

    @Override
    public void e(long time, hk8 sink) {
        switch(this.kind) {
            // Kind 21 reads from an rr4 target; every other kind treats target as a g7a.
            case 21: {
                drd.l(time, sink, ((rr4)this.target).I);
                return;
            }
            default: {
                drd.l(time, sink, ((g7a)this.target).c);
            }
        }
    }

    @Override
    public Task g(Object object) {
        i42 source = (i42)this.target;
        f42 input = (f42)object;
        // input is unused; the returned task depends only on the source.
        return r49.p(source);
    }

    @Override
    public Object getTokenRequest(Auth.TokenParams params) throws Exception {
        d4c logger = qid.m;
        j0 ablyManager = (j0)this.target;
        try {
            g0 tokenRequest = new g0(ablyManager, null);
            // ov1.Y runs the g0 request to completion before this callback returns, so the token
            // is handed back synchronously.
            xw7 response = (xw7)ov1.Y(kotlin.coroutines.g.a, tokenRequest);
            if(response instanceof ww7) {
                logger.a("AblyManager: Auth callback got fresh token");
                return ((AblyAuthResponse)((ww7)response).a).getToken();
            }
            // Any response that is not a ww7 is logged and turned into an exception.
            logger.b("AblyManager: Auth callback failed to get token");
            throw new Exception("Failed to get auth token from server");
        }
        catch(Exception exception) {
            StringBuilder message = new StringBuilder("AblyManager: Auth callback error: ");
            logger.b(s7d.m(exception, message));
            throw exception;
        }
    }

    @Override
    public Object h(Task task) {
        at0 messaging = (at0)this.target;
        if(!task.isSuccessful()) {
            Throwable throwable = task.getException();
            // Only a failed task whose message contains FID_ALREADY_USED: triggers the retry; any
            // other outcome, including success, returns the original task.
            if(throwable != null && !TextUtils.isEmpty(throwable.getMessage()) && throwable.getMessage().contains("FID_ALREADY_USED:")) {
                io.sentry.android.core.w1.e("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
                ((com.google.firebase.installations.a)((id4)messaging.d)).c.q().delete();
                return messaging.q();
            }
        }
        return task;
    }

    @Override
    public void invoke(Object object) {
        // Kinds 7 and 8 fill xa7 stats: 7 stores the playback error, and 8 adds r33's g and e
        // counters into y and z. Kinds 12 to 16, and the default, forward target to a matching
        // method on wu8.
        switch(this.kind) {
            case 7: {
                PlaybackException playbackException = (PlaybackException)this.target;
                ((xa7)((pr)object)).o = playbackException;
                return;
            }
            case 8: {
                r33 counters = (r33)this.target;
                xa7 stats = (xa7)((pr)object);
                stats.y += counters.g;
                stats.z += counters.e;
                return;
            }
            case 9: {
                ((pr)object).getClass();
                return;
            }
            case 12: {
                ua7 value = (ua7)this.target;
                ((wu8)object).q(value);
                return;
            }
            case 13: {
                lyb value = (lyb)this.target;
                ((wu8)object).d(value);
                return;
            }
            case 14: {
                rt2 value = (rt2)this.target;
                ((wu8)object).m(value);
                return;
            }
            case 15: {
                // Kind 15 passes the nested a.R value, not the y04 itself, to q.
                y04 value = (y04)this.target;
                ((wu8)object).q(value.a.R);
                return;
            }
            case 16: {
                rg7 value = (rg7)this.target;
                ((wu8)object).A(value);
                return;
            }
            default: {
                List list = (List)this.target;
                ((wu8)object).u(list);
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // Kind 1 hands the task and the stored callback to ActivationContext. Any other kind
        // treats target as the Application and forwards the fetched messaging token.
        switch(this.kind) {
            case 1: {
                ActivationContext.a(((Callback)this.target), task);
                return;
            }
            default: {
                Application application = (Application)this.target;
                d4c logger = IntercomFcmMessengerService.b;
                if(task.isSuccessful()) {
                    String token = (String)task.getResult();
                    IntercomFcmMessengerService.a.c(token, application);
                }
                else {
                    // A failure is only logged; no token is forwarded.
                    logger.e("Fetching FCM registration token failed", task.getException());
                }
            }
        }
    }

    @Override
    public void onSuccess(Object object) {
        FirebaseMessaging messaging = (FirebaseMessaging)this.target;
        tq1 result = (tq1)object;
        // A null result does nothing; otherwise B runs with result.f before messaging.h is called.
        if(result != null) {
            qs2.B(result.f);
            messaging.h();
        }
    }
}
