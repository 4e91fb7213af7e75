/*
 * Gathers unrelated static helpers: closing Compose groups in a fixed order, releasing closable
 * resources of several platform types, string building, hash combining, and small path and list
 * builders. Most helpers return a value derived directly from their arguments and keep no state of
 * their own. The composer helpers that only close groups rely on the caller having opened them.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import com.amazonaws.regions.Region;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import kotlin.KotlinNothingValueException;
import kotlin.NoWhenBranchMatchedException;

public abstract class ResourceUtils {
    /**
     * Closes three groups in the order first, second, third; the caller must already have three
     * open groups on this composer.
     */
    public static void recordBooleans(ComposerImpl composer, boolean first, boolean second, boolean third) {
        composer.endGroup(first);
        composer.endGroup(second);
        composer.endGroup(third);
    }

    public static void closeResource(AutoCloseable closable) throws IOException {
        try {
            if (closable instanceof AutoCloseable) {
                ((AutoCloseable) closable).close();
            } else if (closable instanceof ExecutorService) {
                // An ExecutorService is shut down and waited for, except the ForkJoinPool common
                // pool, which is left running.
                ExecutorService service = (ExecutorService) closable;
                if (service != ForkJoinPool.commonPool()) {
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        boolean interrupted = false;
                        service.shutdown();

                        // Waits in one-day chunks until termination; on the first interrupt the
                        // service gets shutdownNow once, and waiting continues rather than giving
                        // up.
                        while (!terminated) {
                            try {
                                terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                            } catch (InterruptedException e) {
                                if (!interrupted) {
                                    service.shutdownNow();
                                    interrupted = true;
                                }
                            }
                        }

                        // The interrupt swallowed by the loop is restored on the thread so callers
                        // still see it.
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
            } else if (closable instanceof TypedArray) {
                ((TypedArray) closable).recycle();
            } else if (closable instanceof MediaMetadataRetriever) {
                ((MediaMetadataRetriever) closable).release();
            } else if (closable instanceof MediaDrm) {
                ((MediaDrm) closable).release();
            } else {
                // Types with none of the listed release methods go to Errors.reportUnsupported.
                Errors.reportUnsupported();
            }
        } catch (Throwable thrown) {
            // Any throwable from closing leaves unchanged and unwrapped; the throw statement only
            // ends this path for the compiler, since sneakyThrow itself throws.
            throw sneakyThrow(thrown);
        }
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    /**
     * Adds the value boxed and returns the running size: totalSize 10 with valueLength 8 gives 18.
     */
    public static int addLongToList(long value, ArrayList list, int totalSize, int valueLength) {
        list.add(Long.valueOf(value));
        return totalSize + valueLength;
    }

    /**
     * One step of a hash chain: a map hash of 2 with totalHash 5 and multiplier 31 gives (2 + 5) *
     * 31 = 217, and large values wrap on int overflow.
     */
    public static int hashMapCombine(Map map, int totalHash, int multiplier) {
        return (map.hashCode() + totalHash) * multiplier;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so true with totalHash 0 and
     * multiplier 31 gives 38161.
     */
    public static int hashBooleanCombine(boolean flag, int totalHash, int multiplier) {
        return (Boolean.hashCode(flag) + totalHash) * multiplier;
    }

    public static PathBuilder createPath(float x1, float y1, float x2, float y2) {
        PathBuilder path = new PathBuilder((byte) 3);
        // A single straight segment from (x1, y1) to (x2, y2).
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }

    public static ProvidedValue invokeWithLong(long value, LocalKey key) {
        // The long is wrapped in a ColorState before being provided under key.
        return key.provide(new ColorState(value));
    }

    public static Region addRegion(String regionId, String displayName, ArrayList list) {
        Region region = new Region(regionId, displayName);
        list.add(region);
        return region;
    }

    /**
     * Appends in the order prefix, suffix, c: ('!', "a", "b") gives "ab!".
     */
    public static String concatWithChar(char c, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(suffix);
        builder.append(c);
        return builder.toString();
    }

    /**
     * Order is suffix, prefix, delimiter: (5, "x=", ";") gives "x=5;".
     */
    public static String concatWithInt(int prefix, String suffix, String delimiter) {
        StringBuilder builder = new StringBuilder(suffix);
        builder.append(prefix);
        builder.append(delimiter);
        return builder.toString();
    }

    /**
     * The lookup is bracketed by a group on groupComposer, while the string itself is resolved
     * through composer.
     */
    public static String getString(ComposerImpl groupComposer, int key, int resId, ComposerImpl composer, boolean restart) {
        groupComposer.startGroup(key);
        String string = ResourceStrings.getString(composer, resId);
        groupComposer.endGroup(restart);
        return string;
    }

    /**
     * Same order as concatWithInt but with a long: ("at ", 12, ".") gives "at 12.".
     */
    public static String concatWithLong(String suffix, long offset, String delimiter) {
        StringBuilder builder = new StringBuilder(suffix);
        builder.append(offset);
        builder.append(delimiter);
        return builder.toString();
    }

    public static String concatWithObject(String prefix, KClass value, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatWithList(String prefix, KClass v, String delimiter, List items, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(v);
        builder.append(delimiter);
        builder.append(items);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatTwo(String a, String b) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        return builder.toString();
    }

    public static String concatThree(String a, String b, String c) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        return builder.toString();
    }

    /**
     * The ints go between the strings: ("(", ", ", ")", 1, 2) gives "(1, 2)".
     */
    public static String concatWithInts(String prefix, String middle, String suffix, int first, int second) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatFour(String a, String b, String c, String d) {
        StringBuilder builder = new StringBuilder(a);
        builder.append(b);
        builder.append(c);
        builder.append(d);
        return builder.toString();
    }

    /**
     * The append helpers mutate the given builder and return its whole contents, including
     * anything it already held.
     */
    public static String appendIntAndChar(StringBuilder builder, int intValue, char charValue) {
        builder.append(intValue);
        builder.append(charValue);
        return builder.toString();
    }

    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendThree(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static String appendListAndChar(StringBuilder builder, List list, char trailing) {
        builder.append(list);
        builder.append(trailing);
        return builder.toString();
    }

    public static String formatInto(Object[] array, int nArgs, String format, StringBuilder sb) {
        // Only the first nArgs elements become format arguments; a larger nArgs pads with nulls,
        // and a negative one throws NegativeArraySizeException.
        String formatted = String.format(format, Arrays.copyOf(array, nArgs));
        sb.append(formatted);
        return sb.toString();
    }

    public static Iterator rangeIterator(int start, int offset, int end) {
        // The range starts at start - offset, so (5, 1, 8) starts at 4.
        return Ranges.until(start - offset, end).iterator();
    }

    /**
     * Logs the message and returns the exception for the caller to throw.
     */
    public static KotlinNothingValueException throwUnreachable(String msg) {
        Logger.log(msg);
        return new KotlinNothingValueException();
    }

    /**
     * Opens and closes an empty group under key before returning the exception, so the group is
     * still recorded in the composer.
     */
    public static NoWhenBranchMatchedException noWhenBranchError(int key, ComposerImpl composer, boolean restart) {
        composer.startGroup(key);
        composer.endGroup(restart);
        return new NoWhenBranchMatchedException();
    }

    public static void emitWithKey(int key, ComposerImpl composer, int changedValue, SetterBlock srcGroupIdentity) {
        // The key is stored as the current remembered value before the emit.
        composer.updateRememberedValue(key);
        composer.emit(changedValue, srcGroupIdentity);
    }

    public static void resetPath(PathBuilder path, float width, float height, float density, float fontScale) {
        // Ends the current subpath, then starts a new segment from (width, height) to (density,
        // fontScale).
        path.close();
        path.moveTo(width, height);
        path.lineTo(density, fontScale);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original throwable
        // propagates as it is.
        throw (T) thrown;
    }
}
