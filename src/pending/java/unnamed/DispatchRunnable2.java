/*
 * Runs one of many unrelated jobs, chosen by a byte tag fixed at construction, and reads its
 * inputs from three untyped slots that each branch of run() casts in its own order. The jobs are:
 * rebuilding and animating a conversation card list; sending a queued report and then sleeping for
 * a rate-limited delay; calling a callable and posting its result through a Handler; billing
 * timeout handling and forwarding; a message-handled RPC tied to a latch; one-way binder calls;
 * measurement event handling; upload-queue bookkeeping; instance-id lookup; and finishing a job.
 * Callers must put the right object types into the slots for the tag they choose, or run() fails
 * with ClassCastException.
 */
package unnamed;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.DeliveryOption;
import io.intercom.android.sdk.models.MessageStyle;
import io.intercom.android.sdk.models.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 14 have their own cases. Any other value, including
     * the 15 set by the first constructor, reaches the default prewarm branch.
     */
    public final byte taskType;
    /**
     * Slots are public and, apart from taskType, not final. Their meaning depends entirely on
     * taskType and the constructor used, because the constructors fill them in different parameter
     * orders.
     */
    public Object argOne;
    public Object argTwo;
    public Object argThree;

    /**
     * Builds the prewarm job. Tag 15 has no case, so run() reaches default, which expects this
     * exact slot layout: argTwo is the service holder, argOne the configuration list and argThree
     * the result callback.
     */
    public DispatchRunnable2(ServiceHolder service, List items, ads_mobile_sdk.f01 callback) {
        this.taskType = 15;
        this.argTwo = service;
        this.argOne = items;
        this.argThree = callback;
    }

    /**
     * General form that stores the arguments slot-for-slot. The trailing boolean is accepted but
     * not stored.
     */
    public DispatchRunnable2(byte type, Object argOne, Object argTwo, Object argThree, boolean ignored) {
        this.taskType = type;
        this.argOne = argOne;
        this.argTwo = argTwo;
        this.argThree = argThree;
    }

    /**
     * Same slots, but the first parameter goes to argThree, so callers must pass arguments in this
     * shifted order.
     */
    public DispatchRunnable2(Object argThree, Object argOne, Object argTwo, byte type) {
        this.taskType = type;
        this.argThree = argThree;
        this.argOne = argOne;
        this.argTwo = argTwo;
    }

    /**
     * Sets only tag 2, leaving all slots null. The callable, listener and Handler must be assigned
     * to the public slots before run() is called.
     */
    public DispatchRunnable2() {
        this.taskType = 2;
    }

    @Override
    public final void run() {
        String packageName;

        switch (this.taskType) {
            case 0:
                // Case 0 layout: argThree is the list state, argOne the new conversation list and
                // argTwo the container view.
                ConversationListState state = (ConversationListState) this.argThree;
                List<Conversation> freshConversations = (List<Conversation>) this.argOne;
                ViewGroup container = (ViewGroup) this.argTwo;
                LayoutInflater inflater = state.inflater;
                HashMap<String, AnimatedViewHolder> existingViewHolders = state.viewHolders;
                // A changed list only counts as different when at least one holder already exists.
                // With no holders the initial-build branch runs instead. With an equal list and
                // existing holders neither branch runs, and only height and layout are refreshed
                // below.
                boolean isDifferentList = !state.conversations.equals(freshConversations) && !existingViewHolders.isEmpty();
                // The copy is what gets passed to the animation and update tasks, so their map is
                // a separate object from state.viewHolders.
                HashMap<String, AnimatedViewHolder> currentViewHolders = new HashMap<>(existingViewHolders);
                if (isDifferentList) {
                    // This path requires a non-empty fresh list.
                    Conversation topConversation = freshConversations.get(0);
                    // Pick the holder with the lowest position
                    Iterator<AnimatedViewHolder> holderIterator = currentViewHolders.values().iterator();
                    // next() cannot fail here because isDifferentList already implies the holder
                    // map is non-empty.
                    AnimatedViewHolder oldestViewAnimation = holderIterator.next();
                    while (holderIterator.hasNext()) {
                        AnimatedViewHolder candidate = holderIterator.next();
                        // Strict less-than keeps the first holder found on ties, and HashMap
                        // iteration order is unspecified.
                        if (candidate.position < oldestViewAnimation.position) {
                            oldestViewAnimation = candidate;
                        }
                    }
                    ArrayList<Conversation> oldConversations = state.conversations;
                    // The top conversation keeps its id, for example when a new message arrives in
                    // the conversation already shown first. The lowest holder is updated in place
                    // and given a follow-up task built with tag 1.
                    if (!oldConversations.isEmpty() && topConversation.getId().equals(oldConversations.get(0).getId())) {
                        oldestViewAnimation.update(topConversation, new HolderUpdateTask(state, freshConversations, currentViewHolders, container, (byte) 1));
                    } else if (currentViewHolders.size() == 1 && (oldestViewAnimation instanceof SummaryHolder)) {
                        oldestViewAnimation.animateOut(container, new ViewBindingTask(state, topConversation, container, currentViewHolders, freshConversations));
                    } else {
                        // Otherwise, holders at positions 0 to 2 animate out with no follow-up,
                        // and deeper holders move one step down (position 3 becomes 4). The new
                        // top is then shown and the remaining cards updated.
                        for (AnimatedViewHolder viewHolderToAnimate : currentViewHolders.values()) {
                            int animationLevel = viewHolderToAnimate.position;
                            if (animationLevel < 3) {
                                viewHolderToAnimate.animateOut(container, new NoOpAnimatorListener());
                            } else {
                                viewHolderToAnimate.position = animationLevel + 1;
                            }
                        }
                        state.showConversation(topConversation, container, currentViewHolders);
                        state.updateCards(freshConversations, currentViewHolders, container);
                    }
                } else if (existingViewHolders.isEmpty()) {
                    // First build: one holder per conversation, keyed by id. Only indexes 0, 1 and
                    // 2 are attached to the container; later ones are created but left detached.
                    int totalConversations = freshConversations.size();
                    for (int index = 0; index < totalConversations; index++) {
                        Conversation conversation = freshConversations.get(index);
                        Context viewContext = state.contextWrapper.wrap(container.getContext());
                        Part lastMessage = conversation.lastPart();

                        AnimatedViewHolder newViewHolder;
                        // A single conversation whose last part is chat-styled gets a summary
                        // holder when its delivery option is SUMMARY, and a blocks holder
                        // otherwise. Lists of two or more, or non-chat parts, use AnimatedView
                        // cards.
                        if (totalConversations < 2 && MessageStyle.CHAT.equals(lastMessage.getMessageStyle())) {
                            newViewHolder = lastMessage.getDeliveryOption() == DeliveryOption.SUMMARY
                                    ? new SummaryHolder(viewContext, conversation, index, container.getHeight(), state, state.sharedConfig)
                                    : new ConversationBlocksViewHolder(viewContext, conversation, index, container.getHeight(), state, state.blockConfig, state.sharedConfig);
                        } else {
                            newViewHolder = new AnimatedView(viewContext, conversation, index, state.cardConfig, container.getHeight(), state, state.sharedConfig);
                        }

                        // A duplicate conversation id replaces the earlier map entry.
                        existingViewHolders.put(conversation.getId(), newViewHolder);
                        if (index < 3) {
                            // !state.initialized is read before it is set at the next step, so
                            // only the very first build passes true.
                            newViewHolder.attach(container, inflater, !state.initialized, state.bottomInset);
                        }
                    }
                }
                // Set on every case-0 run, so any later first-build branch (after the holders were
                // emptied) passes false.
                state.initialized = true;

                Resources resources = container.getResources();
                int containerHeight = container.getHeight();
                int cardPeekHeight = resources.getDimensionPixelSize(2131165361);
                int topTitleHeight = resources.getDimensionPixelSize(2131165326);
                // Container height minus two dimension resources minus the bottom inset. For
                // example, 1600 - 200 - 150 - 50 gives 1200 px. The result can be negative in a
                // short container.
                state.availableHeight = containerHeight - cardPeekHeight - topTitleHeight - state.bottomInset;

                state.layoutCards(inflater, container);
                // The stored list is replaced only after layout, so the next run compares against
                // this list.
                state.conversations.clear();
                state.conversations.addAll(freshConversations);
                break;
            case 1:
                // Case 1: sends the report, resets the on-demand counter, then blocks this thread
                // for a computed delay before returning.
                QueuedReport report = (QueuedReport) this.argOne;
                BlockstoreRequest queue = (BlockstoreRequest) this.argTwo;
                ReportSendingQueue reportSendingQueue = (ReportSendingQueue) this.argThree;
                reportSendingQueue.sendReport(report, queue);
                ((AtomicInteger) reportSendingQueue.onDemandCounter.value).set(0);
                // Base spacing in ms. For example, 10 reports per minute gives 6000 ms. A zero
                // rate gives Infinity, which the cap below turns into one hour as long as the
                // power factor is positive.
                double currentDelayMs = 60000.0d / reportSendingQueue.ratePerMinute;
                // Backoff grows as base^retryStep and is capped at 3600000 ms. For example, base 2
                // and step 3 give 8 × 6000 = 48000 ms, logged as "48.00".
                double newDelayMs = Math.min(3600000.0d, Math.pow(reportSendingQueue.base, reportSendingQueue.retryStep()) * currentDelayMs);
                Object[] formatArgs = new Object[1];
                formatArgs[0] = Double.valueOf(newDelayMs / 1000.0d);
                // Locale.US keeps a dot as the decimal separator whatever the device locale.
                String logMsg = "Delay for: " + String.format(Locale.US, "%.2f", formatArgs) + " s for report: " + report.reportId;
                // Level 3 is Log.DEBUG, so the message appears only when debug logging is enabled
                // for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", logMsg, null);
                }

                try {
                    // The cast truncates fractional milliseconds.
                    Thread.sleep((long) newDelayMs);
                } catch (InterruptedException e) {
                    // Interrupted while waiting; carry on
                }
                break;
            case 2:
                Object result = null;

                try {
                    // The callable runs on this thread. Any Exception leaves result null, so the
                    // listener cannot tell a failure from a genuine null. The result is then
                    // posted to the Handler's thread inside a tag-10 CallbackRunnable.
                    result = ((ResultCallable) this.argOne).call();
                } catch (Exception e) {
                    // The result stays null on failure
                }

                ((Handler) this.argThree).post(new CallbackRunnable((ResultListener) this.argTwo, result, (byte) 10));
                break;
            case 3:
                // Case 3: timeout path. The session records the failure with code 4 before the use
                // case receives the same outcome and the option text.
                PurchaseSession session = (PurchaseSession) this.argOne;
                com.revenuecat.purchases.google.usecase.a useCase = (com.revenuecat.purchases.google.usecase.a) this.argTwo;
                OptionValue consumedParams = (OptionValue) this.argThree;
                FailureReason abandonReason = FailureReason.EXECUTE_ASYNC_TIMEOUT;
                BillingOutcome timeoutError = BillingOutcomes.serviceTimeout;
                session.recordFailure(4, timeoutError, abandonReason);
                useCase.d(timeoutError, consumedParams.text);
                break;
            case 4:
                // Cases 4 to 6 forward to static bridge helpers, always with slots in the order
                // bridge, parameters, listener.
                BillingClientBridge.executeQuery((BillingClientBridge) this.argOne, (QueryParams) this.argTwo, (QueryListener) this.argThree);
                break;
            case 5:
                BillingClientBridge.executeWithOption((BillingClientBridge) this.argOne, (OptionValue) this.argTwo, (com.revenuecat.purchases.google.usecase.a) this.argThree);
                break;
            case 6:
                BillingClientBridge.executeWithParams((BillingClientBridge) this.argOne, (RequestParams) this.argTwo, (com.revenuecat.purchases.google.usecase.a) this.argThree);
                break;
            case 7:
                // Case 7 layout: argTwo is the message, argOne the context and argThree the latch.
                RemoteMessageInfo messageWrapper = (RemoteMessageInfo) this.argTwo;
                TaskRegistry messageHandledTask;
                // With no message id, no RPC is made and an already completed task with a null
                // result is used. The listener below is attached to it just the same.
                if (TextUtils.isEmpty(messageWrapper.getMessageId())) {
                    messageHandledTask = TaskFileUtils.completedTask(null);
                } else {
                    Bundle consumedOptions = new Bundle();
                    consumedOptions.putString("google.message_id", messageWrapper.getMessageId());
                    // The optional integer is added to the bundle only when non-null.
                    Integer sentTime = messageWrapper.getProductId();
                    if (sentTime != null) {
                        consumedOptions.putInt("google.product_id", sentTime);
                    }
                    Context context = (Context) this.argOne;
                    consumedOptions.putBoolean("supports_message_handled", true);
                    // Sends the bundle with request code 2 and gets back a task to listen on.
                    messageHandledTask = MessagingRpc.getInstance(context).send(2, consumedOptions);
                }

                CountDownLatch notifyTask = (CountDownLatch) this.argThree;
                ClientCallback notifyCallback = new ClientCallback(notifyTask, (byte) 5);
                // The latch is wrapped in a tag-5 ClientCallback that runs on the default executor
                // when the task completes.
                messageHandledTask.addListener(TaskExecutors.defaultExecutor, notifyCallback);
                break;
            case 8:
                Bundle bundle = (Bundle) this.argTwo;
                // Case 8: a one-way binder call. argOne is the client, argTwo the bundle and
                // argThree the callback stub.
                SessionServiceClient hpoaClientImpl = (SessionServiceClient) this.argOne;
                SessionCallbackStub callbackStub = (SessionCallbackStub) this.argThree;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // A null connection throws NullPointerException, which the RemoteException
                    // handler does not catch. A connection without a bound service makes the call
                    // a no-op.
                    ServiceConnectionHolder serviceHolder = hpoaClientImpl.connection;
                    if (serviceHolder != null) {
                        SessionService hpoaService = (SessionService) serviceHolder.service;
                        if (hpoaService == null) {
                            // Do nothing
                        } else {
                            BaseBinderProxy serviceInterface = (SessionServiceProxy) hpoaService;
                            Parcel clientParcel = serviceInterface.createRequestParcel();
                            int contentType = ParcelCompat.marker;
                            int contentSize = 1;
                            // Writes the int 1, the usual Parcel flag meaning a non-null
                            // parcelable follows, then the bundle and the callback binder. The
                            // same value 1 is then used as the one-way transaction code.
                            clientParcel.writeInt(contentSize);
                            bundle.writeToParcel(clientParcel, 0);
                            clientParcel.writeStrongBinder(callbackStub);
                            serviceInterface.transactOneway(clientParcel, contentSize);
                        }
                    } else {
                        throw null;
                    }
                } catch (RemoteException serviceException) {
                    // Remote failures are logged and not rethrown.
                    io.sentry.android.core.w1.c("HpoaClientImpl", "Failed to call hpoaService.startSession", serviceException);
                }
                break;
            case 9:
                // Case 9: the manager is readied first. An event whose payload value is null goes
                // to processPlainEvent, and any other event goes to processEvent.
                MeasurementManager eventConsumer = ((MeasurementServiceStub) this.argThree).manager;
                eventConsumer.ensureReady();
                EventParcel consumeEvent = (EventParcel) this.argOne;
                Object eventId = consumeEvent.payload.value();
                AppDescriptor eventConsumerListener = (AppDescriptor) this.argTwo;
                if (eventId == null) {
                    eventConsumer.processPlainEvent(consumeEvent, eventConsumerListener);
                } else {
                    eventConsumer.processEvent(consumeEvent, eventConsumerListener);
                }
                break;
            case 10:
                MeasurementManager eventConsumer2 = ((MeasurementServiceStub) this.argThree).manager;
                // Case 10: applies attribution data from argOne to the event id string in argTwo.
                eventConsumer2.ensureReady();
                AttributionInfo attributionData = (AttributionInfo) this.argOne;
                String consumerEventId = (String) this.argTwo;
                eventConsumer2.applyAttribution(consumerEventId, attributionData);
                break;
            case 11:
                // Case 11 handles the outcome of a client-side batch upload. The result carries
                // the queue rowId, an associated signal rowId and a status code.
                MeasurementServiceStub consumerCallback = (MeasurementServiceStub) this.argOne;
                AppDescriptor bundleListener = (AppDescriptor) this.argTwo;
                BatchUploadResult options = (BatchUploadResult) this.argThree;
                MeasurementManager eventConsumer3 = consumerCallback.manager;
                eventConsumer3.ensureReady();
                packageName = bundleListener.appId;
                ChangedFlagsUtil.checkNotEmpty(packageName);
                HashMap<String, BackoffState> storage = eventConsumer3.backoffStates;
                // Thread and startup checks run before any database access.
                eventConsumer3.worker().checkOnThread();
                eventConsumer3.ensureStarted();
                MeasurementStore eventStorage = eventConsumer3.store;
                MeasurementManager.checkStore(eventStorage);
                long rowId = options.rowId;
                long queuedEventId = options.signalRowId;
                int statusCode = options.status;
                eventStorage.assertWorkerThread();
                eventStorage.assertInitialized();
                Cursor eventCursor = null;

                QueuedBatch eventInput = null;
                try {
                    try {
                        // Reads at most one upload_queue row by rowId. The column indexes below
                        // follow this projection: 1 app_id, 2 batch blob, 3 uri, 4 headers, 5
                        // type, 6 retry count, 7 creation time, 8 associated row, 9 last upload
                        // time.
                        eventCursor = eventStorage.getDatabase().query("upload_queue", new String[] {"rowId", "app_id", "measurement_batch", "upload_uri", "upload_headers", "upload_type", "retry_count", "creation_timestamp", "associated_row_id", "last_upload_timestamp"}, "rowId=?", new String[]{String.valueOf(rowId)}, null, null, null, "1");
                        if (eventCursor.moveToFirst()) {
                            String inputId = eventCursor.getString(1);
                            ChangedFlagsUtil.checkNotEmpty(inputId);
                            // rowId comes from the argument, not from column 0.
                            eventInput = eventStorage.createQueuedBatch(inputId, rowId, eventCursor.getBlob(2), eventCursor.getString(3), eventCursor.getString(4), eventCursor.getInt(5), eventCursor.getInt(6), eventCursor.getLong(7), eventCursor.getLong(8), eventCursor.getLong(9));
                        }
                    } catch (SQLiteException sqlException) {
                        // SQL errors are logged and eventInput stays null, so the batch is treated
                        // as missing.
                        MeasurementLogger queryLogger = ((MeasurementService) eventStorage.service).logger;
                        MeasurementService.checkLogger(queryLogger);
                        queryLogger.error.logArgs(rowId, sqlException, "Error to querying MeasurementBatch from upload_queue. rowId");
                    }
                } finally {
                    // The cursor is closed on both success and error.
                    if (eventCursor != null) {
                        eventCursor.close();
                    }
                }

                // A missing batch only produces a warning. Its retry count is not touched and
                // nothing else runs.
                if (eventInput == null) {
                    eventConsumer3.logger().warning.logArgs(packageName, rowId, "[sgtm] Queued batch doesn't exist. appId, rowId");
                    return;
                }
                String endpointDest = eventInput.destination;

                // Any non-success status increments the retry count. BACKOFF additionally puts the
                // destination into backoff.
                if (statusCode != ResultStatus.SUCCESS.getCode()) {
                    if (statusCode == ResultStatus.BACKOFF.getCode()) {
                        long nextRetryInMs;

                        // Backoff state is keyed by destination and shared by every batch sent
                        // there. An existing entry bumps attempts and recomputes its next retry
                        // time; a new entry starts from BackoffState's own initial values.
                        BackoffState endpointData = storage.get(endpointDest);
                        if (endpointData != null) {
                            endpointData.attempts++;
                            endpointData.nextRetryTime = endpointData.computeNextRetryTime();
                        } else {
                            endpointData = new BackoffState(eventConsumer3);
                            storage.put(endpointDest, endpointData);
                        }

                        eventConsumer3.clock().getClass();
                        long nowMs = System.currentTimeMillis();
                        // Remaining wait in ms, logged in seconds using integer division. For
                        // example, 29999 ms logs as 29.
                        nextRetryInMs = endpointData.nextRetryTime - nowMs;
                        eventConsumer3.logger().verbose.logThreeArgs(packageName, endpointDest, nextRetryInMs / 1000, "[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds");
                    }

                    MeasurementStore eventStorage2 = eventConsumer3.store;
                    MeasurementManager.checkStore(eventStorage2);
                    eventStorage2.incrementRetryCount(rowId);
                    eventConsumer3.logger().verbose.logArgs(packageName, rowId, "[sgtm] increased batch retry count after failed client upload. appId, rowId");
                    return;
                }
                // A success clears any backoff for this destination.
                if (storage.containsKey(endpointDest)) {
                    storage.remove(endpointDest);
                }

                MeasurementStore eventStorage3 = eventConsumer3.store;
                MeasurementManager.checkStore(eventStorage3);
                // The batch is deleted before its associated signal row is promoted.
                eventStorage3.deleteQueuedBatch(rowId);
                eventConsumer3.logger().verbose.logArgs(packageName, rowId, "[sgtm] queued batch deleted after successful client upload. appId, rowId");
                // Only a positive signal rowId refers to an associated row. Zero or a negative
                // value skips promotion.
                if (queuedEventId > 0) {
                    MeasurementStore eventStorage4 = eventConsumer3.store;
                    MeasurementManager.checkStore(eventStorage4);
                    MeasurementService eventData = (MeasurementService) eventStorage4.service;
                    eventStorage4.assertWorkerThread();
                    eventStorage4.assertInitialized();
                    MeasurementLogger logger = eventData.logger;
                    Long rowIdFinal = queuedEventId;
                    ContentValues updatedContentValues = new ContentValues();
                    // Changes upload_type from the pending value to the ready value and refreshes
                    // creation_timestamp. This only happens when rowid, app_id and the pending
                    // type all match, so a row already promoted or owned by another app is left
                    // alone.
                    updatedContentValues.put("upload_type", Integer.valueOf(TimeSource.GOOGLE_SIGNAL.getValue()));
                    WallClock clockHandler = eventData.clock;
                    clockHandler.getClass();
                    updatedContentValues.put("creation_timestamp", System.currentTimeMillis());
                    try {
                        SQLiteDatabase db = eventStorage4.getDatabase();
                        String[] queryArgs = new String[] {String.valueOf(queuedEventId), packageName, String.valueOf(TimeSource.GOOGLE_SIGNAL_PENDING.getValue())};
                        long recordsUpdated = db.update("upload_queue", updatedContentValues, "rowid=? AND app_id=? AND upload_type=?", queryArgs);
                        // Exactly one row is expected. Any other count only logs a warning, and
                        // scheduling still follows.
                        if (recordsUpdated != 1) {
                            MeasurementService.checkLogger(logger);
                            logger.warning.logArgs(packageName, rowIdFinal, "Google Signal pending batch not updated. appId, rowId");
                        }
                    } catch (SQLiteException joinError) {
                        MeasurementService.checkLogger(logger);
                        logger.error.logThreeArgs(packageName, queuedEventId, joinError, "Failed to update google Signal pending batch. appid, rowId");
                        // The error is logged and then rethrown, so the upload is not scheduled.
                        throw joinError;
                    }

                    eventConsumer3.logger().verbose.logArgs(packageName, queuedEventId, "[sgtm] queued Google Signal batch updated. appId, signalRowId");
                    eventConsumer3.scheduleUpload(packageName);
                }
                break;
            case 12:
                // Case 12 looks up the app instance id. argOne is the app descriptor, argTwo the
                // callback and argThree the holder.
                ResponseCallback timingCallback = (ResponseCallback) this.argTwo;
                UploadHolder holderForTiming = (UploadHolder) this.argThree;
                MeasurementService holderToTime = (MeasurementService) holderForTiming.service;
                String timingResult = null;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    MeasurementSettings settings = holderToTime.settings;
                    MeasurementLogger timerLogger = holderToTime.logger;
                    MeasurementService.checkComponent(settings);
                    // With analytics storage consent denied, the cached id is cleared in both the
                    // identity service and preferences, and the result stays null.
                    if (!settings.getConsent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        MeasurementService.checkLogger(timerLogger);
                        timerLogger.info.log("Analytics storage consent denied; will not get app instance id");
                        IdentityService testMeasurementService = holderToTime.identityService;
                        MeasurementService.checkScopedComponent(testMeasurementService);
                        testMeasurementService.instanceId.set(null);
                        MeasurementService.checkComponent(settings);
                        settings.instanceIdPref.put(null);
                    } else {
                        RemoteMeasurementService uploadService = holderForTiming.remoteService;
                        if (uploadService == null) {
                            MeasurementService.checkLogger(timerLogger);
                            timerLogger.error.log("Failed to get app instance id");
                        } else {
                            AppDescriptor timingData = (AppDescriptor) this.argOne;
                            timingResult = uploadService.getAppInstanceId(timingData);
                            // Only a non-null id overwrites both caches. resetTimeout runs after
                            // any completed remote call, even one that returned null.
                            if (timingResult != null) {
                                IdentityService testMeasurementService2 = holderToTime.identityService;
                                MeasurementService.checkScopedComponent(testMeasurementService2);
                                testMeasurementService2.instanceId.set(timingResult);
                                MeasurementService.checkComponent(settings);
                                settings.instanceIdPref.put(timingResult);
                            }

                            holderForTiming.resetTimeout();
                        }
                    }
                } catch (RemoteException remoteTimingException) {
                    MeasurementLogger timerLogger = holderToTime.logger;
                    MeasurementService.checkLogger(timerLogger);
                    timerLogger.error.logArg(remoteTimingException, "Failed to get app instance id");
                } finally {
                    // The callback always receives timingResult, possibly null. This also holds
                    // when a RemoteException was caught or another exception is propagating.
                    ResultDispatcher attributionSink = holderToTime.attributionSink;
                    MeasurementService.checkComponent(attributionSink);
                    attributionSink.deliver(timingResult, timingCallback);
                }
                break;
            case 13:
                UploadHolder sgtmHolder = (UploadHolder) this.argOne;
                AppDescriptor sgtmBundleListener = (AppDescriptor) this.argTwo;
                BatchUploadResult sgtmOptions = (BatchUploadResult) this.argThree;
                MeasurementService sgtmProviderInstanceId = (MeasurementService) sgtmHolder.service;
                // Case 13: with no remote service bound, the status update is dropped with an
                // error log. A RemoteException is logged with the rowId and not retried.
                RemoteMeasurementService instanceIdProvider = sgtmHolder.remoteService;
                if (instanceIdProvider == null) {
                    MeasurementLogger logger = sgtmProviderInstanceId.logger;
                    MeasurementService.checkLogger(logger);
                    logger.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
                } else {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        instanceIdProvider.updateBatchStatus(sgtmBundleListener, sgtmOptions);
                        sgtmHolder.resetTimeout();
                    } catch (RemoteException sgtmUpdateException) {
                        MeasurementLogger logger = sgtmProviderInstanceId.logger;
                        MeasurementService.checkLogger(logger);
                        logger.error.logArgs(sgtmOptions.rowId, sgtmUpdateException, "[sgtm] Failed to update batch upload status, rowId, exception");
                    }
                }
                break;
            case 14:
                LoggerHolder utilsLogger = (LoggerHolder) this.argOne;
                MeasurementLogger analyticsLogger = (MeasurementLogger) this.argTwo;
                JobParameters analyticsParams = (JobParameters) this.argThree;
                // Case 14: logs and then finishes the job through argOne's service, which must be
                // a MeasurementJobHost.
                analyticsLogger.verbose.log("AppMeasurementJobService processed last upload request.");
                ((MeasurementJobHost) ((Service) utilsLogger.service)).finishJob(analyticsParams);
                break;
            default:
                // Default covers tag 15 and any unknown tag. argTwo is the service holder, argOne
                // the configuration list and argThree the callback.
                ServiceHolder prewarmService = (ServiceHolder) this.argTwo;
                List sdkConfigurations = (List) this.argOne;
                ads_mobile_sdk.f01 prewarmCallback = (ads_mobile_sdk.f01) this.argThree;
                try {
                    if (false) {
                        throw (DeadObjectException) null;
                    }
                    PrewarmService prefetchProxy = (PrewarmService) prewarmService.connection.service;
                    // With no bound service, nothing is sent and the callback is never used here.
                    if (prefetchProxy != null) {
                        String queriedCurrentPackage = prewarmService.context.getPackageName();
                        ArrayList<PrewarmEntry> prewarmEntries = new ArrayList<>();
                        Iterator<PrewarmConfig> iterator = (Iterator<PrewarmConfig>) sdkConfigurations.iterator();
                        while (iterator.hasNext()) {
                            PrewarmConfig configuration = iterator.next();
                            String sdkPackageName = configuration.packageName;
                            // Each configuration becomes one entry holding its package name, a URI
                            // built from package, referrer and extras, and its flags.
                            String storeUri = AppUtils9.buildPlayStoreUri(sdkPackageName, configuration.referrer, configuration.extras).toString();
                            prewarmEntries.add(new PrewarmEntry(sdkPackageName, storeUri, configuration.flags));
                        }
                        PrewarmCallback prewarmResultCallback = new PrewarmCallback(prewarmService, prewarmCallback);
                        BaseBinderProxy prefetchDownloader = (PrewarmServiceProxy) prefetchProxy;
                        // Parcel order: caller package name, typed entry list, callback binder,
                        // then a one-way transaction with code 1.
                        Parcel prefetchEntry = prefetchDownloader.createRequestParcel();
                        prefetchEntry.writeString(queriedCurrentPackage);
                        prefetchEntry.writeTypedList(prewarmEntries);
                        int versionInt = ParcelCompat.marker;
                        prefetchEntry.writeStrongBinder(prewarmResultCallback);
                        int prefetchCallbackCode = 1;
                        prefetchDownloader.transactOneway(prefetchEntry, prefetchCallbackCode);
                    }
                } catch (DeadObjectException deadError) {
                    // DeadObjectException is a subclass of RemoteException, so this more specific
                    // catch has to come first to get its own message.
                    io.sentry.android.core.w1.c("HsdpClientImpl", "hsdpService is dead", deadError);
                } catch (RemoteException prewarmError) {
                    io.sentry.android.core.w1.c("HsdpClientImpl", "Failed to call hsdpService.prewarm", prewarmError);
                }
                break;
        }
    }
}
