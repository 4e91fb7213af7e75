/*
 * Function2 that captures every argument of one ChatInputBar call and replays it when invoked with
 * a Composer. The eighteen values and two flag words are fixed at construction, and each invoke
 * passes them in the same order, so one instance redraws the bar with identical inputs every time.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PagerScreenContent implements Function2 {
    public final Modifier2 state;
    public final Function2 content;
    public final ChatInputState colors;
    public final Function0 onInit;
    public final Function0 onDispose;
    public final Function1 onChange;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final ItemsProvider scrollState;
    public final LoadState navigator;
    public final IntValueHolder pagerState;
    public final Function0 onNext;
    public final Function0 onPrevious;
    public final Function0 onSkip;
    public final Function0 onFinish;
    public final Function1 onPageChange;
    public final Function1 onRetry;
    public final Function0 placeholder;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Parameters are stored by position, not by type or name: the first value becomes state, the
     * ninth becomes scrollState and the eighteenth becomes placeholder. invoke forwards them in
     * this same order, so a position here fixes the position in the ChatInputBar call.
     */
    public PagerScreenContent(Modifier2 modifier2, Function2 function2, ChatInputState chatInputState, Function0 function0, Function0 function01, Function1 function1, Function1 function12, Function0 function02, ItemsProvider itemsProvider, LoadState loadState, IntValueHolder intValueHolder, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function1 function13, Function1 function14, Function0 function07, int changedFlags, int defaultFlags) {
        super();
        this.state = modifier2;
        this.content = function2;
        this.colors = chatInputState;
        this.onInit = function0;
        this.onDispose = function01;
        this.onChange = function1;
        this.onSelect = function12;
        this.onBack = function02;
        this.scrollState = itemsProvider;
        this.navigator = loadState;
        this.pagerState = intValueHolder;
        this.onNext = function03;
        this.onPrevious = function04;
        this.onSkip = function05;
        this.onFinish = function06;
        this.onPageChange = function13;
        this.onRetry = function14;
        this.placeholder = function07;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        // Bit 0 of the captured changedFlags is forced on before conversion, so flags of 4 become
        // 5 and flags of 5 stay 5.
        int updatedFlags = ComposeRuntimeHelpers.updateChangedFlags(this.changedFlags | 1);
        // defaultFlags is forwarded unchanged, after the composer and the converted flags.
        ChatInputBarKt.ChatInputBar(this.state, this.content, this.colors, this.onInit, this.onDispose, this.onChange, this.onSelect, this.onBack, this.scrollState, this.navigator, this.pagerState, this.onNext, this.onPrevious, this.onSkip, this.onFinish, this.onPageChange, this.onRetry, this.placeholder, composer, updatedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
