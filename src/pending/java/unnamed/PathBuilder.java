/*
 * Wraps one ArrayList that callers fill in different shapes: path commands as node objects, byte
 * chunks joined by toByteArray, header names and values as alternating strings, rollout entries
 * swapped in wholesale, or constraint controllers built from trackers. Every method works directly
 * on that list, so one instance should hold one shape. toByteArray, removeHeader and findValue
 * cast elements and throw ClassCastException on anything else. Only replaceAllEntries and snapshot
 * are synchronized.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class PathBuilder implements ByteArraySource {

    public final ArrayList entries;

    public final void verticalTo(float f) {
        entries.add(new VerticalToNode(f));
    }

    public final void relativeVerticalTo(float f) {
        entries.add(new RelativeVerticalToNode(f));
    }

    @Override
    public byte[] toByteArray() {
        int length = 0;
        // The first pass sums all chunk lengths so result is allocated at its exact final size;
        // chunks of 3 and 5 bytes give 8.
        for (byte[] row : (ArrayList<byte[]>) entries) length += row.length;

        byte[] result = new byte[length];

        int position = 0;
        for (byte[] row : (ArrayList<byte[]>) entries) {
            ArrayUtil.copyInto(row, result, position, 0, 0, 12);
            // position advances by each chunk's length, so in the 3-and-5 example the second chunk
            // starts at offset 3 and chunks sit end to end in insertion order.
            position += row.length;
        }

        return result;
    }

    public PathBuilder(byte kind) {
        // The kind only selects the initial capacity.
        switch (kind) {
            case 1:
                entries = new ArrayList(20);
                return;
            case 2:
                entries = new ArrayList();
                return;
            case 3:
                entries = new ArrayList(32);
                return;
            case 4:
                entries = new ArrayList();
                return;
            default:
                entries = new ArrayList();
                return;
        }
    }

    public PathBuilder(int capacity) {
        entries = new ArrayList(capacity);
    }

    public PathBuilder(ConstraintTrackers trackers) {
        String tag = Tag.value;
        ConstraintTracker chargingTracker = trackers.chargingTracker;
        TrackerController chargingController = new TrackerController(chargingTracker, (byte) 0);
        BatteryTracker batteryTracker = trackers.batteryTracker;
        TrackerController batteryController = new TrackerController(batteryTracker, (byte) 1);
        ConstraintTracker storageTracker = trackers.storageTracker;
        // Charging, battery and storage controllers come first, in that order, told apart by their
        // byte kind.
        ArrayList monitors = ListFactory.arrayListOf(new ConstraintController[]{chargingController, batteryController, new TrackerController(storageTracker, (byte) 2)});
        // From API 28 one ConnectivityConstraint on the system ConnectivityManager is added,
        // giving 4 controllers. Older versions add four controllers sharing the network tracker,
        // giving 7.
        if (Build.VERSION.SDK_INT >= 28) {
            ConnectivityManager systemService = (ConnectivityManager) trackers.context.getSystemService("connectivity");
            // getClass() throws NullPointerException if the connectivity service comes back null.
            systemService.getClass();
            monitors.add(new ConnectivityConstraint(systemService));
        } else {
            NetworkTracker delegate = trackers.networkTracker;
            monitors.addAll(ListFactory.listOf(new NetworkStateController[]{
                new ConnectivityConstraint2(Objects.requireNonNull(delegate), (byte) 0),
                new ConnectivityConstraint2(delegate, (byte) 1),
                new NetworkRoamingController(delegate),
                new NetworkMeteredController(delegate)
            }));
        }
        this.entries = monitors;
    }

    public final synchronized boolean replaceAllEntries(List list) {
        ArrayList arrayList = this.entries;
        // Old entries are cleared first, so even an empty list leaves the builder empty. The
        // result is addAll's, true only when something was added.
        arrayList.clear();
        int maxSize = 128;
        // Lists longer than 128 are cut to their first 128 items after a warning is logged; 200
        // assignments keep indices 0 to 127.
        if (list.size() > maxSize) {
            io.sentry.android.core.w1.f("FirebaseCrashlytics", "Ignored " + 0 + " entries when adding rollout assignments. Maximum allowable: 128", null);
            List sub = list.subList(0, maxSize);
            return arrayList.addAll(sub);
        } else {
            return arrayList.addAll(list);
        }
    }

    public void lineTo(float f, float f2) {
        entries.add(new LineToNode(f, f2));
    }

    public void relativeLineTo(float x, float y) {
        entries.add(new RelativeLineToNode(x, y));
    }

    public void relativeArcTo(float f, float f2, float extraScale, float fraction) {
        // Only the two leading and two trailing values come from the caller; the third argument is
        // fixed at 0 and both booleans at false.
        entries.add(new RelativeArcToNode(f, f2, 0f, false, false, extraScale, fraction));
    }

    public final void close() {
        entries.add(CloseNode.INSTANCE);
    }

    public void cubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
        entries.add(new CurveToNode(f, f2, f3, f4, f5, f6));
    }

    public void relativeCubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
        entries.add(new RelativeCurveToNode(f, f2, f3, f4, f5, f6));
    }

    public final void addBytesIfNotEmpty(byte[] bytes) {
        // An empty array would add nothing to toByteArray, so it is not stored.
        if (bytes.length == 0) return;
        entries.add(bytes);
    }

    public final void addLastOf(List list) {
        // A null list throws NullPointerException here; an empty list adds nothing, otherwise one
        // element obtained from CollectionsKt.k0 is appended.
        list.getClass();
        if (!list.isEmpty()) {
            entries.add(CollectionsKt.k0(list));
        }
    }

    public final void addLine(String line) {
        // The colon search starts at index 1, so a leading colon is never the separator. "a:b"
        // splits into name "a" and value "b", while a line whose only colon is at index 0 falls to
        // the branch below.
        int colon = StringsKt.J(line, ':', 1, 4);
        if (colon != -1) {
            String name = line.substring(0, colon);
            String value = line.substring(colon + 1);
            ComposeHelpers.addHeader(this, name, value);
        } else {
            // With no separator, a leading colon is dropped and the rest is stored under an empty
            // name; any other line is stored whole under an empty name. An empty line reaches
            // charAt(0) and throws StringIndexOutOfBoundsException.
            if (line.charAt(0) == ':') {
                String value = line.substring(1);
                ComposeHelpers.addHeader(this, "", value);
            } else {
                ComposeHelpers.addHeader(this, "", line);
            }
        }
    }

    public final void addHeader(String name, String value) {
        name.getClass();
        value.getClass();
        ComposeHelpers.checkHeaderName(name);
        ComposeHelpers.addHeader(this, name, value);
    }

    public final void addHeaderChecked(String name, String value) {
        name.getClass();
        value.getClass();
        ComposeHelpers.checkHeaderName(name);
        // Unlike addHeader, the value also passes through checkHeaderValue, with the name for
        // context, before anything is appended.
        ComposeHelpers.checkHeaderValue(value, name);
        ComposeHelpers.addHeader(this, name, value);
    }

    public final void addByte(byte value) {
        // A single byte is wrapped in a one-element array so toByteArray can join it like any
        // other chunk.
        entries.add(new byte[]{value});
    }

    public final void add(Object element) {
        entries.add(element);
    }

    public final void addElement(SubscriberNode src) {
        // A SubscriberBase is stored as is, and a SubscriberGroup is flattened into its members in
        // iteration order. Any other subtype goes to ErrorReporter3.noWhenBranchMatched.
        if (src instanceof SubscriberBase) {
            entries.add(src);
        } else if (src instanceof SubscriberGroup) {
            Iterator iterator = ((SubscriberGroup) src).members.iterator();
            while (iterator.hasNext()) {
                entries.add((SubscriberBase) iterator.next());
            }
        } else {
            ErrorReporter3.noWhenBranchMatched();
        }
    }

    public final void addSpread(Object obj) {
        // Null is ignored. Collection is tested before Iterable because every Collection is also
        // Iterable, and addAll takes it in one step.
        if (obj == null) {
            return;
        }
        if (obj instanceof Object[]) {
            Object[] values = (Object[]) obj;
            if (values.length > 0) {
                entries.ensureCapacity(entries.size() + values.length);
                Collections.addAll(entries, values);
            }
        } else if (obj instanceof Collection) {
            Collection values = (Collection) obj;
            entries.addAll(values);
        } else if (obj instanceof Iterable) {
            for (Object value : (Iterable) obj) {
                entries.add(value);
            }
        } else if (obj instanceof Iterator) {
            Iterator iterator = (Iterator) obj;
            // Draining consumes the iterator, so the caller cannot walk it again; types other than
            // arrays, collections, iterables and iterators end in UnsupportedOperationException.
            while (iterator.hasNext()) {
                entries.add(iterator.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + obj.getClass());
        }
    }

    public void moveTo(float f, float f2) {
        entries.add(new MoveToNode(f, f2));
    }

    public void relativeMoveTo(float f, float f2) {
        entries.add(new RelativeMoveToNode(f, f2));
    }

    public void reflectiveCurveTo(float f, float f2, float f3, float f4) {
        entries.add(new ReflectiveCurveToNode(f, f2, f3, f4));
    }

    public void relativeReflectiveCurveTo(float x1, float y1, float x2, float y2) {
        entries.add(new RelativeReflectiveCurveToNode(x1, y1, x2, y2));
    }

    public final void removeHeader(String name) {
        name.getClass();
        // Entries are stored as name/value pairs.
        for (int i = 0; i < entries.size(); i += 2) {
            // Names compare case-insensitively. Each match removes the name and then its value,
            // which shifts later pairs down by two.
            if (name.equalsIgnoreCase((String) entries.get(i))) {
                entries.remove(i);
                entries.remove(i);
                // Stepping back two cancels the loop's +2, so the pair that moved into index i is
                // checked too.
                i -= 2;
            }
        }
    }

    public final String findValue(String name) {
        name.getClass();
        ArrayList arr = entries;
        // Walks the name/value pairs from the last one backwards.
        int j = arr.size() - 2;
        // Because the walk starts at the newest pair, a repeated name yields its most recently
        // added value; the loop ends after checking index last.
        int last = ComposeUtils.coerceInStep(j, 0, -2);
        if (last <= j) {
            while (true) {
                if (!name.equalsIgnoreCase((String) arr.get(j))) {
                    if (j == last) break;
                    j -= 2;
                } else {
                    // The value sits right after its name; if no name matches, the method falls
                    // through to null.
                    return (String) arr.get(j + 1);
                }
            }
        }

        return null;
    }

    public ArrayList getElements() {
        // Returns the live list, so changes made through it show up in the builder.
        return entries;
    }

    public final synchronized List snapshot() {
        // The copy keeps later changes to entries out of the returned list. Locking with
        // replaceAllEntries means a snapshot never sees a half-replaced list.
        return Collections.unmodifiableList(new ArrayList(entries));
    }

    public final void horizontalTo(float f) {
        entries.add(new HorizontalToNode(f));
    }

    public final void relativeHorizontalTo(float f) {
        entries.add(new RelativeHorizontalToNode(f));
    }
}
