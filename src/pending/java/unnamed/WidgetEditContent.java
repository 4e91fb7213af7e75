/*
 * Builds the widget edit screen as four nested composable layers selected by kind. Each layer is
 * created by the previous one with the same state, owner, context and config. Kind 0 applies the
 * app's theme setting, and kind 1 provides the entry's parsed color when custom color is on. Kind
 * 2 draws a container with the theme's background. Kind 3 builds the launch action for
 * TeamWidgetEditActivity and renders match statistics through AppUtils9. Each layer skips its work
 * and calls V() when S returns false.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zenromex.ForzaApp;
import com.zenromex.TeamWidgetEditActivity;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WidgetEditContent implements Function2 {

    public final WidgetEntry state;
    public final StateHolder3 owner;
    public final Context context;
    public final WidgetState config;
    public final byte kind;

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte kind = this.kind;

        final rw4 instance = rw4.a;
        switch (kind) {
            case 0 -> {
                final o12 composer = (o12) o;
                final int intValue = ((Number) o2).intValue();
                boolean changed;
                // changed is false only when the low two bits equal 2; e.g. flags 2 give S(0,
                // false) and flags 1 give S(1, true).
                if (((intValue & 3) != 2)) {
                    changed = true;
                } else {
                    changed = false;
                }

                if (((xt4) composer).S((intValue & 1), changed)) {
                    final AppServices appServices = ForzaApp.services;
                    // The theme setting comes from appConfig.theme through gq5.B; its current
                    // value is resolved by ContentScaleHelper and passed to fv.c together with the
                    // kind 1 layer.
                    final jwa collectLifecycleState = gq5.B(((AppServices) BaseState2.get()).appConfig.theme, (xt4) composer, 0);
                    fv.c(ContentScaleHelper.INSTANCE.resolve((ThemeSetting) collectLifecycleState.getValue()),
                            lbe.S(-1875458444, true,
                                    new WidgetEditContent(this.state, this.owner, this.context, this.config, (byte) 1),
                                    (xt4) composer), (xt4) composer, 56);
                } else {
                    ((xt4) composer).V();
                }

                return Unit.INSTANCE;
            }
            case 1 -> {
                final o12 composer = (o12) o;
                final int changedFlags = (int) o2;
                boolean changed;
                if ((changedFlags & 3) != 2) {
                    changed = true;
                } else {
                    changed = false;
                }

                if (((xt4) composer).S((changedFlags & 1), changed)) {

                    final WidgetEntry state = this.state;
                    final long color = ViewUtils.parseRgbColor(state.colorHex);
                    final us1 colorValue = new us1(color);

                    // colorHex is parsed on every pass, but the us1 color is provided only when
                    // useCustomColor is true; otherwise null is provided.
                    LocalProvider2.provide(!state.useCustomColor ? null : colorValue,
                            lbe.S(786656919, true, new WidgetEditContent(this.owner, state, this.context, this.config, (byte) 2), (xt4) composer), (xt4) composer, 48);
                } else {
                    ((xt4) composer).V();
                }

                return Unit.INSTANCE;
            }
            case 2 -> {
                final o12 composer = (o12) o;

                boolean changed;
                if (((((int) o2) & 3) != 2)) {
                    changed = true;
                } else {
                    changed = false;
                }

                if (((xt4) composer).S((1 & (int) o2), changed)) {
                    // The container's background is taken from the theme read through
                    // LocalProvider2.localTheme, and the container's content is the kind 3 layer.
                    j71.c(agd.i(instance, ((WidgetTheme) ((xt4) composer).k(LocalProvider2.localTheme)).colors().background).d(ra0.a), null,
                            lbe.S(1327492725, true, new WidgetEditContent(this.owner, this.state, this.context, this.config, (byte) 3), (xt4) composer),
                            (xt4) composer, 384, 2);
                } else {
                    ((xt4) composer).V();
                }

                return Unit.INSTANCE;
            }
            default -> {
                final o12 composer = (o12) o;
                final int intValue2 = ((Number) o2).intValue();
                boolean changed2;
                if (((intValue2 & 3) != 2)) {
                    changed2 = true;
                } else {
                    changed2 = false;
                }

                if (((xt4) composer).S((1 & intValue2), changed2)) {

                    final tw4 defaultTransform = io8.K(instance);
                    final WidgetState config2 = this.config;

                    final Context context2 = this.context;

                    new lw4(context2);
                    // The widget ID goes into both the data URI and the appWidgetId extra; intents
                    // that differ only in extras compare equal under Intent.filterEquals, so the
                    // URI keeps each widget's intent distinct.
                    final int appWidgetId = config2.appWidgetId;
                    final Intent intent2 = new Intent(context2, TeamWidgetEditActivity.class);
                    intent2.setData(Uri.parse(String.valueOf(appWidgetId)));
                    intent2.addFlags(1073807360);
                    intent2.putExtra("appWidgetId", appWidgetId);
                    // Zero for both animation resources means no custom enter or exit animation;
                    // the context comes from b32.b through the composer.
                    final Bundle toBundle2 = ActivityOptions.makeCustomAnimation((Context) ((xt4) composer).k(b32.b), 0, 0).toBundle();

                    final e8[] array = {};
                    // Built from an empty e8 array, so no e8 entries reach wva.
                    final no7 parameters = c3d.c0(Arrays.copyOf(array, array.length));
                    final wva startAction = new wva(intent2, parameters, toBundle2);

                    final boolean contextChanged = ((xt4) composer).i(context2);
                    Object o4 = ((xt4) composer).P();
                    // The ActionHandler is rebuilt only when i reports the context changed or the
                    // cached slot holds the empty marker m12.a; otherwise the stored handler is
                    // reused as onItemClick.
                    if (contextChanged || o4 == m12.a) {
                        o4 = new ActionHandler(context2, (byte) 4);
                        ((xt4) composer).m0(o4);
                    }

                    final Function1 onItemClick = (Function1) o4;

                    final WidgetEntryCompanion companion = WidgetEntry.Companion;
                    // renderMatchStats receives the owner and entry, the transform from io8.K, the
                    // start action and the cached click handler.
                    AppUtils9.renderMatchStats(this.owner, this.state, defaultTransform, startAction, onItemClick, (xt4) composer, 64);
                } else {
                    ((xt4) composer).V();
                }

                return Unit.INSTANCE;
            }
        }
    }

    public WidgetEditContent(final WidgetEntry state, final StateHolder3 owner, final Context context, final WidgetState config, final byte kind) {
        this.kind = kind;
        this.state = state;
        this.owner = owner;
        this.context = context;
        this.config = config;
    }

    /**
     * Sets the same fields as the first constructor with owner and state swapped in the parameter
     * list; kinds 1 and 2 use this order when creating the next layer.
     */
    public WidgetEditContent(final StateHolder3 owner, final WidgetEntry state, final Context context, final WidgetState config, final byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
        this.context = context;
        this.config = config;
    }
}
