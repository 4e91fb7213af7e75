/*
 * Implements six unrelated callback interfaces in one class. The $id$ byte chosen at construction
 * selects the behavior of apply, ease and createComponent, while create and onFailure ignore it.
 * The static helpers append one or two values to a prefix to build an exception message, then
 * throw. Two of them throw checked exceptions through sneakyThrow, so their callers need not
 * declare those exceptions.
 */
package unnamed;

import android.util.Log;
import android.view.WindowManager;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.text.Charsets;

public final class MultiTypeFactory implements ObjectTransform, EasingCurve, ComponentFactory, FailureListener, InstanceFactory, ValueMapper {

    public final byte $id$;

    /**
     * Ignores its argument and fixes $id$ at 5, which no switch names. As a result, apply encodes
     * session events, ease cubes its input and createComponent takes the default branch.
     */
    public MultiTypeFactory(AppQualityReporter value) {
        $id$ = 5;
    }

    public MultiTypeFactory(byte $id$) {
        this.$id$ = $id$;
    }

    public static void setCutoutMode(WindowManager.LayoutParams attributes, int mode) {
        attributes.layoutInDisplayCutoutMode = mode;
    }

    /**
     * The prefix comes first, then both values in order: str "a=", value 1 and value2 "b" give
     * "a=1b".
     */
    public static void throwIllegalStateWith2(Object value, Object value2, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(value).append(value2);
        String string = sb.toString();
        throw new IllegalStateException(string);
    }

    public static void throwIllegalStateWith1(Object value, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(value);
        String string = sb.toString();
        throw new IllegalStateException(string.toString());
    }

    public static void throwIoExceptionFor(String message) {
        try {
            // The IOException is caught and rethrown through sneakyThrow, so this method throws a
            // checked exception it does not declare. The outer throw is never reached because
            // sneakyThrow throws first.
            throw new IOException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgumentWith2(Object value, Object value2, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(value).append(value2);
        String string = sb.toString();
        throw new IllegalArgumentException(string);
    }

    public static void throwRuntimeWith1(Object value, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(value);
        String string = sb.toString();
        throw new RuntimeException(string);
    }

    public static void throwFileNotFoundWith1(Object value, String str) {
        try {
            StringBuilder string = new StringBuilder(str);
            string.append(value);
            throw new FileNotFoundException(string.toString());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgumentWith1(Object value, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(value);
        String string = sb.toString();
        throw new IllegalArgumentException(string);
    }

    @Override
    public Object apply(Object value) {
        // Id 0 turns a ReportBatch into JSON. Every other id treats the value as a
        // SessionEventRecord, logs its event type at debug level and encodes it. Both branches
        // return UTF-8 bytes.
        switch ($id$) {
            case 0:
                ReportBatch encodedBatch = (ReportBatch) value;
                ReportSerializer.DEFAULT.getClass();
                return ReportJson.ENCODER.encode(encodedBatch).getBytes(Charset.forName("UTF-8"));
            default:
                SessionEventRecord event = (SessionEventRecord) value;
                String json = SessionEventJson.ENCODER.encode(event);
                Log.d("FirebaseSessions", "Session Event Type: " + event.eventType.name());
                byte[] bytes = json.getBytes(Charsets.UTF_8);
                return bytes;
        }
    }

    @Override
    public float ease(float value) {
        // Id 27 doubles the input and caps it at 1, so 0.3 gives 0.6 and 0.7 gives 1.0. Id 3
        // returns the input unchanged. Any other id cubes it, so 0.5 gives 0.125.
        switch ($id$) {
            case 27: return Math.min(value * 2.0f, 1.0f);
            case 3:  return value;
            default: return (float) Math.pow(value, 3.0d);
        }
    }

    @Override
    public Object create(ComponentArgs args) {
        // Returns a new EmptyComponent on every call, whatever the id or the arguments.
        Object instance = EmptyComponent.INSTANCE;
        ComponentScope scope = (ComponentScope) args;
        return new EmptyComponent();
    }

    @Override
    public Object createComponent(ComponentLookup container) {
        // Ids 6, 7 and 8 each return a scheduled executor from a different lazy holder in
        // ExecutorsRegistrar. Id 9 returns MainExecutor.INSTANCE. Any id not named here falls to
        // the default branch.
        switch ($id$) {
            case 21:
                return FirebaseSessionsRegistrar.b(container);
            case 19:
                return FirebasePerfRegistrar.a(container);
            case 17:
                return FirebaseInstallationsRegistrar.a(container);
            case 9:
                LazyRef lazyExecutor = ExecutorsRegistrar.a;
                return MainExecutor.INSTANCE;
            case 8:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 7:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 6:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 1:
                // Collects every registered LibraryVersion component, then creates the shared
                // ServiceHub only if none is set. The second null check inside the class lock
                // stops a thread that waited for the lock from replacing a hub another thread just
                // stored.
                Set versions = container.setOf(QualifiedKey.ofType(LibraryVersion.class));
                ServiceHub hub = ServiceHub.instance;
                if (hub == null) {
                    synchronized (ServiceHub.class) {
                        hub = ServiceHub.instance;
                        if (hub == null) {
                            hub = new ServiceHub((byte) 0);
                            ServiceHub.instance = hub;
                        }
                    }
                }
                return new VersionPublisher(versions, hub);
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Every id reports failures the same way: a fixed tag and message plus the exception.
        io.sentry.android.core.w1.c("FirebaseCrashlytics", "Error fetching settings.", exception);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
