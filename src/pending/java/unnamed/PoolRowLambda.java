/*
 * Renders one lazy-list row per call, choosing one of seven row layouts (kinds 0 to 5 and a
 * default) from the kind byte fixed at construction. The four generic fields arg, extra, state and
 * callback are cast by each branch to the types that branch needs, and the row's data element is
 * read from items at the given index. Every branch follows the same Compose pattern: build a dirty
 * mask from the receiver and index, call shouldExecute, and then either skip to the group end or
 * open a keyed group, emit the row and close the group. All fields are final, and any per-row
 * state that must survive recomposition lives in composer remember slots rather than in this
 * object. The three constructors fill the same fields in different parameter orders, and the typed
 * one forces kind 2.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lazy-list item content shared by several screens; {@code kind} selects which row is rendered.
 */
public final class PoolRowLambda implements QuadFunction {
    /**
     * Fixed at construction. Values 0 to 5 select their own branches in invoke, and every other
     * byte, negative ones included, falls to the default branch.
     */
    public final byte kind;
    /**
     * Indexed by invoke's index argument. The element type depends on kind: TeamScope for 0,
     * MatchEntry for 1, Match2 for 2, PlayerStat for 3, List for 4 (with items itself required to
     * be an ArrayList), Ranking for 5 and MatchProto for the default.
     */
    public final List items;
    /**
     * Read as a List whose size sets the position count in kinds 0, 5 and the default. Kind 1
     * reads it as a PageLoader, kind 2 as the State handed to DeferredValue, kind 3 as the home
     * Team and kind 4 as a DelegatingScope2.
     */
    public final Object arg;
    /**
     * Read as a DelegatingSession2 in kind 0, a CoroutineScope2 in kind 1, a PageLoader in kind 2
     * and the away Team in kind 3. Kind 4 reads it as PlayerStatistics, kind 5 as a
     * SyncStateHolder and the default as an InsetMeasure.
     */
    public final Object extra;
    /**
     * Read as a State holding a NullableConfig in kind 0 and a TeamScope in kinds 1 and 2. Kind 3
     * reads it as a DelegatingScope2, kind 4 as a MatchDetails, kind 5 as a State holding a
     * CompetitionType and the default as a ThreeArgFunction.
     */
    public final Object state;
    /**
     * A Function1 in every kind except 1, where it is cast to a State and handed to DeferredValue
     * instead.
     */
    public final Object callback;

    /**
     * Always kind 2. state is the team state, arg the state passed to DeferredValue, extra the
     * PageLoader and callback the chart's click handler.
     */
    public PoolRowLambda(List items, State state, State arg, PageLoader extra, Function1 callback) {
        // Each typed parameter matches what branch 2 casts its field to, so the casts in that
        // branch succeed for anything this constructor accepts.
        kind = 2;
        this.items = items;
        this.state = state;
        this.arg = arg;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * Called by the lazy list once per visible item with the item scope, a boxed index, the
     * composer and boxed change flags. Index and flags are unboxed through Number.intValue, so a
     * non-Number argument throws ClassCastException. The method returns Unit whether the row is
     * emitted or skipped.
     */
    @Override
    public final Object invoke(Object receiver, Object indexArg, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        // Every remember block compares the slot's value to this marker by reference. A match
        // means the slot is still empty and its value must be created and stored.
        PreferencesSerializer sentinel = ComposeRuntime.emptyMarker;
        // Only kind 5 assigns this; it stays null when the competition is null.
        AppUtils4 tint = null;
        // The fields are copied into locals once, and each branch then casts the locals it needs.
        Object state = this.state;
        Object callback = this.callback;
        Object arg = this.arg;
        Object extra = this.extra;
        // Starting point for every modifier chain built below.
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        List items = this.items;
        // Used as the unchanged-receiver flag in kinds 1, 5 and the default. It has the same value
        // as the literal 2 used in the other branches.
        int two = 2;
        switch (kind) {
            case 0:
                {
                    // In this branch the receiver only feeds the changed() check. It is not used
                    // to build modifiers.
                    SpringTransitions transitions = (SpringTransitions) receiver;
                    int index = ((Number) indexArg).intValue();
                    Composer composerBase = (Composer) composerArg;
                    int changedFlags = ((Number) changedArg).intValue();
                    // Captured by the click lambda remembered further down, together with the
                    // session.
                    Function1 callbackFn = (Function1) callback;
                    // Supplies the NullableConfig for both the participant lookup and the
                    // author-name lookup.
                    State configState = (State) state;
                    // Compose change flags: skip the row when neither the scope nor the index changed
                    int dirty;
                    // Bits 6 hold the receiver's state and bits 0x30 the index's. When the caller
                    // left a slot at zero, the composer is asked: 4 or 32 mean changed, 2 or 16
                    // mean unchanged.
                    if ((changedFlags & 6) == 0) {
                        dirty = (((Composer2) composerBase).changed(transitions) ? 4 : 2) | changedFlags;
                    } else {
                        // When the caller already set the receiver bits, they are used unchanged
                        // and the composer is not asked.
                        dirty = changedFlags;
                    }
                    // The index test reads the original changedFlags, not dirty, so the receiver
                    // bits set above do not affect it.
                    if ((changedFlags & 0x30) == 0) {
                        dirty |= ((Composer2) composerBase).changedInt(index) ? 32 : 16;
                    }
                    // The body may be skipped only when the masked value is exactly 146. For
                    // example, changedFlags 128 with both inputs unchanged gives 128|2|16 = 146,
                    // so the row may skip. A changed input sets 4 or 32 in place of 2 or 16, so
                    // the row runs. The lowest bit is passed to shouldExecute on its own.
                    boolean needsRun = (dirty & 0x93) != 146;
                    Composer2 composer = (Composer2) composerBase;
                    // Bit 0 of dirty is passed separately from needsRun. When shouldExecute
                    // returns false, the else branch calls skipToGroupEnd and no row content is
                    // emitted.
                    if (composer.shouldExecute(dirty & 1, needsRun)) {
                        // Throws IndexOutOfBoundsException if index is outside items.
                        TeamScope team = (TeamScope) items.get(index);
                        // Each branch opens its own group key, and the endGroup(false) at the end
                        // of the branch closes this group.
                        composer.startGroup(-2075925955);
                        // Builds the row's session from the team's key and the team itself. The
                        // session's three flows are collected just below.
                        PrefetchSession session = AppUtils6.rememberCoupon((DelegatingSession2) extra, team.key, team, composer, 3072, 0);
                        // Each collected flow becomes a State, and the getValue calls further down
                        // read from these states.
                        State resultState = UiHelpers.collectLifecycleState(session.resultFlow, composer, 0);
                        State summaryState = UiHelpers.collectLifecycleState(session.summaryFlow, composer, 0);
                        MutableState pageState = UiHelpers.collectLifecycleState(session.pageFlow, composer, 0);
                        // Remembered slots are read by position. This one (showBadge) must stay
                        // ahead of the click-lambda slot below. Reordering them, or reaching
                        // either only conditionally, hands each one the other's stored value.
                        Object cached = composer.rememberedValue();
                        if (cached == sentinel) {
                            // The StateCell wraps resultState once. A later change of resultState
                            // does not rebuild this cell, because creation happens only when the
                            // slot holds the empty marker.
                            cached = RememberHelper.remember(new StateCell(resultState, (byte) 2));
                            composer.updateValue(cached);
                        }
                        State showBadge = (State) cached;
                        // Top-start box alignment, installed on the new layout node as its measure
                        // policy.
                        BoxLayoutPolicy measurePolicy = ComposeDefaults.resolveOverride(SessionConfigHelper.TOP_START, false);
                        // The composer's 64-bit composite key hash is folded to an int before it
                        // is stored on the node.
                        int hashCode = Long.hashCode(composer.compositeKeyHash);
                        ComposeEntry localMap = composer.currentLocalMap();
                        Modifier2 modifier = ComposeSupport.wrapComposed(composer, companion);
                        // Calling getClass() on Root throws NullPointerException if Root is null,
                        // before any node work starts.
                        ComposeConstants.Root.getClass();
                        // Node setup order: start the reusable node, then create or reuse it, then
                        // set the measure policy, local map, key hash and modifier. endGroup(true)
                        // below closes this node and the final endGroup(false) closes the row
                        // group.
                        composer.startReusableNode();
                        // inserting is true on first composition, so a new node is created;
                        // otherwise the node already in the slot table is reused.
                        if (composer.inserting) {
                            composer.createNode(LayoutNode.R);
                        } else {
                            composer.useNode();
                        }
                        // These setters run in a fixed order: measure policy, local map, key hash,
                        // then emitUnit, then modifier.
                        ComposeHelpers2.updateRememberedValue(composer, measurePolicy, PreferencesSerializer.SET_MEASURE_POLICY);
                        ComposeHelpers2.updateRememberedValue(composer, localMap, PreferencesSerializer.SET_LOCAL_MAP);
                        ComposeHelpers2.updateRememberedValue(composer, hashCode, PreferencesSerializer.SET_COMPOSITE_KEY_HASH);
                        ComposeHelpers2.emitUnit(composer);
                        ComposeHelpers2.updateRememberedValue(composer, modifier, PreferencesSerializer.SET_MODIFIER);
                        // The team is read from resultState several times below. Each read goes
                        // through getValue, so every part sees the current value.
                        TeamScope currentTeam = (TeamScope) resultState.getValue();
                        ResultMatch match;
                        String participant;
                        // A null team, or no participant match, leaves the title null.
                        if (currentTeam != null && (match = ReminderUtils.getParticipant(currentTeam, (NullableConfig) configState.getValue())) != null) {
                            // participant becomes the row title passed to render, and it may be
                            // null.
                            participant = match.name;
                        } else {
                            participant = null;
                        }
                        NullableConfig config = (NullableConfig) configState.getValue();
                        TeamScope teamForLabel = (TeamScope) resultState.getValue();
                        ModelState modelState = (ModelState) summaryState.getValue();
                        // Fallback for a missing date. It is passed to the reminder format string
                        // in dateText's place.
                        String empty = "";
                        String labelText;
                        l1: {
                            if (teamForLabel != null) {
                                String rawLabel = teamForLabel.label;
                                if (rawLabel != null) {
                                    // Locale.ROOT keeps the lowering independent of the device
                                    // locale.
                                    String lower = rawLabel.toLowerCase(Locale.ROOT);
                                    lower.getClass();
                                    // Only when this call returns true does the author name gain
                                    // the summary suffix. Otherwise the label falls through to the
                                    // plain-author case below.
                                    if (kotlin.text.c.s(lower, "topptipset", false)) {
                                        String authorName = ReminderUtils.getAuthorName(teamForLabel, config);
                                        String suffix;
                                        // The suffix is " (" + detail + ")" only when a summary is
                                        // present; otherwise the author name stands alone.
                                        if (modelState != null) {
                                            suffix = ResourceUtils.surround(" (", modelState.detail.text, ")");
                                        } else {
                                            suffix = null;
                                        }
                                        // When suffix is null, the empty string is appended, so
                                        // the label is exactly the author name.
                                        labelText = ResourceUtils.concatStrings(authorName, suffix == null ? "" : suffix);
                                        break l1;
                                    }
                                }
                            }
                            // A null team gives a null label, which becomes the empty subtitle
                            // below.
                            if (teamForLabel != null) {
                                labelText = ReminderUtils.getAuthorName(teamForLabel, config);
                            } else {
                                labelText = null;
                            }
                        }
                        // subtitle is never null, because a null label becomes the empty string.
                        String subtitle = labelText == null ? "" : labelText;
                        TeamScope teamForDate = (TeamScope) resultState.getValue();
                        TimePoint startTime;
                        if (teamForDate != null) {
                            // A null timestamp makes the empty-group branch run.
                            startTime = teamForDate.timestamp;
                        } else {
                            startTime = null;
                        }
                        String dateText;
                        // Both branches open and close a group under distinct keys, so the slot
                        // layout keeps the same shape whether or not a start time exists.
                        if (startTime == null) {
                            composer.startGroup(-1796945144);
                            composer.endGroup(false);
                            dateText = null;
                        } else {
                            composer.startGroup(1466054681);
                            // The time label is computed inside its own group, so its remembered
                            // state stays tied to this branch.
                            dateText = ViewUtils.rememberTimeLabel(startTime, composer);
                            composer.endGroup(false);
                        }
                        // A missing date is passed to the format string as the empty string.
                        String reminderText = StringResources.formatString(2131821835, new Object[]{dateText != null ? dateText : empty}, composer);
                        TeamScope teamTimes = (TeamScope) resultState.getValue();
                        Long timeMillis;
                        // timeMillis is null when there is no team or the team's amount is null,
                        // and both cases take the empty-group branch below.
                        if (teamTimes == null || (timeMillis = teamTimes.amount) == null) {
                            timeMillis = null;
                        }
                        String timeText;
                        if (timeMillis == null) {
                            composer.startGroup(-1796862839);
                            composer.endGroup(false);
                            timeText = null;
                        } else {
                            composer.startGroup(1466057336);
                            // Formats the amount inside its group. timeText stays null when there
                            // is no amount.
                            timeText = DateFormatter.formatAmount(timeMillis, composer);
                            composer.endGroup(false);
                        }
                        // reminderText is never null, while timeText may be. Both go into the list
                        // that is joined with the bullet separator.
                        String meta = CollectionsKt.S(DecodeUtil.asList(new String[]{reminderText, timeText}), " \u2022 ", null, null, 0, null, 62);
                        String placeholder = TextStyles.placeholder;
                        // Position and count are both shifted by one. Row index 0 of a 3-element
                        // arg list reports position 1 of 4.
                        Modifier2 modifier2 = TextStyles.indexedModifier(androidx.compose.foundation.layout.b.b(PaddingModifiers.symmetricPaddingDefault(companion, 16.0F, 0.0F, 2), 0.0F, 72.0F,
                                1), index + 1, ((List) arg).size() + 1, 4);
                        // The click lambda is rebuilt when the callback or the session changes,
                        // and on first composition.
                        boolean canClick = composer.changed(callbackFn) | composer.changed(session);
                        // Second remember slot in this row. It holds the click lambda.
                        Object clickLambda = composer.rememberedValue();
                        if (canClick || clickLambda == sentinel) {
                            // The new lambda captures the current callback and session and is
                            // stored back into the same slot.
                            clickLambda = new ClickLambda(callbackFn, session, (byte) 0);
                            composer.updateValue(clickLambda);
                        }
                        // The row is drawn with participant as the title, subtitle and meta as the
                        // text lines, the clickable modifier, and a remembered holder around a
                        // toggle lambda bound to pageState.
                        CoroutineLauncher2.render(participant, subtitle, meta, androidx.compose.foundation.b.c(modifier2, false, null, (Function0) clickLambda, 15), false,
                                ComposeSupport.rememberValueHolder(-1931693065, true, new StateToggleLambda(pageState, (byte) 0), composer), composer, 196608, 16);
                        // Both branches emit a group, so toggling the badge does not shift later
                        // slots.
                        if ((Boolean) showBadge.getValue()) {
                            composer.startGroup(-1795560683);
                            // The icon's description is a string resource, and the icon is aligned
                            // to the centre-start of the box and then offset by 39 and -11.
                            ImageVector icon = DecodeHelper.defaultIcon();
                            String iconDesc = StringResources.getString(composer, 2131821457);
                            LocalKey startAlign = SessionConfigHelper.CENTER_START;
                            DecodeHelper.drawIcon(icon, iconDesc,
                                    androidx.compose.foundation.layout.b.s(CoroutineLauncher2.offset(IconSource.INSTANCE.align(companion, startAlign), 39.0F, -11.0F), 32.0F),
                                    null, null, composer, 0, 120);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(-1795226255);
                            composer.endGroup(false);
                        }
                        // endGroup(true) closes the reusable node started before
                        // createNode/useNode.
                        composer.endGroup(true);
                        // Closes the row group opened by startGroup at the top of this branch.
                        composer.endGroup(false);
                    } else {
                        // Nothing changed, so the composer keeps the previous content of this
                        // group.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    SpringTransitions transitions = (SpringTransitions) receiver;
                    int index = ((Number) indexArg).intValue();
                    Composer composerBase = (Composer) composerArg;
                    int changedFlags = ((Number) changedArg).intValue();
                    // The scope is captured by the click lambda, and a new instance triggers a
                    // rebuild through changedRef.
                    CoroutineScope2 scope = (CoroutineScope2) extra;
                    State configState = (State) state;
                    // The loader feeds both the countdown state and the click lambda.
                    PageLoader loader = (PageLoader) arg;
                    int dirty;
                    if ((changedFlags & 6) == 0) {
                        dirty = changedFlags | (((Composer2) composerBase).changed(transitions) ? 4 : two);
                    } else {
                        dirty = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        dirty |= ((Composer2) composerBase).changedInt(index) ? 32 : 16;
                    }
                    // Worked case: changedFlags 0 with the receiver changed gives dirty 4|16 = 20,
                    // and 20 & 0x93 = 16, which is not 146, so the row runs.
                    boolean needsRun = (dirty & 0x93) != 146;
                    Composer2 composer = (Composer2) composerBase;
                    if (composer.shouldExecute(dirty & 1, needsRun)) {
                        // Throws IndexOutOfBoundsException if index is outside items.
                        MatchEntry entry = (MatchEntry) items.get(index);
                        composer.startGroup(457367454);
                        // matchId keys both the DeferredValue and the countdown state.
                        long matchId = entry.matchId;
                        TeamScope team = (TeamScope) configState.getValue();
                        ResponseType responseType;
                        // responseType is null when there is no current team. It is passed on to
                        // describeEntry and the chart as null.
                        if (team != null) {
                            responseType = team.responseType;
                        } else {
                            responseType = null;
                        }
                        // Created only when the slot holds the empty marker, that is, on the first
                        // composition of this slot.
                        Object cached = composer.rememberedValue();
                        if (cached == sentinel) {
                            // The value is created once per slot. If the entry at this index later
                            // has another matchId, the stored DeferredValue is kept, because only
                            // the empty marker triggers creation.
                            cached = RememberHelper.remember(new DeferredValue(matchId, (State) callback, (byte) 1));
                            composer.updateValue(cached);
                        }
                        State selectedSet = (State) cached;
                        WorkerStateCompanion companionRef = MatchId.Companion;
                        // The countdown is obtained from the loader for this match through the
                        // composer.
                        MutableState countdown = ComposeHelpers.rememberCountdownState(loader, matchId, composer, 0);
                        // The title is built from the entry and the response type, which may be
                        // null.
                        String title = ComposeContent.describeEntry(entry, responseType);
                        // The selection set is read from the remembered state on each composition.
                        Set selected = (Set) selectedSet.getValue();
                        List options = entry.options;
                        String placeholder = TextStyles.placeholder;
                        TeamScope teamList = (TeamScope) configState.getValue();
                        List members;
                        if (teamList != null) {
                            members = teamList.members;
                        } else {
                            members = null;
                        }
                        // With no team or no member list, DefaultValues.empty supplies the count.
                        Modifier2 modifier = TextStyles.indexedModifier(companion, index, (members == null ? DefaultValues.empty : members).size(), 4);
                        // changedRef is used for the scope, so a different scope instance rebuilds
                        // the click lambda even if it compares equal.
                        boolean canClick = composer.changedRef(scope) | composer.changed(loader);
                        Object clickLambda = composer.rememberedValue();
                        if (canClick || clickLambda == sentinel) {
                            // The lambda binds the scope and the loader, and is handed to the
                            // chart as its click handler.
                            clickLambda = new ArgBoundFunction1(scope, loader, (byte) 9);
                            composer.updateValue(clickLambda);
                        }
                        // The chart receives the countdown, the response type, the title, the
                        // current selection, the entry's options, the modifier and the remembered
                        // click lambda.
                        AppUiUtils2.GoalsChartContent(countdown, responseType, true, title, selected, null, options, false, modifier, (Function1) clickLambda, null, composer, 12583296, 1056);
                        // Closes the group opened at the start of this branch.
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    SpringTransitions transitions = (SpringTransitions) receiver;
                    int index = ((Number) indexArg).intValue();
                    Composer composerBase = (Composer) composerArg;
                    int changedFlags = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changedFlags & 6) == 0) {
                        dirty = changedFlags | (((Composer2) composerBase).changed(transitions) ? 4 : 2);
                    } else {
                        dirty = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        dirty |= ((Composer2) composerBase).changedInt(index) ? 32 : 16;
                    }
                    // Worked case: changedFlags 0 with neither input changed gives dirty 2|16 =
                    // 18, and 18 & 0x93 = 18. Without bit 128 from the caller the mask can never
                    // equal 146, so the row runs.
                    boolean needsRun = (dirty & 0x93) != 146;
                    int bits = dirty & 1;
                    Composer2 composer = (Composer2) composerBase;
                    if (composer.shouldExecute(bits, needsRun)) {
                        // Throws IndexOutOfBoundsException when index is outside items.
                        Match2 proto2 = (Match2) items.get(index);
                        composer.startGroup(-345293149);
                        long matchId = proto2.matchId;
                        // responseType is null when the state holds no team.
                        TeamScope currentTeam = (TeamScope) ((State) state).getValue();
                        ResponseType responseType = currentTeam != null ? currentTeam.responseType : null;
                        Object cached = composer.rememberedValue();
                        if (cached == sentinel) {
                            // Built once with arg as its source state. Later compositions reuse
                            // the stored value.
                            cached = RememberHelper.remember(new DeferredValue(matchId, (State) arg, (byte) 2));
                            composer.updateValue(cached);
                        }
                        State selectedSet = (State) cached;
                        ColorTokens colorsRef = MaterialTheme.tokens;
                        // A surface-coloured background drawn in the shape from DecodeException.
                        Modifier2 modifier = FootballUiUtils2.background(companion, MaterialTheme.colors(composer).surfaceColor, DecodeException.shape);
                        // A column-style policy with start alignment and a vertical start
                        // arrangement. It becomes the node's measure policy below.
                        MeasurePolicy policy = RememberPointer.rememberPolicy(UiHelpers.startAlignment, SessionConfigHelper.VERTICAL_START, composer, 0);
                        int hashCode = Long.hashCode(composer.compositeKeyHash);
                        ComposeEntry localMap = composer.currentLocalMap();
                        Modifier2 modifier2 = ComposeSupport.wrapComposed(composer, modifier);
                        ComposeConstants.Root.getClass();
                        // Same node setup sequence as kind 0. Node start, create-or-reuse and the
                        // property setters must stay in this order.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(LayoutNode.R);
                        } else {
                            composer.useNode();
                        }
                        ComposeHelpers2.updateRememberedValue(composer, policy, PreferencesSerializer.SET_MEASURE_POLICY);
                        ComposeHelpers2.updateRememberedValue(composer, localMap, PreferencesSerializer.SET_LOCAL_MAP);
                        ComposeHelpers2.updateRememberedValue(composer, hashCode, PreferencesSerializer.SET_COMPOSITE_KEY_HASH);
                        ComposeHelpers2.emitUnit(composer);
                        ComposeHelpers2.updateRememberedValue(composer, modifier2, PreferencesSerializer.SET_MODIFIER);
                        // From here on, index is 1-based for display: item 0 is labelled 1.
                        index++;
                        String analysisTitle = proto2.analysisTitle;
                        // A null or empty analysis title is treated as absent.
                        if (analysisTitle == null || analysisTitle.length() <= 0) {
                            // A null or empty title sends the headline to the number-only fallback
                            // below.
                            analysisTitle = null;
                        }
                        String headline;
                        if (analysisTitle == null) {
                            composer.startGroup(2012382720);
                            composer.endGroup(false);
                            headline = null;
                        } else {
                            composer.startGroup(2012382721);
                            // The format arguments are the shifted index and the title. For
                            // example, item 0 with title "T" gives the arguments {1, "T"}.
                            headline = StringResources.formatString(2131821587, new Object[]{index, analysisTitle}, composer);
                            composer.endGroup(false);
                        }
                        // With no titled headline, the number-only string is used. The two
                        // branches open groups under different keys and share the endGroup below.
                        if (headline == null) {
                            composer.startGroup(1588938642);
                            // Only the number is passed. The item at position 2 gets the argument
                            // {3}.
                            headline = StringResources.formatString(2131821586, new Object[]{index}, composer);
                        } else {
                            composer.startGroup(1588933589);
                        }
                        // Closes whichever of the two groups opened above.
                        composer.endGroup(false);
                        Modifier2 headlinePadding = PaddingModifiers.symmetricPadding(companion, 16.0F, 8.0F);
                        long textColor = MaterialTheme.colors(composer).textColor;
                        FontWeight weight = FontWeight.NORMAL;
                        MaterialTheme.tokens.getClass();
                        // The headline is drawn with 16 by 8 padding, the theme text colour,
                        // normal weight and the title style.
                        TextBlock2.render(headline, headlinePadding, textColor, 0L, weight, 0L, null, 0L, 2, false, 2, 0, null, ColorTokens.titleStyle, composer, 1572912, 24960, 110520);
                        // The loader feeds the countdown state given to the chart.
                        PageLoader loader = (PageLoader) extra;
                        WorkerStateCompanion companionRefB = MatchId.Companion;
                        // The third argument is true only when the remembered selection set is
                        // non-null.
                        AppUiUtils2.GoalsChartContent(ComposeHelpers.rememberCountdownState(loader, matchId, composer, 0), responseType, (Set) selectedSet.getValue() != null, null, (Set) selectedSet.getValue(), null,
                                null, false, null, (Function1) callback, null, composer, 14158848, 1312);
                        String analysisDescription = proto2.analysisDescription;
                        // The description text is emitted only when it is non-null and non-empty.
                        // The empty branch still opens and closes its own group.
                        if (analysisDescription != null && analysisDescription.length() != 0) {
                            composer.startGroup(2013317123);
                            // The description is drawn with the same 16 by 8 padding in caption
                            // style.
                            TextBlock2.render(analysisDescription, PaddingModifiers.symmetricPadding(companion, 16.0F, 8.0F), MaterialTheme.colors(composer).textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    null, ColorTokens.captionStyle, composer, 48, 0, 131064);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(2013588125);
                            composer.endGroup(false);
                        }
                        // This runs after either description branch, so every row gets it.
                        MiscUtils2.updateNodeProperties(composer, androidx.compose.foundation.layout.b.g(companion, 16.0F));
                        // Closes the reusable node, then the row group.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    SpringTransitions transitions = (SpringTransitions) receiver;
                    int index = ((Number) indexArg).intValue();
                    Composer composerBase = (Composer) composerArg;
                    int changedFlags = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changedFlags & 6) == 0) {
                        dirty = changedFlags | (((Composer2) composerBase).changed(transitions) ? 4 : 2);
                    } else {
                        dirty = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        dirty |= ((Composer2) composerBase).changedInt(index) ? 32 : 16;
                    }
                    boolean needsRun = (dirty & 0x93) != 146;
                    int bits = dirty & 1;
                    Composer2 composer = (Composer2) composerBase;
                    if (composer.shouldExecute(bits, needsRun)) {
                        // Throws IndexOutOfBoundsException when index is outside items.
                        PlayerStat stat = (PlayerStat) items.get(index);
                        composer.startGroup(-2129280241);
                        // Both teams supply their colours and ids for the line-colour choice
                        // below.
                        Team homeTeam = (Team) arg;
                        Team awayTeam = (Team) extra;
                        int gradientSteps = GradientUtils.stepCount;
                        long homeColor = ViewUtils.teamColor(homeTeam);
                        ColorValue homeColorValue = new ColorValue(homeColor);
                        long awayColor = ViewUtils.teamColor(awayTeam);
                        // The gradient runs from the home team's colour to the away team's colour,
                        // and its two ends are the candidate line colours.
                        GradientPair gradient = GradientUtils.gradientBetween(homeColorValue, new ColorValue(awayColor));
                        long statTeamId = stat.teamId;
                        // The home team is checked first, so a stat whose team id matches both
                        // teams gets the start colour. A stat matching neither team gets
                        // ColorValue.DEFAULT.
                        long lineColor = FollowedTeam.sameId(statTeamId, homeTeam.teamId) ? gradient.start : FollowedTeam.sameId(statTeamId, awayTeam.teamId) ? gradient.end : ColorValue.DEFAULT;
                        Modifier2 modifier = androidx.compose.foundation.layout.b.u(androidx.compose.foundation.layout.b.s(companion,
                                90.0F), 3);
                        // Draws the player row with the scope from state, the stat, the chosen
                        // line colour and the callback.
                        AppUtils6.PlayerPhotoRow((DelegatingScope2) state, stat, modifier, lineColor, (Function1) callback, composer, 384);
                        // Closes the group opened for this row.
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    SpringTransitions transitions = (SpringTransitions) receiver;
                    int index = ((Number) indexArg).intValue();
                    Composer composerBase = (Composer) composerArg;
                    int changedFlags = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changedFlags & 6) == 0) {
                        dirty = changedFlags | (((Composer2) composerBase).changed(transitions) ? 4 : 2);
                    } else {
                        dirty = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        dirty |= ((Composer2) composerBase).changedInt(index) ? 32 : 16;
                    }
                    boolean needsRun = (dirty & 0x93) != 146;
                    int bits = dirty & 1;
                    Composer2 composer = (Composer2) composerBase;
                    if (composer.shouldExecute(bits, needsRun)) {
                        // items must be an ArrayList here, or the cast throws ClassCastException.
                        List group = (List) ((ArrayList) items).get(index);
                        composer.startGroup(-1305448143);
                        // The scope is passed straight to SectionHeader.
                        DelegatingScope2 scope = (DelegatingScope2) arg;
                        // The group is compared against this object's fields to pick the header
                        // title.
                        PlayerStatistics stats = (PlayerStatistics) extra;
                        String title;
                        // Matching uses reference identity, not equals. group must be the same
                        // list instance held in the PlayerStatistics field, and a list with equal
                        // contents falls through. The first matching field wins.
                        if (group == stats.expectedGoals) {
                            title = ResourceUtils.stringResource(composer, 2088784229, 2131820849, composer, false);
                        } else if (group == stats.expectedAssists) {
                            title = ResourceUtils.stringResource(composer, 2088786695, 2131820846, composer, false);
                        } else if (group == stats.expectedGoalInvolvement) {
                            title = ResourceUtils.stringResource(composer, 2088789489, 2131820847, composer, false);
                        } else if (group == stats.goals) {
                            title = ResourceUtils.stringResource(composer, 2088791993, 2131820909, composer, false);
                        } else if (group == stats.assists) {
                            title = ResourceUtils.stringResource(composer, 2088793819, 2131820626, composer, false);
                        } else if (group == stats.minutesPlayed) {
                            title = ResourceUtils.stringResource(composer, 2088795906, 2131821601, composer, false);
                        } else if (group == stats.totalShots) {
                            title = ResourceUtils.stringResource(composer, 2088798143, 2131822035, composer, false);
                        } else if (group == stats.shotsOnTarget) {
                            title = ResourceUtils.stringResource(composer, 2088800355, 2131821901, composer, false);
                        } else if (group == stats.bigChancesCreated) {
                            title = ResourceUtils.stringResource(composer, 2088802823, 2131820652, composer, false);
                        } else if (group == stats.chancesCreated) {
                            title = ResourceUtils.stringResource(composer, 2088805310, 2131821465, composer, false);
                        } else if (group == stats.wonDribbles) {
                            title = ResourceUtils.stringResource(composer, 2088807424, 2131822114, composer, false);
                        } else if (group == stats.penaltyAreaEntries) {
                            title = ResourceUtils.stringResource(composer, 2088809832, 2131821737, composer, false);
                        } else if (group == stats.hitWoodwork) {
                            title = ResourceUtils.stringResource(composer, 2088812256, 2131820933, composer, false);
                        } else if (group == stats.totalClearances) {
                            title = ResourceUtils.stringResource(composer, 2088814590, 2131820688, composer, false);
                        } else if (group == stats.wonTackles) {
                            title = ResourceUtils.stringResource(composer, 2088816671, 2131822115, composer, false);
                        } else if (group == stats.interceptions) {
                            title = ResourceUtils.stringResource(composer, 2088818881, 2131820950, composer, false);
                        } else if (group == stats.touches) {
                            title = ResourceUtils.stringResource(composer, 2088820987, 2131822036, composer, false);
                        } else if (group == stats.totalPasses) {
                            title = ResourceUtils.stringResource(composer, 2088823107, 2131820591, composer, false);
                        } else if (group == stats.totalLongBalls) {
                            title = ResourceUtils.stringResource(composer, 2088825575, 2131820590, composer, false);
                        } else if (group == stats.totalCrosses) {
                            title = ResourceUtils.stringResource(composer, 2088828100, 2131820587, composer, false);
                        } else if (group == stats.cornersTaken) {
                            title = ResourceUtils.stringResource(composer, 2088830433, 2131820724, composer, false);
                        } else if (group == stats.duelsWon) {
                            title = ResourceUtils.stringResource(composer, 2088832580, 2131820919, composer, false);
                        } else if (group == stats.duelsLost) {
                            title = ResourceUtils.stringResource(composer, 2088834980, 2131820603, composer, false);
                        } else if (group == stats.aerialDuelsWon) {
                            title = ResourceUtils.stringResource(composer, 2088837113, 2131821843, composer, false);
                        } else if (group == stats.saves) {
                            title = ResourceUtils.stringResource(composer, 2088839370, 2131820589, composer, false);
                        } else if (group == stats.accurateKeeperThrows) {
                            title = ResourceUtils.stringResource(composer, 2088841699, 2131820885, composer, false);
                        } else if (group == stats.fouls) {
                            title = ResourceUtils.stringResource(composer, 2088843968, 2131822142, composer, false);
                        } else if (group == stats.yellowCards) {
                            title = ResourceUtils.stringResource(composer, 2088846045, 2131821814, composer, false);
                        } else {
                            // An unmatched group gets this literal title as is, with no resource
                            // lookup, inside a group of its own.
                            composer.startGroup(-774187063);
                            composer.endGroup(false);
                            title = "Not implemented";
                        }
                        // state must be a MatchDetails whose summary is non-null.
                        Match match = ((MatchDetails) state).summary;
                        // Both teams come from the match summary and are passed to the header
                        // together with the group.
                        Team homeTeam = match.homeTeam;
                        Team awayTeam = match.awayTeam;
                        String placeholder = TextStyles.placeholder;
                        // The header's indexed modifier uses the fixed values 0 and 0, not the row
                        // index, and it is then animated with the item scope.
                        AppUtils6.SectionHeader(scope, title, group, homeTeam, awayTeam, SpringTransitions.animateWithSpring(transitions, TextStyles.indexedModifier(companion, 0, 0, 7), null, 7), (Function1) callback, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    SpringTransitions transitions = (SpringTransitions) receiver;
                    int index = ((Number) indexArg).intValue();
                    Composer composerBase = (Composer) composerArg;
                    int changedFlags = ((Number) changedArg).intValue();
                    // Row position and the first/last padding are based on argList.size(), not on
                    // items. The edge decisions follow argList even when items is a different
                    // list.
                    List argList = (List) arg;
                    int dirty;
                    if ((changedFlags & 6) == 0) {
                        dirty = changedFlags | (((Composer2) composerBase).changed(transitions) ? 4 : two);
                    } else {
                        dirty = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        dirty |= ((Composer2) composerBase).changedInt(index) ? 32 : 16;
                    }
                    boolean needsRun = (dirty & 0x93) != 146;
                    int bits = dirty & 1;
                    Composer2 composer = (Composer2) composerBase;
                    if (composer.shouldExecute(bits, needsRun)) {
                        // Throws IndexOutOfBoundsException when index is outside items.
                        Ranking ranking = (Ranking) items.get(index);
                        composer.startGroup(-997764154);
                        // The holder is passed to RankingItem along with the ranking.
                        SyncStateHolder holder = (SyncStateHolder) extra;
                        CompetitionType competition = (CompetitionType) ((State) state).getValue();
                        // Each branch opens a group under its own key, and both share the endGroup
                        // below. A null competition uses EmptyState2.FALLBACK.
                        if (competition == null) {
                            composer.startGroup(-997705597);
                        } else {
                            composer.startGroup(1630383934);
                            // The competition's icon becomes the row's tint.
                            tint = ErrorLayout.competitionIcon(competition);
                        }
                        composer.endGroup(false);
                        // icon is never null: the fallback covers a null competition.
                        AppUtils4 icon = tint == null ? EmptyState2.FALLBACK : tint;
                        String placeholder = TextStyles.placeholder;
                        // The first row gets 8 of top padding and the last row 8 of bottom
                        // padding. A single-row list gets both, and middle rows get neither.
                        ErrorLayout.RankingItem(holder, ranking, icon,
                                PaddingModifiers.edgePaddingDefault(TextStyles.indexedModifier(companion, index, argList.size(), 4), 0.0F, index == 0 ? 8.0F : 0.0F, 0.0F,
                                index == argList.size() - 1 ? 8.0F : 0.0F, 5), false, (Function1) callback, composer, 512, 8);
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    SpringTransitions transitions = (SpringTransitions) receiver;
                    int index = ((Number) indexArg).intValue();
                    Composer composerBase = (Composer) composerArg;
                    int changedFlags = ((Number) changedArg).intValue();
                    int dirty;
                    if ((changedFlags & 6) == 0) {
                        dirty = changedFlags | (((Composer2) composerBase).changed(transitions) ? 4 : two);
                    } else {
                        dirty = changedFlags;
                    }
                    if ((changedFlags & 0x30) == 0) {
                        dirty |= ((Composer2) composerBase).changedInt(index) ? 32 : 16;
                    }
                    boolean needsRun = (dirty & 0x93) != 146;
                    int bits = dirty & 1;
                    Composer2 composer = (Composer2) composerBase;
                    if (composer.shouldExecute(bits, needsRun)) {
                        // Throws IndexOutOfBoundsException when index is outside items.
                        MatchProto proto = (MatchProto) items.get(index);
                        composer.startGroup(1787337454);
                        // Only the id is passed to MatchItem. The rest of the proto is not read
                        // here.
                        long id = proto.id;
                        String placeholder = TextStyles.placeholder;
                        // Only the first row (index 0) gets 16 of top padding; insets from extra
                        // apply to every row.
                        Modifier2 modifier = SpringTransitions.animateWithSpring(transitions,
                                TextStyles.indexedModifier(PaddingModifiers.edgePaddingDefault(PaddingModifiers.withPadding(companion, (InsetMeasure) extra), 0.0F, index == 0 ? 16.0F : 0.0F, 0.0F, 0.0F, 13),
                                index, ((List) arg).size(), 4), null, 7);
                        int spacing = DimensionHolder.spacing;
                        // getClass() on a null reference throws NullPointerException, so this
                        // fails fast if the modifier is null.
                        modifier.getClass();
                        // The match item receives the id, the animated modifier, the click
                        // callback and state as its three-argument handler.
                        MatchComposables.MatchItem(id, modifier, false, false, null, null, (Function1) callback, (ThreeArgFunction) state, composer, 0, 60);
                        // Closes the group opened at the start of this branch.
                        composer.endGroup(false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Kind selects the branch in invoke; any value other than 0 to 5 renders the MatchProto row.
     */
    public PoolRowLambda(byte kind, Object arg, Object extra, Object state, Object callback, List items) {
        // No argument is type-checked here. A field that does not fit the chosen kind fails later
        // as a ClassCastException inside invoke.
        this.kind = kind;
        this.items = items;
        this.arg = arg;
        this.extra = extra;
        this.state = state;
        this.callback = callback;
    }

    /**
     * Same fields as the other constructors with a different parameter order. Arguments must still
     * match the types the chosen kind expects.
     */
    public PoolRowLambda(List items, Object extra, List arg, Function1 callback, Object state, byte kind) {
        // arg is typed as a List here, matching kinds 0, 5 and the default, which read arg as a
        // List for its size.
        this.kind = kind;
        this.items = items;
        this.extra = extra;
        this.arg = arg;
        this.callback = callback;
        this.state = state;
    }
}
