/*
 * Packs one of four navigation-destination bodies into a four-argument composable lambda. $id$
 * selects the body, and first, second and third hold its captured objects, which invoke casts to
 * the types that body expects. Cases 0, 2 and the default render a themed section through
 * UiHelpers.renderThemeSection. Case 1 draws one list row or a placeholder. Case 0 also reads
 * tournament arguments from the back-stack entry and remembers a referrer and a model factory in
 * the composer.
 */
package unnamed;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TournamentContentLambda implements ComposableContent4 {

    public final byte $id$;
    public final Object first;
    public final Object second;
    public final Object third;

    public TournamentContentLambda(Object first, Object second, Object third, byte $id$) {
        this.$id$ = $id$;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object child, Object navBackStackEntry, Object composer, Object changed) {
        byte id = this.$id$;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (id) {
            case 0: {
                ScreenTracker tracker = (ScreenTracker) first;
                SyncStateHolder stateHolder = (SyncStateHolder) second;
                TournamentActions actions = (TournamentActions) third;
                NoOpMarker scope = (NoOpMarker) child;
                NavArguments entry = (NavArguments) navBackStackEntry;
                Composer composerArg = (Composer) composer;
                ((Integer) changed).intValue();
                // The tournament id comes from the "id" string argument and is parsed with
                // Long.parseLong, so a non-numeric value throws NumberFormatException. A missing
                // bundle or a missing id falls through to the "No tournamentId provided" error
                // below.
                BaseBundle bundle = entry.getArguments();
                Unit noResult = null;
                if (bundle != null) {
                    String idText = bundle.getString("id");
                    if (idText != null) {
                        long tournamentId = Long.parseLong(idText);
                        LongIdCompanion idCompanion = LongId.Companion;
                        int destinationId = entry.destination.node.id;
                        // Each pass resets this destination's visit count to 0 and records the
                        // current clock time on the tracker.
                        tracker.visitCounts.put(destinationId, 0);
                        tracker.record(tracker.session.clock.now());
                        BaseBundle nameBundle = entry.getArguments();
                        String name = nameBundle != null ? nameBundle.getString("name") : null;
                        ComposerImpl composerImpl = (ComposerImpl) composerArg;
                        // The referrer is read from the "referrer" argument only while the
                        // remembered slot is EMPTY; later passes reuse the stored value. Each
                        // missing step reports "No referrer provided" and returns null.
                        Object referrerValue = composerImpl.rememberedValue();
                        SlotMarker empty = SlotMarkers.EMPTY;
                        if (referrerValue == empty) {
                            BaseBundle referrerBundle = entry.getArguments();
                            if (referrerBundle == null) {
                                ErrorUtils.illegalState("No referrer provided");
                                return noResult;
                            }
                            String referrerText = referrerBundle.getString("referrer");
                            if (referrerText == null) {
                                ErrorUtils.illegalState("No referrer provided");
                                return noResult;
                            }
                            referrerValue = Referrer.valueOf(referrerText);
                            if (referrerValue == null) {
                                ErrorUtils.illegalState("No referrer provided");
                                return noResult;
                            }
                            composerImpl.updateRememberedValue(referrerValue);
                        }
                        Referrer referrer = (Referrer) referrerValue;
                        // Keys the mapped model by id, so tournament 42 gives "tournament(42)".
                        String key = Strings2.concat("tournament(", tournamentId, ")");
                        // Uses a bitwise | rather than || so both changed checks run on every
                        // pass. The KeyedFactory is rebuilt when the state holder or the id
                        // changes, or when nothing is remembered yet.
                        boolean invalid = composerImpl.changed(stateHolder) | composerImpl.changedLong(tournamentId);
                        Object factory = composerImpl.rememberedValue();
                        if (invalid || factory == empty) {
                            factory = new KeyedFactory(stateHolder, tournamentId, (byte) 4);
                            composerImpl.updateRememberedValue(factory);
                        }
                        TournamentModel model = (TournamentModel) TaskFileUtils.rememberMapped(stateHolder, key, (Function0) factory, composerImpl);
                        UiHelpers.renderThemeSection(referrer, ComposeRuntime.rememberValueHolder(-79571574, true, new TournamentScreenContent(model, name, actions), composerImpl), composerImpl, 54);
                        return Unit.INSTANCE;
                    }
                }
                ErrorUtils.illegalState("No tournamentId provided");
                return noResult;
            }
            case 1: {
                Modifier2 modifier = (Modifier2) first;
                ThemeColors colors = (ThemeColors) second;
                InsetMeasure insets = (InsetMeasure) third;
                NoOpMarker scope = (NoOpMarker) child;
                ListEntry item = (ListEntry) navBackStackEntry;
                Composer composerArg = (Composer) composer;
                int flags = (Integer) changed;
                // When neither bit 0x10 nor bit 0x20 is set, the item's change state is worked out
                // here: 32 if it changed, 16 if not.
                if ((flags & 0x30) == 0) {
                    flags |= ((ComposerImpl) composerArg).changed(item) ? 32 : 16;
                }
                // The body may be skipped only when the masked bits equal 144, meaning 0x80 and
                // 0x10 are set and bit 0 is clear. Flags 0x90 can skip; flags 0x91 or 0x20 always
                // run. shouldExecute then decides, using bit 0.
                boolean shouldRun = (flags & 0x91) != 144;
                int forceFlag = flags & 1;
                ComposerImpl composerImpl = (ComposerImpl) composerArg;
                if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
                    if (item != null) {
                        // Each branch opens a group with its own key, so switching between the row
                        // and the placeholder replaces the group instead of reusing it.
                        composerImpl.startReplaceGroup(-1299786546);
                        // Shifts the flags right by 3 and keeps bits 1 to 3 for the row call, so
                        // flags 32 pass 4.
                        EntryRows.entryRow(item, modifier, colors, insets, composerImpl, flags >> 3 & 0xe);
                        composerImpl.endGroup(false);
                    } else {
                        // Placeholder shown while the item is not loaded yet.
                        composerImpl.startReplaceGroup(-1299781119);
                        MiscUtils2.emptyBox(composerImpl,
                                PlaceholderModifiers.placeholder(androidx.compose.foundation.layout.b.s(androidx.compose.foundation.layout.b.g(ModifierCompanion.INSTANCE,
                                36.0F), 80.0F), true, colors.placeholderColor, CornerShapes.rounded(4.0F), null, 56));
                        composerImpl.endGroup(false);
                    }
                } else {
                    // Not run this pass, so the composer skips to the end of the current group.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Referrer referrer = (Referrer) first;
                Navigator navigator = (Navigator) second;
                ContentSlot slot = (ContentSlot) third;
                NoOpMarker scope = (NoOpMarker) child;
                NavArguments entry = (NavArguments) navBackStackEntry;
                Composer composerArg = (Composer) composer;
                ((Integer) changed).intValue();
                // Wraps the section content in a remembered holder and renders it under the
                // referrer's theme. Case 0 and the default follow the same pattern with different
                // content.
                UiHelpers.renderThemeSection(referrer, ComposeRuntime.rememberValueHolder(19294267, true, new SectionContent(navigator, slot, (byte) 4), composerArg), composerArg, 54);
                return Unit.INSTANCE;
            }
            // Any id other than 0, 1 or 2 renders the tournament section with the state holder and
            // the navigator.
            default: {
                Referrer referrer = (Referrer) first;
                SyncStateHolder stateHolder = (SyncStateHolder) second;
                Navigator navigator = (Navigator) third;
                NoOpMarker scope = (NoOpMarker) child;
                NavArguments entry = (NavArguments) navBackStackEntry;
                Composer composerArg = (Composer) composer;
                ((Integer) changed).intValue();
                UiHelpers.renderThemeSection(referrer, ComposeRuntime.rememberValueHolder(-1530525838, true, new TournamentSection(stateHolder, navigator, (byte) 2), composerArg), composerArg, 54);
                return Unit.INSTANCE;
            }
        }
    }
}
