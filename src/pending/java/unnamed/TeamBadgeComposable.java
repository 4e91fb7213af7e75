/*
 * Acts as one of four composable bodies, picked by kind from the constructor used, each invoked
 * with a composer and an Integer of changed flags. Kind 0 delegates to a settings panel, and kind
 * 3 (the default branch) to a match card. Kind 1 shows team stats or one side's lineup, depending
 * on the lineup state. Kind 2 emits a row with the team badge, name, formation and two optional
 * formatted values. The eight Object fields hold each kind's captured arguments, so their meaning
 * depends on kind.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.node.LayoutNode;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TeamBadgeComposable implements Function2 {
    public final byte kind;
    public final Object first;
    public final Object eighth;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public TeamBadgeComposable(SettingsPanelModel panelModel, CalendarId calendarId, Engine engine, Engine engine2, Engine engine3, PanelState state, Function0 function0, Modifier2 modifier, int i) {
        this.kind = 0;
        this.first = panelModel;
        this.second = calendarId;
        this.third = engine;
        this.fourth = engine2;
        this.fifth = engine3;
        this.sixth = state;
        this.seventh = function0;
        this.eighth = modifier;
    }

    public TeamBadgeComposable(Modifier2 modifier, Function1 function1, Team team, Lineup lineup, Float firstValue, Float secondValue, DecimalFormat decimalFormat, Visibility2 visibility) {
        this.kind = 2;
        // Kind 2 keeps the modifier in eighth and the click callback in first, so field names do
        // not follow constructor order.
        this.eighth = modifier;
        this.first = function1;
        this.second = team;
        this.third = lineup;
        this.fourth = firstValue;
        this.fifth = secondValue;
        this.sixth = decimalFormat;
        this.seventh = visibility;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Used as the base modifier for the kind 1 children and for the kind 2 badge clip.
        BaseModifier baseModifier = BaseModifier.INSTANCE;
        Unit result;
        switch (kind) {
            case 0: {
                ComposerApi composer = (ComposerApi) obj;
                ((Integer) obj2).getClass();
                // The Integer cast on the flags only rejects a wrong type; a fixed value goes to
                // updateChangedFlags instead.
                AppUiUtils.SettingsPanel((SettingsPanelModel) first, (CalendarId) second, (Engine) third, (Engine) fourth, (Engine) fifth, (PanelState) sixth, (Function0) seventh, (Modifier2) eighth, composer, ChangedFlagsUtil.updateChangedFlags(1572865));
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                int change = (Integer) obj2;
                LineupState matchState = (LineupState) first;
                Team team = (Team) second;
                Lineup lineup = (Lineup) third;
                Match match = (Match) fourth;
                Visibility2 vis = (Visibility2) fifth;
                Function1 func = (Function1) sixth;
                TeamSide side = (TeamSide) seventh;
                Function1 func2 = (Function1) eighth;
                Composer2 rom = (Composer2) obj;
                // The second argument is false only when the low two flag bits equal 2, as with 2
                // or 6, while 3 gives true. When shouldExecute returns false, the group is
                // skipped.
                if (rom.shouldExecute(change & 1, (change & 3) != 2)) {
                    // Loading and empty states both show the stats view. Each branch opens a
                    // replace group with its own key, so switching between state types keeps their
                    // slots apart.
                    if (matchState instanceof LineupStateLoading || matchState instanceof LineupStateEmpty) {
                        rom.startReplaceGroup(-1221593346);
                        Modifier2 modif = androidx.compose.foundation.layout.b.e(baseModifier, 1.0F);
                        ComposeSupport.renderTeamStats(team, lineup, match.stats, vis, modif, func, rom, 0x6000 | 0);
                        rom.end(false);
                    } else if (matchState instanceof LineupStateLoaded) {
                        rom.startReplaceGroup(-1221583593);
                        Match sideMatch;

                        // Switching on a null side throws NullPointerException; Home and Away pick
                        // the matching half of the loaded lineup.
                        switch (side) {
                            case Home:
                                sideMatch = ((LineupStateLoaded) matchState).home();
                                break;
                            case Away:
                                sideMatch = ((LineupStateLoaded) matchState).away();
                                break;
                            default:
                                ErrorReporter3.noWhenBranchMatched();
                                // If noWhenBranchMatched returns, this branch returns null rather
                                // than Unit.
                                return null;
                        }

                        Modifier2 modif = androidx.compose.foundation.layout.b.e(baseModifier, 1.0F);
                        ComposeSupport.renderIcon(sideMatch, modif, func2, rom, 0x30);
                        rom.end(false);
                    } else {
                        // Any other LineupState subtype ends here with the exception built by
                        // noWhenBranchError.
                        throw ResourceUtils.noWhenBranchError(-1221595047, rom, false);
                    }
                } else {
                    rom.skipToGroupEnd();
                }

                result = Unit.INSTANCE;
                break;
            }
            case 2: {
                Modifier2 chainedModifier = (Modifier2) this.eighth;
                Function1 onClick = (Function1) this.first;
                Team team = (Team) this.second;
                Lineup lineup = (Lineup) this.third;
                Float firstValue = (Float) this.fourth;
                Float secondValue = (Float) this.fifth;
                Format format = (DecimalFormat) this.sixth;
                Visibility2 visibility = (Visibility2) this.seventh;
                int changeX = (Integer) obj2;
                Composer2 comp = (Composer2) obj;
                if (comp.shouldExecute(changeX & 1, (changeX & 3) != 2)) {
                    Modifier2 paddedModifier = androidx.compose.foundation.layout.b.i(chainedModifier, 36.0F, 0.0F, 2);
                    // |= keeps both changed checks running, so the remembered ClickCallback is
                    // rebuilt when either onClick or team changes.
                    boolean changed = comp.changed(onClick);
                    changed |= comp.changed(team);
                    Object clickAction = comp.rememberedValue();
                    if (changed || clickAction == ComposeRuntime.EMPTY) {
                        clickAction = new ClickCallback(onClick, team, (byte) 0);
                        comp.updateRememberedValue(clickAction);
                    }
                    Modifier2 modifier = AppHelpers3.paddingSymmetricDefault(androidx.compose.foundation.b.c(paddedModifier, false, null, (Function0) clickAction, 15), 16.0F, 0.0F, 2);
                    VerticalAlign verticalStart = SessionConfigHelper.VERTICAL_START;
                    LinearMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(new SpacedAlignedArrangement(8.0F, true, new TaggedDispatcher2(verticalStart, (byte) 2)), SessionConfigHelper.HORIZONTAL_CENTER, comp, 54);
                    int keyHash = Long.hashCode(comp.compoundKeyHash);
                    ComposeEntry localMap = comp.currentLocalMap();
                    Modifier2 materialized = ComposedModifierUtils.wrapComposed(comp, modifier);
                    ComposeConstants.Companion.getClass();
                    // Opens the row's layout node: a new node is created while inserting,
                    // otherwise the existing one is reused. end(true) closes it after its
                    // children.
                    comp.startReusableNode();

                    if (comp.inserting) {
                        comp.createNode(LayoutNode.R);
                    } else {
                        comp.useNode();
                    }

                    // Measure policy, local map, key hash and modifier are pushed onto the node
                    // through their setters, whether it was created or reused.
                    ComposeUtils.updateRememberedValue(comp, rowPolicy, NodeSetters.SET_MEASURE_POLICY);
                    ComposeUtils.updateRememberedValue(comp, localMap, NodeSetters.SET_LOCAL_MAP);
                    ComposeUtils.updateRememberedValue(comp, keyHash, NodeSetters.SET_COMPOSITE_KEY);
                    ComposeUtils.emitUnit(comp);
                    ComposeUtils.updateRememberedValue(comp, materialized, NodeSetters.SET_MODIFIER);

                    boolean isNational = team.isNational;
                    long teamId = team.teamId;
                    TeamRegion region = team.region;
                    // National teams are looked up by region id, with REGION_FLAG first and BADGE
                    // as fallback. Club teams use BADGE, then BADGE_FALLBACK, keyed by team id.
                    String badgeUrl = isNational ? (String) BadgeUrls.REGION_FLAG.invoke(Long.valueOf(region.regionId)) : (String) BadgeUrls.BADGE.invoke(Long.valueOf(teamId));
                    // A separate placeholder painter is requested for each painter slot of the
                    // main and fallback image requests.
                    VectorPainter painter = ViewUtils.teamPlaceholderPainter(team, comp);
                    String fallbackUrl = team.isNational ? (String) BadgeUrls.BADGE.invoke(Long.valueOf(region.regionId)) : (String) BadgeUrls.BADGE_FALLBACK.invoke(Long.valueOf(teamId));
                    VectorPainter painter2 = ViewUtils.teamPlaceholderPainter(team, comp);
                    VectorPainter teamPainter = ViewUtils.teamPlaceholderPainter(team, comp);
                    ByteVariantHandler scale = ImageScales.DEFAULT;
                    // The fallback badge request is nested as the error painter of the main one.
                    DecodeHelper.render(AppHelpers2.rememberImagePainter(badgeUrl, painter, AppHelpers2.rememberImagePainter(fallbackUrl, painter2, teamPainter, null, null, scale, comp, 12583488, 888), null, null, scale, comp, 12582976, 888), "Team badge", ComposeUtils2.sizedClip(baseModifier, 16.0F, ColorValue.CIRCLE), null, null, 0.0F, null, comp, 56, 120);
                    // getClass() throws NullPointerException if getResources() returns null.
                    Resources res = ((Context) comp.consume(ContextKey.LOCAL_CONTEXT)).getResources();
                    res.getClass();
                    TextBlock2.text(MatchComposables.formatScoreText(team, res, ContentScaleHelper.resolve(ContentScaleHelper.DEFAULT, comp)), new LayoutWeight(1.0F, false), 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, null, comp, 0, 24960, 241660);
                    List formation = lineup.formation;
                    // A null formation and an empty one are treated alike, leaving only an empty
                    // replace group.
                    if (formation == null || ((Collection) formation).isEmpty()) {
                        formation = null;
                    }

                    if (formation == null) {
                        comp.startReplaceGroup(1912378725);
                        comp.end(false);
                    } else {
                        comp.startReplaceGroup(1912378726);
                        TextBlock2.text("\u2022", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, comp, 6, 0, 262142);
                        // The formation items and "-" go to CollectionsKt.S, and the text it
                        // returns is shown after a bullet.
                        String joined = CollectionsKt.S((Iterable) formation, "-", null, null, 0, null, 62);
                        TextBlock2.text(joined, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, comp, 0, 0, 262142);
                        comp.end(false);
                    }

                    // Each optional value keeps an empty replace group when null, with a key one
                    // apart from the filled branch so the composer can tell them apart.
                    if (firstValue == null) {
                        comp.startReplaceGroup(1912480281);
                        comp.end(false);
                    } else {
                        comp.startReplaceGroup(1912480282);
                        Object[] formatArgs = new Object[1];
                        float floatValue = firstValue.floatValue();
                        TextBlock2.text("\u2022", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, comp, 6, 0, 262142);
                        // The value is formatted with the captured DecimalFormat and put into the
                        // string resource; it is bold only when visibility is VisibilityPrimary.
                        formatArgs[0] = format.format(Float.valueOf(floatValue));
                        TextBlock2.text(StringResources.stringResource(2131820550, formatArgs, comp), null, 0L, 0L, visibility instanceof VisibilityPrimary ? TextWeights.BOLD : TextWeights.NORMAL, 0L, null, 0L, 0, false, 1, 0, null, null, comp, 0, 24576, 245694);
                        comp.end(false);
                    }

                    if (secondValue == null) {
                        comp.startReplaceGroup(1912750105);
                        comp.end(false);
                    } else {
                        comp.startReplaceGroup(1912750106);
                        Object[] formatArgs = new Object[1];
                        float floatValue = secondValue.floatValue();
                        TextBlock2.text("\u2022", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, comp, 6, 0, 262142);
                        // The second value follows the same steps, bold only when visibility is
                        // VisibilitySecondary.
                        formatArgs[0] = format.format(Float.valueOf(floatValue));
                        TextBlock2.text(StringResources.stringResource(2131820548, formatArgs, comp), null, 0L, 0L, visibility instanceof VisibilitySecondary ? TextWeights.BOLD : TextWeights.NORMAL, 0L, null, 0L, 0, false, 1, 0, null, null, comp, 0, 24576, 245694);
                        comp.end(false);
                    }

                    // Closes the layout node opened by startReusableNode.
                    comp.end(true);
                } else {
                    comp.skipToGroupEnd();
                }

                result = Unit.INSTANCE;
                break;
            }
            default: {
                ComposerApi comp = (ComposerApi) obj;
                ((Integer) obj2).getClass();
                // Kind 3, and any other kind value, lands here and hands the captured arguments to
                // renderMatchCard.
                ViewUtils.renderMatchCard((CachedSettingsScope) first, (Modifier2) this.eighth, (ContentModifier) this.second, (Function2) this.third, (Function2) this.fourth, (Function1) this.fifth, (Function1) sixth, (Function1) seventh, comp, ChangedFlagsUtil.updateChangedFlags(49));
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }

    public TeamBadgeComposable(LineupState state, Team team, Lineup lineup, Match match, Visibility2 visibility, Function1 onStatsAction, TeamSide side, Function1 onSideAction) {
        this.kind = 1;
        this.first = state;
        this.second = team;
        this.third = lineup;
        this.fourth = match;
        this.fifth = visibility;
        this.sixth = onStatsAction;
        this.seventh = side;
        this.eighth = onSideAction;
    }

    public TeamBadgeComposable(CachedSettingsScope cachedSettingsScope, Modifier2 modifier2, ContentModifier contentModifier, Function2 function2, Function2 function22, Function1 function1, Function1 function12, Function1 function13, int n) {
        int n2 = 3;
        this.kind = (byte) n2;
        // Kind 3 also keeps its modifier in eighth, matching kind 2's layout of the fields.
        this.first = cachedSettingsScope;
        this.eighth = modifier2;
        this.second = contentModifier;
        this.third = function2;
        this.fourth = function22;
        this.fifth = function1;
        this.sixth = function12;
        this.seventh = function13;
    }
}
