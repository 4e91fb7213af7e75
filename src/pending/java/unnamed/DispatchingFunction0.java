/*
 * Runs one of many unrelated zero-argument actions, chosen by kind, against the object held in
 * target. invoke casts target to the type its branch expects, so a target of the wrong type for
 * its kind fails with ClassCastException. Each branch does its work and returns Unit, a computed
 * value or null. Branches range from clearing fields and launching tasks to building a dialog,
 * decoding a GIF into an animated drawable, and creating a shared widget manager once under a
 * lock. The outer catch rethrows any throwable from a branch unchanged.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Movie;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchingFunction0 implements Function0 {
    /**
     * Fixed at construction; it decides which branch invoke runs and so which type target must
     * have.
     */
    public final byte kind;
    public final Object target;

    /**
     * Always sets kind 25, so invoke calls the InvokeAction and returns Boolean.TRUE; the marker
     * only tells this constructor apart from the (Object, byte) one.
     */
    public DispatchingFunction0(InvokeAction target, OverloadMarker marker) {
        this.kind = 25;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    // Drops the buffer and both collector references held by ChannelOwner.
                    ChannelOwner channelOwner = (ChannelOwner) this.target;
                    channelOwner.buffer = null;
                    channelOwner.flowCollector = null;
                    channelOwner.previousFlowCollector = null;
                    return Unit.INSTANCE;
                }
                case 1: {
                    Match match = (Match) this.target;
                    // True while the current time from TimeSourceProvider is still before
                    // kickoffAt; e.g. once now equals kickoffAt, compareTo gives 0 and the result
                    // is false.
                    return Boolean.valueOf(TimeSourceProvider.INSTANCE.now().compareTo(match.kickoffAt) < 0);
                }
                case 2:
                    return ((PendingResult) this.target).await();
                case 3:
                    FootballUiUtils2.cancelScope(((ScopeHolder) this.target).scope, null);
                    return Unit.INSTANCE;
                case 4:
                    AppUtilsKt.applyPendingLayout((PendingLayout) this.target);
                    return Unit.INSTANCE;
                case 5:
                    return ((Provider) this.target).get();
                case 6:
                    return Unit.INSTANCE;
                case 7:
                    return (CardState) ((CardHolder) this.target).lazyState.getValue();
                case 8: {
                    ((Application) this.target).getClass();
                    // getClass on the Application only null-checks it; the result is a Wrapper
                    // around a Builder whose action list holds one GeneratedThumb2.
                    Builder builder = new Builder();
                    GeneratedThumb2 generatedThumb2 = new GeneratedThumb2();
                    builder.actions.add(generatedThumb2);
                    return new Wrapper(builder);
                }
                // The state value is read and then discarded, and Unit is returned.
                case 9:
                    ((StateHolder) this.target).state.getValue();
                    return Unit.INSTANCE;
                case 10:
                    return (TextSpan) this.target;
                case 11:
                    return (Rect2) this.target;
                case 12: {
                    SetupTask setupTask = (SetupTask) this.target;
                    WorkDatabase workDatabase = setupTask.workDatabase;
                    // After a null check on the database, a TransactionTask built from it and
                    // setupTask is passed to o, and only then does WorkScheduler.schedule run with
                    // the task's configuration and schedulers.
                    workDatabase.getClass();
                    workDatabase.o(new TransactionTask(workDatabase, setupTask, (byte) 12));
                    WorkScheduler.schedule(setupTask.configuration, workDatabase, setupTask.schedulers);
                    return Unit.INSTANCE;
                }
                case 13: {
                    DelegatingSession delegatingSession = (DelegatingSession) this.target;
                    // Builds a pool over the network cache: Producer wraps the MemoizingCache,
                    // DispatchingFunction1 of kind 9 is the key function, and a KeyEventCallback
                    // on the session is the callback.
                    MemoizingCache memoizingCache = delegatingSession.basePackage.getNetwork().getCache();
                    DispatchingFunction1 keyFunction = new DispatchingFunction1((byte) 9);
                    Producer producer = new Producer(memoizingCache, null, (byte) 0);
                    KeyEventCallback callback = new KeyEventCallback(delegatingSession, (byte) 3);
                    return new HeapSinglePool(producer, keyFunction, callback);
                }
                case 14: {
                    Owner owner = (OwnerImpl) this.target;
                    CoroutineLauncher2.launch(owner.getEventBus(), null, null, new RetryTask(owner, null, (byte) 6), 3);
                    return Unit.INSTANCE;
                }
                case 15:
                    ((FlagHolder) this.target).enabled = true;
                    return Unit.INSTANCE;
                case 16:
                    // Opens the database under the name ":memory:" and returns whatever open gives
                    // back.
                    return ((Database) this.target).open(":memory:");
                case 17: {
                    DialogHolder dialogHolder = (DialogHolder) this.target;
                    // Builds and shows a text-entry dialog in the anchor view's context; unlike
                    // the other branches it returns null.
                    Context context = dialogHolder.anchorView.getContext();
                    ValueProvider valueProvider = dialogHolder.colorProvider;
                    DialogBuilder builder = new DialogBuilder(context);
                    builder.setTitle(2131821284);
                    LinearLayout layout = new LinearLayout(context);
                    layout.setOrientation(1);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
                    int margin = FootballUiUtils.dpToPx(16.0f, context);
                    lp.setMargins(margin, 0, margin, 0);
                    EditText editText = new EditText(context);
                    if (editText.getBackground() != null) {
                        // The background is mutated before the accent color filter goes on, so the
                        // tint applies to this EditText's own drawable state and not to drawables
                        // sharing it; a null background gets no tint.
                        editText.getBackground().mutate().setColorFilter(((AppConfig) valueProvider.get()).accentColor, PorterDuff.Mode.SRC_ATOP);
                    }
                    editText.setLayoutParams(lp);
                    layout.addView(editText);
                    TextView errorText = new TextView(context);
                    // The edit text and the error text share one LayoutParams with 16 dp side
                    // margins converted to pixels for this context.
                    errorText.setLayoutParams(lp);
                    errorText.setVisibility(8);
                    layout.addView(errorText);
                    builder.setView(layout);
                    // The positive button gets no listener here; its handler is attached after
                    // show and receives the holder, the error text, the button, the edit text and
                    // the dialog.
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.setNegativeButton(android.R.string.cancel, new CancelListener());
                    AppDialog dialog = builder.create();
                    dialog.show();
                    editText.setOnFocusChangeListener(new DialogFocusListener(dialog));
                    Button positiveButton = dialog.getButton(-1);
                    positiveButton.setTextColor(((AppConfig) valueProvider.get()).accentColor);
                    positiveButton.setOnClickListener(new RemarkSubmitListener(dialogHolder, errorText, positiveButton, editText, dialog));
                    dialog.getButton(-2).setTextColor(((AppConfig) valueProvider.get()).accentColor);
                    return null;
                }
                case 18:
                    return ((TextFieldState) this.target).snapshot();
                case 19:
                    return new SlidingPanelState((Config2) this.target, 0.0f);
                case 20:
                    ((ApiClient) this.target).updatePending(null);
                    return Unit.INSTANCE;
                case 21:
                    SearchState.clear((SearchState) this.target);
                    return Unit.INSTANCE;
                case 22:
                    ((Releasable) this.target).close();
                    return Unit.INSTANCE;
                case 23: {
                    ScreenDependencies screenDependencies = ((ScrollHolder) this.target).dependencies;
                    // Yields 0f when either the dependencies or their session is null; otherwise
                    // it yields the session's current value.
                    ScrollState session = screenDependencies == null ? null : screenDependencies.getSession();
                    return Float.valueOf(session != null ? session.getValue() : 0.0f);
                }
                case 24:
                    ((PageLoader) this.target).setRequest(null);
                    return Unit.INSTANCE;
                case 25:
                    ((InvokeAction) this.target).invoke();
                    return Boolean.TRUE;
                case 26:
                    ((Session) this.target).finish();
                    return Unit.INSTANCE;
                case 27:
                    ((RotationTracker) ((ListenerHolder) this.target).tracker).listener = null;
                    return Unit.INSTANCE;
                case 28: {
                    // Decodes the image source as a Movie, wraps it in a MovieDrawable configured
                    // from options and extras, and returns it inside a DecodeResult.
                    GifDecoder gifDecoder = (GifDecoder) this.target;
                    ImageSource imageSource = gifDecoder.source;
                    DecodeOptions options = gifDecoder.options;
                    ForwardingStream forwardingStream = new ForwardingStream(imageSource.open());
                    BufferedStream bufferedStream = new BufferedStream(forwardingStream);
                    Movie movie;
                    // If decoding throws, closeFinally closes the stream with the throwable
                    // attached and the throwable is rethrown; on success the stream is closed
                    // straight after.
                    try {
                        movie = Movie.decodeStream(bufferedStream.inputStream());
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            Closeables.closeFinally(bufferedStream, e);
                        }
                    }
                    bufferedStream.close();
                    Object result = null;
                    // A null movie, or one whose width or height is zero or negative, goes to
                    // illegalState.
                    if (movie != null && movie.width() > 0 && movie.height() > 0) {
                        Bitmap.Config config;
                        // RGB_565 is chosen only for an opaque movie when options allow it;
                        // otherwise options.config is used, with HARDWARE swapped for ARGB_8888.
                        if (movie.isOpaque() && options.allowRgb565) {
                            config = Bitmap.Config.RGB_565;
                        } else {
                            config = options.config;
                            if (config == Bitmap.Config.HARDWARE) {
                                config = Bitmap.Config.ARGB_8888;
                            }
                        }
                        ScaleMode scale = options.scale;
                        Extras extras = options.extras;
                        MovieDrawable drawable = new MovieDrawable(movie, config, scale);
                        Integer repeatCountValue = (Integer) extras.get("coil#repeat_count");
                        int repeatCount;
                        // A missing repeat count means -1, and anything below -1 goes to
                        // illegalArgument; e.g. 0, 3 and -1 are accepted and -2 is not.
                        if (repeatCountValue != null) {
                            repeatCount = repeatCountValue;
                        } else {
                            repeatCount = -1;
                        }
                        if (repeatCount >= -1) {
                            drawable.repeatCount = repeatCount;
                            Function0 onStart = (Function0) extras.get("coil#animation_start_callback");
                            Function0 onEnd = (Function0) extras.get("coil#animation_end_callback");
                            // A callbacks entry is added only when at least one of the start and
                            // end callbacks is present.
                            if (onStart != null || onEnd != null) {
                                AnimationCallbacks callbacks = new AnimationCallbacks(onStart, onEnd);
                                drawable.callbacks.add(callbacks);
                            }
                            FrameTransformer transformer = (FrameTransformer) extras.get("coil#animated_transformation");
                            Movie drawableMovie = drawable.movie;
                            // The transformer's result becomes pixelOpacity; with no transformer
                            // or a zero-sized movie, the picture is cleared and opacity reset to
                            // UNCHANGED.
                            if (transformer != null && drawableMovie.width() > 0 && drawableMovie.height() > 0) {
                                // Record the transformation once so it can be replayed on every frame.
                                Picture picture = new Picture();
                                drawable.pixelOpacity = transformer.transform(picture.beginRecording(drawableMovie.width(), drawableMovie.height()));
                                picture.endRecording();
                                drawable.picture = picture;
                                drawable.transformed = true;
                            } else {
                                drawable.picture = null;
                                drawable.pixelOpacity = TransformResult.UNCHANGED;
                                drawable.transformed = false;
                            }
                            drawable.invalidateSelf();
                            result = new DecodeResult(drawable, false);
                        } else {
                            Errors.illegalArgument(HashHelper.withValue(repeatCount, "Invalid repeatCount: "));
                        }
                    } else {
                        Errors.illegalState("Failed to decode GIF.");
                    }
                    return result;
                }
                default: {
                    // Returns one Manager shared through the static WidgetHolder.instance. The
                    // first call, holding WidgetHolder.lock, deletes any existing preferences file
                    // with that name and gets the manager from the delegate for the first
                    // property. Later calls return the stored value.
                    WidgetHolder widgetHolder = (WidgetHolder) this.target;
                    Manager manager;
                    synchronized (WidgetHolder.lock) {
                        manager = WidgetHolder.instance;
                        if (manager == null) {
                            File file = AppUtils3.preferencesFile(widgetHolder.context, "GlanceAppWidgetManager");
                            if (file.exists()) {
                                file.delete();
                            }
                            Context applicationContext = widgetHolder.context;
                            PropertyRef[] properties = ManagerProperties.properties;
                            manager = (Manager) WidgetHolder.delegate.getValue(applicationContext, ManagerProperties.properties[0]);
                            WidgetHolder.instance = manager;
                        }
                    }
                    return manager;
                }
            }
        } catch (Throwable thrown) {
            // invoke cannot declare checked exceptions, so any throwable leaves as is instead of
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Pairs a target with the kind that decides how invoke casts and uses it.
     */
    public DispatchingFunction0(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
