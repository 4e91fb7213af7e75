/*
 * Implements Function1.invoke as one switch on a final byte, so an instance always runs the same
 * body. Each mode casts the single argument to the type it expects, then either changes it (tab
 * navigation, transition builders, animation values, view teardown) or computes a result such as a
 * transition, a Boolean or a state value. Modes that only act return Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import io.intercom.android.sdk.m5.navigation.transitions.EnterTransitionStyle;
import io.intercom.android.sdk.m5.navigation.transitions.TransitionArgs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// One class backs several small lambdas; the mode picks which body runs.
public final class SwitchingLambda implements Function1 {
    /**
     * Values 0 to 28 pick a numbered case; every other byte, negative ones included, falls to the
     * default exit-transition body.
     */
    public final byte mode;

    public SwitchingLambda(byte mode) {
        this.mode = mode;
    }

    /**
     * Fixes the mode at 19, whose body answers Boolean.TRUE for any non-null TransitionFilter.
     */
    public SwitchingLambda(JobRef jobRef) {
        this.mode = 19;
    }

    @Override
    public final Object invoke(Object obj) {
        ComponentCallbacksTag componentCallbacksTag;
        View view;
        Context context;
        ViewLifecycle viewLifecycle;
        byte mode = this.mode;
        // Read once because modes 6 and 12 both reset a transition spec to this value.
        TransitionValue noneValue = TransitionValues.NONE;
        // For example, mode 16 given a TabNavigator selects tab HOME with index -1, singleTop true
        // and restoreState false, then returns Unit.INSTANCE.
        switch (mode) {
            // Modes 0, 2, 3, 26 and 27 do nothing beyond the cast; all but 0 also call getClass(),
            // so a null argument throws NullPointerException there.
            case 0:
                NavigationEvent navigationEvent = (NavigationEvent) obj;
                return Unit.INSTANCE;
            case 1:
                AnimationEvent animationEvent = (AnimationEvent) obj;
                // Same call as mode 22, preceded by an explicit null check.
                animationEvent.getClass();
                AnimationHelper.setValue(animationEvent, 0);
                return Unit.INSTANCE;
            case 2:
                ((Boolean) obj).getClass();
                return Unit.INSTANCE;
            case 3:
                ((HostView) obj).getClass();
                return Unit.INSTANCE;
            // Tears down a host view: its tag must hold a ComponentCallbacksTag, else the null
            // check or the cast throws before anything changes.
            case 4:
                view = (HostView) obj;
                view.getClass();
                Object tag = view.getTag();
                tag.getClass();
                componentCallbacksTag = (ComponentCallbacksTag) tag;
                ComponentCallbacksListener componentCallbacksListener = componentCallbacksTag.listener;
                viewLifecycle = componentCallbacksTag.registry;
                context = view.getContext();
                context.unregisterComponentCallbacks(componentCallbacksListener);
                // Only a lifecycle ordered after INITIALIZED is moved to DESTROYED; one still at
                // INITIALIZED keeps its state.
                if (((LifecycleState) viewLifecycle.currentState).compareTo(LifecycleState.INITIALIZED) > 0) {
                    viewLifecycle.setCurrentState(LifecycleState.DESTROYED);
                }
                // With the tag cleared, running this mode again on the same view throws at the tag
                // null check before any second unregister.
                view.setTag(null);
                return Unit.INSTANCE;
            // Mode 5 sets the spec value and passes fresh TransitionArgs; mode 6 instead sets
            // NONE, disables the spec and passes FALSE.
            case 5:
                TransitionBuilder transitionBuilder = (TransitionBuilder) obj;
                transitionBuilder.getClass();
                transitionBuilder.spec.value = IconCache.DEFAULT_ARGS_TYPE;
                transitionBuilder.set(new TransitionArgs());
                return Unit.INSTANCE;
            case 6:
                TransitionBuilder transitionBuilder2 = (TransitionBuilder) obj;
                transitionBuilder2.getClass();
                TransitionSpec transitionSpec = transitionBuilder2.spec;
                transitionSpec.value = noneValue;
                transitionSpec.enabled = false;
                transitionBuilder2.set(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                // Modes 7 to 10 read the TransitionArgs stored on a back-stack entry, with a new
                // TransitionArgs given as fallback: enter and pop-enter use the target entry, exit
                // and pop-exit the initial entry.
                TransitionSegment segment = (TransitionHost) obj;
                segment.getClass();
                return ((TransitionArgs) EntryArguments.getOrDefault((BackStackEntry) segment.targetEntry(), new TransitionArgs()))
                        .getEnter().transition();
            case 8:
                TransitionSegment segment2 = (TransitionHost) obj;
                segment2.getClass();
                return ((TransitionArgs) EntryArguments.getOrDefault((BackStackEntry) segment2.initialEntry(), new TransitionArgs()))
                        .getExit().transition();
            case 9:
                TransitionSegment segment3 = (TransitionHost) obj;
                segment3.getClass();
                return ((TransitionArgs) EntryArguments.getOrDefault((BackStackEntry) segment3.targetEntry(), new TransitionArgs()))
                        .getPopEnter().transition();
            case 10:
                TransitionSegment segment4 = (TransitionHost) obj;
                segment4.getClass();
                return ((TransitionArgs) EntryArguments.getOrDefault((BackStackEntry) segment4.initialEntry(), new TransitionArgs()))
                        .getPopExit().transition();
            case 11:
                // Mode 11 only changes the spec value and never calls set; mode 12 is mode 6
                // without disabling the spec.
                TransitionBuilder transitionBuilder3 = (TransitionBuilder) obj;
                transitionBuilder3.getClass();
                transitionBuilder3.spec.value = TransitionValues.OTHER;
                return Unit.INSTANCE;
            case 12:
                TransitionBuilder transitionBuilder4 = (TransitionBuilder) obj;
                transitionBuilder4.getClass();
                transitionBuilder4.spec.value = noneValue;
                transitionBuilder4.set(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                // Modes 13, 16, 17 and 18 go to a named tab with index -1 and no state restore;
                // only 13 and 16 set singleTop, so 17 and 18 behave identically.
                TabNavigator tabNavigator = (TabNavigator) obj;
                tabNavigator.getClass();
                tabNavigator.setTab("COLLECTIONS");
                tabNavigator.setSelectedIndex(-1);
                tabNavigator.singleTop = true;
                tabNavigator.restoreState = false;
                return Unit.INSTANCE;
            case 14:
                CanvasScope canvasScope = (CanvasScope) obj;
                canvasScope.getClass();
                // Color and the 22.0f value are literals, so every call paints the same circle.
                CanvasScope.drawCircle(canvasScope, UiHelpers.color(4292544041L), 22.0f, 0L, null, 0, 124);
                return Unit.INSTANCE;
            // Uses the host only for the null check and returns the PEEK_BEHIND enter transition.
            case 15:
                ((TransitionHost) obj).getClass();
                return EnterTransitionStyle.PEEK_BEHIND.transition();
            case 16:
                TabNavigator tabNavigator2 = (TabNavigator) obj;
                tabNavigator2.getClass();
                tabNavigator2.setTab("HOME");
                tabNavigator2.setSelectedIndex(-1);
                tabNavigator2.singleTop = true;
                tabNavigator2.restoreState = false;
                return Unit.INSTANCE;
            case 17:
                TabNavigator tabNavigator3 = (TabNavigator) obj;
                tabNavigator3.getClass();
                tabNavigator3.setTab("HOME");
                tabNavigator3.setSelectedIndex(-1);
                tabNavigator3.singleTop = false;
                tabNavigator3.restoreState = false;
                return Unit.INSTANCE;
            case 18:
                TabNavigator tabNavigator4 = (TabNavigator) obj;
                tabNavigator4.getClass();
                tabNavigator4.setTab("HOME");
                tabNavigator4.setSelectedIndex(-1);
                tabNavigator4.singleTop = false;
                tabNavigator4.restoreState = false;
                return Unit.INSTANCE;
            case 19:
                ((TransitionFilter) obj).getClass();
                return Boolean.TRUE;
            case 20:
                ScrollState3 scrollState3 = (ScrollState3) obj;
                scrollState3.getClass();
                return scrollState3.value;
            // Modes 21 and 23 set the animation value to 1 and mode 22 sets it to 0, with no null
            // check of their own.
            case 21:
                AnimationHelper.setValue((AnimationEvent) obj, 1);
                return Unit.INSTANCE;
            case 22:
                AnimationHelper.setValue((AnimationEvent) obj, 0);
                return Unit.INSTANCE;
            case 23:
                AnimationHelper.setValue((AnimationEvent) obj, 1);
                return Unit.INSTANCE;
            case 24:
                AdFormat adFormat = (AdFormat) obj;
                adFormat.getClass();
                // Answers whether the format is a DefaultClock; null throws rather than yielding
                // FALSE.
                return Boolean.valueOf(adFormat instanceof DefaultClock);
            case 25:
                MessageWriter messageWriter = (MessageWriter) obj;
                messageWriter.getClass();
                // The mode is set before finish is called, so finish sees DEFAULT.
                messageWriter.setMode(MessageWriterMode.DEFAULT);
                MessageWriter.finish(messageWriter);
                return Unit.INSTANCE;
            case 26:
                ((WebView) obj).getClass();
                return Unit.INSTANCE;
            case 27:
                ((String) obj).getClass();
                return Unit.INSTANCE;
            // Mode 28 and the default share the tween(300, 0, null, 6) spec: 28 builds an enter
            // transition, the default the matching exit.
            case 28:
                TransitionHost host = (TransitionHost) obj;
                host.getClass();
                return host.enterWith(UiHelpers.tween(300, 0, null, 6), TransitionDirection.ENTER);
            default:
                TransitionHost host2 = (TransitionHost) obj;
                host2.getClass();
                return host2.exitWith(UiHelpers.tween(300, 0, null, 6), TransitionDirection.EXIT);
        }
    }
}
