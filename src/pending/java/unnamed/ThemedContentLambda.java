/*
 * Composable lambda with two kinds chosen by the constructor's argument order. The (Context,
 * HostViewModel) constructor sets kind 0, which provides four values built from the context,
 * owner, restored state and owner state, then renders a kind 1 lambda within them. The
 * (HostViewModel, Context) constructor sets kind 1, which waits for a readiness flag, collects a
 * content function from the view model's source and renders it at the stored size, or else shows
 * empty content. Both kinds skip their body through composer.V() when the changed bits and E()
 * allow it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedContentLambda implements Function2 {
    public final byte kind;
    public final HostViewModel viewModel;
    public final Context context;

    public ThemedContentLambda(HostViewModel viewModel, Context context) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        xt4 composer = (xt4) p0;
        int changed = (Integer) p1;
        switch (kind) {
            case 0:
                // (changed & 3) equal to 2 marks unchanged inputs; only when E() also returns true
                // is the body replaced by composer.V().
                if ((changed & 3) != 2 || !composer.E()) {

                    hd9 providedValue = b32.b.a(context);
                    HostOwner info = viewModel.owner;
                    hd9 providedValue2 = b32.d.a(info);
                    CachingNodeFactory factory = c32.a;
                    Bundle restoredState = (Bundle) viewModel.savedState.getValue();
                    // A missing saved state falls back to Bundle.EMPTY, so factory.a is not given
                    // null here.
                    if (restoredState == null) {
                        restoredState = Bundle.EMPTY;
                    }

                    hd9 value = factory.a(restoredState);
                    hd9 requirement = b32.c.a(viewModel.ownerState.getValue());
                    hd9[] providedValues = new hd9[]{providedValue, providedValue2, value, requirement};

                    // The inner lambda uses the (viewModel, context) constructor, so kind 0
                    // renders kind 1 inside the provided values.
                    ThemedContentLambda lambda = new ThemedContentLambda(viewModel, context);
                    CoroutineLauncher2.provide(providedValues, ComposeLambdaUtils.rememberValueHolder(-1811403166, true, lambda, composer), composer, 56);
                } else {
                    composer.V();
                }

                return Unit.INSTANCE;
            default:
                if ((changed & 3) != 2 || !composer.E()) {
                    // Each P() and m0 pair reads the next remembered slot and stores a new value
                    // only when the slot holds the empty marker, so sizeState starts as jh3(0L)
                    // and is created once.
                    Object sizeSlot = composer.P();
                    ix9 empty = m12.a;
                    if (sizeSlot == empty) {
                        sizeSlot = ComposeUtils2.stateOf(new jh3(0L));
                        composer.m0(sizeSlot);
                    }
                    jq7 sizeState = (jq7) sizeSlot;
                    Boolean initial = Boolean.FALSE;
                    // The producer is rebuilt whenever viewModel or context changes. It is passed
                    // with initial value FALSE to ze9.r, whose current value picks the branch
                    // below.
                    boolean inputsChanged = composer.i(viewModel) | composer.i(context);
                    Object producer = composer.P();
                    Unit unit = null;
                    if (inputsChanged || producer == empty) {
                        producer = new HostSuspendLambda(viewModel, context, sizeState, null);
                        composer.m0(producer);
                    }
                    if ((Boolean) ze9.r(composer, initial, (Function2) producer).getValue()) {
                        // Every c0 call on a path is matched by a q(false) before that path
                        // leaves, including the nested groups. The numeric keys tell the branches
                        // apart.
                        composer.c0(-1541018146);
                        Object flowSlot = composer.P();
                        if (flowSlot == empty) {
                            ContentSource source = viewModel.source;
                            HostOwner owner = viewModel.owner;
                            HostSuspendLambda block = new HostSuspendLambda(source, context, owner, null);
                            // The content flow is created only while its slot is empty, so later
                            // recompositions keep collecting the same flow even if viewModel
                            // changes.
                            flowSlot = new xk1(block, kotlin.coroutines.g.a, -2, p61.SUSPEND);
                            composer.m0(flowSlot);
                        }
                        Function2 content = (Function2) androidx.datastore.preferences.protobuf.n.h((dh4) flowSlot, null,
                                null, composer, 48, 2).getValue();
                        // When the collected content is null, unit stays null and the next group
                        // draws emptyContent instead.
                        if (content == null) {
                            composer.c0(-1540889931);
                            composer.q(false);
                        } else {
                            composer.c0(-1540889930);
                            ContentStyle style = viewModel.style;
                            ContentRenderer.render(0, ((jh3) sizeState.getValue()).a, composer, style, content);
                            composer.q(false);
                            unit = Unit.INSTANCE;
                        }
                        if (unit == null) {
                            composer.c0(-1296630672);
                            NotificationAndKeyUtils.emptyContent(composer, 0);
                            composer.q(false);
                        } else {
                            composer.c0(-1296636252);
                            composer.q(false);
                        }
                        composer.q(false);
                    } else {
                        composer.c0(-1540810446);
                        NotificationAndKeyUtils.emptyContent(composer, 0);
                        composer.q(false);
                    }
                    // The HostAction with selector 9 is rebuilt when viewModel changes and passed
                    // to vp2.D on each composition that is not skipped.
                    boolean modelChanged = composer.i(viewModel);
                    Object action = composer.P();
                    if (modelChanged || action == empty) {
                        action = new HostAction(viewModel, (byte) 9);
                        composer.m0(action);
                    }
                    vp2.D((Function0) action, composer);
                } else {
                    composer.V();
                }

                return Unit.INSTANCE;
        }
    }

    public ThemedContentLambda(Context context, HostViewModel viewModel) {
        this.kind = 0;
        this.context = context;
        this.viewModel = viewModel;
    }
}
