/*
 * Receives Firebase Cloud Messaging pushes and token changes. For each message it records
 * telemetry and a breadcrumb, sends pushes whose payload source is "intercom_sdk" to
 * IntercomHandler, and otherwise checks the sender, queues OnReceiveNotificationWorker with the
 * message data and checks the topic. Errors in that second path are caught into a Result, printed,
 * and reported unless they are cancellations. A new token is passed to IntercomHandler and also
 * queued for upload with TokenEvent.TokenChanged.
 */
package com.zenromex.notifications;

import android.app.Application;
import android.os.BaseBundle;

import com.google.firebase.messaging.FirebaseMessagingService;

import io.sentry.f;
import io.sentry.t4;
import io.sentry.v5;

import java.util.HashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import unnamed.AppHelpers4;
import unnamed.BackoffPolicy;
import unnamed.DefaultValueSupplier;
import unnamed.DispatchFunction3;
import unnamed.Duration2;
import unnamed.ElapsedTimer;
import unnamed.ExistingWorkPolicy;
import unnamed.Failure;
import unnamed.InputDataBuilder;
import unnamed.IntercomHandler;
import unnamed.IntercomPayload;
import unnamed.LazyBuilderKt;
import unnamed.LazyHelper;
import unnamed.OneTimeRequest;
import unnamed.OneTimeRequestBuilder;
import unnamed.PayloadMapper;
import unnamed.RemoteMessage;
import unnamed.RequestBuilder;
import unnamed.ResourceUtils;
import unnamed.Result;
import unnamed.ResultCompanion;
import unnamed.Telemetry;
import unnamed.TokenEvent;
import unnamed.Topic;
import unnamed.TopicResolver;
import unnamed.WorkScheduler;

public final class NotificationService extends FirebaseMessagingService {

    public static final int DEFAULT_FLAGS = 0;
    /**
     * The handler is created on its first getValue() call and then shared by onMessageReceived and
     * onNewToken, which both cast it to IntercomHandler.
     */
    public final LazyHelper notificationHandler = LazyBuilderKt.create(new DefaultValueSupplier((byte) 12));

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        BaseBundle bundle = remoteMessage.bundle;

        Telemetry productLogger = Telemetry.INSTANCE;
        HashMap messageData = remoteMessage.getData();
        Telemetry.markActive("service:fcm");
        Function1 breadcrumbExtras = new DispatchFunction3(messageData, (byte) 20);

        f breadcrumb = new f();
        breadcrumb.d = "Notification received";
        breadcrumb.g = "telemetry";
        breadcrumb.i = v5.INFO;
        // The elapsed time is measured from Telemetry.startTime and converted to milliseconds
        // before it is attached under "elapsed_ms".
        breadcrumb.f(Duration2.toMillis(ElapsedTimer.since(Telemetry.startTime.value)), "elapsed_ms");

        Thread currentThread = Thread.currentThread();
        String threadName = currentThread.getName();
        breadcrumb.f(threadName, "thread");
        // The message data is added to the same object before it is passed to hub.h.
        breadcrumbExtras.invoke(breadcrumb);
        t4 hub = t4.d();
        hub.h(breadcrumb);

        IntercomHandler push = (IntercomHandler) this.notificationHandler.getValue();
        HashMap data = remoteMessage.getData();
        IntercomPayload payload = PayloadMapper.toPayload(IntercomHandler.parse(data));

        // Intercom pushes are handed to the Intercom handler
        if (!StringsKt.M(payload.text) && "intercom_sdk".equals(payload.source)) {
            Application application = getApplication();
            push.handlePush(application, remoteMessage.getData());
            return;
        }

        Object outcome;
        // Everything from here to the catch is wrapped as a Result: success is Unit.INSTANCE, and
        // any thrown Throwable becomes a Failure.
        try {
            ResultCompanion companion = Result.Companion;
            String sender = bundle.getString("from");
            // Messages whose "from" value differs from the expected sender id are rejected with
            // IllegalArgumentException before any work is queued.
            if (!"YOUR_FCM_SENDER_ID".equals(sender)) {
                String errorMsg = "Sender id(" + bundle.getString("from") + ") is unknown";
                throw new IllegalArgumentException(errorMsg.toString());
            }

            HashMap dataMap;
            TopicResolver topicResolver = new TopicResolver(dataMap = remoteMessage.getData());

            WorkScheduler service = WorkScheduler.getInstance(this);
            RequestBuilder worker = new OneTimeRequestBuilder(OnReceiveNotificationWorker.class, 0);
            InputDataBuilder builder = new InputDataBuilder((byte) 0);
            // The whole message data map is copied into the worker's input data.
            builder.putAll(dataMap);
            OneTimeRequestBuilder dataBuilder = (OneTimeRequestBuilder) worker.setInputData(builder.build());
            BackoffPolicy backoffPolicy = BackoffPolicy.LINEAR;
            // A failed worker run is retried with linear backoff from a 10-second base.
            OneTimeRequestBuilder builder1 = (OneTimeRequestBuilder) dataBuilder.setBackoffCriteria(backoffPolicy, 10L, TimeUnit.SECONDS);
            OneTimeRequest request = (OneTimeRequest) builder1.build();

            // Because every message uses one unique name with APPEND_OR_REPLACE, each new
            // message's work is queued behind earlier work instead of running beside it.
            service.enqueueUniqueWork("on_receive_notification",
                    ExistingWorkPolicy.APPEND_OR_REPLACE, request);

            // The work is already queued before this check, so a message whose topic is not among
            // Topic.getEntries() is still processed and then reported as an error.
            if (!CollectionsKt.H(Topic.getEntries(), topicResolver.resolve())) {
                Topic actualTopic = topicResolver.resolve();
                String errorMsg = "Topic(" + (actualTopic != null ? actualTopic.getValue() : null) + ") is unknown";
                throw new IllegalStateException(errorMsg.toString());
            }
            outcome = Unit.INSTANCE;
        } catch (Throwable th) {
            ResultCompanion companion = Result.Companion;
            outcome = new Failure(th);
        }
        // The throwable is non-null only when the block above ended in a Failure.
        Throwable throwable = Result.exceptionOrNull(outcome);
        if (throwable != null) {
            String message = throwable.getMessage();
            String errorMessage = ResourceUtils.concatTwo("[🔔] Error: ", message);
            System.out.println((Object) errorMessage);
            productLogger = Telemetry.INSTANCE;
            // Cancellation exceptions are only printed, while every other exception is passed to
            // t4.a.
            if (!(throwable instanceof CancellationException)) {
                t4.a(throwable);
            }
        }
    }

    @Override
    public final void onNewToken(String s) {
        String str = "[🔔] On new token received in FCM service";
        System.out.println((Object) str);
        IntercomHandler intercom = (IntercomHandler) notificationHandler.getValue();
        Application app = getApplication();
        // The token goes both to IntercomHandler and to an upload job queued through
        // AppHelpers4.enqueueTokenUpload.
        intercom.handleNewToken(s, app);
        WorkScheduler service = WorkScheduler.getInstance(this);
        TokenEvent token = TokenEvent.TokenChanged;
        AppHelpers4.enqueueTokenUpload(service, s, token);
    }
}
