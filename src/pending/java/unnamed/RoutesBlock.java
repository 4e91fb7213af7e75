/*
 * Function2 that calls RoutesBuilder.buildRoutes with the same arguments captured at construction
 * each time it is invoked, supplying the Composer it receives. It holds every parameter of that
 * call, from the navigation controller to the modifier, plus the two int flag words passed last.
 */
package unnamed;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RoutesBlock implements Function2 {
    public final Modifier3 navController;
    public final Long startDestinationId;
    public final Function1 builder;
    public final NavBackStack navBackStack;
    public final FilterSpec titleResolver;
    public final FilterSpec argsResolver;
    public final NavTransitions transitions;
    public final DeepLinkList deepLinks;
    public final Locale locale;
    public final NavTheme theme;
    public final rk4 modifier;
    public final int changedBits;
    public final int defaultBits;

    public RoutesBlock(Modifier3 navController, Long startDestinationId, Function1 builder, NavBackStack navBackStack, FilterSpec titleResolver, FilterSpec argsResolver, NavTransitions transitions, DeepLinkList deepLinks, Locale locale, NavTheme theme, rk4 modifier, int changedBits, int defaultBits) {
        this.navController = navController;
        this.startDestinationId = startDestinationId;
        this.builder = builder;
        this.navBackStack = navBackStack;
        this.titleResolver = titleResolver;
        this.argsResolver = argsResolver;
        this.transitions = transitions;
        this.deepLinks = deepLinks;
        this.locale = locale;
        this.theme = theme;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The second argument is only checked: a non-Integer throws ClassCastException, null
        // throws NullPointerException, and its value is not used. Bit 0 is ORed into changedBits
        // before Flags2.changedFlags, while defaultBits goes through changedFlags without it.
        int changed = Flags2.changedFlags(this.changedBits | 1);
        int defaultChanged = Flags2.changedFlags(this.defaultBits);
        RoutesBuilder.buildRoutes(this.navController, this.startDestinationId, this.builder, this.navBackStack, this.titleResolver, this.argsResolver, this.transitions, this.deepLinks, this.locale, this.theme, this.modifier, composer, changed, defaultChanged);
        return Unit.INSTANCE;
    }
}
