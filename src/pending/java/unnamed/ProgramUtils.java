/*
 * Static helpers that bundle short call sequences: text assembly with StringBuilder, path
 * building, composer steps, paired map puts and small arithmetic. Two of them call an error helper
 * and then return a new KotlinNothingValueException. None keeps state between calls.
 */
package unnamed;

import com.revenuecat.purchases.LogHandler;
import com.revenuecat.purchases.LogLevel;

import java.util.Set;

public abstract class ProgramUtils implements FutureResolver {
    public static void forwardState(StateSource source, StateSink target, StateSink other) {
        target.i(source.b());
        StateHelper.c(other);
    }

    /**
     * The level name is appended to the caller's builder in place, so any earlier text stays. The
     * combined text and s are then passed to handler.d.
     */
    public static void logWithLevel(LogLevel level, StringBuilder builder, LogHandler handler, String s) {
        builder.append(level.name());
        handler.d(builder.toString(), s);
    }

    public static kotlin.KotlinNothingValueException throwError(String s) {
        ListTextKt.throwNoSuchElement(s);
        return new kotlin.KotlinNothingValueException();
    }

    public static void addPathSegments(PathBuilder path, float f, float f1, float f2, float f3) {
        path.moveTo(f, f1);
        path.close();
        path.quadTo(f2, f3);
    }

    /**
     * Adds before scaling and rounds half up: (1.0 + 0.25) * 2 = 2.5 gives 3.
     */
    public static int roundScaledSum(float f, float f1, float f2) {
        return Math.round((f + f1) * f2);
    }

    public static int sumSerializedSizes(int i, int i1, int i2, int i3) {
        return com.google.protobuf.g.d(i) + i1 + i2 + i3;
    }

    /**
     * Adds hash to the set's hash before multiplying: a set hash of 10, hash 5 and multiplier 31
     * give 465.
     */
    public static int combineHash(Set set, int hash, int multiplier) {
        return (set.hashCode() + hash) * multiplier;
    }

    public static PathBuilder createPath(float f, float f1) {
        PathBuilder path = new PathBuilder((byte) 3);
        path.quadTo(f, f1);
        return path;
    }

    public static ItemProvider2 newRecorded(ComposerImpl composer) {
        ItemProvider2 provider = new ItemProvider2();
        composer.m0(provider);
        return provider;
    }

    /**
     * i is a one-based offset from the end: 1 returns the last element and size returns the first.
     * An i of 0 or above size throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(int i, java.util.ArrayList list) {
        return list.get(list.size() - i);
    }

    /**
     * The integer comes first: 3 and "px" give "3px".
     */
    public static String concatIntString(int i, String s) {
        return i + s;
    }

    /**
     * Writes into the caller's builder and returns all of its text, including anything already in
     * it.
     */
    public static String appendLongAndString(long l, String s, StringBuilder builder) {
        builder.append(l);
        builder.append(s);
        return builder.toString();
    }

    public static String buildLongString(ClientConfig config, String s, long l, String s1) {
        // Calling getClass on config only null-checks it and throws NullPointerException if it is
        // null.
        config.getClass();
        return new StringBuilder(s).append(l).append(s1).toString();
    }

    public static String appendUri(android.net.Uri uri, String s) {
        return new StringBuilder(s).append(uri).toString();
    }

    public static String appendLevelName(LogLevel level, StringBuilder builder) {
        builder.append(level.name());
        return builder.toString();
    }

    public static String appendExceptionMessage(Exception e, StringBuilder builder) {
        builder.append(e.getMessage());
        return builder.toString();
    }

    /**
     * A null o is appended as "null", following StringBuilder's handling of objects.
     */
    public static String appendObject(Object o, String s) {
        return new StringBuilder(s).append(o).toString().toString();
    }

    public static String appendBuilder(String s, StringBuilder builder) {
        return new StringBuilder(s).append((Object) builder).toString();
    }

    /**
     * Like appendLongAndString, this changes the passed builder and returns its whole contents.
     */
    public static String appendLongAndChar(StringBuilder builder, long l, char c) {
        builder.append(l);
        builder.append(c);
        return builder.toString();
    }

    public static String appendStringAndChar(StringBuilder builder, String s, char c) {
        builder.append(s);
        builder.append(c);
        return builder.toString();
    }

    public static StringBuilder buildFloatSummary(String s, float f, String s1, float f1, String s2) {
        return new StringBuilder(s).append(f).append(s1).append(f1).append(s2);
    }

    public static StringBuilder newStringBuilder(String s, String s1) {
        return new StringBuilder(s).append(s1);
    }

    public static kotlin.KotlinNothingValueException throwUnsupported(String s) {
        ErrorHelper.c(s);
        return new kotlin.KotlinNothingValueException();
    }

    /**
     * The lambda runs with the composer and the boxed i before composer.q(z) is called.
     */
    public static void invokeAndRestore(int i, yx1 lambda, ComposerImpl composer, boolean z) {
        lambda.invoke(composer, Integer.valueOf(i));
        composer.q(z);
    }

    /**
     * The value goes through composer, while emitUnit acts on target, which may be a different
     * instance.
     */
    public static void setValueAndApply(int i, ComposerImpl composer, SetterBlock block, ComposerImpl target) {
        ComposeHelpers2.updateRememberedValue(composer, i, block);
        ComposeHelpers2.emitUnit(target);
    }

    /**
     * When s equals s1 the second put wins, so s maps to i1.
     */
    public static void putTwoEntries(int i, java.util.HashMap map, String s, int i1, String s1) {
        map.put(s, i);
        map.put(s1, i1);
    }

    public static void invokeFunctionAndRestore(int i, kotlin.jvm.functions.Function2 function, ComposerImpl composer, boolean z) {
        function.invoke(composer, i);
        composer.q(z);
    }

    public static void addLineSegments(PathBuilder path, float f, float f1, float f2, float f3) {
        path.moveTo(f, f1);
        path.moveTo(f2, f3);
        path.close();
    }

    public static void resetWithValue(Engine engine, long l) {
        engine.L().p();
        engine.j0(l);
    }
}
