/*
 * Holds up to six captured arguments plus a kind tag, and when invoked with a composer and change
 * flags it calls one of seventeen composable functions with those arguments. Each constructor
 * fills the six slots in its own order and either fixes the kind or takes it as a parameter.
 * invoke reads the kind, casts each slot back to the type that branch expects, and forwards the
 * composer along with a fixed value passed through adjustChangedFlags. Constructor and branch must
 * agree on which slot holds which argument, or the casts fail at call time. Every branch returns
 * Unit.INSTANCE.
 */
package unnamed;

import io.intercom.android.sdk.survey.model.SurveyData;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable call holder; {@link #kind} selects which composable is invoked with the stored arguments.
 */
public final class DispatchingLambda2 implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 15 each have their own case, and any other value
     * falls to the default branch.
     */
    public final byte kind;
    /**
     * Slot names don't follow parameter order. Each constructor decides which argument lands in
     * which slot and invoke reads them back per kind, so renaming or reordering a slot means
     * checking every constructor and every case together.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fifthArg;
    public final Object fourthArg;
    public final Object sixthArg;

    /**
     * Always produces kind 13, placing the match in firstArg, events in fifthArg, the two maps in
     * secondArg and thirdArg, the callback in fourthArg and the style in sixthArg; this is the
     * layout case 13 casts back.
     */
    public DispatchingLambda2(Match match, List events, Map firstMap, Map secondMap, DisplayStyle style,
            Function1 callback, int flags) {
        kind = 13;
        this.firstArg = match;
        this.fifthArg = events;
        this.secondArg = firstMap;
        this.thirdArg = secondMap;
        this.sixthArg = style;
        this.fourthArg = callback;
    }

    /**
     * composer is cast to Composer in every branch. changed is unboxed as an Integer and its value
     * discarded, since each branch passes its own constant through adjustChangedFlags instead; a
     * changed value that isn't an Integer fails that cast.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        byte kind = this.kind;
        Object sixthArg = this.sixthArg;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object fourthArg = this.fourthArg;
        Object firstArg = this.firstArg;
        Object fifthArg = this.fifthArg;
        // Each case casts the slots in a fixed layout, so a slot holding the wrong type throws
        // ClassCastException here rather than inside the composable.
        switch (kind) {
            case 0:
                {
                    // This layout is shared with case 15 and the generic constructor: firstArg,
                    // fifthArg, fourthArg, secondArg, thirdArg, then a ComposableLambdaImpl in
                    // sixthArg.
                    Modifier modifier = (Modifier) firstArg;
                    MediaCaptureConfig config = (MediaCaptureConfig) fifthArg;
                    Function1 callback = (Function1) fourthArg;
                    Function0 firstAction = (Function0) secondArg;
                    Function0 secondAction = (Function0) thirdArg;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) sixthArg;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    // Each branch passes its own constant to adjustChangedFlags, and the constants
                    // differ between branches, so a constant must move together with the call it
                    // belongs to.
                    ComposeUtils3.MediaCaptureButton(modifier, config, callback, firstAction, secondAction, content,
                            currentComposer, UneditableProperty_androidKt.adjustChangedFlags(196657));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Kind 1 is fixed by the ScheduleState constructor, which puts the third
                    // Function0 in fifthArg and the two Function1 values in fourthArg and
                    // sixthArg.
                    ScheduleState state = (ScheduleState) firstArg;
                    Function0 firstAction = (Function0) secondArg;
                    Function0 secondAction = (Function0) thirdArg;
                    Function0 thirdAction = (Function0) fifthArg;
                    Function1 firstCallback = (Function1) fourthArg;
                    Function1 secondCallback = (Function1) sixthArg;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    LazyListUtils.ScheduleVisibilityToggle(state, firstAction, secondAction, thirdAction, firstCallback,
                            secondCallback, currentComposer, UneditableProperty_androidKt.adjustChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Slot layout matches the constructor that takes a ComposableSlot and a
                    // BackHandlerAction (fifthArg, firstArg, fourthArg, secondArg, thirdArg,
                    // sixthArg); here both secondArg and thirdArg are read as Function1.
                    PrefetchSession session = (PrefetchSession) fifthArg;
                    Modifier modifier = (Modifier) firstArg;
                    Function1 firstCallback = (Function1) fourthArg;
                    Function1 secondCallback = (Function1) secondArg;
                    Function1 thirdCallback = (Function1) thirdArg;
                    OnBackAction backAction = (OnBackAction) sixthArg;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    ChatBody.ImageUrlLoadingButton(session, modifier, firstCallback, secondCallback, thirdCallback,
                            backAction, currentComposer, UneditableProperty_androidKt.adjustChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Cases 3 and 4 read the layout of the constructor that takes RhSubType
                    // second: fifthArg, secondArg, firstArg, fourthArg, thirdArg, sixthArg. They
                    // differ only in what fifthArg is cast to and which function is called.
                    TeamState teamState = (TeamState) fifthArg;
                    RhSubType subType = (RhSubType) secondArg;
                    Modifier modifier = (Modifier) firstArg;
                    Function1 firstCallback = (Function1) fourthArg;
                    Function1 secondCallback = (Function1) thirdArg;
                    Function1 thirdCallback = (Function1) sixthArg;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    AppUtils8.selectableOption(teamState, subType, modifier, firstCallback, secondCallback,
                            thirdCallback, currentComposer, UneditableProperty_androidKt.adjustChangedFlags(385));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Same slots as case 3, with fifthArg read as a CachingNetworkScope and
                    // optionGroup called instead.
                    CachingNetworkScope scope = (CachingNetworkScope) fifthArg;
                    RhSubType subType = (RhSubType) secondArg;
                    Modifier modifier = (Modifier) firstArg;
                    Function1 firstCallback = (Function1) fourthArg;
                    Function1 secondCallback = (Function1) thirdArg;
                    Function1 thirdCallback = (Function1) sixthArg;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    AppUtils8.optionGroup(scope, subType, modifier, firstCallback, secondCallback, thirdCallback,
                            currentComposer, UneditableProperty_androidKt.adjustChangedFlags(385));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Cases 5, 7 and 11 share one layout, filled by the survey constructor with
                    // the question model in fifthArg; only the model subtype and the called view
                    // differ.
                    Modifier modifier = (Modifier) firstArg;
                    SurveyData.Step.Question.MultipleChoiceQuestionModel model =
                            (SurveyData.Step.Question.MultipleChoiceQuestionModel) fifthArg;
                    AnyAnnotation annotation = (AnyAnnotation) secondArg;
                    Function1 callback = (Function1) fourthArg;
                    SurveyUiColors colors = (SurveyUiColors) thirdArg;
                    Function2 content = (Function2) sixthArg;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    MultipleChoiceQuestionView.MultipleChoiceQuestion(modifier, model, annotation, callback, colors,
                            content, currentComposer, UneditableProperty_androidKt.adjustChangedFlags(196609));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    // Kind 6 is fixed by the constructor that takes two Team values; the slots are
                    // read in the order fifthArg, secondArg, thirdArg, sixthArg, firstArg,
                    // fourthArg, matching the parameter order of RenderSectionLists.
                    SyncStateHolder holder = (SyncStateHolder) fifthArg;
                    Team firstTeam = (Team) secondArg;
                    Team secondTeam = (Team) thirdArg;
                    Tournament2 tournament = (Tournament2) sixthArg;
                    Modifier modifier = (Modifier) firstArg;
                    Function1 callback = (Function1) fourthArg;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    AppHelpers4.RenderSectionLists(holder, firstTeam, secondTeam, tournament, modifier, callback,
                            currentComposer, UneditableProperty_androidKt.adjustChangedFlags(24577));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    // Same as case 5, except the model is read as a NumericRatingQuestionModel.
                    Modifier modifier = (Modifier) firstArg;
                    SurveyData.Step.Question.NumericRatingQuestionModel model =
                            (SurveyData.Step.Question.NumericRatingQuestionModel) fifthArg;
                    AnyAnnotation annotation = (AnyAnnotation) secondArg;
                    Function1 callback = (Function1) fourthArg;
                    SurveyUiColors colors = (SurveyUiColors) thirdArg;
                    Function2 content = (Function2) sixthArg;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    NumericRatingQuestionView.NumericRatingQuestion(modifier, model, annotation, callback, colors,
                            content, currentComposer, UneditableProperty_androidKt.adjustChangedFlags(196609));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // Cases 8 and 9 share the layout of the constructor taking an RhSubType third
                    // and a Function0 last: scope in fifthArg, modifier in firstArg, subType in
                    // thirdArg, callbacks in fourthArg and sixthArg, and the action in secondArg.
                    CachingNetworkScope scope = (CachingNetworkScope) fifthArg;
                    Modifier modifier = (Modifier) firstArg;
                    RhSubType subType = (RhSubType) thirdArg;
                    Function1 firstCallback = (Function1) fourthArg;
                    Function1 secondCallback = (Function1) sixthArg;
                    Function0 action = (Function0) secondArg;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    AppUtils9.renderScreenContent(scope, modifier, subType, firstCallback, secondCallback, action,
                            currentComposer, UneditableProperty_androidKt.adjustChangedFlags(49));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    // Only the scope type and the called function differ from case 8.
                    CachedSettingsScope scope = (CachedSettingsScope) fifthArg;
                    Modifier modifier = (Modifier) firstArg;
                    RhSubType subType = (RhSubType) thirdArg;
                    Function1 firstCallback = (Function1) fourthArg;
                    Function1 secondCallback = (Function1) sixthArg;
                    Function0 action = (Function0) secondArg;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    MiscUtils.renderCompetitionPicker(scope, modifier, subType, firstCallback, secondCallback, action,
                            currentComposer, UneditableProperty_androidKt.adjustChangedFlags(49));
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    // Kind 10 is fixed by the constructor taking one Function1 and four Function0
                    // values. Here the holder sits in firstArg, while the other SyncStateHolder
                    // constructors put it in fifthArg.
                    SyncStateHolder holder = (SyncStateHolder) firstArg;
                    Function1 callback = (Function1) fourthArg;
                    Function0 firstAction = (Function0) secondArg;
                    Function0 secondAction = (Function0) thirdArg;
                    Function0 thirdAction = (Function0) fifthArg;
                    Function0 fourthAction = (Function0) sixthArg;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    WidgetUiHelpers.showSheetWithActions(holder, callback, firstAction, secondAction, thirdAction,
                            fourthAction, currentComposer, UneditableProperty_androidKt.adjustChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    // Same as case 5, except the model is read as a SingleChoiceQuestionModel and
                    // renderSingleChoice is called.
                    Modifier modifier = (Modifier) firstArg;
                    SurveyData.Step.Question.SingleChoiceQuestionModel model =
                            (SurveyData.Step.Question.SingleChoiceQuestionModel) fifthArg;
                    AnyAnnotation annotation = (AnyAnnotation) secondArg;
                    Function1 callback = (Function1) fourthArg;
                    SurveyUiColors colors = (SurveyUiColors) thirdArg;
                    Function2 content = (Function2) sixthArg;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    SingleChoiceQuestion.renderSingleChoice(modifier, model, annotation, callback, colors, content,
                            currentComposer, UneditableProperty_androidKt.adjustChangedFlags(196609));
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    // Kind 12 is fixed by the ResultData constructor, which stores the result in
                    // fifthArg and the modifier in firstArg.
                    ResultData result = (ResultData) fifthArg;
                    Modifier modifier = (Modifier) firstArg;
                    MatchCardOptions options = (MatchCardOptions) secondArg;
                    MatchCardTheme theme = (MatchCardTheme) thirdArg;
                    Function1 callback = (Function1) fourthArg;
                    OnBackAction backAction = (OnBackAction) sixthArg;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    ComposeUtils.renderMatchCard(result, modifier, options, theme, callback, backAction,
                            currentComposer, UneditableProperty_androidKt.adjustChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    // Matches the first constructor, which fixes kind 13.
                    Match match = (Match) firstArg;
                    List events = (List) fifthArg;
                    Map firstMap = (Map) secondArg;
                    Map secondMap = (Map) thirdArg;
                    DisplayStyle style = (DisplayStyle) sixthArg;
                    Function1 callback = (Function1) fourthArg;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    AppUtils9.renderTimelineEvents(match, events, firstMap, secondMap, style, callback,
                            currentComposer, UneditableProperty_androidKt.adjustChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    // Kind 14 is fixed by the five-string constructor. The strings are read back
                    // from fifthArg, fourthArg, secondArg, thirdArg and sixthArg in the order they
                    // were passed, so these positions must stay paired with that constructor.
                    String firstText = (String) fifthArg;
                    String secondText = (String) fourthArg;
                    String thirdText = (String) secondArg;
                    Modifier modifier = (Modifier) firstArg;
                    String fourthText = (String) thirdArg;
                    String fifthText = (String) sixthArg;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    WidgetUiHelpers.showStatusLine(firstText, secondText, thirdText, modifier, fourthText, fifthText,
                            currentComposer, UneditableProperty_androidKt.adjustChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    // Uses the generic constructor's layout, as case 0 does, with the title in
                    // fifthArg and the content lambda in sixthArg.
                    SectionHeader header = (SectionHeader) firstArg;
                    String title = (String) fifthArg;
                    Variant firstVariant = (Variant) fourthArg;
                    Variant secondVariant = (Variant) secondArg;
                    DisplayStyle style = (DisplayStyle) thirdArg;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) sixthArg;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    AppUtils7.TitledSection(header, title, firstVariant, secondVariant, style, content,
                            currentComposer, UneditableProperty_androidKt.adjustChangedFlags(1572865));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached by any kind outside 0 to 15. Its slot layout matches the
                    // ComposableSlot constructor, with thirdArg read as a Function2 and sixthArg
                    // as an OnBackAction.
                    HelpArticleContent articleContent = (HelpArticleContent) fifthArg;
                    Modifier modifier = (Modifier) firstArg;
                    Function1 firstCallback = (Function1) fourthArg;
                    Function1 secondCallback = (Function1) secondArg;
                    Function2 content = (Function2) thirdArg;
                    OnBackAction backAction = (OnBackAction) sixthArg;
                    Composer currentComposer = (Composer) composer;
                    ((Integer) changed).intValue();
                    HelpArticleScreen.contentComposable(articleContent, modifier, firstCallback, secondCallback,
                            content, backAction, currentComposer, UneditableProperty_androidKt.adjustChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Survey-question holder whose kind comes from the caller; the layout fits cases 5, 7 and 11,
     * which cast fifthArg to the matching question model subtype.
     */
    public DispatchingLambda2(Modifier modifier, SurveyData.Step.Question.QuestionModel model, AnyAnnotation annotation,
            Function1 callback, SurveyUiColors colors, Function2 content, int flags, byte kind) {
        this.kind = kind;
        firstArg = modifier;
        fifthArg = model;
        secondArg = annotation;
        fourthArg = callback;
        thirdArg = colors;
        sixthArg = content;
    }

    /**
     * Fixes kind 12, using the layout that case 12 reads.
     */
    public DispatchingLambda2(ResultData result, Modifier modifier, MatchCardOptions options, MatchCardTheme theme,
            Function1 callback, OnBackAction backAction, int flags) {
        kind = 12;
        this.fifthArg = result;
        this.firstArg = modifier;
        this.secondArg = options;
        this.thirdArg = theme;
        this.fourthArg = callback;
        this.sixthArg = backAction;
    }

    /**
     * Fixes kind 1, putting the third action in fifthArg and the first callback in fourthArg, as
     * case 1 reads them.
     */
    public DispatchingLambda2(ScheduleState state, Function0 firstAction, Function0 secondAction, Function0 thirdAction,
            Function1 firstCallback, Function1 secondCallback, int flags) {
        kind = 1;
        this.firstArg = state;
        this.secondArg = firstAction;
        this.thirdArg = secondAction;
        this.fifthArg = thirdAction;
        this.fourthArg = firstCallback;
        this.sixthArg = secondCallback;
    }

    /**
     * The caller supplies the kind; this is the layout cases 8 and 9 read, with the action in
     * secondArg and the subType in thirdArg.
     */
    public DispatchingLambda2(SyncStateHolder holder, Modifier modifier, RhSubType subType, Function1 firstCallback,
            Function1 secondCallback, Function0 action, int flags, byte kind) {
        this.kind = kind;
        fifthArg = holder;
        firstArg = modifier;
        thirdArg = subType;
        fourthArg = firstCallback;
        sixthArg = secondCallback;
        secondArg = action;
    }

    /**
     * The caller supplies the kind; case 2 and the default branch read this layout, with the slot
     * in thirdArg and the back action in sixthArg.
     */
    public DispatchingLambda2(SyncStateHolder holder, Modifier modifier, Function1 firstCallback,
            Function1 secondCallback, ComposableSlot slot, BackHandlerAction backAction, int flags, byte kind) {
        this.kind = kind;
        fifthArg = holder;
        firstArg = modifier;
        fourthArg = firstCallback;
        secondArg = secondCallback;
        thirdArg = slot;
        sixthArg = backAction;
    }

    /**
     * The caller supplies the kind; this is the layout cases 3 and 4 read.
     */
    public DispatchingLambda2(SyncStateHolder holder, RhSubType subType, Modifier modifier, Function1 firstCallback,
            Function1 secondCallback, Function1 thirdCallback, int flags, byte kind) {
        this.kind = kind;
        fifthArg = holder;
        secondArg = subType;
        firstArg = modifier;
        fourthArg = firstCallback;
        thirdArg = secondCallback;
        sixthArg = thirdCallback;
    }

    /**
     * Fixes kind 6, with the tournament in sixthArg and the modifier in firstArg.
     */
    public DispatchingLambda2(SyncStateHolder holder, Team firstTeam, Team secondTeam, Tournament2 tournament,
            Modifier modifier, Function1 callback, int flags) {
        kind = 6;
        this.fifthArg = holder;
        this.secondArg = firstTeam;
        this.thirdArg = secondTeam;
        this.sixthArg = tournament;
        this.firstArg = modifier;
        this.fourthArg = callback;
    }

    /**
     * Fixes kind 10, placing the holder in firstArg.
     */
    public DispatchingLambda2(SyncStateHolder holder, Function1 callback, Function0 firstAction, Function0 secondAction,
            Function0 thirdAction, Function0 fourthAction, int flags) {
        kind = 10;
        this.firstArg = holder;
        this.fourthArg = callback;
        this.secondArg = firstAction;
        this.thirdArg = secondAction;
        this.fifthArg = thirdAction;
        this.sixthArg = fourthAction;
    }

    /**
     * Generic form for the layouts of cases 0 and 15. The second argument goes to fifthArg, the
     * third to fourthArg, the fourth to secondArg and the fifth to thirdArg, so parameter
     * positions differ from slot names.
     */
    public DispatchingLambda2(Object first, Object second, Object third, Object fourth, Object fifth,
            ComposableLambdaImpl content, int flags, byte kind) {
        this.kind = kind;
        firstArg = first;
        fifthArg = second;
        fourthArg = third;
        secondArg = fourth;
        thirdArg = fifth;
        sixthArg = content;
    }

    /**
     * Fixes kind 14, spreading the strings over fifthArg, fourthArg, secondArg, thirdArg and
     * sixthArg, with the modifier in firstArg.
     */
    public DispatchingLambda2(String firstText, String secondText, String thirdText, Modifier modifier,
            String fourthText, String fifthText, int flags) {
        kind = 14;
        this.fifthArg = firstText;
        this.fourthArg = secondText;
        this.secondArg = thirdText;
        this.firstArg = modifier;
        this.thirdArg = fourthText;
        this.sixthArg = fifthText;
    }
}
