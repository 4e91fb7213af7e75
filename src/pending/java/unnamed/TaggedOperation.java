/*
 * Bundles many small operations in one class. The constructor stores a kind byte and three untyped
 * objects, and each interface method casts target, first and second to the types it needs. Which
 * method a caller invokes decides the work done, and for apply, continueWith and runChecked the
 * kind does too. An instance must therefore be built with objects that match that path, or the
 * casts throw ClassCastException. The paths cover error-monitoring session and scope updates,
 * reading stored events and drop metrics from SQLite, track candidates, executor-backed futures,
 * event persistence and scheduling, remote-config task chains, network callback forwarding and an
 * annotation request.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.http.UrlResponseInfo;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import io.ably.lib.http.Http;
import io.ably.lib.http.HttpScheduler;
import io.ably.lib.rest.RestAnnotations;
import io.ably.lib.types.Annotation;
import io.ably.lib.types.Callback;
import io.sentry.android.core.SentryAndroidOptions;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class TaggedOperation implements CheckedCall, TaskContinuation, GuardedSection, TrackFactory, FutureResolver, Http.Execute, CursorFunction, io.sentry.f4, io.sentry.g4 {
   // selects which of the bundled operations this instance performs
   public final byte kind;
   /**
    * The main receiver, whose type depends on the path: for example a SqlEventStorage in apply, an
    * EventScheduler in execute() and a CronetCallbackAdapter in runChecked.
    */
   public final Object target;
   /**
    * first and second carry the extra operands, such as the record list and destination context
    * for apply kind 9, or two tasks for continueWith.
    */
   public final Object first;
   public final Object second;

   public TaggedOperation(Object target, Object first, Object second, byte kind) {
      this.kind = kind;
      this.target = target;
      this.first = first;
      this.second = second;
   }

   /**
    * Updates the session from the event. Status starts as Crashed when event.f() is non-null, and
    * the flag is also set when event.g() is true. The user agent comes from the request's
    * "user-agent" header. A hint of type io.sentry.hints.a switches the status to Abnormal and
    * supplies its e() as mechanism. So a crashed event with such a hint ends with status Abnormal
    * while the flag stays true.
    */
   @Override
   public void a(io.sentry.k7 session) {
      SentryOptionsHolder holder = (SentryOptionsHolder)this.target;
      io.sentry.l5 event = (io.sentry.l5)this.first;
      io.sentry.l0 hint = (io.sentry.l0)this.second;
      boolean crashedOrErrored = false;
      if (session != null) {
         io.sentry.protocol.v crashInfo = event.f();
         String mechanism = null;
         io.sentry.j7 status;
         if (crashInfo != null) {
            status = io.sentry.j7.Crashed;
         } else {
            status = null;
         }

         if (io.sentry.j7.Crashed == status || event.g()) {
            crashedOrErrored = true;
         }

         io.sentry.protocol.r request = event.d;
         ConcurrentHashMap headers;
         String userAgent;
         if (request != null && (headers = request.f) != null && headers.containsKey("user-agent")) {
            userAgent = (String)event.d.f.get("user-agent");
         } else {
            userAgent = null;
         }

         Object typeHint = hint.b("sentry:typeCheckHint");
         if (typeHint instanceof io.sentry.hints.a) {
            mechanism = ((io.sentry.hints.a)typeHint).e();
            status = io.sentry.j7.Abnormal;
         }

         // b is called with the current time only when c accepts the update and the session's g is
         // not Ok.
         if (session.c(status, userAgent, crashedOrErrored, mechanism) && session.g != io.sentry.j7.Ok) {
            session.b(new Date());
         }
         return;
      }

      ((SentryAndroidOptions)holder.options).getLogger().g(io.sentry.v5.INFO, "Session is null on scope.withSession");
   }

   /**
    * Consumes a cursor for one of two queries picked by kind. Kind 9 turns event rows into
    * PersistedRecord entries added to the list in first. Any other kind groups drop counts and
    * builds the metrics payload.
    */
   @Override
   public Object apply(Object input) {
      byte kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      SqlEventStorage store = (SqlEventStorage)this.target;
      switch (kind) {
         case 9: {
            ArrayList records = (ArrayList)first;
            DestinationContext context = (DestinationContext)second;
            Cursor cursor = (Cursor)input;

            // Columns are read by position: 0 id, 1 transport name, 2 event time, 3 uptime, 4
            // encoding name, 5 inline payload, 6 code and 7 inline flag. Columns 8 to 11 hold the
            // optional product id, pseudonymous id and two experiment id blobs.
            while (cursor.moveToNext()) {
               long eventId = cursor.getLong(0);
               int inline = cursor.getInt(7) != 0 ? 1 : 0;
               TransportEventBuilder builder = new TransportEventBuilder();
               builder.metadata = new HashMap<>();
               String transportName = cursor.getString(1);
               // A null transport name is passed to ErrorUtils.throwNullPointer, and the row loop
               // ends there.
               if (transportName == null) {
                  ErrorUtils.throwNullPointer("Null transportName");
                  break;
               }

               builder.transportName = transportName;
               builder.eventMillis = cursor.getLong(2);
               builder.uptimeMillis = cursor.getLong(3);
               if (inline != 0) {
                  String encodingName = cursor.getString(4);
                  // A null encoding name falls back to SqlEventStorage.DEFAULT_ENCODING; chunked
                  // payloads follow the same rule.
                  PayloadEncoding encoding = encodingName == null ? SqlEventStorage.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                  byte[] blob = cursor.getBlob(5);
                  builder.payload = new PayloadBytes(encoding, blob);
               } else {
                  String encodingName = cursor.getString(4);
                  PayloadEncoding encoding = encodingName == null ? SqlEventStorage.DEFAULT_ENCODING : new PayloadEncoding(encodingName);
                  // the payload is stored in chunks that are joined in sequence order
                  Cursor payloadCursor = store.getDb().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                  byte[] bytes;
                  try {
                     ArrayList chunks = new ArrayList<>();
                     int total = 0;

                     // Chunk lengths are summed first so the array is allocated once. For example,
                     // chunks of 3 and 5 bytes give an 8-byte array with the second chunk copied
                     // at offset 3.
                     while (payloadCursor.moveToNext()) {
                        byte[] chunk = payloadCursor.getBlob(0);
                        chunks.add(chunk);
                        total += chunk.length;
                     }

                     bytes = new byte[total];
                     int offset = 0;

                     for (int index = 0; index < chunks.size(); index++) {
                        byte[] chunk = (byte[])chunks.get(index);
                        System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                        offset += chunk.length;
                     }
                  } finally {
                     // Closing in finally releases the payload cursor even if reading or copying
                     // throws.
                     payloadCursor.close();
                  }

                  builder.payload = new PayloadBytes(encoding, bytes);
               }

               // Optional columns are set only when not SQL NULL, so absent values keep the
               // builder's defaults.
               if (!cursor.isNull(6)) {
                  builder.code = cursor.getInt(6);
               }

               if (!cursor.isNull(8)) {
                  builder.productId = cursor.getInt(8);
               }

               if (!cursor.isNull(9)) {
                  builder.pseudonymousId = cursor.getString(9);
               }

               if (!cursor.isNull(10)) {
                  builder.clearExperimentIds = cursor.getBlob(10);
               }

               if (!cursor.isNull(11)) {
                  builder.encryptedExperimentIds = cursor.getBlob(11);
               }

               TransportEvent event = builder.build();
               records.add(new PersistedRecord(eventId, context, event));
            }

            // The results travel through the records list, and this kind always returns null.
            return null;
         }
         default: {
            HashMap grouped = (HashMap)first;
            ParsedResourceHolder holder = (ParsedResourceHolder)second;
            ArrayList sourceMetrics = (ArrayList)holder.sourceMetrics;
            Cursor cursor = (Cursor)input;
            store.getClass();

            while (cursor.moveToNext()) {
               String source = cursor.getString(0);
               int reasonNumber = cursor.getInt(1);
               // Maps the stored number to a DropReason by comparing it with each known reason in
               // turn. A value equal to CACHE_FULL's number yields CACHE_FULL; an unmatched value
               // is logged and kept as REASON_UNKNOWN.
               DropReason reason = DropReason.REASON_UNKNOWN;
               if (reasonNumber != reason.getNumber()) {
                  DropReason candidate = DropReason.MESSAGE_TOO_OLD;
                  if (reasonNumber != candidate.getNumber()) {
                     candidate = DropReason.CACHE_FULL;
                     if (reasonNumber != candidate.getNumber()) {
                        candidate = DropReason.PAYLOAD_TOO_BIG;
                        if (reasonNumber != candidate.getNumber()) {
                           candidate = DropReason.MAX_RETRIES_REACHED;
                           if (reasonNumber != candidate.getNumber()) {
                              candidate = DropReason.INVALID_PAYLOD;
                              if (reasonNumber != candidate.getNumber()) {
                                 candidate = DropReason.SERVER_ERROR;
                                 if (reasonNumber != candidate.getNumber()) {
                                    TransportLog.warn("SQLiteEventStore", "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonNumber);
                                 } else {
                                    reason = candidate;
                                 }
                              } else {
                                 reason = candidate;
                              }
                           } else {
                              reason = candidate;
                           }
                        } else {
                           reason = candidate;
                        }
                     } else {
                        reason = candidate;
                     }
                  } else {
                     reason = candidate;
                  }
               }

               long count = cursor.getLong(2);
               // Rows are grouped by source name. The first row of a source creates its list and
               // later rows append to it, so repeated sources keep every count.
               if (!grouped.containsKey(source)) {
                  grouped.put(source, new ArrayList<>());
               }

               List counts = (List)grouped.get(source);
               int defaultValue = DroppedEventCount.DEFAULT_VALUE;
               counts.add(new DroppedEventCount(count, reason));
            }

            // Each group becomes one SourceMetrics with an unmodifiable count list. HashMap
            // iteration order is unspecified, so the metrics order need not follow cursor order.
            for (Map.Entry entry : (Set<Map.Entry>)grouped.entrySet()) {
               int defaultValue = SourceMetrics.DEFAULT_VALUE;
               new ArrayList<>();
               String key = (String)entry.getKey();
               List list = Collections.unmodifiableList((List)entry.getValue());
               sourceMetrics.add(new SourceMetrics(key, list));
            }

            long time = store.clock.getTime();
            SQLiteDatabase database = store.getDb();
            // The last upload time is read inside a transaction, and endTransaction in finally
            // closes it even when the read fails. WindowCursorReader is given the current clock
            // time.
            database.beginTransaction();

            UploadWindow window;
            try {
               window = (UploadWindow)SqlEventStorage.readCursor(database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]), new WindowCursorReader(time));
               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            holder.window = window;
            long pageCount = store.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
            // Used size is page size times page count; for example, 4096 × 250 pages gives
            // 1,024,000 bytes. It is paired with the maximum from StoreConfig.DEFAULT.
            long usedBytes = store.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
            long maxSize = StoreConfig.DEFAULT.maxSizeBytes;
            StorageSize size = new StorageSize(usedBytes, maxSize);
            holder.storageStats = new StorageStats(size);
            holder.namespace = (String)store.nameSupplier.get();
            // holder first collects the window, stats and namespace, which are then read back into
            // the payload along with an unmodifiable view of the metrics list.
            return new EncodedPayload2((UploadWindow)holder.window, Collections.unmodifiableList(sourceMetrics), (StorageStats)holder.storageStats, (String)holder.namespace);
         }
      }
   }

   /**
    * Makes one TrackCandidate per track in the group, each with its index, its support entry and
    * both labels. A group of length 3 yields candidates for indexes 0, 1 and 2. support needs at
    * least group.length entries, or indexing throws ArrayIndexOutOfBoundsException.
    */
   @Override
   public EmptyObjectList createTrack(int rendererIndex, TrackGroupInfo group, int[] support) {
      TrackSelectionConfig config = (TrackSelectionConfig)this.target;
      String primaryLabel = (String)this.first;
      String secondaryLabel = (String)this.second;
      ListBuilder builder = InterceptorList.builder();

      for (int index = 0; index < group.length; ++index) {
         builder.add(new TrackCandidate(rendererIndex, group, index, config, support[index], primaryLabel, secondaryLabel));
      }

      return builder.build();
   }

   /**
    * Hands the transaction to the scope through K only when there is no current one. Otherwise it
    * logs at DEBUG and leaves the existing transaction in place.
    */
   @Override
   public void c(io.sentry.r1 current) {
      io.sentry.android.core.internal.gestures.g listener = (io.sentry.android.core.internal.gestures.g)this.target;
      io.sentry.f1 scope = (io.sentry.f1)this.first;
      io.sentry.r1 transaction = (io.sentry.r1)this.second;
      if (current == null) {
         scope.K(transaction);
      } else {
         listener.c.getLogger().g(io.sentry.v5.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", transaction.getName());
      }

   }

   /**
    * The cancellation flag is shared by the FlagSetter and the CompleterTask. When completer.c is
    * present, the listener is attached to it, running on InlineExecutor, before the task goes to
    * the executor. The tag is returned unchanged.
    */
   @Override
   public Object attachCompleter(androidx.concurrent.futures.b completer) {
      Executor executor = (Executor)this.target;
      String tag = (String)this.first;
      Function0 block = (Function0)this.second;
      AtomicBoolean cancelled = new AtomicBoolean(false);
      FlagSetter onCancel = new FlagSetter(cancelled, (byte)0);
      InlineExecutor direct = InlineExecutor.INSTANCE;
      ErrorHandlerBase future = completer.c;
      if (future != null) {
         future.addListener(onCancel, direct);
      }

      executor.execute(new CompleterTask(cancelled, completer, block, (byte)0));
      return tag;
   }

   @Override
   public Object execute() {
      EventScheduler scheduler = (EventScheduler)this.target;
      DestinationContext context = (DestinationContext)this.first;
      TransportEvent event = (TransportEvent)this.second;
      SqlEventStorage store = scheduler.eventStore;
      store.getClass();
      EventPriority priority = context.priority;
      String name = event.transportName;
      String destination = context.backendName;
      // Level 3 is Log.DEBUG, so the message is built and logged only when debug logging is on for
      // this tag.
      if (Log.isLoggable("TRuntime.SQLiteEventStore", 3)) {
         Log.d("TRuntime.SQLiteEventStore", "Storing event with priority=" + priority + ", name=" + name + " for destination " + destination);
      }

      ((Long)store.runInTransaction(new TaggedTask(store, event, context, (byte)5))).getClass();
      // The event is written in a transaction through TaggedTask kind 5 before this call, so it is
      // stored before any work is scheduled for its destination with arguments 1 and false.
      scheduler.workScheduler.schedule(context, 1, false);
      return null;
   }

   /**
    * The kind picks the chain: 2 opens a config-update connection, 3 settles a request from the
    * task, and any other kind activates fetched config.
    */
   @Override
   public Object continueWith(Task task) {
      byte kind = this.kind;
      URL url = null;
      Object second = this.second;
      Object first = this.first;
      Object target = this.target;
      switch (kind) {
         case 2: {
            RealtimeConfigClient client = (RealtimeConfigClient)target;
            Task tokenTask = (Task)first;
            Task idTask = (Task)second;
            TaskRegistry result;
            // The token task is checked before the ID task, so when both fail the token failure is
            // reported.
            if (!tokenTask.isSuccessful()) {
               result = TaskFileUtils.failedTask(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", tokenTask.getException(), 0));
            } else if (!idTask.isSuccessful()) {
               result = TaskFileUtils.failedTask(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", idTask.getException(), 0));
            } else {
               HttpURLConnection connection;
               try {
                  try {
                     url = new URL(client.buildUrl(client.namespace));
                  } catch (MalformedURLException e) {
                     io.sentry.android.core.w1.d("FirebaseRemoteConfig", "URL is malformed");
                  }

                  // An IOException while opening or configuring the connection returns a failed
                  // task instead of propagating.
                  connection = (HttpURLConnection)url.openConnection();
                  String token = ((AuthTokenResult)tokenTask.getResult()).token;
                  client.configureConnection(connection, (String)idTask.getResult(), token);
               } catch (IOException e) {
                  return TaskFileUtils.failedTask(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e, 0));
               }

               // On success, the returned task carries the connection configured with the
               // installation ID and token.
               result = TaskFileUtils.completedTask(connection);
            }

            return result;
         }
         case 3: {
            BlockstoreRequest request = (BlockstoreRequest)target;
            AtomicBoolean settled = (AtomicBoolean)first;
            CancellationHolder holder = (CancellationHolder)second;
            // Success completes the request with the result, and an exception fails it. A task
            // with neither marks settled, and only when settled was already true is the callback's
            // TaskRegistry result set to null. The returned task is always completed with null.
            if (task.isSuccessful()) {
               request.complete(task.getResult());
            } else if (task.getException() != null) {
               request.fail(task.getException());
            } else if (settled.getAndSet(true)) {
               ((TaskRegistry)((ClientCallback)holder.callback).target).setResult(null);
            }

            return TaskFileUtils.completedTask(null);
         }
         default: {
            ConfigActivator activator = (ConfigActivator)target;
            Task fetchedTask = (Task)first;
            Task activeTask = (Task)second;
            activator.getClass();
            Task next;
            // Activation goes ahead only when the fetch succeeded with a non-null snapshot;
            // otherwise the result is false.
            if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
               ConfigSnapshot fetched = (ConfigSnapshot)fetchedTask.getResult();
               if (activeTask.isSuccessful()) {
                  ConfigSnapshot active = (ConfigSnapshot)activeTask.getResult();
                  // the fetched config is already the active one
                  if (active != null && fetched.fetchTime.equals(active.fetchTime)) {
                     return TaskFileUtils.completedTask(Boolean.FALSE);
                  }
               }

               ConfigStorage storage = activator.activeStorage;
               Executor executor = storage.executor;
               // The fetched snapshot is stored on the storage executor, then continued on success
               // with TaggedContinuation kind 4, and finally handed to ActivationContinuation on
               // the activator's executor. If the active task failed, this path runs without the
               // fetchTime comparison.
               next = TaskFileUtils.call(new StoreCallable(storage, fetched, (byte)0), executor).chainOnSuccess(executor, new TaggedContinuation(storage, fetched, (byte)4)).chainContinuation(activator.executor, new ActivationContinuation(activator));
            } else {
               next = TaskFileUtils.completedTask(Boolean.FALSE);
            }

            return next;
         }
      }
   }

   /**
    * Forwards a network callback with the response info wrapped by WrappedResponseInfo.of. Kind 0
    * passes a read-completed buffer, and any other kind passes a redirect location.
    */
   @Override
   public Object runChecked() {
      byte kind = this.kind;
      Object second = this.second;
      Object first = this.first;
      CronetCallbackAdapter adapter = (CronetCallbackAdapter)this.target;
      UrlResponseInfo info = (UrlResponseInfo)first;
      switch (kind) {
         case 0: {
            ByteBuffer buffer = (ByteBuffer)second;
            WrappedResponseInfo wrapped = WrappedResponseInfo.of(info);
            adapter.callback.onReadCompleted(adapter.request, wrapped, buffer);
            return null;
         }
         default: {
            String location = (String)second;
            WrappedResponseInfo wrapped = WrappedResponseInfo.of(info);
            adapter.callback.onRedirectReceived(adapter.request, wrapped, location);
            return null;
         }
      }
   }

   /**
    * Passes the stored RestAnnotations, Annotation and string to RestAnnotations.a together with
    * the scheduler and callback.
    */
   @Override
   public void execute(HttpScheduler scheduler, Callback callback) {
      RestAnnotations.a((RestAnnotations)this.target, (Annotation)this.first, (String)this.second, scheduler, callback);
   }
}
