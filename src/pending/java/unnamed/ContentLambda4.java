/*
 * Composable content lambda that keeps five untyped values and casts them by kind before passing
 * them to one of five composables. Kinds 0 and 4 read the low flag bits and may skip rendering;
 * kinds 1, 2 and 3 always delegate with a fixed changed-flags constant. The same five slots hold
 * different types per kind, so the creator must put values in the order the matching branch casts
 * them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda4 implements Function2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * The extra int is ignored; this constructor only forwards to the six-argument one.
     */
    public ContentLambda4(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, byte b) {
        this(obj, obj2, obj3, obj4, obj5, b);
    }

    public ContentLambda4(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        // z starts true and z2 starts false: kind 0 clears z, and the default branch sets z2, in
        // opposite tests with the same result.
        boolean z = true;
        boolean z2 = false;
        Object obj3 = this.fifth;
        Object obj4 = this.fourth;
        Object obj5 = this.third;
        Object obj6 = this.second;
        Object obj7 = this.first;
        switch (b) {
            case 0:
                final NavArguments navArguments = (NavArguments) obj7;
                final kd3 navigator = (kd3) obj6;
                ThemeConfig themeConfig = (ThemeConfig) obj5;
                NavigationAction navigationAction = (NavigationAction) obj4;
                SessionHolder sessionHolder = (SessionHolder) obj3;
                xt4 composer = (xt4) obj;
                int flags = ((Integer) obj2).intValue();
                // z ends false only when the low two bits of flags equal 2, for example flags 2;
                // flags 3 keeps it true.
                if ((flags & 3) == 2) {
                    z = false;
                }
                if (composer.S(flags & 1, z)) {
                    // The | operator does not short-circuit, so composer.i runs for both
                    // navArguments and navigator on every pass.
                    boolean zChanged = composer.i(navArguments) | composer.i(navigator);
                    Object value = composer.P();
                    // A new DispatchFunction4 is built and stored through composer.m0 only when
                    // either input changed or the cached slot still holds ComposeRuntime.EMPTY;
                    // otherwise the value from composer.P is reused.
                    if (zChanged || value == ComposeRuntime.EMPTY) {
                        value = new DispatchFunction4(navigationAction, navArguments, navigator, (byte) 15);
                        composer.m0(value);
                    }
                    ComposeSupport.rememberValue(navArguments, (Function1) value, composer);
                    // The inner content is a ComposeLambdaAdapter over sessionHolder and
                    // navArguments, wrapped by rememberValueHolder under a fixed key.
                    ClientUtils.ThemedContent(navArguments, themeConfig, ComposeLambdaUtils.rememberValueHolder(-497631156, true, new ComposeLambdaAdapter(sessionHolder, navArguments, (byte) 24), composer), composer, 384);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            case 1:
                // Kind 1 casts the five values and forwards them unchanged to ThemedContainer.
                final CachedSettingsScope cachedSettingsScope = (CachedSettingsScope) obj7;
                final kh0 itemScope = (kh0) obj6;
                final PaletteSpec paletteSpec = (PaletteSpec) obj5;
                final Modifier2 modifier2 = (Modifier2) obj4;
                final Function1 function1 = (Function1) obj3;
                // The incoming flags int is unboxed but unused; the cast still throws if obj2 is
                // not an Integer.
                o12 composer2 = (o12) obj;
                ((Integer) obj2).intValue();
                // Changed flags come from the constant 3073 through updateChangedFlags, not from
                // the caller's flags.
                ComposeUtils5.ThemedContainer(cachedSettingsScope, itemScope, paletteSpec, modifier2, function1, composer2, ChangedFlagsUtil.updateChangedFlags(3073));
                return Unit.INSTANCE;
            case 2:
                // Kind 2 forwards a scope, a modifier, the calendar repository, a content modifier
                // and a callback to EventCard, with fixed flags 49.
                final DelegatingScope2 delegatingScope2 = (DelegatingScope2) obj7;
                final Modifier2 modifier22 = (Modifier2) obj6;
                final CalendarRepository calendarRepository = (CalendarRepository) obj5;
                final ContentModifier contentModifier = (ContentModifier) obj4;
                final Function1 function12 = (Function1) obj3;
                o12 composer3 = (o12) obj;
                ((Integer) obj2).intValue();
                AppUtils6.EventCard(delegatingScope2, modifier22, calendarRepository, contentModifier, function12, composer3, ChangedFlagsUtil.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 3:
                // Kind 3 expects the first, third and fourth values to be strings and the second
                // an icon; flags are fixed at 24577.
                final String str = (String) obj7;
                final bi5 icon = (bi5) obj6;
                final String str2 = (String) obj5;
                final String str3 = (String) obj4;
                final Modifier2 modifier23 = (Modifier2) obj3;
                o12 composer4 = (o12) obj;
                ((Integer) obj2).intValue();
                AppUtils.IconStatRow(str, icon, str2, str3, modifier23, composer4, ChangedFlagsUtil.updateChangedFlags(24577));
                return Unit.INSTANCE;
            default:
                // Any kind above 3 lands here, so a mistyped kind shows up as a ClassCastException
                // in these casts.
                final jwa state = (jwa) obj7;
                final gya colors = (gya) obj6;
                final jwa state2 = (jwa) obj5;
                final jwa state3 = (jwa) obj4;
                final yx1 content = (yx1) obj3;
                xt4 composer5 = (xt4) obj;
                int flags2 = ((Integer) obj2).intValue();
                // z2 becomes true unless the low two bits equal 2, the same rule as kind 0,
                // reached from the opposite start value.
                if ((flags2 & 3) != 2) {
                    z2 = true;
                }
                if (composer5.S(flags2 & 1, z2)) {
                    // Title and subtitle are both read from the first state's UiState; colors, the
                    // other two states and content go into a StateContentLambda of kind 10, held
                    // by rememberValueHolder under a fixed key.
                    SurfaceContent.show(null, null, ((UiState) state.getValue()).title, ((UiState) state.getValue()).subtitle, 0.0f, 0.0f, null, ComposeLambdaUtils.rememberValueHolder(1788533926, true, new StateContentLambda(colors, state2, state3, content, (byte) 10), composer5), composer5, 12582912, 115);
                } else {
                    composer5.V();
                }
                return Unit.INSTANCE;
        }
    }
}
