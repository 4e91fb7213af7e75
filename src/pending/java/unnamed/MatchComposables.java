/*
 * Builds the Compose UI for a football match row and the image painters it uses, plus a set of
 * standalone Android, view, byte and header helpers. MatchItem turns a match id into an observed
 * state through the repository held in a composition local. MatchCard instead wraps a ready Match
 * in a Loaded holder. Both feed MatchCardContent, which draws MatchInfo (status column, optional
 * set scores, team rows and indicator icons) once the state holds Loaded, and LoadingPlaceholder
 * otherwise. Each composable works out per-parameter change flags in 3-bit fields starting at bit
 * 1, and skips its body when every field reads unchanged and bit 0 is clear. The network,
 * telephony, view-tag, JSON, header and byte-segment helpers below share no state with the UI
 * code.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.node.LayoutNode;

import coil.compose.AsyncImagePainter;

import com.google.gson.JsonObject;

import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class MatchComposables {

    /**
     * Reads the repository from LocalProviders, observes the match's flow through observeMatchFlow
     * and returns the current value. Because the replace group brackets all of this, the calls
     * keep a fixed slot position inside the caller.
     */
    public static final AppComponent readMatchStatus(long matchId, Composer composer, int changed) {
        Composer2 c = (Composer2) composer;
        c.startReplaceGroup(1782607259);
        // matchId is the first parameter here but the second of observeMatchFlow, so its change
        // field moves from bits 1-3 to bits 4-6. For example, changed 4 (changed) becomes 4 << 3 =
        // 32, which reads as changed in slot 1.
        AppComponent appComponent = (AppComponent) observeMatchFlow(
                (SyncStateHolder) c.consume(LocalProviders.repository), matchId, c, changed << 3 & 0x70).getValue();
        c.endGroup(false);
        return appComponent;
    }

    /**
     * Remembers a MutableState that holds a list of label strings for the match, rebuilt when
     * matchId, width or includeDate changes, and turns a value taken from that list into an
     * AsyncImagePainter that uses placeholder vector painters.
     */
    public static final AsyncImagePainter buildImagePainter(long matchId, float width, boolean includeDate,
            Composer composer, int changed) {
        // Each of the three terms yields 1 when its argument must count as changed. Taking the
        // matchId term with field f = changed & 0xe: f = 0 gives 0^6 = 6 > 4, so the composer is
        // asked; f = 2 (unchanged) gives 4, so there is no call and 0; f = 4 (changed) skips the
        // call but matches == 4, giving 1; f = 6 gives 0. The includeDate term expresses the same
        // test in negated form.
        int dirty = ((changed & 0xe ^ 6) > 4 && ((Composer2) composer).changedLong(matchId) || (changed & 6) == 4 ? 1 : 0)
                | ((changed & 0x70 ^ 0x30) > 32 && ((Composer2) composer).changedFloat(width) || (changed & 0x30) == 32 ? 1 : 0)
                | (((changed & 0x380 ^ 0x180) <= 256 || !((Composer2) composer).changedBoolean(includeDate))
                        && (changed & 0x180) != 256 ? 0 : 1);
        Composer2 composer2 = (Composer2) composer;
        Object itemsHolder = composer2.rememberedValue();
        ComposeConstants empty = PreferencesSerializer.empty;
        // Rebuilds on the first composition, when the slot still holds the empty marker, and
        // whenever any argument is flagged changed.
        if (dirty != 0 || itemsHolder == empty) {
            ListBuilder labels = ObjectLists.createDefault();
            if (includeDate) {
                // The width must be strictly greater than 75 to get the long label, so a width of
                // exactly 75 still selects the short one.
                labels.add(Dp.compare(width, 75.0F) > 0 ? (String) MatchLabels.longLabel.invoke(Long.valueOf(matchId))
                        : (String) MatchLabels.shortLabel.invoke(Long.valueOf(matchId)));
            }
            // With width 100 and includeDate true the list is [longLabel, dateLabel, timeLabel].
            // With width 60 and includeDate false it is only [timeLabel].
            if (Dp.compare(width, 75.0F) > 0) {
                labels.add(MatchLabels.dateLabel.invoke(Long.valueOf(matchId)));
            }
            // The time label is added in every case, so the list is never empty.
            labels.add(MatchLabels.timeLabel.invoke(Long.valueOf(matchId)));
            itemsHolder = ComposeUtils2.createHolder(ObjectLists.withDefault(labels));
            composer2.updateValue(itemsHolder);
        }
        MutableState labelsState = (MutableState) itemsHolder;
        Object firstLabel = CollectionsKt.N((List) labelsState.getValue());
        VectorPainter primaryIcon = rememberEmptyVector(composer2);
        VectorPainter secondaryIcon = rememberEmptyVector(composer2);
        // Keyed on the identity of labelsState, so the callback built over it is recreated only
        // when the holder object itself is replaced, not when its list content changes.
        boolean labelsChanged = composer2.changed(labelsState);
        Object onError = composer2.rememberedValue();
        if (labelsChanged || onError == empty) {
            onError = new StateUpdateLambda(labelsState, (byte) 6);
            composer2.updateValue(onError);
        }
        return AppHelpers2.loadImagePainter(firstLabel, primaryIcon, secondaryIcon, null, (Function1) onError, null,
                composer2, 576, 952);
    }

    /**
     * Loads the match's time label with three separately remembered placeholder vector painters.
     * Each rememberEmptyVector call takes its own slot, so the order of these calls has to stay
     * fixed.
     */
    public static final AsyncImagePainter loadPlaceholderImage(long matchId, Composer composer) {
        return AppHelpers2.loadImagePainter(MatchLabels.timeLabel.invoke(matchId), rememberEmptyVector(composer),
                rememberEmptyVector(composer), rememberEmptyVector(composer), null, null, composer, 4672, 1008);
    }

    /**
     * Remembers a state source built from the session's current provider value and a FollowedTeam
     * for matchId, then collects it as lifecycle-aware Compose state. The source is rebuilt only
     * when matchId is flagged changed or on first composition.
     */
    public static final MutableState observeMatchFlow(SessionStateHolder sessionState, long matchId, Composer composer,
            int changed) {
        // getClass() serves as a null check: a null sessionState throws NullPointerException here,
        // before any slot is read.
        sessionState.getClass();
        // Only slot 1 (matchId) is examined. The decision table is the same as for the first term
        // in buildImagePainter, shifted to bits 4-6.
        int dirty = (changed & 0x70 ^ 0x30) > 32 && ((Composer2) composer).changedLong(matchId)
                || (changed & 0x30) == 32 ? 1 : 0;
        Composer2 c = (Composer2) composer;
        Object remembered = c.rememberedValue();
        if (dirty != 0 || remembered == PreferencesSerializer.empty) {
            remembered = ChangedFlagsUtil.collectState(sessionState, sessionState.getSession().getProvider().getValue(),
                    new FollowedTeam(matchId), null, null, new DefaultLambda((byte) 21), 28);
            c.updateValue(remembered);
        }
        // Collection happens on every composition. Only the underlying source is remembered.
        return UiHelpers.collectLifecycleState((StateSource) remembered, c, 0);
    }

    /**
     * Runs the supplied suspend function to completion on the calling thread through a wrapping
     * suspend lambda and returns its result.
     */
    public static final Object runBlockingCoroutine(Function2 function) {
        // Thread.interrupted() clears the current thread's interrupt flag before the blocking call
        // starts, so an interrupt left pending does not affect the wait.
        Thread.interrupted();
        SwitchingSuspendLambda block = new SwitchingSuspendLambda(function, null, (byte) 11);
        return DensityUtils.runBlocking(kotlin.coroutines.g.a, block);
    }

    /**
     * Stores the owner under the same tag id that findScopeTag reads, so findScopeTag can later
     * find it from this view or any descendant.
     */
    public static final void setScopeTag(View view, CoroutineOwner owner) {
        view.getClass();
        view.setTag(2131362943, owner);
    }

    /**
     * Returns silently for a non-null value. Otherwise it fails with a message that names the key,
     * for example "null value in entry: score=null". A null key would itself throw in
     * key.toString().
     */
    public static void checkNonNullEntry(String key, EntryValue value) {
        if (value != null) {
            return;
        }
        Failures.fail(ResourceUtils.concat("null value in entry: ", key.toString(), "=null"));
    }

    /**
     * Draws the home and away aggregate scores as two parenthesised lines in a full-width column.
     * Each line is styled by resolveStyle according to whether that side's aggregate result is
     * Win.
     */
    public static final void drawSetScores(StatusUi statusUi, StatusStyle statusStyle, Modifier2 modifier,
            Composer composer, int changed) {
        Status2 status = statusUi.status;
        Score score = statusUi.score;
        Composer2 c = (Composer2) composer;
        c.startRestartGroup(-816726304);
        int dirty;
        // Bit 3 of changed selects changedInstance over changed for statusUi. A slot is asked only
        // when the caller left its field at zero.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? c.changed(statusUi) : c.changedInstance(statusUi)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= c.changed(statusStyle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= c.changed(modifier) ? 256 : 128;
        }
        // Three parameters sit in slots 0-2, so mask 0x93 takes bit 0 and the low bit of each
        // field. All three unchanged gives 2|16|128 = 146 and the body is skipped. Any changed
        // field or a set bit 0 runs it.
        if (c.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier2 fillWidth = androidx.compose.foundation.layout.b.c(modifier, 1.0F);
            ColumnMeasurePolicy columnPolicy = ColumnPolicy.columnMeasurePolicy(UiHelpers.topArrangement,
                    SessionConfigHelper.START, c, 6);
            int keyHash = Long.hashCode(c.compositionKey);
            ComposeEntry localScope = c.currentCompositionLocalScope();
            Modifier2 materialized = ComposableLambdaKt.materializeModifier(c, fillWidth);
            ComposeUiNode.Companion.getClass();
            // A new layout node is created only while inserting (first composition). On later
            // passes the existing node is reused and its properties are written again below.
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(LayoutNode.R);
            } else {
                c.useNode();
            }
            ComposeHelpers2.set(c, columnPolicy, ComposeConstants.measurePolicySetter);
            ComposeHelpers2.set(c, localScope, ComposeConstants.localScopeSetter);
            ComposeHelpers2.set(c, keyHash, ComposeConstants.keyHashSetter);
            ComposeHelpers2.applyPending(c);
            ComposeHelpers2.set(c, materialized, ComposeConstants.modifierSetter);
            boolean homeChanged = c.changed(statusUi);
            Object homeText = c.rememberedValue();
            ComposeConstants empty = PreferencesSerializer.empty;
            // The formatted home score is cached per statusUi, so NumberFormat runs again only
            // when statusUi changes.
            if (homeChanged || homeText == empty) {
                Format format = NumberFormat.getInstance();
                List scores;
                int homeScore;
                // A missing score or score list reads as 0. Otherwise index 0 holds the home value
                // and index 1 the away value, so a present list must have at least two entries.
                if (score != null && (scores = score.scores) != null) {
                    Match.Companion.getClass();
                    homeScore = ((Number) scores.get(0)).intValue();
                } else {
                    homeScore = 0;
                }
                // NumberFormat.getInstance() follows the default locale, so in a US locale 1234
                // becomes "1,234" and the label shown is "(1,234)".
                homeText = format.format(Integer.valueOf(homeScore));
                c.updateValue(homeText);
            }
            String homeScoreFormatted = (String) homeText;
            homeScoreFormatted.getClass();
            String homeLabel = "(" + homeScoreFormatted + ")";
            ResultKind homeResult = statusUi.homeTeamAggResult;
            ResultKind win = ResultKind.Win;
            // The second argument is true only for a Win. Any other ResultKind, or null, gets the
            // non-winning style.
            TextStyle homeStyle = statusStyle.resolveStyle(status, homeResult == win);
            EmptyModifier base = EmptyModifier.INSTANCE;
            TextBlock2.drawText(homeLabel, androidx.compose.foundation.layout.b.b(base, 0.0F, 24.0F, 1), 0L, 0L, null,
                    0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, homeStyle, c, 48, 0, 130044);
            // A second remembered slot, also keyed on statusUi, caches the away text independently
            // of the home text.
            boolean awayChanged = c.changed(statusUi);
            Object awayText = c.rememberedValue();
            if (awayChanged || awayText == empty) {
                Format format = NumberFormat.getInstance();
                List scores;
                int awayScore;
                if (score != null && (scores = score.scores) != null) {
                    Match.Companion.getClass();
                    awayScore = ((Number) scores.get(1)).intValue();
                } else {
                    awayScore = 0;
                }
                awayText = format.format(Integer.valueOf(awayScore));
                c.updateValue(awayText);
            }
            String awayScoreFormatted = (String) awayText;
            awayScoreFormatted.getClass();
            String awayLabel = "(" + awayScoreFormatted + ")";
            TextStyle awayStyle = statusStyle.resolveStyle(status, statusUi.awayTeamAggResult == win);
            TextBlock2.drawText(awayLabel, androidx.compose.foundation.layout.b.b(base, 0.0F, 24.0F, 1), 0L, 0L, null,
                    0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, awayStyle, c, 48, 0, 130044);
            c.endGroup(true);
        } else {
            c.skipToGroupEnd();
        }
        // A non-null scope means the body read state that can invalidate it. The restart lambda
        // then calls this function again with the original changed flags.
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new SetScoresRestartLambda((byte) 1, changed, statusUi, statusStyle, modifier);
        }
    }

    /**
     * Shows a Match that is already available: it wraps it in a remembered Loaded state and
     * delegates to MatchCardContent. Bits in defaults mark omitted arguments: 2 modifier, 4 video
     * indicator, 8 notifications indicator, 0x10 statusStyle, 0x20 onOpenActions, 0x80 action.
     */
    public static final void MatchCard(Match match, Modifier2 modifier, boolean showVideoIndicator,
            boolean showNotificationsIndicator, StatusStyle statusStyle, Function1 onOpenActions, Function1 onClick,
            ThreeArgFunction action, Composer composer, int changed, int defaults) {
        match.getClass();
        onClick.getClass();
        Composer2 c = (Composer2) composer;
        c.startRestartGroup(570910899);
        int dirty;
        // Slot 0 carries match. The composer is asked only when the caller passed no flag for it.
        if ((changed & 6) == 0) {
            dirty = (c.changed(match) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier2 modifier1;
        // An omitted argument is marked 0x30 (field value 3) in its slot, so it counts as
        // unchanged in the skip test and its real default is filled in further down.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier1 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier1 = modifier;
            dirty |= c.changed(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        int videoDefault = defaults & 4;
        if (videoDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= c.changedBoolean(showVideoIndicator) ? 256 : 128;
        }
        int notificationsDefault = defaults & 8;
        if (notificationsDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= c.changedBoolean(showNotificationsIndicator) ? 2048 : 1024;
        }
        StatusStyle style;
        // For a defaulted style the flag is set to unchanged (8192) without asking the composer,
        // because the value is computed later. Its field is cleared again once that default
        // exists.
        if ((changed & 0x6000) == 0) {
            int styleFlag;
            if ((defaults & 0x10) == 0) {
                style = statusStyle;
                if (c.changed(statusStyle)) {
                    styleFlag = 16384;
                } else {
                    styleFlag = 8192;
                }
            } else {
                style = statusStyle;
                styleFlag = 8192;
            }
            dirty |= styleFlag;
        } else {
            style = statusStyle;
        }
        int openActionsDefault = defaults & 0x20;
        Function1 openActions;
        if (openActionsDefault != 0) {
            dirty |= 0x30000;
            openActions = onOpenActions;
        } else if ((0x30000 & changed) == 0) {
            openActions = onOpenActions;
            dirty |= c.changedInstance(onOpenActions) ? 131072 : 65536;
        } else {
            openActions = onOpenActions;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= c.changedInstance(onClick) ? 1048576 : 524288;
        }
        int actionDefault = defaults & 0x80;
        if (actionDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= c.changedInstance(action) ? 8388608 : 4194304;
        }
        ThreeArgFunction action1;
        // Eight parameters use slots 0-7. Mask 0x492493 checks bit 0 plus the low bit of every
        // field, and the body is skipped only when the result equals 0x492492, meaning every field
        // is unchanged.
        if (c.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            c.startDefaults();
            ComposeConstants empty = PreferencesSerializer.empty;
            // When bit 0 of changed is set and the composer reports it is not skipping, the
            // defaults group is skipped and the arguments are used as passed. In every other case
            // the omitted ones take their defaults below.
            if ((changed & 1) != 0 && !c.getSkipping()) {
                c.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                action1 = action;
            } else {
                // The defaults are an empty modifier, both indicators shown (true), a style from
                // refreshMatch, a remembered click handler and a remembered lambda built over
                // openActions.
                if (modifierDefault != 0) {
                    modifier1 = EmptyModifier.INSTANCE;
                }
                if (videoDefault != 0) {
                    showVideoIndicator = true;
                }
                if (notificationsDefault != 0) {
                    showNotificationsIndicator = true;
                }
                // Clearing bits 0xe000 resets the style field to unknown, so the child asks the
                // composer about the computed style instead of trusting a caller flag.
                if ((defaults & 0x10) != 0) {
                    style = ComposeUtils2.refreshMatch(null, c, 131071);
                    dirty &= ~0xe000;
                }
                // The default handler is stored once in its slot and reused on later passes, so
                // its identity stays stable for changedInstance checks downstream.
                if (openActionsDefault != 0) {
                    Object clickHandler = c.rememberedValue();
                    if (clickHandler == empty) {
                        clickHandler = new DefaultClickHandler((byte) 6);
                        c.updateValue(clickHandler);
                    }
                    openActions = (Function1) clickHandler;
                }
                // The action lambda captures openActions after it has been defaulted, so a default
                // action always uses the same handler as onOpenActions.
                if (actionDefault != 0) {
                    action1 = ComposableLambdaKt.rememberLambda(-2099857315, true,
                            new CardActionLambda(openActions, (byte) 2), c);
                } else {
                    action1 = action;
                }
            }
            c.endDefaults();
            Object loadedState = c.rememberedValue();
            // A field value of 4 in slot 0 means the match argument changed.
            boolean matchChanged = (dirty & 0xe) == 4;
            if (matchChanged || loadedState == empty) {
                // The Loaded holder is created on the first composition of this slot and again
                // whenever the match changes.
                loadedState = ComposeUtils2.createHolder(new Loaded(match));
                c.updateValue(loadedState);
            }
            // The parameter order matches MatchCardContent, so slots 1-7 pass through unchanged.
            // Slot 0 becomes 4 when a new holder was created, and 6 when the same holder object is
            // handed over again.
            MatchCardContent((MutableState) loadedState, modifier1, showVideoIndicator, showNotificationsIndicator,
                    style, openActions, onClick, action1, c,
                    dirty & 0x70 | (matchChanged ? 4 : 6) | dirty & 0x380 | dirty & 0x1c00 | 0xe000 & dirty | 0x70000 & dirty
                            | 0x380000 & dirty | dirty & 0x1c00000, 0);
        } else {
            c.skipToGroupEnd();
            action1 = action;
        }
        // The restart lambda captures the resolved defaults (modifier1, style, openActions,
        // action1) together with the original flags.
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new MatchCardRestartLambda(match, modifier1, showVideoIndicator, showNotificationsIndicator,
                    style, openActions, onClick, action1, changed, defaults);
        }
    }

    /**
     * Renders whatever matchState holds. A Loaded value becomes a clickable MatchInfo row. Any
     * other value becomes a LoadingPlaceholder that takes the same modifier. The defaults handling
     * matches MatchCard, except that the default onOpenActions handler is a different object.
     */
    public static final void MatchCardContent(State matchState, Modifier2 modifier, boolean showVideoIndicator,
            boolean showNotificationsIndicator, StatusStyle statusStyle, Function1 onOpenActions, Function1 onClick,
            ThreeArgFunction action, Composer composer, int changed, int defaults) {
        matchState.getClass();
        onClick.getClass();
        Composer2 c = (Composer2) composer;
        c.startRestartGroup(399652199);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (c.changed(matchState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier2 modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier1 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier1 = modifier;
            dirty |= c.changed(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        int videoDefault = defaults & 4;
        if (videoDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= c.changedBoolean(showVideoIndicator) ? 256 : 128;
        }
        int notificationsDefault = defaults & 8;
        if (notificationsDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= c.changedBoolean(showNotificationsIndicator) ? 2048 : 1024;
        }
        StatusStyle style;
        if ((changed & 0x6000) == 0) {
            int styleFlag;
            if ((defaults & 0x10) == 0) {
                style = statusStyle;
                if (c.changed(statusStyle)) {
                    styleFlag = 16384;
                } else {
                    styleFlag = 8192;
                }
            } else {
                style = statusStyle;
                styleFlag = 8192;
            }
            dirty |= styleFlag;
        } else {
            style = statusStyle;
        }
        int openActionsDefault = defaults & 0x20;
        Function1 openActions;
        if (openActionsDefault != 0) {
            dirty |= 0x30000;
            openActions = onOpenActions;
        } else {
            openActions = onOpenActions;
            if ((changed & 0x30000) == 0) {
                dirty |= c.changedInstance(onOpenActions) ? 131072 : 65536;
            }
        }
        if ((changed & 0x180000) == 0) {
            dirty |= c.changedInstance(onClick) ? 1048576 : 524288;
        }
        int actionDefault = defaults & 0x80;
        if (actionDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= c.changedInstance(action) ? 8388608 : 4194304;
        }
        ThreeArgFunction action1;
        // This is the same eight-slot skip test as in MatchCard.
        if (c.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            c.startDefaults();
            ComposeConstants empty = PreferencesSerializer.empty;
            if ((changed & 1) != 0 && !c.getSkipping()) {
                c.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    action1 = action;
                    dirty &= ~0xe000;
                } else {
                    action1 = action;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier1 = EmptyModifier.INSTANCE;
                }
                if (videoDefault != 0) {
                    showVideoIndicator = true;
                }
                if (notificationsDefault != 0) {
                    showNotificationsIndicator = true;
                }
                if ((defaults & 0x10) != 0) {
                    style = ComposeUtils2.refreshMatch(null, c, 131071);
                    dirty &= ~0xe000;
                }
                if (openActionsDefault != 0) {
                    Object clickHandler = c.rememberedValue();
                    if (clickHandler == empty) {
                        clickHandler = new NoOpClickHandler((byte) 29);
                        c.updateValue(clickHandler);
                    }
                    openActions = (Function1) clickHandler;
                }
                if (actionDefault != 0) {
                    action1 = ComposableLambdaKt.rememberLambda(2023851281, true,
                            new ContentActionLambda(openActions, (byte) 2), c);
                } else {
                    action1 = action;
                }
            }
            c.endDefaults();
            // The state is read inside this restart group, so a change of its value recomposes
            // this function alone.
            AppComponent value = (AppComponent) matchState.getValue();
            boolean loaded = value instanceof Loaded;
            if (loaded) {
                c.startReplaceGroup(-1556705201);
                Match loadedMatch = (Match) ((Loaded) value).value;
                // Clicking is disabled when onClick is the ComposableSingletons.MatchComposer
                // object. Any other function makes the row clickable.
                boolean clickable = !onClick.equals(ComposableSingletons.MatchComposer);
                // The non-short-circuit | makes changedInstance(value) run on every pass. The
                // forwarder is rebuilt when onClick's field reads exactly 4 (1048576 in slot 6) or
                // when the Loaded instance changes.
                boolean clickChanged = (dirty & 0x380000) == 1048576 | c.changedInstance(value);
                Object clickForwarder = c.rememberedValue();
                if (clickChanged || clickForwarder == empty) {
                    clickForwarder = new ClickForwarder((byte) 1, value, onClick);
                    c.updateValue(clickForwarder);
                }
                // MatchInfo receives the video, notifications and style fields in the same slots.
                // Match and modifier go in slots 0 and 1 with no flag. Slot 5 is marked 0x30000,
                // so the remembered action lambda counts as unchanged.
                MatchInfo(loadedMatch, ClickModifiers.clickable(modifier1, clickable, (Function0) clickForwarder),
                        showVideoIndicator, showNotificationsIndicator, style,
                        ComposableLambdaKt.rememberLambda(-1740577586, true,
                                new LoadedActionLambda(action1, value, (byte) 0), c),
                        c, dirty & 0x380 | 0x30000 | dirty & 0x1c00 | 0xe000 & dirty);
                c.endGroup(false);
            } else {
                if (loaded) {
                    throw ResourceUtils.invalidBranch(-188764969, c, false);
                }
                // The placeholder's only parameter is the modifier, so slot 1 of dirty moves down
                // to slot 0 via >> 3 & 0xe.
                c.startReplaceGroup(-188752079);
                LoadingPlaceholder(modifier1, c, dirty >> 3 & 0xe);
                c.endGroup(false);
            }
        } else {
            c.skipToGroupEnd();
            action1 = action;
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new MatchCardContentRestartLambda(matchState, modifier1, showVideoIndicator,
                    showNotificationsIndicator, style, openActions, onClick, action1, changed, defaults);
        }
    }

    /**
     * Entry point that starts from a match id. It observes the match through the repository as a
     * state (rememberCountdownState) and passes that state to MatchCardContent, then records the
     * named arguments in InspectorInfo.
     */
    public static final void MatchItem(long matchId, Modifier2 modifier, boolean showVideoIndicator,
            boolean showNotificationsIndicator, StatusStyle statusStyle, Function1 onOpenActions, Function1 onClick,
            ThreeArgFunction action, Composer composer, int changed, int defaults) {
        onClick.getClass();
        Composer2 c = (Composer2) composer;
        c.startRestartGroup(304115867);
        // The matchId flag from the caller is not used here: changedLong is always called and the
        // result is ORed into changed.
        int dirty = (c.changedLong(matchId) ? 4 : 2) | changed;
        int modifierDefault = defaults & 2;
        Modifier2 modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier1 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier1 = modifier;
            dirty |= c.changed(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        int videoDefault = defaults & 4;
        if (videoDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= c.changedBoolean(showVideoIndicator) ? 256 : 128;
        }
        int notificationsDefault = defaults & 8;
        if (notificationsDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= c.changedBoolean(showNotificationsIndicator) ? 2048 : 1024;
        }
        int styleFlag;
        StatusStyle style;
        if ((defaults & 0x10) == 0) {
            style = statusStyle;
            if (c.changed(statusStyle)) {
                styleFlag = 16384;
            } else {
                styleFlag = 8192;
            }
        } else {
            style = statusStyle;
            styleFlag = 8192;
        }
        int withStyle = dirty | styleFlag;
        int openActionsDefault = defaults & 0x20;
        int flags;
        Function1 openActions;
        if (openActionsDefault != 0) {
            flags = withStyle | 0x30000;
            openActions = onOpenActions;
        } else {
            openActions = onOpenActions;
            // Unlike the other card functions, onOpenActions is checked with changedInstance
            // whenever it is supplied, whatever its caller flag says.
            flags = withStyle | (c.changedInstance(onOpenActions) ? 131072 : 65536);
        }
        if ((changed & 0x180000) == 0) {
            flags |= c.changedInstance(onClick) ? 1048576 : 524288;
        }
        int actionDefault = defaults & 0x80;
        if (actionDefault != 0) {
            flags |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            flags |= c.changedInstance(action) ? 8388608 : 4194304;
        }
        ThreeArgFunction action1;
        // This is the same eight-slot skip test, applied to flags after the style and
        // onOpenActions bits have been merged in.
        if (c.shouldExecute(flags & 1, (flags & 0x492493) != 4793490)) {
            c.startDefaults();
            if ((changed & 1) != 0 && !c.getSkipping()) {
                c.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    flags &= ~0xe000;
                }
                action1 = action;
            } else {
                if (modifierDefault != 0) {
                    modifier1 = EmptyModifier.INSTANCE;
                }
                if (videoDefault != 0) {
                    showVideoIndicator = true;
                }
                if (notificationsDefault != 0) {
                    showNotificationsIndicator = true;
                }
                if ((defaults & 0x10) != 0) {
                    style = ComposeUtils2.refreshMatch(null, c, 131071);
                    flags &= ~0xe000;
                }
                if (openActionsDefault != 0) {
                    Object clickHandler = c.rememberedValue();
                    if (clickHandler == PreferencesSerializer.empty) {
                        clickHandler = new NoOpClickHandler((byte) 28);
                        c.updateValue(clickHandler);
                    }
                    openActions = (Function1) clickHandler;
                }
                if (actionDefault != 0) {
                    action1 = ComposableLambdaKt.rememberLambda(-764849871, true,
                            new ContentActionLambda(openActions, (byte) 1), c);
                } else {
                    action1 = action;
                }
            }
            c.endDefaults();
            c.startReplaceGroup(197583762);
            // matchId's field moves from slot 0 to slot 1, matching its position as the second
            // argument.
            MutableState countdownState = ComposeHelpers.rememberCountdownState(
                    (SyncStateHolder) c.consume(LocalProviders.repository), matchId, c, flags << 3 & 0x70);
            c.endGroup(false);
            // 0x1fffff0 clears bit 0 and slot 0, so the state argument arrives with no flag while
            // slots 1-7 pass through.
            MatchCardContent(countdownState, modifier1, showVideoIndicator, showNotificationsIndicator, style,
                    openActions, onClick, action1, c, 0x1fffff0 & flags, 0);
            // The eight pairs name every argument after defaults have been resolved, so the
            // recorded values are the ones actually used for drawing.
            Pair[] pairs = new Pair[8];
            MatchIdKey idKey = new MatchIdKey(matchId);
            Pair pair = new Pair<>("id", idKey);
            Pair pair1 = new Pair<>("modifier", modifier1);
            Boolean showVideo = showVideoIndicator;
            Pair pair2 = new Pair<>("showVideoIndicator", showVideo);
            Boolean showNotifications = showNotificationsIndicator;
            Pair pair3 = new Pair<>("showNotificationsIndicator", showNotifications);
            Pair pair4 = new Pair<>("statusStyle", style);
            Pair pair5 = new Pair<>("onOpenActions", openActions);
            Pair pair6 = new Pair<>("onClick", onClick);
            Pair pair7 = new Pair<>("action", action1);
            pairs[0] = pair;
            pairs[1] = pair1;
            pairs[2] = pair2;
            pairs[3] = pair3;
            pairs[4] = pair4;
            pairs[5] = pair5;
            pairs[6] = pair6;
            pairs[7] = pair7;
            InspectorInfo.record(pairs);
            c.startReplaceGroup(-1451688381);
            c.endGroup(false);
        } else {
            c.skipToGroupEnd();
            action1 = action;
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new MatchItemRestartLambda(matchId, modifier1, showVideoIndicator,
                    showNotificationsIndicator, style, openActions, onClick, action1, changed, defaults);
        }
    }

    /**
     * Lays out one match row 72 units tall: a status column, optional aggregate scores, a weighted
     * column with both team rows, an optional video icon, an optional notification bell, then the
     * caller's action content. Inspector info is recorded at the end.
     */
    public static final void MatchInfo(Match match, Modifier2 modifier, boolean showVideoIndicator,
            boolean showNotificationsIndicator, StatusStyle statusStyle, ComposableLambdaImpl action,
            Composer composer, int changed) {
        Composer2 c = (Composer2) composer;
        c.startRestartGroup(-522721864);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (c.changed(match) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= c.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= c.changedBoolean(showVideoIndicator) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= c.changedBoolean(showNotificationsIndicator) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= c.changed(statusStyle) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= c.changedInstance(action) ? 131072 : 65536;
        }
        // Six parameters use slots 0-5. Mask 0x12493 against 0x12492 requires every field to read
        // unchanged and bit 0 to be clear before the body is skipped.
        if (c.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Modifier2 rowModifier = androidx.compose.foundation.layout.b.b(DensityUtils.intrinsicHeight(
                    androidx.compose.foundation.layout.b.e(modifier, 1.0F), IntrinsicSize.Min), 0.0F, 72.0F, 1);
            VerticalAlignment centerVertically = SessionConfigHelper.VERTICAL_CENTER;
            RowMeasurePolicy rowPolicy = RowPolicy.rowMeasurePolicy(UiHelpers.startArrangement, centerVertically, c, 48);
            int keyHash = Long.hashCode(c.compositionKey);
            ComposeEntry localScope = c.currentCompositionLocalScope();
            Modifier2 materialized = ComposableLambdaKt.materializeModifier(c, rowModifier);
            ComposeUiNode.Companion.getClass();
            c.startReusableNode();
            boolean inserting = c.inserting;
            NodeConstructor constructor = LayoutNode.R;
            if (inserting) {
                c.createNode(constructor);
            } else {
                c.useNode();
            }
            NodeSetter measurePolicySetter = ComposeConstants.measurePolicySetter;
            ComposeHelpers2.set(c, rowPolicy, measurePolicySetter);
            NodeSetter localScopeSetter = ComposeConstants.localScopeSetter;
            ComposeHelpers2.set(c, localScope, localScopeSetter);
            Integer keyHashValue = keyHash;
            NodeSetter keyHashSetter = ComposeConstants.keyHashSetter;
            ComposeHelpers2.set(c, keyHashValue, keyHashSetter);
            ComposeHelpers2.applyPending(c);
            NodeSetter modifierSetter = ComposeConstants.modifierSetter;
            ComposeHelpers2.set(c, materialized, modifierSetter);
            // statusUi is remembered per match. The values derived from it below are keyed on its
            // identity.
            StatusUi statusUi = ComposeHelpers.rememberStatusUi(match, c);
            boolean statusChanged = c.changed(statusUi);
            Object showScores = c.rememberedValue();
            ComposeConstants empty = PreferencesSerializer.empty;
            // Scores are shown only for Live or After status with a non-null score list. For
            // example, a Live match with no score object shows none.
            if (statusChanged || showScores == empty) {
                Status2 status = statusUi.status;
                boolean hasScores;
                if (status == Status2.Live || status == Status2.After) {
                    Score score = statusUi.score;
                    if ((score != null ? score.scores : null) != null) {
                        hasScores = true;
                    } else {
                        hasScores = false;
                    }
                } else {
                    hasScores = false;
                }
                showScores = hasScores;
                c.updateValue(showScores);
            }
            int withScores;
            // statusStyle is null-checked only on the branch that draws scores.
            if ((Boolean) showScores) {
                statusStyle.getClass();
                withScores = 1;
            } else {
                withScores = 0;
            }
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier2 statusModifier = androidx.compose.foundation.layout.b.s(Paddings.symmetric(
                    androidx.compose.foundation.layout.b.c(base, 1.0F), 0.0F, 8.0F, 1), 80.0F);
            // Style's field sits in slot 4 (bits 13-15), and >> 9 moves it to slot 1, matching
            // statusStyle's position in statusColumn and drawSetScores. 0x180 marks their modifier
            // slot as unchanged, and statusUi is left without a flag.
            int statusFlags = dirty >> 9 & 0x70 | 0x180;
            StatusViews.statusColumn(statusUi, statusStyle, statusModifier, c, statusFlags);
            // Each branch opens its own replace group, so switching between showing and hiding the
            // scores replaces content instead of mismatching slots.
            if (withScores != 0) {
                c.startReplaceGroup(1473669258);
                drawSetScores(statusUi, statusStyle, Paddings.sides(base, 6.0F, 0.0F, 0.0F, 0.0F, 14), c, statusFlags);
                c.endGroup(false);
            } else {
                c.startReplaceGroup(1473806681);
                c.endGroup(false);
            }
            // The team column's start padding shrinks from 8 to 4 when scores take space to its
            // left. Its weight of 1 lets it fill whatever width remains in the row.
            Modifier2 teamsModifier = androidx.compose.foundation.layout.b.c(
                    Paddings.sides(base, withScores != 0 ? 4.0F : 8.0F, 0.0F, 8.0F, 0.0F, 10)
                            .then(new WeightModifier(1.0F, true)), 1.0F);
            ColumnMeasurePolicy columnPolicy = ColumnPolicy.columnMeasurePolicy(UiHelpers.topArrangement,
                    SessionConfigHelper.START, c, 54);
            int teamsKeyHash = Long.hashCode(c.compositionKey);
            ComposeEntry teamsLocalScope = c.currentCompositionLocalScope();
            Modifier2 teamsMaterialized = ComposableLambdaKt.materializeModifier(c, teamsModifier);
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(constructor);
            } else {
                c.useNode();
            }
            ComposeHelpers2.set(c, columnPolicy, measurePolicySetter);
            ComposeHelpers2.set(c, teamsLocalScope, localScopeSetter);
            NodeUpdater.setKeyHash(teamsKeyHash, c, keyHashSetter, c);
            ComposeHelpers2.set(c, teamsMaterialized, modifierSetter);
            StatusViews.teamRow(StatusViews.teamInfo(match, match.homeTeam), null, c, 0);
            StatusViews.teamRow(StatusViews.teamInfo(match, match.awayTeam), null, c, 0);
            c.endGroup(true);
            // The video icon needs both the caller flag and match.hasVideo.
            if (showVideoIndicator && match.hasVideo) {
                c.startReplaceGroup(1474225336);
                IconVector videoIcon = VideoIcons.videocam();
                Modifier2 iconModifier = androidx.compose.foundation.layout.b.o(
                        Paddings.sides(base, 8.0F, 0.0F, 0.0F, 0.0F, 14), 16.0F);
                ColorScheme scheme = ColorTokens.defaultScheme;
                IconView.draw(videoIcon, null, iconModifier, ColorTokens.current(c).iconTint, c, 432, 0);
                c.endGroup(false);
            } else {
                c.startReplaceGroup(1474441561);
                c.endGroup(false);
            }
            // The bell appears only when the collected global notification setting and the
            // per-match enabled state are both true.
            if (showNotificationsIndicator) {
                c.startReplaceGroup(1474499221);
                SyncStateHolder holder = (SyncStateHolder) c.consume(LocalProviders.repository);
                MutableState notificationsState = UiHelpers.collectLifecycleState(holder.notificationsFlow(), c, 0);
                State matchNotifications = NotificationStates.rememberEnabled(holder, match, c);
                Object notificationsEnabled = c.rememberedValue();
                // The derived state is created once, with no key, around the lifecycle-collected
                // notificationsState. Later changes flow through that state rather than rebuilding
                // the derived object.
                if (notificationsEnabled == empty) {
                    notificationsEnabled = DerivedStates.derive(new StateReader(notificationsState, (byte) 1));
                    c.updateValue(notificationsEnabled);
                }
                if ((Boolean) ((State) notificationsEnabled).getValue() && (Boolean) matchNotifications.getValue()) {
                    c.startReplaceGroup(41017037);
                    IconVector bellIcon = NotificationIcons.bell();
                    Modifier2 iconModifier = androidx.compose.foundation.layout.b.o(
                            Paddings.sides(base, 8.0F, 0.0F, 0.0F, 0.0F, 14), 16.0F);
                    ColorScheme scheme = ColorTokens.defaultScheme;
                    IconView.draw(bellIcon, null, iconModifier, ColorTokens.current(c).iconTint, c, 432, 0);
                    c.endGroup(false);
                } else {
                    c.startReplaceGroup(41276507);
                    c.endGroup(false);
                }
                c.endGroup(false);
            } else {
                c.startReplaceGroup(1475118105);
                c.endGroup(false);
            }
            // action sits in slot 5 (bits 16-18), and >> 15 & 0xe moves its field into slot 0 for
            // the lambda's own invocation.
            action.invoke(c, Integer.valueOf(dirty >> 15 & 0xe));
            Pair[] pairs = new Pair[6];
            pairs[0] = new Pair<>("match", match);
            pairs[1] = new Pair<>("modifier", modifier);
            Boolean showVideo = showVideoIndicator;
            Pair pair = new Pair<>("showVideoIndicator", showVideo);
            Boolean showNotifications = showNotificationsIndicator;
            Pair pair1 = new Pair<>("showNotificationsIndicator", showNotifications);
            Pair pair2 = new Pair<>("statusStyle", statusStyle);
            Pair pair3 = new Pair<>("action", action);
            pairs[2] = pair;
            pairs[3] = pair1;
            pairs[4] = pair2;
            pairs[5] = pair3;
            InspectorInfo.record(pairs);
            c.startReplaceGroup(-1451688381);
            c.endGroup(false);
            // This closes the row node opened by startReusableNode at the start of the body.
            c.endGroup(true);
        } else {
            c.skipToGroupEnd();
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new MatchInfoRestartLambda(match, modifier, showVideoIndicator, showNotificationsIndicator,
                    statusStyle, action, changed);
        }
    }

    /**
     * Draws a 72-unit skeleton row: a rounded placeholder block for the status area, then a column
     * with two 18-unit placeholder bars separated by a 4-unit spacer.
     */
    public static final void LoadingPlaceholder(Modifier2 modifier, Composer composer, int changed) {
        Composer2 c = (Composer2) composer;
        c.startRestartGroup(899956934);
        // 0x30 is always ORed in, so the second field reads as unchanged. The skip test then
        // depends only on the modifier's field and bit 0.
        int dirty = ((changed & 6) == 0 ? (c.changed(modifier) ? 4 : 2) | changed : changed) | 0x30;
        if (c.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier2 rowModifier = androidx.compose.foundation.layout.b.g(
                    androidx.compose.foundation.layout.b.e(modifier, 1.0F), 72.0F);
            VerticalAlignment centerVertically = SessionConfigHelper.VERTICAL_CENTER;
            RowMeasurePolicy rowPolicy = RowPolicy.rowMeasurePolicy(UiHelpers.startArrangement, centerVertically, c, 48);
            int keyHash = Long.hashCode(c.compositionKey);
            ComposeEntry localScope = c.currentCompositionLocalScope();
            Modifier2 materialized = ComposableLambdaKt.materializeModifier(c, rowModifier);
            ComposeUiNode.Companion.getClass();
            c.startReusableNode();
            boolean inserting = c.inserting;
            NodeConstructor constructor = LayoutNode.R;
            if (inserting) {
                c.createNode(constructor);
            } else {
                c.useNode();
            }
            NodeSetter measurePolicySetter = ComposeConstants.measurePolicySetter;
            ComposeHelpers2.set(c, rowPolicy, measurePolicySetter);
            NodeSetter localScopeSetter = ComposeConstants.localScopeSetter;
            ComposeHelpers2.set(c, localScope, localScopeSetter);
            Integer keyHashValue = keyHash;
            NodeSetter keyHashSetter = ComposeConstants.keyHashSetter;
            ComposeHelpers2.set(c, keyHashValue, keyHashSetter);
            ComposeHelpers2.applyPending(c);
            NodeSetter modifierSetter = ComposeConstants.modifierSetter;
            ComposeHelpers2.set(c, materialized, modifierSetter);
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier2 statusModifier = Paddings.symmetric(androidx.compose.foundation.layout.b.s(
                    androidx.compose.foundation.layout.b.c(base, 1.0F), 80.0F), 0.0F, 8.0F, 1);
            ColorScheme scheme = ColorTokens.defaultScheme;
            long statusColor = ColorTokens.current(c).placeholderColor;
            float corner = Dimens.corner;
            Boxes.box(c, Placeholders.placeholder(statusModifier, true, statusColor,
                    Shapes.rounded(corner, corner, 9), null, 56));
            Modifier2 columnModifier = Paddings.symmetric(androidx.compose.foundation.layout.b.c, 8.0F, 0.0F, 2);
            ColumnMeasurePolicy columnPolicy = ColumnPolicy.columnMeasurePolicy(UiHelpers.topArrangement,
                    SessionConfigHelper.START, c, 54);
            int columnKeyHash = Long.hashCode(c.compositionKey);
            ComposeEntry columnLocalScope = c.currentCompositionLocalScope();
            Modifier2 columnMaterialized = ComposableLambdaKt.materializeModifier(c, columnModifier);
            c.startReusableNode();
            if (c.inserting) {
                c.createNode(constructor);
            } else {
                c.useNode();
            }
            ComposeHelpers2.set(c, columnPolicy, measurePolicySetter);
            ComposeHelpers2.set(c, columnLocalScope, localScopeSetter);
            NodeUpdater.setKeyHash(columnKeyHash, c, keyHashSetter, c);
            ComposeHelpers2.set(c, columnMaterialized, modifierSetter);
            // Each bar width comes from a factory stored once in its slot and is kept by
            // rememberSaveable with no inputs. The width stays fixed across recompositions and
            // saved-state restores instead of being produced again.
            Object[] firstInputs = new Object[0];
            Object firstWidthFactory = c.rememberedValue();
            ComposeConstants empty = PreferencesSerializer.empty;
            if (firstWidthFactory == empty) {
                firstWidthFactory = new RandomWidthLambda((byte) 19);
                c.updateValue(firstWidthFactory);
            }
            int firstWidth = ((Number) Saveables.rememberSaveable(firstInputs, (Function0) firstWidthFactory, c, 48))
                    .intValue();
            Object[] secondInputs = new Object[0];
            Object secondWidthFactory = c.rememberedValue();
            if (secondWidthFactory == empty) {
                secondWidthFactory = new RandomWidthLambda((byte) 20);
                c.updateValue(secondWidthFactory);
            }
            int secondWidth = ((Number) Saveables.rememberSaveable(secondInputs, (Function0) secondWidthFactory, c, 48))
                    .intValue();
            Modifier2 firstLine = androidx.compose.foundation.layout.b.s(
                    androidx.compose.foundation.layout.b.g(base, 18.0F), firstWidth);
            long firstColor = ColorTokens.current(c).placeholderColor;
            c.startReplaceGroup(610766225);
            c.endGroup(false);
            Boxes.box(c, Placeholders.placeholder(firstLine, true, firstColor, null, null, 52));
            // This is a plain spacer box between the two bars, with no placeholder styling.
            Boxes.box(c, androidx.compose.foundation.layout.b.g(base, 4.0F));
            Modifier2 secondLine = androidx.compose.foundation.layout.b.s(
                    androidx.compose.foundation.layout.b.g(base, 18.0F), secondWidth);
            long secondColor = ColorTokens.current(c).placeholderColor;
            c.startReplaceGroup(611125329);
            c.endGroup(false);
            Boxes.box(c, Placeholders.placeholder(secondLine, true, secondColor, null, null, 52));
            // The first endGroup closes the column node and the second closes the row node.
            c.endGroup(true);
            c.endGroup(true);
        } else {
            c.skipToGroupEnd();
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new PlaceholderRestartLambda(modifier, changed, (byte) 1);
        }
    }

    /**
     * Provides color as the content color and the caller's textStyle merged over the current local
     * text style, then runs content inside those values.
     */
    public static final void ProvideStyledContent(long color, TextStyle textStyle, Function2 content,
            Composer composer, int changed) {
        Composer2 c = (Composer2) composer;
        c.startRestartGroup(-684938728);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (c.changedLong(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= c.changed(textStyle) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= c.changedInstance(content) ? 256 : 128;
        }
        if (c.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ProvidedValue[] values = new ProvidedValue[2];
            LocalKey localTextStyle = TextBlock2.localTextStyle;
            // Values set in textStyle override the inherited style, and unset ones keep the
            // inherited values.
            TextStyle merged = ((TextStyle) c.consume(localTextStyle)).merge(textStyle);
            values[0] = ResourceUtils.provideColor(color, ContentColor.local);
            values[1] = localTextStyle.provides(merged);
            // content's field moves from slot 2 to slot 1 (>> 3 & 0x70), matching its position
            // after the values array in provideAll.
            CoroutineLauncher2.provideAll(values, content, c, dirty >> 3 & 0x70 | 8);
        } else {
            c.skipToGroupEnd();
        }
        ScopeUpdateScope scope = c.endRestartGroup();
        if (scope != null) {
            scope.block = new StyledContentRestartLambda(color, textStyle, content, changed);
        }
    }

    /**
     * Throws ClassCastException if the state holds a non-String value. A null value is returned as
     * is.
     */
    public static final String unwrapText(MutableState state) {
        return (String) state.getValue();
    }

    /**
     * Returns the ordinal of the active network's NetworkInfo.DetailedState. It returns -1 when
     * ACCESS_NETWORK_STATE is not granted or when there is no active network.
     */
    public static final int getNetworkState(Context context) {
        context.getClass();
        if (hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            NetworkInfo activeNetworkInfo = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.getDetailedState().ordinal();
            }
        }
        return -1;
    }

    /**
     * Maps the network's transports to the legacy ConnectivityManager type numbers: ethernet gives
     * 9, Wi-Fi gives 1 and cellular gives 0. The checks run in that order, so a network with
     * several transports reports the first one that matches. It returns -1 when permission is
     * missing, capabilities is null or no listed transport is present.
     */
    public static final int getTransportType(Context context, NetworkCapabilities capabilities) {
        context.getClass();
        if (hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            if (capabilities == null) {
                return -1;
            }
            if (capabilities.hasTransport(3)) {
                return 9;
            }
            if (capabilities.hasTransport(1)) {
                return 1;
            }
            if (capabilities.hasTransport(0)) {
                return 0;
            }
        }
        return -1;
    }

    /**
     * Writes a JSON property whose name is the decimal form of fieldKey's number and whose value
     * is the millisecond count from Duration2.toLongMillis. An existing property with the same
     * name is replaced.
     */
    public static final void putLongProperty(JsonObject json, ads_mobile_sdk.cw0 fieldKey, ads_mobile_sdk.u93 value) {
        json.addProperty(String.valueOf(fieldKey.getNumber()), Long.valueOf(Duration2.toLongMillis(value.a)));
    }

    /**
     * A result of 0 equals PackageManager.PERMISSION_GRANTED, so this is true only for a granted
     * permission.
     */
    public static final boolean hasPermission(Context context, String permission) {
        context.getClass();
        return context.checkSelfPermission(permission) == 0;
    }

    /**
     * Returns the localized label for a position. Attacker and Forward share one string resource,
     * and each branch reads it under its own group key.
     */
    public static final String getPositionLabel(PlayerPosition position, Composer composer) {
        position.getClass();
        Composer2 c;
        int resId;
        int groupKey;
        switch (position) {
            case Goalkeeper:
                c = (Composer2) composer;
                resId = 2131820905;
                groupKey = 299573515;
                break;
            case Defender:
                c = (Composer2) composer;
                resId = 2131820760;
                groupKey = 299575113;
                break;
            case Midfielder:
                c = (Composer2) composer;
                resId = 2131821599;
                groupKey = 299576715;
                break;
            case Attacker:
            case Forward:
                c = (Composer2) composer;
                resId = 2131820882;
                groupKey = 299578600;
                break;
            case Unknown:
                c = (Composer2) composer;
                resId = 2131822063;
                groupKey = 299580072;
                break;
            // Any enum constant not listed above ends in invalidBranch, which throws.
            default:
                throw ResourceUtils.invalidBranch(299572789, (Composer2) composer, false);
        }
        return ResourceUtils.stringResource(c, groupKey, resId, c, false);
    }

    /**
     * Returns TelephonyManager's data network type, or 0 (unknown) when neither READ_PHONE_STATE
     * nor, on API 33 and above, READ_BASIC_PHONE_STATE is granted.
     */
    public static final int readDataNetworkType(Context context) {
        context.getClass();
        if (!hasPermission(context, "android.permission.READ_PHONE_STATE")
                && (Build.VERSION.SDK_INT < 33 || !hasPermission(context, "android.permission.READ_BASIC_PHONE_STATE"))) {
            return 0;
        }
        return context.getSystemService(TelephonyManager.class).getDataNetworkType();
    }

    /**
     * Rounds up, then converts: 2.1 gives 3.0 and then 3, and -2.5 gives -2.0 and then -2. NaN
     * becomes 0, and values beyond the int range saturate, following Math.round.
     */
    public static final int ceilToInt(float value) {
        return Math.round((float) Math.ceil(value));
    }

    /**
     * Copies every header key and its values into a new map, passing each key and each value
     * through TextNormalizer, and wraps the result in an ImmutableHeadersImpl.
     */
    public static final ImmutableHeaders copyHeaders(HeaderMap headerMap) {
        HeaderBuilder destination = new HeaderMap((byte) 5);
        for (String key : (Set<String>) ((Map) headerMap.map).keySet()) {
            List values = headerMap.getValues(key);
            // A key with no value list is copied with DefaultValues.empty instead of being
            // dropped.
            if (values == null) {
                values = DefaultValues.empty;
            }
            String normalizedKey = TextNormalizer.normalize(key, 0, 0, 15);
            Iterable valueIterable = (Iterable) values;
            // The capacity is a size hint taken from the value list, with 10 used when the
            // iterable reports no size.
            ArrayList normalizedValues = new ArrayList<>(CollectionsHelper.sizeOrDefault(valueIterable, 10));
            for (String value : (Iterable<String>) valueIterable) {
                normalizedValues.add(TextNormalizer.normalize(value, 0, 0, 11));
            }
            destination.put(normalizedKey, normalizedValues);
        }
        return new ImmutableHeadersImpl((Map) destination.map, true);
    }

    /**
     * Builds the card style. Bit 4 of defaults replaces titleStyle with the theme's default text
     * style, and bit 0x10 replaces placeholderColor with the theme's placeholder color. Title
     * color and center alignment always come from the theme and fixed values.
     */
    public static final EntityColumnStyle rememberCardStyle(TextStyle titleStyle, long placeholderColor,
            Composer composer, int defaults) {
        long priceColor = ColorValue.defaultColor;
        if ((defaults & 4) != 0) {
            ColorTokens.defaultScheme.getClass();
            titleStyle = ComposeTextUtils.withDefaultStyle(ColorScheme.defaultTextStyle);
        }
        ColorScheme scheme = ColorTokens.defaultScheme;
        long titleColor = ColorTokens.current(composer).textColor;
        long placeholder = (defaults & 0x10) != 0 ? ColorTokens.current(composer).placeholderColor : placeholderColor;
        HorizontalAlignment textAlignment = SessionConfigHelper.HORIZONTAL_CENTER;
        return new EntityColumnStyle(80.0F, priceColor, true, titleStyle, titleColor, placeholder, textAlignment, false);
    }

    /**
     * Returns the bean's title alone when numberOfVotes is null. Otherwise it appends a space, a
     * localized string and the vote count formatted with %d in the given locale, for example title
     * "Match" with 12 votes gives "Match " + string + "12".
     */
    public static final String formatScoreText(MatchWeatherBean bean, Resources resources, Locale locale) {
        bean.getClass();
        resources.getClass();
        locale.getClass();
        StringBuilder builder = new StringBuilder();
        builder.append(bean.title);
        Number votes = bean.numberOfVotes;
        if (votes != null) {
            Object[] args = new Object[1];
            // intValue() truncates a fractional or oversized vote number before it is formatted.
            int count = votes.intValue();
            builder.append(" ");
            builder.append(resources.getString(2131822054));
            args[0] = count;
            builder.append(String.format(locale, "%d", Arrays.copyOf(args, 1)));
        }
        return builder.toString();
    }

    /**
     * Forwards the key to the requester. It passes the suspension marker through unchanged so the
     * caller suspends, and otherwise discards the result and returns Unit.
     */
    public static final Object requestSuspended(Requester requester, String key, ContinuationImpl continuation) {
        Object result = requester.request(key, new KeyLambda((byte) 24), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Starts at view and climbs the view-tree parents until one holds a CoroutineOwner under the
     * tag set by setScopeTag. It returns null when a parent is not a View or the chain ends
     * without a match.
     */
    public static final CoroutineOwner findScopeTag(View view) {
        view.getClass();
        while (view != null) {
            Object tag = view.getTag(2131362943);
            CoroutineOwner owner;
            if (tag instanceof CoroutineOwner) {
                owner = (CoroutineOwner) tag;
            } else {
                owner = null;
            }
            if (owner != null) {
                return owner;
            }
            // Parents are found through findViewTreeParent rather than getParent, so the walk
            // follows whatever links that helper resolves.
            ViewParent parent = ComposeHelpers2.findViewTreeParent(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return null;
    }

    /**
     * Each call takes its own remembered slot, so callers that need several painters must call it
     * in a fixed order.
     */
    public static final VectorPainter rememberEmptyVector(Composer composer) {
        return AppUtils3.rememberImageVectorPainter(MiscUtils3.getPhotoPlaceholderIcon(), composer);
    }

    /**
     * Builds a painter for a player image. A producer keyed on lifecycle owner, holder and player
     * yields a name string through produceState. A chosen photo supplies the placeholder and error
     * painters, and the final load falls back to a local drawable resource.
     */
    public static final AsyncImagePainter buildLogoPainter(SyncStateHolder holder, Player player,
            boolean preferHighlighted, Composer2 c) {
        holder.getClass();
        player.getClass();
        CoroutineOwner owner = (CoroutineOwner) c.consume(LifecycleLocals.lifecycleOwner);
        long playerId = player.id;
        List photos = player.photos;
        PlayerKey key = new PlayerKey(playerId);
        // The | operators evaluate all three change checks on every pass, so each is reached
        // regardless of the others.
        boolean producerChanged = c.changedInstance(owner) | c.changed(holder) | c.changed(player);
        Object producer = c.rememberedValue();
        ComposeConstants empty = PreferencesSerializer.empty;
        if (producerChanged || producer == empty) {
            BadgeModifier newProducer = new BadgeModifier(owner, holder, player, null, (byte) 1);
            c.updateValue(newProducer);
            producer = newProducer;
        }
        // The produced name starts as null until the producer sets it, and the PlayerKey key
        // restarts production when the player id changes.
        State playerName = ComposeTextUtils.produceState(null, key, (Function2) producer, c, 6);
        boolean photoChanged = c.changed(player) | c.changedBoolean(preferHighlighted);
        Object rememberedPhoto = c.rememberedValue();
        if (photoChanged || rememberedPhoto == empty) {
            MatchWeatherBean selected;
            // Prefer the first highlighted photo, else the first non-highlighted one, else the first.
            pick: {
                // The highlighted-first pass runs only when preferHighlighted is true. With photos
                // [H, N1, N2], true picks H and false goes straight to the scan below.
                if (photos != null) {
                    List candidates;
                    if (preferHighlighted) {
                        candidates = photos;
                    } else {
                        candidates = null;
                    }
                    if (candidates != null) {
                        Iterator iterator = ((Iterable) candidates).iterator();
                        Object candidate;
                        do {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = iterator.next();
                        } while (!((MatchWeatherBean) candidate).highlighted);
                        selected = (MatchWeatherBean) candidate;
                        if (selected != null) {
                            break pick;
                        }
                    }
                }
                // The scan ranks highlighted photos 1 and others 0 and keeps the lowest rank. The
                // strict > keeps the earliest on ties, so [H, N1, N2] gives N1, [H1, H2] gives H1
                // and an empty list gives null.
                if (photos != null) {
                    Iterator iterator = ((Iterable) photos).iterator();
                    Object best;
                    if (!iterator.hasNext()) {
                        best = null;
                    } else {
                        best = iterator.next();
                        if (iterator.hasNext()) {
                            int bestRank = ((MatchWeatherBean) best).highlighted ? 1 : 0;
                            do {
                                Object next = iterator.next();
                                int rank = ((MatchWeatherBean) next).highlighted ? 1 : 0;
                                if (bestRank > rank) {
                                    best = next;
                                    bestRank = rank;
                                }
                            } while (iterator.hasNext());
                        }
                    }
                    selected = (MatchWeatherBean) best;
                } else {
                    selected = null;
                }
            }
            rememberedPhoto = selected;
            c.updateValue(rememberedPhoto);
        }
        MatchWeatherBean photo = (MatchWeatherBean) rememberedPhoto;
        String name = (String) playerName.getValue();
        BasePainter fallback = PainterResources.painterResource(2131231131, 0, c);
        ContentScale2 scale = ScaleModes.DEFAULT;
        BasePainter placeholder;
        // With no photo, placeholder and error both end up as the drawable resource. With a photo,
        // each is its own image load of the photo URL with the photo key.
        if (photo == null) {
            c.startReplaceGroup(272622860);
            c.endGroup(false);
            placeholder = null;
        } else {
            long photoId = photo.id;
            c.startReplaceGroup(-822489707);
            placeholder = AppHelpers2.loadImagePainter(MatchLabels.photoUrl.invoke(photoId),
                    PainterResources.painterResource(2131231131, 0, c), PainterResources.painterResource(2131231131, 0, c),
                    AppHelpers2.imageRequest(0, 62, c, MatchLabels.photoKey.invoke(photoId)), null, scale, c,
                    12583488, 880);
            c.endGroup(false);
        }
        // Separate group keys for the two branches keep the resource-painter slot apart from the
        // loaded-painter slot when a photo appears or disappears.
        if (placeholder == null) {
            c.startReplaceGroup(-822489093);
            placeholder = PainterResources.painterResource(2131231131, 0, c);
        } else {
            c.startReplaceGroup(-822489868);
        }
        c.endGroup(false);
        BasePainter error;
        if (photo == null) {
            c.startReplaceGroup(272685356);
            c.endGroup(false);
            error = null;
        } else {
            long photoId = photo.id;
            c.startReplaceGroup(-822487691);
            error = AppHelpers2.loadImagePainter(MatchLabels.photoUrl.invoke(photoId),
                    PainterResources.painterResource(2131231131, 0, c), PainterResources.painterResource(2131231131, 0, c),
                    AppHelpers2.imageRequest(0, 62, c, MatchLabels.photoKey.invoke(photoId)), null, scale, c,
                    12583488, 880);
            c.endGroup(false);
        }
        if (error == null) {
            c.startReplaceGroup(-822487077);
            error = PainterResources.painterResource(2131231131, 0, c);
        } else {
            c.startReplaceGroup(-822487852);
        }
        c.endGroup(false);
        // The final load uses the produced name as its model, which is null until the producer
        // delivers a value.
        return AppHelpers2.loadImagePainter(name, fallback, placeholder, error, null, scale, c, 12587584, 880);
    }

    /**
     * Returns the first index in [from, to) where the segment's byte equals value, measured
     * relative to the segment start, or -1 if there is none. For offset 2 with from 1 and to 4, it
     * checks data[3] through data[5].
     */
    public static final int indexOf(ByteSegment segment, byte value, int from, int to) {
        // from must lie in [0, size), so on an empty segment any from fails, even when from equals
        // to.
        if (from >= 0 && from < segment.size()) {
            if (from <= to && to <= segment.size()) {
                int offset = segment.offset;
                byte[] data = segment.data;
                for (; from < to; from++) {
                    if (data[offset + from] == value) {
                        return from;
                    }
                }
                return -1;
            }
            // Bounds.throwIndex reports the offending bound. The return 0 after it only satisfies
            // the compiler's need for a return value.
            Bounds.throwIndex(String.valueOf(to));
            return 0;
        }
        Bounds.throwIndex(String.valueOf(from));
        return 0;
    }

    public static final boolean isEmpty(ByteSegment segment) {
        segment.getClass();
        return segment.size() == 0;
    }

    /**
     * Builds the label painter for a player's id. Bit 2 of defaults turns includeDate off.
     */
    public static final AsyncImagePainter playerImagePainter(Player player, float width, boolean includeDate,
            Composer composer, int changed, int defaults) {
        player.getClass();
        boolean withDate = (defaults & 2) != 0 ? false : includeDate;
        // 0x3f0 keeps the width and includeDate fields in slots 1 and 2 and clears slot 0. The
        // player's flag says nothing about player.id, so buildImagePainter reads field 0 as 0 and
        // asks changedLong itself.
        return buildImagePainter(player.id, width, withDate, composer, changed & 0x3f0);
    }

    public void noop() {}
}
