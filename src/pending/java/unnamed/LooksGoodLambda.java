/*
 * Supplies several composable content lambdas from one class; each takes a composer and an integer
 * of change flags. kind picks the content, and checked is passed through to it. Kinds 0 to 7 first
 * ask the composer, through S, whether to run; if not, V is called and nothing is emitted. Kinds 0
 * to 4 all call p7b.a the same way (48 equals 0x30). Kind 5 shows ConditionalIcon, kind 6 nests a
 * kind 5 lambda inside p7b.a, and kind 7 calls c7a.a.b. Any other kind draws a single image, and
 * only when checked is true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LooksGoodLambda implements Function2 {
    public final byte kind;
    public final boolean checked;

    public LooksGoodLambda(byte kind, boolean checked) {
        this.kind = kind;
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                xt4 composer = (xt4)obj;
                // S receives the low flag bit and whether the low two bits differ from 2: flags 2
                // give S(0, false) and flags 3 give S(1, true).
                if(!composer.S(((Number)obj2).intValue() & 1, (((Number)obj2).intValue() & 3) != 2)) {
                    composer.V();
                } else {
                    p7b.a(this.checked, null, null, null, false, null, composer, 48, 0x7C);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                xt4 composer = (xt4)obj;
                if(!composer.S(((Number)obj2).intValue() & 1, (((Number)obj2).intValue() & 3) != 2)) {
                    composer.V();
                } else {
                    p7b.a(this.checked, null, null, null, false, null, composer, 0x30, 0x7C);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                xt4 composer = (xt4)obj;
                if(!composer.S(((Number)obj2).intValue() & 1, (((Number)obj2).intValue() & 3) != 2)) {
                    composer.V();
                } else {
                    p7b.a(this.checked, null, null, null, false, null, composer, 0x30, 0x7C);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                xt4 composer = (xt4)obj;
                if(!composer.S(((Number)obj2).intValue() & 1, (((Number)obj2).intValue() & 3) != 2)) {
                    composer.V();
                } else {
                    p7b.a(this.checked, null, null, null, false, null, composer, 0x30, 0x7C);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                xt4 composer = (xt4)obj;
                if(!composer.S(((Number)obj2).intValue() & 1, (((Number)obj2).intValue() & 3) != 2)) {
                    composer.V();
                } else {
                    p7b.a(this.checked, null, null, null, false, null, composer, 0x30, 0x7C);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                xt4 composer = (xt4)obj;
                if(!composer.S(((Number)obj2).intValue() & 1, (((Number)obj2).intValue() & 3) != 2)) {
                    composer.V();
                } else {
                    WidgetHelpers.ConditionalIcon(this.checked, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                xt4 composer = (xt4)obj;
                if(!composer.S(((Number)obj2).intValue() & 1, (((Number)obj2).intValue() & 3) != 2)) {
                    composer.V();
                } else {
                    boolean z = this.checked;

                    // Builds a kind 5 lambda with the same checked value and wraps it through
                    // lbe.S under a fixed key, so the nested icon follows this lambda's checked
                    // state.
                    p7b.a(z, null, null, lbe.S(-1111261789, true, new LooksGoodLambda((byte)5, z), composer), false, null, composer, 0xC30, 0x74);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                xt4 composer = (xt4)obj;
                if(!composer.S(((Number)obj2).intValue() & 1, (((Number)obj2).intValue() & 3) != 2)) {
                    composer.V();
                } else {
                    c7a.a.b(this.checked, null, composer, 0xC00);
                }
                return Unit.INSTANCE;
            }
            default: {
                o12 composer = (o12)obj;
                // Here the skip test is written out directly: when the low bits equal 2 and E() is
                // true, V is called and nothing is drawn.
                if((((Number)obj2).intValue() & 3) == 2 && ((xt4)composer).E()) {
                    ((xt4)composer).V();
                } else if(this.checked) {
                    ji8 painter = pm2.K(2131230972, 0, composer);
                    rj7 modifier = androidx.compose.foundation.layout.b.o(s31.Z(oj7.a, 16.0f), 24.0f);
                    ((xt4)composer).c0(159743073);
                    ThemeValues theme = (ThemeValues)((xt4)composer).k(ThemeLocals.a);
                    ((xt4)composer).q(false);
                    // Passes the painter, the text Looks good!, the modifier built from 16 and 24,
                    // and theme.G to eg5.b.
                    eg5.b(painter, "Looks good!", modifier, theme.G, composer, 0x1B8, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
