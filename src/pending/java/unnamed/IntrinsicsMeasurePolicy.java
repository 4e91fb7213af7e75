/*
 * Derives intrinsic sizes from a single measure implementation. Each default method wraps every
 * child in an IntrinsicChildWrapper tagged min or max and width or height. It then builds
 * constraints from the given size, runs measure in a MeasureScopeWrapper over the layout and reads
 * one dimension of the outcome. Implementers supply only measure; the four defaults differ only in
 * their wrapper tags, their constraint arguments and which dimension they return.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface IntrinsicsMeasurePolicy {

    /**
     * The list must hold MeasurableChild items, since any other element fails at the cast.
     */
    default int maxIntrinsicWidth(RtlAwareLayout rtlAwareLayout, List list, int i) {
        // The wrappers keep the input order and go into a new list, which is the one handed to
        // measure.
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        int i2 = 0;
        while (i2 < size) {
            MeasurableChild measurable = (MeasurableChild) list.get(i2);
            i2++;
            arrayList.add(new IntrinsicChildWrapper(measurable, MinMaxKind.Max, WidthHeightKind.Width, (byte) 0));
        }
        // Width queries place the given size in the fourth argument to ConstraintsFactory.create,
        // with the other bounds 0 and a trailing 7.
        long constraints = ConstraintsFactory.create(0, 0, 0, i, 7);
        // The scope is built from the layout plus a value read through its node's u.z field, so
        // rtlAwareLayout must be an androidx.compose.ui.node.o or the cast fails.
        ComposeScope scope = new MeasureScopeWrapper(rtlAwareLayout, ((androidx.compose.ui.node.o) rtlAwareLayout).u.z);
        // Only the width of the outcome is read.
        return measure(scope, arrayList, constraints).getWidth();
    }

    default int minIntrinsicWidth(RtlAwareLayout rtlAwareLayout, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        int i2 = 0;
        while (i2 < size) {
            MeasurableChild measurable = (MeasurableChild) list.get(i2);
            i2++;
            arrayList.add(new IntrinsicChildWrapper(measurable, MinMaxKind.Min, WidthHeightKind.Width, (byte) 0));
        }
        long constraints = ConstraintsFactory.create(0, 0, 0, i, 7);
        ComposeScope scope = new MeasureScopeWrapper(rtlAwareLayout, ((androidx.compose.ui.node.o) rtlAwareLayout).u.z);
        return measure(scope, arrayList, constraints).getWidth();
    }

    /**
     * The one abstract method, which holds the real layout logic and which all four defaults call
     * to answer intrinsic queries.
     */
    MeasureOutcome measure(ComposeScope composeScope, List list, long j);

    default int maxIntrinsicHeight(RtlAwareLayout rtlAwareLayout, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        int i2 = 0;
        while (i2 < size) {
            MeasurableChild measurable = (MeasurableChild) list.get(i2);
            i2++;
            arrayList.add(new IntrinsicChildWrapper(measurable, MinMaxKind.Max, WidthHeightKind.Height, (byte) 0));
        }
        // Height queries place the given size in the second argument instead, and pass 13 as the
        // last argument.
        long constraints = ConstraintsFactory.create(0, i, 0, 0, 13);
        ComposeScope scope = new MeasureScopeWrapper(rtlAwareLayout, ((androidx.compose.ui.node.o) rtlAwareLayout).u.z);
        return measure(scope, arrayList, constraints).getHeight();
    }

    default int minIntrinsicHeight(RtlAwareLayout rtlAwareLayout, List list, int i) {
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        int i2 = 0;
        while (i2 < size) {
            MeasurableChild measurable = (MeasurableChild) list.get(i2);
            i2++;
            arrayList.add(new IntrinsicChildWrapper(measurable, MinMaxKind.Min, WidthHeightKind.Height, (byte) 0));
        }
        long constraints = ConstraintsFactory.create(0, i, 0, 0, 13);
        ComposeScope scope = new MeasureScopeWrapper(rtlAwareLayout, ((androidx.compose.ui.node.o) rtlAwareLayout).u.z);
        return measure(scope, arrayList, constraints).getHeight();
    }
}
