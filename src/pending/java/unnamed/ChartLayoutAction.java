/*
 * A three-argument function whose body is picked by the kind byte each constructor fixes, with
 * kind 0 in its own case and every other value in the default case. The kind 0 branch unpacks two
 * floats from amount and converts each through density.c0. It then scales them by a factor pair
 * from converter.g, rounds with v67.b, passes the result to environment.z and returns j77.a0. The
 * other branch renders through the composer: it caches a list built from the entries and a
 * selection handler, derives an enabled flag from the first match, and hands amount to
 * RenderProgressBar.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChartLayoutAction implements ThreeArgFunction {
    @Override
    public final Object invoke(Object first, Object second, Object third) {


        // Only kind 0 has its own case; kind 1, set by the entries constructor, takes the default
        // branch.
        switch (this.kind) {
            case 0 -> {
                pb3 density = (pb3) this.first;
                wa2 converter = (wa2) this.second;

                j77 scope = (j77) first;
                e77 environment = (e77) second;
                f82 size = (f82) third;

                // getClass is called only to throw NullPointerException early when scope or
                // environment is null.
                scope.getClass();
                environment.getClass();

                // Two floats packed into one long: high 32 bits and low 32 bits.
                long amount = this.amount;

                float xPx = density.c0(Float.intBitsToFloat((int) (amount >> 32)));
                float yPx = density.c0(Float.intBitsToFloat((int) (amount & 0xFFFFFFFFL)));

                // Repacks the converted values with x in the high 32 bits; masking y keeps the bit
                // pattern of a negative float, which is a negative int, from sign-extending over
                // x.
                long anchorPoint = (long) Float.floatToRawIntBits(xPx) << 32 | Float.floatToRawIntBits(yPx) & 0xFFFFFFFFL;

                float scaleX = f82.i(size.a);
                float scaleY = f82.h(size.a);

                long scale2D = (long) Float.floatToRawIntBits(scaleX) << 32 | Float.floatToRawIntBits(scaleY) & 0xFFFFFFFFL;

                // converter.g returns two factors packed the same way, the high half used for x
                // and the low half for y below.
                long originChecksum = converter.g(anchorPoint, scale2D);

                long XY2 = size.a;

                // Scale each component by the computed factor before measuring.
                float interceptX = Float.intBitsToFloat((int) (anchorPoint >> 32));
                // Example: an x of 10.0 and a high factor of 1.5 give 15.0 before v67.b turns it
                // into an int.
                int XY = v67.b(interceptX * Float.intBitsToFloat((int) (originChecksum >> 32)));


                float interceptY = Float.intBitsToFloat((int) (anchorPoint & 0xFFFFFFFFL));
                int shift = 0;
                int XY4 = v67.b(interceptY * Float.intBitsToFloat((int) (originChecksum & 0xFFFFFFFFL)));

                final wr8 offsetValue = environment.z(f82.b(XY2, shift, XY, 0, XY4, 5));

                return j77.a0(scope, offsetValue.a_3, offsetValue.b_3, new ByteDispatchFunction(offsetValue, (byte) 7));

            }
            default -> {
                Iterable iterable = (h4) this.first;
                Function2 onWindowSelected = (Function2) this.second;

                hc6 contentScope = (hc6) first;
                o12 composer = (o12) second;
                int intValue = (Integer) third;

                contentScope.getClass();

                boolean flag = true;

                // shouldRender is false only when, of bits 0x01 and 0x10, just 0x10 is set: 16
                // gives false, while 0 and 17 give true; S then decides together with the low bit.
                boolean shouldRender = (intValue & 0x11) != 16;
                int forceFlag = intValue & 1;
                xt4 composerImpl = (xt4) composer;
                if (composerImpl.S(forceFlag, shouldRender)) {
                    boolean g = composerImpl.g(iterable);
                    Object P = composerImpl.P();
                    ix9 empty = m12.a;
                    // The list is rebuilt and stored with m0 only when g reports that the entries
                    // changed or the slot still holds the empty marker; otherwise the cached value
                    // from P is reused.
                    if (g || P == empty) {
                        ArrayList arrayList = new ArrayList<>(cs1.p(iterable, 10));
                        for (WindowEntry entry : (Iterable<WindowEntry>) iterable) {
                            arrayList.add(entry.match);
                        }
                        P = s31.l0(arrayList);
                        composerImpl.m0(P);
                    }
                    h4 list = (h4) P;
                    Instant2 instant = IntercomComposeHelpers.rememberEarliestWindow(list, composerImpl);
                    MiscUtils2.updateNodeProperties(composerImpl, androidx.compose.foundation.layout.b.g(oj7.a, 16.0F));
                    Match match = (Match) CollectionsKt.firstOrNull(list);
                    boolean isEnabled;
                    if (match != null) {
                        // Enabled only when a first match exists and both its home and away teams
                        // are active.
                        isEnabled = !match.homeTeam.active || !match.awayTeam.active ? false : flag;
                    } else {
                        isEnabled = false;
                    }

                    ChipStyle chipStyle = WidgetUiHelpers.createChipStyle(0.0F, null, ChipPalette.DEFAULT, null, isEnabled, composerImpl, 11);

                    // The non-short-circuit | makes both change checks run every time, so the
                    // second is not skipped when the first reports a change.
                    boolean above = composerImpl.g(onWindowSelected) | composerImpl.h(isEnabled);
                    Object Y = composerImpl.P();
                    if (above || Y == empty) {
                        Y = new WindowSelectionHandler(onWindowSelected, isEnabled);
                        composerImpl.m0(Y);
                    }
                    Function1 block = (Function1) Y;

                    IntercomComposeHelpers.RenderProgressBar(this.amount, chipStyle, instant, null, block, composerImpl, 0);
                } else {
                    // When S declines, V is called instead and nothing is rendered.
                    composerImpl.V();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Chooses the branch in invoke; first and second hold different types per kind, and amount is
     * a packed float pair for kind 0 but the value passed to RenderProgressBar for kind 1.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final long amount;

    public ChartLayoutAction(h4 entries, long animationDuration, Function2 onWindowSelected) {
        this.kind = 1;
        this.first = entries;
        this.amount = animationDuration;
        this.second = onWindowSelected;
    }

    public ChartLayoutAction(pb3 density, wa2 converter, long amount) {
        this.kind = 0;
        this.first = density;
        this.second = converter;
        this.amount = amount;
    }
}
