/*
 * Keeps two untyped slots, `primary` and `secondary`, whose contents are chosen by the byte `kind`
 * set in each constructor. The instance methods cast those slots back to the types their role
 * expects, so a method called on a holder built for another role fails with a ClassCastException.
 * Roles include dispatching message intents to a service, locking a file, emoji handling on an
 * EditText, batching text edits, validating an ECDSA private key, assembling media renderers, and
 * several parameter builders. In the builder roles, setters fill the slots first and a build
 * method reads them afterwards. The static `lock` guards the lazy creation of the shared
 * `serviceClient`.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Base64;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.media3.container.ObuParser;

import com.zenromex.Intercom;
import com.google.android.gms.tasks.Task;

import io.intercom.android.sdk.activities.IntercomSheetActivity;
import io.intercom.android.sdk.views.ContentAwareScrollView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class MultiTypeHolder implements SessionProvider, ResponseCallback, StatusCallback, Listener4, CallWrapperAdapter, HasSettings, ValueMapper, EmojiMatchHandler, ViewUpdateListener {
    /**
     * Shared client reused by every bindService call; it is created lazily, and read and written
     * only while holding `lock`.
     */
    public static ServiceConnectionClient serviceClient;

    /**
     * Monitor that lets concurrent bindService callers create at most one ServiceConnectionClient.
     */
    public static final Object lock = new Object();

    /**
     * Role selector: onFailure, onResponse and onSuccess switch on it, and constructors set it,
     * for example 3 for an EditText, 21 for a file lock and 23 for animations.
     */
    public byte kind;

    public Object primary;

    public Object secondary;

    /**
     * Sets up roles that need no outside objects. Code 17 prepares curve buffers (a kind-20
     * CompositeHolder and ten longs), 20 an empty map plus the EMPTY config, 22 two lists, and 24
     * two sparse int arrays.
     */
    public MultiTypeHolder(byte b1) {
        this.kind = b1;
        switch (b1) {
            case 17:
                this.primary = new CompositeHolder((byte) 20);
                this.secondary = new long[10];
                return;
            case 20:
                this.primary = new HashMap<>();
                this.secondary = MediaFormatData.EMPTY;
                return;
            case 22:
                this.primary = new ArrayList<>();
                this.secondary = new ArrayList<>();
                return;
            case 24:
                this.primary = new SparseIntArray();
                this.secondary = new SparseIntArray();
                return;
        }
        // Reached only for codes the switch does not match, because every case returns;
        // `secondary` stays null here.
        this.primary = ByteBuffer.allocateDirect(500);
    }

    private void handleFailure(ApiCall call, Throwable t) {
    }

    private void reset() {
    }

    /**
     * Sends the intent through the shared client. When z is true the send is not awaited and the
     * returned task is already complete with -1; if a wake lock is allowed, it is held for the
     * wakeful intent and a listener is attached to the send's task. When z is false, the caller
     * gets the send's own result, mapped through the continuation.
     */
    public static Task bindService(Context context, Intent intent, boolean z) {
        // Level 3 is Log.DEBUG, so the message is only built when debug logging is enabled for the
        // tag.
        if (Log.isLoggable("FirebaseMessaging", 3))
            Log.d("FirebaseMessaging", "Binding to service");
        ServiceConnectionClient client;
        // The null check and the creation both happen under the lock, so two threads cannot each
        // create a client.
        synchronized (lock) {
            client = serviceClient;
            if (client == null) {
                client = new ServiceConnectionClient(context);
                serviceClient = client;
            }
        }
        if (z) {
            if (MessagingServiceStarter.getInstance().canUseWakeLock(context)) {
                // Holding syncLock makes the init, the extra check and the lock acquisition one
                // step for concurrent callers.
                synchronized (WakefulIntentLocks.syncLock) {
                    WakefulIntentLocks.init(context);
                    // The extra is read before it is set to true, so an intent that already
                    // carries the wakeful mark does not acquire the wake lock a second time.
                    boolean booleanExtra = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                    intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true);
                    if (!booleanExtra)
                        WakefulIntentLocks.wakeLock.acquire();
                    client.sendIntent(intent).addOnCompleteListener(new IntentTaskListener(intent, (byte) 4));
                }
            } else {
                client.sendIntent(intent);
            }
            // In this mode the outcome of the send never reaches the caller.
            return TaskFileUtils.completedTask(-1);
        }
        // Only this path returns the send's result, turned into the caller's value by
        // ContinuationHolder on an ExecutorHolder of kind 1.
        return client.sendIntent(intent).thenApply(new ExecutorHolder((byte) 1), new ContinuationHolder((byte) 8));
    }

    /**
     * The three-argument constructor puts its first argument into `secondary`, so the provider
     * ends up where getContextHolder reads it, and the wrapped scope lands in `primary`.
     */
    public static MultiTypeHolder fromProvider(ScopedProvider provider) {
        return new MultiTypeHolder(provider, ValueWrappers.wrap(provider.getScope()), (byte) 0);
    }

    /**
     * Returns a new MediaFormatData with only the entries whose key is in list; the input's map is
     * copied rather than changed. For example, {a:1, b:2, c:3} filtered by [a, c] gives {a:1,
     * c:3}, and an empty list gives an empty map.
     */
    public static MediaFormatData filterKeys(MediaFormatData data, List<String> list) {
        Map<String, Object> map = data.values;
        HashMap<String, Object> hashMap = new HashMap<>(map);
        HashSet hashSet = new HashSet<>(list);
        // Keys are taken from the original map while entries are removed from the copy, which
        // avoids a ConcurrentModificationException.
        for (String str : map.keySet()) {
            if (!hashSet.contains(str))
                hashMap.remove(str);
        }
        return new MediaFormatData(hashMap);
    }

    /**
     * Makes four FieldElementMath.multiply calls. Each call passes one of a's buffers (primary's
     * first, second and third, then secondary) together with two of pair's arrays. pair.second and
     * pair's second and third components are each used twice. `a` must already hold kind-17
     * buffers.
     */
    public static void applyCurveOp(MultiTypeHolder a, PairHolder pair) {
        long[] arrayOfLong1 = (long[]) ((CompositeHolder) a.primary).first;
        long[] arrayOfLong2 = (long[]) ((CompositeHolder) pair.first).first;
        long[] arrayOfLong3 = (long[]) pair.second;
        FieldElementMath.multiply(arrayOfLong1, arrayOfLong2, arrayOfLong3);
        long[] arrayOfLong4 = (long[]) ((CompositeHolder) a.primary).second;
        long[] arrayOfLong5 = (long[]) ((CompositeHolder) pair.first).second;
        long[] arrayOfLong6 = (long[]) ((CompositeHolder) pair.first).third;
        FieldElementMath.multiply(arrayOfLong4, arrayOfLong5, arrayOfLong6);
        FieldElementMath.multiply((long[]) ((CompositeHolder) a.primary).third, arrayOfLong6, arrayOfLong3);
        FieldElementMath.multiply((long[]) a.secondary, (long[]) ((CompositeHolder) pair.first).first, arrayOfLong5);
    }

    /**
     * Walks i items: j counts the items in the current row and k the rows. For a positive i2, j
     * stays below i2 and the final check never adds a row, so the result equals i / i2; for
     * example, i=5 and i2=2 gives 2. For i2 ≤ 0, every item bumps k and the final check adds one,
     * so i=3 and i2=0 gives 4.
     */
    public static int countWrappedRows(int i, int i2) {
        int j = 0;
        int k = 0;
        for (int m = 0; m < i; ) {
            j++;
            if (j == i2) {
                k++;
                j = 0;
            } else if (j > i2) {
                k++;
                j = 1;
            }
            m++;
        }
        int i3 = k;
        if (j + 1 > i2)
            i3++;
        return i3;
    }

    /**
     * Reads index 14 of AttributeIds.LIST_ATTRS for the given attributes and default style,
     * treating a missing value as true, and passes the result to setEnabled. `primary` must be the
     * EditText of a kind-3 holder.
     */
    public void applyAttributes(AttributeSet paramAttributeSet, int paramInt) {
        TypedArray typedArray = ((EditText) this.primary).getContext().obtainStyledAttributes(paramAttributeSet, AttributeIds.LIST_ATTRS, paramInt, 0);
        boolean bool1;
        try {
            boolean bool;
            if (typedArray.hasValue(14)) {
                bool = typedArray.getBoolean(14, true);
            } else {
                bool = true;
            }
            bool1 = bool;
        } finally {
            // Recycling in the finally block returns the TypedArray even if reading throws;
            // setEnabled only runs after a successful read.
            typedArray.recycle();
        }
        setEnabled(bool1);
    }

    /**
     * Opens and locks the ".lck" path held in `primary`. A non-null `secondary` means the lock is
     * already held, so repeat calls return early. Parent directories are created first. On any
     * failure the channel is closed and cleared so a later call can retry, and the error goes to
     * ExceptionFactory.failWith with the path.
     */
    public void lockFile() throws IOException {
        String str = (String) this.primary;
        if ((FileChannel) this.secondary != null)
            return;
        try {
            File file = new File(str);
            File file1 = file.getParentFile();
            if (file1 != null)
                file1.mkdirs();
            FileChannel fileChannel = io.sentry.p.e(new FileOutputStream(file), file).getChannel();
            // The channel is stored before lock(), which blocks until the lock is granted, so the
            // catch block can close it if locking throws.
            this.secondary = fileChannel;
            if (fileChannel != null)
                fileChannel.lock();
            return;
        } catch (Throwable throwable) {
            FileChannel fileChannel = (FileChannel) this.secondary;
            if (fileChannel != null)
                fileChannel.close();
            this.secondary = null;
            ExceptionFactory.failWith(StringParts.concat("Unable to lock file: '", str, "'."), throwable);
            return;
        }
    }

    /**
     * A null connection gives null. Otherwise the connection is wrapped in an
     * EmojiAwareInputConnection bound to the holder's EditText, unless it already is one, so
     * repeated calls do not nest wrappers.
     */
    public EmojiAwareInputConnection onCreateInputConnection(InputConnection paramInputConnection, EditorInfo paramEditorInfo) {
        SharedHolder holder = (SharedHolder) this.secondary;
        InputConnection inputConnection;
        if (paramInputConnection == null) {
            inputConnection = null;
        } else {
            EditText editText = (EditText) ((PairHolder) holder.value).first;
            inputConnection = paramInputConnection;
            if (!(paramInputConnection instanceof EmojiAwareInputConnection))
                inputConnection = new EmojiAwareInputConnection(paramEditorInfo, paramInputConnection, editText);
        }
        return (EmojiAwareInputConnection) inputConnection;
    }

    /**
     * Walks a copy of the map in `primary`. For each entry with a null key, it compares the new
     * and the current config restricted to that entry's key list; a difference leaves the loop. If
     * every entry passes, the new data replaces `secondary`. An entry with a non-null key calls
     * io.sentry.i2.d() and returns without storing anything.
     */
    public void updateConfig(MediaFormatData paramMediaFormatData) {
        Iterator<Map.Entry> iterator = (new HashMap((HashMap)this.primary)).entrySet().iterator();
        loop:
        while (true) {
            if (!iterator.hasNext()) {
                this.secondary = paramMediaFormatData;
                return;
            }
            Map.Entry entry = iterator.next();
            if (entry.getKey() == null) {
                List<String> list = (List)entry.getValue();
                if (!filterKeys(paramMediaFormatData, list).equals(filterKeys((MediaFormatData)this.secondary, list)))
                    break loop;
                continue;
            }
            io.sentry.i2.d();
            return;
        }
        throw null;
    }

    /**
     * Decodes a base64 payload extra into raw bytes, then picks a route. If the app targets API 26
     * or higher and the intent lacks the foreground flag, it goes to bindService; for example,
     * targetSdk 30 with no flag. Otherwise, as with targetSdk 25 or with the flag set, an
     * IntentCallable runs on the executor and its task is chained into IntentFallbackContinuation.
     */
    public Task handleIntent(Intent paramIntent) {
        boolean bool = false;
        String str = paramIntent.getStringExtra("gcm.rawData64");
        if (str != null) {
            // Base64 flag 0 is Base64.DEFAULT; removing the encoded extra leaves only the decoded
            // copy.
            paramIntent.putExtra("rawData", Base64.decode(str, 0));
            paramIntent.removeExtra("gcm.rawData64");
        }
        Context context = (Context)this.primary;
        ExecutorHolder executor = (ExecutorHolder)this.secondary;
        byte b = 0;
        // API level 26 is Android 8.0.
        if (context.getApplicationInfo().targetSdkVersion >= 26)
            b = 1;
        // 0x10000000 is Intent.FLAG_RECEIVER_FOREGROUND
        if ((paramIntent.getFlags() & 0x10000000) != 0)
            bool = true;
        // bool is false on this branch, so bindService returns the send's own result rather than
        // the completed -1.
        if (b != 0 && !bool)
            return bindService(context, paramIntent, bool);
        return TaskFileUtils.submitCallable(new IntentCallable(context, paramIntent, (byte) 1), executor).thenCompose(executor, new IntentFallbackContinuation(context, paramIntent, bool));
    }

    /**
     * Together with setRequest, this fills the two slots that createParams reads.
     */
    public void setListener(ResponseListener listener) {
        this.secondary = listener;
    }

    /**
     * Together with setKeyBytes, this fills the two arrays that createCipherParams reads.
     */
    public void setBytes(byte[] paramArrayOfbyte) {
        this.primary = paramArrayOfbyte;
    }

    public void setRequest(RequestSpec request) {
        this.primary = request;
    }

    /**
     * Does nothing when the state is unchanged. Otherwise it first unregisters the watcher's init
     * callback from the registry, whichever way the flag moves, then stores the flag. When
     * enabling, it also refreshes the EditText against the registry's current load state.
     */
    public void setEnabled(boolean z) {
        EmojiWatcher watcher = (EmojiWatcher) ((PairHolder)((SharedHolder) this.secondary).value).second;
        if (watcher.enabled != z) {
            if (watcher.initCallback != null) {
                EmojiRegistry registry = EmojiRegistry.get();
                InitCallbackImpl initCallback = watcher.initCallback;
                Checks.checkNotNull(initCallback, "initCallback cannot be null");
                ReentrantReadWriteLock reentrantReadWriteLock = registry.lock;
                // The removal runs under the registry's write lock, and the unlock sits in finally
                // so an exception cannot leave the lock held.
                reentrantReadWriteLock.writeLock().lock();
                try {
                    registry.callbacks.remove(initCallback);
                } finally {
                    reentrantReadWriteLock.writeLock().unlock();
                }
            }
            watcher.enabled = z;
            if (z)
                EmojiWatcher.refresh(watcher.editText, EmojiRegistry.get().getLoadState());
        }
    }

    public void setKeyBytes(byte[] paramArrayOfbyte) {
        this.secondary = paramArrayOfbyte;
    }

    public void setOfferToken(String s) {
        // TextUtils.isEmpty is true for both null and "", so either one goes to
        // ArgumentChecks.fail and leaves `secondary` unchanged.
        if (!TextUtils.isEmpty(s)) {
            this.secondary = s;
            return;
        }
        ArgumentChecks.fail("offerToken can not be empty");
    }

    /**
     * A non-null offer token from the details overwrites any token set earlier by setOfferToken.
     * Without offer details or a token, the earlier value stays.
     */
    public void setProductDetails(ProductDetailsData u) {
        String webSignatureOfferToken;
        this.primary = u;
        if (u.getOfferDetails() != null) {
            webSignatureOfferToken = u.getOfferDetails().offerToken;
            if (webSignatureOfferToken != null)
                this.secondary = webSignatureOfferToken;
        }
    }

    /**
     * Each unit of type 1 replaces `secondary`, so the last one wins. A header that throws
     * NotYetImplementedException stores null, and a list with no type-1 unit leaves `secondary`
     * untouched.
     */
    public void setItems(ArrayList arrayList) {
        for (int i = 0; i < arrayList.size(); i++) {
            if (((ParsedUnit)arrayList.get(i)).type == 1) {
                UnitHeader header;
                ParsedUnit unit = (ParsedUnit)arrayList.get(i);
                try {
                    header = new UnitHeader(unit);
                } catch (ObuParser.NotYetImplementedException e) {
                    header = null;
                }
                this.secondary = header;
            }
        }
    }

    /**
     * An unknown or null code leaves i at 0, and the image view is then not touched.
     */
    @Override
    public void showReactionImage() {
        String str = (String)this.primary;
        int i = 0;
        if (str != null)
            switch (str) {
                default:
                    break;
                case "1f929":
                    i = 2131231061;
                    break;
                case "1f620":
                    i = 2131231057;
                    break;
                case "1f615":
                    i = 2131231060;
                    break;
                case "1f610":
                    i = 2131231059;
                    break;
                case "1f603":
                    i = 2131231058;
                    break;
            }
        if (i != 0)
            ((ImageView)this.secondary).setImageResource(i);
    }

    @Override
    public Session getSession() {
        return (Session)this.primary;
    }

    @Override
    public Type getResponseType() {
        return (Type)this.primary;
    }

    /**
     * With no executor the call is returned as it is; otherwise it is wrapped together with the
     * executor.
     */
    @Override
    public Object adapt(PendingCall call) {
        Executor executor = (Executor)this.secondary;
        if (executor == null)
            return call;
        return new ExecutorCallWrapper(executor, call);
    }

    /**
     * This is the wrapper that handleEmoji creates lazily; it stays null until an emoji span has
     * been set.
     */
    @Override
    public Object getResult() {
        return (SpannableWrapper)this.primary;
    }

    /**
     * Reports the error wrapped in Intercom.IntercomException, then invokes the same function as
     * onSuccess with the lazy value, so both outcomes reach the callback.
     */
    @Override
    public void onError(StatusError error) {
        io.sentry.t4.a(new Intercom.IntercomException(error));
        ((Function1)this.primary).invoke(((LazyHelper)this.secondary).getValue());
    }

    /**
     * 8 is View.GONE.
     */
    @Override
    public void hide() {
        ((View)this.primary).setVisibility(8);
    }

    /**
     * Metadata with bit 0x4 set is skipped. Otherwise the text is wrapped once, reusing it if it
     * is already Spannable and copying it into a SpannableString if not, and a replacement span is
     * set over the given range. Both branches return true.
     */
    @Override
    public boolean handleEmoji(CharSequence paramCharSequence, int paramInt1, int paramInt2, EmojiMetadataInfo metadata) {
        if ((metadata.flags & 0x4) > 0)
            return true;
        if ((SpannableWrapper)this.primary == null) {
            Spannable spannable;
            if (paramCharSequence instanceof Spannable) {
                spannable = (Spannable)paramCharSequence;
            } else {
                spannable = new SpannableString(paramCharSequence);
            }
            this.primary = new SpannableWrapper(spannable);
        }
        ReplacementEmojiSpan span = new ReplacementEmojiSpan(metadata);
        ((SpannableWrapper)this.primary).setSpan(span, paramInt1, paramInt2, 33);
        return true;
    }

    /**
     * Applies each command in order to the buffer in `secondary`. If one throws, the commands
     * before it stay applied, and a RuntimeException is raised whose message lists the buffer
     * state and all the commands. On success, the text, selection and composition are captured in
     * a new TextEdit, which is stored in `primary` and read by the next batch.
     */
    public TextEdit applyEdits(List paramList) {
        TextRangeValue newSelection = null;
        BufferEditCommand editCommand = null;
        try {
            int size = paramList.size();
            for (int i = 0; i < size; i++) {
                editCommand = (BufferEditCommand)paramList.get(i);
                editCommand.applyTo((EditBuffer)this.secondary);
            }
        } catch (Exception exception) {
            StringBuilder stringBuilder = new StringBuilder();
            int length = ((GapTextBuffer)((EditBuffer)this.secondary).text).length();
            TextRangeValue composition = ((EditBuffer)this.secondary).getComposition();
            EditBuffer buffer = (EditBuffer)this.secondary;
            String selection = TextRangeValue.format(MiscUtils.packRange(buffer.selectionStart, buffer.selectionEnd));
            stringBuilder.append("Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition
                    + ", selection=" + selection + "):");
            stringBuilder.append('\n');
            // editCommand still points to the command that threw and is handed, with this holder,
            // to the lambda that formats each command.
            DispatchingLambda dispatchingLambda = new DispatchingLambda(editCommand, this, (byte)0);
            CollectionsKt.R(paramList, stringBuilder, "\n", dispatchingLambda, 60);
            throw new RuntimeException(stringBuilder.toString(), exception);
        }
        EditBuffer buffer = (EditBuffer)this.secondary;
        TextSpan text = new TextSpan(((GapTextBuffer)buffer.text).toString());
        long range = MiscUtils.packRange(buffer.selectionStart, buffer.selectionEnd);
        TextRangeValue packedRange = new TextRangeValue(range);
        // A reversed previous selection keeps its direction
        if (!TextRangeValue.isReversed(((TextEdit)this.primary).selection))
            newSelection = packedRange;
        // If the previous selection was reversed, the new one is packed end-first; for example, a
        // buffer selection of 2..5 becomes (5, 2).
        long selection = newSelection != null ? newSelection.packed : MiscUtils.packRange(TextRangeValue.getEnd(range), TextRangeValue.getStart(range));
        TextEdit textEdit = new TextEdit(text, selection, ((EditBuffer)this.secondary).getComposition());
        this.primary = textEdit;
        return textEdit;
    }

    /**
     * Reads the whole body as a string and decodes it with the serializer from `primary` and the
     * format held in `secondary`'s RemoteResult.
     */
    @Override
    public Object map(Object o) {
        ValueSerializer serializer = (ValueSerializer)this.primary;
        String body = ((HttpBody)o).string();
        return ((JsonDecoderFormat)((RemoteResult)this.secondary).value).decode(serializer, body);
    }

    @Override
    public MediaDataSource createDataSource() {
        return new ContextDataSource((Context)this.primary, ((SourceFactoryHolder)this.secondary).createDataSource());
    }

    public RequestParams createParams() {
        return new RequestParams((RequestSpec)this.primary, (ResponseListener)this.secondary);
    }

    public CipherParams createCipherParams() {
        return new CipherParams((byte[])this.primary, (byte[])this.secondary);
    }

    /**
     * ProductParams reads this holder, so the product details must be set first; a null value
     * calls CryptoChecks.throwNullPointer.
     */
    public ProductParams buildParams() {
        if ((ProductDetailsData)this.primary != null)
            return new ProductParams(this);
        CryptoChecks.throwNullPointer("ProductDetails is required for constructing ProductDetailsParams.");
        return null;
    }

    @Override
    public void onFailure(ApiCall call, Throwable t) {
        // Kind 2 ignores failures; any other kind passes the stored map to the activity's D.
        switch (this.kind) {
            case 2:
                break;
            default:
                ((IntercomSheetActivity)this.secondary).D((Map)this.primary);
                break;
        }
    }

    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        // For kind 2, a successful response updates the state only if the stored key is still the
        // store's current key; ensureLoaded runs before the comparison. For other kinds, success
        // posts a RefreshEvent and calls B, while failure takes the same D path as onFailure.
        switch (this.kind) {
            case 2:
                if (response.raw.isSuccessful) {
                    SyncController controller = (SyncController)this.secondary;
                    String key = (String)this.primary;
                    UserStore store = controller.store;
                    store.ensureLoaded();
                    if (key.equals(store.currentKey))
                        controller.state.update(false);
                }
                return;
            default:
                IntercomSheetActivity intercomSheetActivity = (IntercomSheetActivity)this.secondary;
                if (response.raw.isSuccessful) {
                    AppComponent.get().events().post(RefreshEvent.INSTANCE);
                    intercomSheetActivity.B();
                } else {
                    intercomSheetActivity.D((Map)this.primary);
                }
                return;
        }
    }

    /**
     * 0 is View.VISIBLE. The view is only ever shown here, never hidden.
     */
    @Override
    public void onScrollChanged() {
        if (!((ContentAwareScrollView)this.secondary).a())
            ((View)this.primary).setVisibility(0);
    }

    @Override
    public void onSuccess() {
        // Kind 10 does nothing on success.
        switch (this.kind) {
            case 10:
                break;
            default:
                ((Function1)this.primary).invoke(((LazyHelper)this.secondary).getValue());
                break;
        }
    }

    /**
     * The int constructor gives both slots the same array, so KeyBytes wraps the array the
     * protobuf object was built over, after a() has run.
     */
    public KeyBytes buildKey() {
        ((com.google.crypto.tink.shaded.protobuf.d)this.primary).a();
        return new KeyBytes((byte[])this.secondary);
    }

    /**
     * Needs both a public key and a private scalar k. k must lie in the range 1 ≤ k < order, and
     * the curve must equal one of the three NIST specs. The code then recomputes k·G and requires
     * it to equal the stored public point. Each failed check calls
     * CryptoChecks.throwGeneralSecurity with its own message; for example, k = 0 fails the first
     * range check with "Invalid private value".
     */
    public SignerKey buildSignerKey() {
        EcPublicKeyHolder publicKey = (EcPublicKeyHolder)this.primary;
        if (publicKey != null) {
            RemoteResult remoteResult = (RemoteResult)this.secondary;
            if (remoteResult != null) {
                BigInteger bigInteger = (BigInteger)remoteResult.value;
                ECPoint eCPoint = publicKey.publicPoint;
                NistCurve nistCurve = publicKey.params.curve;
                BigInteger bigInteger1 = nistCurve.spec.getOrder();
                if (bigInteger.signum() > 0 && bigInteger.compareTo(bigInteger1) < 0) {
                    ECParameterSpec eCParameterSpec = nistCurve.spec;
                    if (!EcCurveMath.equalSpecs(eCParameterSpec, EcCurveMath.curve256Spec) && !EcCurveMath.equalSpecs(eCParameterSpec, EcCurveMath.curve384Spec) && !EcCurveMath.equalSpecs(eCParameterSpec, EcCurveMath.curve521Spec)) {
                        CryptoChecks.throwGeneralSecurity("spec must be NIST P256, P384 or P521");
                        return null;
                    }
                    if (bigInteger.signum() == 1) {
                        if (bigInteger.compareTo(eCParameterSpec.getOrder()) < 0) {
                            EllipticCurve ellipticCurve = eCParameterSpec.getCurve();
                            ECPoint eCPoint1 = eCParameterSpec.getGenerator();
                            EcCurveMath.checkOnCurve(eCPoint1, ellipticCurve);
                            BigInteger bigInteger2 = eCParameterSpec.getCurve().getA();
                            bigInteger1 = EcCurveMath.getFieldPrime(ellipticCurve);
                            // R0 starts at infinity and R1 at the generator, both in randomized
                            // projective form modulo the field prime p.
                            EcPoint ecPoint2 = EcCurveMath.randomizeProjective(ECPoint.POINT_INFINITY, bigInteger1);
                            EcPoint ecPoint1 = EcCurveMath.randomizeProjective(eCPoint1, bigInteger1);
                            // Montgomery ladder: multiply the generator by the private scalar
                            int i = bigInteger.bitLength();
                            // Keeps R1 = R0 + G. For k = 5 (binary 101), the loop from bit 3 to
                            // bit 0 gives (R0, R1) = (∞, G), (G, 2G), (2G, 3G), (5G, 6G), so R0
                            // ends as 5G.
                            while (i >= 0) {
                                if (bigInteger.testBit(i)) {
                                    ecPoint2 = EcCurveMath.addPoints(ecPoint2, ecPoint1, bigInteger2, bigInteger1);
                                    ecPoint1 = EcCurveMath.doublePoint(ecPoint1, bigInteger2, bigInteger1);
                                } else {
                                    ecPoint1 = EcCurveMath.addPoints(ecPoint2, ecPoint1, bigInteger2, bigInteger1);
                                    ecPoint2 = EcCurveMath.doublePoint(ecPoint2, bigInteger2, bigInteger1);
                                }
                                i--;
                            }
                            ECPoint ecPoint;
                            // z = 0 stands for infinity. Otherwise the affine point is x·z⁻² and
                            // y·z⁻³, reduced mod p, with z⁻² computed from one modular inverse.
                            if (ecPoint2.z.equals(BigInteger.ZERO)) {
                                ecPoint = ECPoint.POINT_INFINITY;
                            } else {
                                BigInteger bigInteger3 = ecPoint2.z.modInverse(bigInteger1);
                                BigInteger bigInteger4 = bigInteger3.multiply(bigInteger3).mod(bigInteger1);
                                ecPoint = new ECPoint(ecPoint2.x.multiply(bigInteger4).mod(bigInteger1), ecPoint2.y.multiply(bigInteger4).mod(bigInteger1).multiply(bigInteger3).mod(bigInteger1));
                            }
                            // The recomputed point must lie on the curve before it is compared
                            // with the public point.
                            EcCurveMath.checkOnCurve(ecPoint, ellipticCurve);
                            if (ecPoint.equals(eCPoint))
                                return new SignerKey((EcPublicKeyHolder)this.primary, (RemoteResult)this.secondary);
                            CryptoChecks.throwGeneralSecurity("Invalid private value");
                            return null;
                        }
                        CryptoChecks.throwGeneralSecurity("k must be smaller than the order of the generator");
                        return null;
                    }
                    CryptoChecks.throwGeneralSecurity("k must be positive");
                    return null;
                }
                CryptoChecks.throwGeneralSecurity("Invalid private value");
                return null;
            }
            CryptoChecks.throwGeneralSecurity("Cannot build without a private value");
            return null;
        }
        CryptoChecks.throwGeneralSecurity("Cannot build without a ecdsa public key");
        return null;
    }

    /**
     * Returns nine renderers in this order: video, audio, text, four metadata renderers, camera
     * motion and image. The video builder takes the codec factory from `secondary`, a 5000 ms
     * joining time and a limit of 50 dropped frames. paramHandler must be non-null, because its
     * looper is read.
     */
    public BaseTrackRenderer[] createRenderers(Handler paramHandler, SurfaceCallbackAdapter paramSurfaceCallbackAdapter, SurfaceCallbackAdapter paramSurfaceCallbackAdapter1, SurfaceCallbackAdapter paramSurfaceCallbackAdapter2, SurfaceCallbackAdapter paramSurfaceCallbackAdapter3) {
        ArrayList<BaseTrackRenderer> arrayList = new ArrayList<>();
        Context context = (Context)this.primary;
        VideoRendererBuilder videoBuilder = new VideoRendererBuilder(context);
        SharedHolder codecFactory = videoBuilder.codecFactory = (SharedHolder)this.secondary;
        videoBuilder.joiningTimeMs = 5000;
        videoBuilder.eventHandler = paramHandler;
        videoBuilder.eventListener = paramSurfaceCallbackAdapter;
        videoBuilder.maxDroppedFrames = 50;
        boolean built = videoBuilder.built;
        boolean bool = true;
        // checkStateFlag rejects a builder that has already been built; the flag is set right
        // before the renderer is created.
        MiscUtils2.checkStateFlag(!built);
        Handler eventHandler = videoBuilder.eventHandler;
        // The event handler and the listener must be both set or both unset.
        MiscUtils2.checkStateFlag(eventHandler == null && videoBuilder.eventListener == null || eventHandler != null && videoBuilder.eventListener != null);
        videoBuilder.built = true;
        arrayList.add(new VideoTrackRenderer(videoBuilder));
        AudioSinkBuilder sinkBuilder = new AudioSinkBuilder(context);
        MiscUtils2.checkStateFlag(!sinkBuilder.built);
        sinkBuilder.built = true;
        // With no processor chain configured, an empty stage array is used.
        if (sinkBuilder.processorChain == null)
            sinkBuilder.processorChain = new CompositeHolder(new AudioStage[0]);
        AudioCapabilitiesSource capabilitiesSource = sinkBuilder.capabilitiesSource;
        AudioDeviceMonitor deviceMonitor = sinkBuilder.deviceMonitor;
        // A capabilities source is built from a config only if none is preset. A preset source
        // requires that the device monitor and the audio defaults are both unset.
        if (capabilitiesSource == null) {
            if (deviceMonitor == null)
                sinkBuilder.deviceMonitor = new AudioDeviceMonitor(context);
            if (sinkBuilder.audioDefaults == null)
                sinkBuilder.audioDefaults = AudioDefaults.DEFAULT;
            AudioSourceConfig config = new AudioSourceConfig();
            AudioCapabilitiesInfo capabilities = null;
            config.context = context != null ? context.getApplicationContext() : null;
            config.audioDefaults = AudioDefaults.DEFAULT;
            // With a null context, DEFAULT is set here but replaced by sinkBuilder.capabilities
            // below, because appContext is null too.
            if (context == null)
                config.capabilities = AudioCapabilitiesInfo.DEFAULT;
            if (context == null)
                capabilities = sinkBuilder.capabilities;
            Context appContext = (Context)config.context;
            if (appContext == null)
                config.capabilities = capabilities;
            AudioDeviceMonitor configMonitor = (AudioDeviceMonitor)(config.deviceMonitor = sinkBuilder.deviceMonitor);
            config.audioDefaults = sinkBuilder.audioDefaults;
            if (configMonitor == null)
                config.deviceMonitor = new AudioDeviceMonitor(appContext);
            sinkBuilder.capabilitiesSource = new AudioCapabilitiesSource(config);
        } else {
            MiscUtils2.checkStateFlag((deviceMonitor == null));
            MiscUtils2.checkStateFlag(sinkBuilder.audioDefaults != null ? false : bool);
        }
        AudioSinkImpl audioSink = new AudioSinkImpl(sinkBuilder);
        arrayList.add(new AudioTrackRenderer((Context)this.primary, codecFactory, paramHandler, paramSurfaceCallbackAdapter1, audioSink));
        arrayList.add(new TextTrackRenderer(paramSurfaceCallbackAdapter2, paramHandler.getLooper()));
        Looper looper = paramHandler.getLooper();
        // The four metadata renderers share one output and the handler's looper.
        for (int i = 0; i < 4; i++)
            arrayList.add(new MetadataTrackRenderer(paramSurfaceCallbackAdapter3, looper));
        arrayList.add(new CameraMotionTrackRenderer());
        arrayList.add(new ImageTrackRenderer(new ImageDecoderFactory(context, (byte) 0)));
        return arrayList.toArray(new BaseTrackRenderer[0]);
    }

    public com.google.crypto.tink.shaded.protobuf.d getProtobuf() {
        return (com.google.crypto.tink.shaded.protobuf.d)this.primary;
    }

    /**
     * Returns null for null, and returns a NumberKeyListener or an existing wrapper unchanged; any
     * other listener is wrapped.
     */
    public KeyListener wrapKeyListener(KeyListener listener) {
        if (!(listener instanceof NumberKeyListener))
            if (listener instanceof EmojiKeyListenerWrapper)
                return listener;
        if (listener == null)
            return null;
        if (listener instanceof NumberKeyListener)
            return listener;
        return new EmojiKeyListenerWrapper(listener);
    }

    public ScopedProvider getContextHolder() {
        return (ScopedProvider)this.secondary;
    }

    /**
     * Only valid for kind 24, where `primary` is a SparseIntArray.
     */
    public void clearCounts() {
        ((SparseIntArray)this.primary).clear();
    }

    /**
     * The first argument goes to `secondary` and the second to `primary`, the reverse of the
     * four-argument constructor.
     */
    public MultiTypeHolder(Object o, Object o1, byte b1) {
        this.kind = b1;
        this.secondary = o;
        this.primary = o1;
    }

    /**
     * Stores o in `primary` and o1 in `secondary`, in the order given.
     */
    public MultiTypeHolder(Object o, boolean z, Object o1, byte b1) {
        this.kind = b1;
        this.primary = o;
        this.secondary = o1;
    }

    public MultiTypeHolder(Drawable drawable, Uri uri) {
        this.kind = 25;
        this.primary = drawable;
        this.secondary = uri;
    }

    /**
     * Kind-21 lock holder: the path gets ".lck" appended, and `secondary` stays null until
     * lockFile succeeds.
     */
    public MultiTypeHolder(String s) {
        this.kind = 21;
        this.primary = s.concat(".lck");
    }

    /**
     * Attaches an EmojiWatcher as a text listener, keeps the (editText, watcher) pair in a
     * SharedHolder in `secondary`, and gives the EditText a shared editable factory.
     */
    public MultiTypeHolder(EditText editText) {
        this.kind = 3;
        this.primary = editText;
        SharedHolder holder = new SharedHolder();
        PairHolder pair = new PairHolder();
        pair.first = editText;
        EmojiWatcher watcher = new EmojiWatcher(editText);
        pair.second = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked creation: the outer check skips the lock once the factory exists, and the
        // inner check ensures only one factory is ever stored.
        if (SpannableEditableFactory.instance == null) {
            synchronized (SpannableEditableFactory.lock) {
                if (SpannableEditableFactory.instance == null) {
                    SpannableEditableFactory factory = new SpannableEditableFactory();
                    try {
                        SpannableEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                SpannableEditableFactory.class.getClassLoader());
                    } catch (Throwable e) {
                        // Without the class the watcher lookup stays unset
                    }
                    SpannableEditableFactory.instance = factory;
                }
            }
        }
        editText.setEditableFactory(SpannableEditableFactory.instance);
        holder.value = pair;
        this.secondary = holder;
    }

    /**
     * Kind 13 stores the application context and a source factory, 14 the context and a
     * SharedHolder, and any other kind the context and an ExecutorHolder, which handleIntent uses
     * as its executor.
     */
    public MultiTypeHolder(Context context, byte b1) {
        this.kind = b1;
        switch (b1) {
            case 13: {
                SourceFactoryHolder factoryHolder = new SourceFactoryHolder((byte) 16);
                this.primary = context.getApplicationContext();
                this.secondary = factoryHolder;
                return;
            }
            case 14:
                this.primary = context;
                this.secondary = new SharedHolder(context);
                return;
            default:
                this.primary = context;
                this.secondary = new ExecutorHolder((byte) 1);
                return;
        }
    }

    public MultiTypeHolder(byte b1, boolean z) {
        this.kind = b1;
    }

    public MultiTypeHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.kind = 11;
        this.primary = cryptoInfo;
        // A Pattern of zero encrypted and zero skipped blocks.
        this.secondary = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public MultiTypeHolder(PairHolder pair) {
        // Delegation builds the kind-17 buffers that applyCurveOp then fills.
        this((byte) 17);
        applyCurveOp(this, pair);
    }

    /**
     * Kind 23 with only an Animation; the Animator constructor below fills the other slot instead.
     */
    public MultiTypeHolder(Animation animation) {
        this.kind = 23;
        this.primary = animation;
        this.secondary = null;
    }

    public MultiTypeHolder(Animator animator) {
        this.kind = 23;
        this.primary = null;
        AnimatorSet set = new AnimatorSet();
        this.secondary = set;
        set.play(animator);
    }

    /**
     * Kind 8: one i-byte array is shared by the protobuf object in `primary` and the raw bytes in
     * `secondary`; a negative i throws NegativeArraySizeException.
     */
    public MultiTypeHolder(int i) {
        this.kind = 8;
        byte[] bs = new byte[i];
        this.secondary = bs;
        this.primary = new com.google.crypto.tink.shaded.protobuf.d(bs, i);
    }
}
