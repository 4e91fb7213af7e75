/*
 * Composable content lambda whose behaviour is chosen by kind. Kind 0 renders a match ad section
 * whose placement depends on the loaded match status. Any other kind renders a details block from
 * the state's data. Both paths follow the composer protocol: they check the changed flags, skip
 * the group when nothing is dirty, and open and close a distinctly keyed group for every branch,
 * so the composer does not mix slot state between branches.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;

// composable lambdas
public final class ContentLambda5 implements ThreeArgFunction {
    public final byte kind;
    /**
     * Kind 0 reads this through a cached derived state, while other kinds read it directly.
     */
    public final ObservableValue stateHolder;
    public final CachedSettingsScope layoutScope;

    public ContentLambda5(ObservableValue state, CachedSettingsScope cachedSettingsScope, byte kind) {
        this.kind = kind;
        this.stateHolder = state;
        this.layoutScope = cachedSettingsScope;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        ObservableValue stateHolder = this.stateHolder;
        switch (kind) {
            case 0: {
                ContentScope scope = (ContentScope) scopeArg;
                UiComposer uiComposer = (UiComposer) composerArg;
                int changed = (Integer) changedArg;
                ContentSlot emptyContent = ComposeHelpers.emptyContent;
                scope.getClass();
                // The group counts as dirty unless bit 4 is set and bit 0 is clear. For example,
                // changed 16 gives 16 & 0x11 = 16, which is not dirty, while 17 gives 17, which is
                // dirty.
                boolean dirty = (changed & 0x11) != 16;
                int forced = changed & 1;
                UiComposerImpl composer = (UiComposerImpl) uiComposer;
                if (composer.shouldRender(forced, dirty)) {
                    // The first composition finds the EMPTY sentinel, derives the state once and
                    // stores it, and later recompositions reuse that object. The cachedValue calls
                    // must keep the same order on every pass.
                    Object cached = composer.cachedValue();
                    SentinelMarker empty = CacheSentinel.EMPTY;
                    if (cached == empty) {
                        cached = DerivedStates.derive(new DerivedValue(stateHolder, (byte) 3));
                        composer.cacheValue(cached);
                    }
                    LoadState state = (LoadState) ((ObservableValue) cached).getValue();
                    // States other than Loaded emit no group at all.
                    if (state instanceof Loaded) {
                        MatchInfo matchInfo = (MatchInfo) ((Loaded) state).data;
                        String status = matchInfo.status;
                        boolean isBefore = status.equals(PhaseNames.keyOf(MatchPhase.Before));
                        EmptyModifier baseModifier = EmptyModifier.INSTANCE;
                        CachedSettingsScope settingsScope = this.layoutScope;
                        // Before and Live take the final else branch and render the match
                        // placement. After renders the next-match placement only when the settings
                        // flag is true. Any other status emits an empty group.
                        if (!isBefore && !status.equals(PhaseNames.keyOf(MatchPhase.Live))) {
                            if (status.equals(PhaseNames.keyOf(MatchPhase.After))) {
                                composer.startGroup(-1229175834);
                                // A false flag closes the After group without content.
                                if (!(Boolean) ComposeHelpers.collectAsValue((BooleanSource) settingsScope.host.getStore().settings.flagSource, composer, 0).getValue()) {
                                    composer.endGroup(false);
                                } else {
                                    CollectedValue nextMatchState = ComposeHelpers.collectAsValue(settingsScope.nextMatchSource, composer, 0);
                                    Object cachedNext = composer.cachedValue();
                                    if (cachedNext == empty) {
                                        cachedNext = DerivedStates.derive(new DerivedValue(nextMatchState, (byte) 4));
                                        composer.cacheValue(cachedNext);
                                    }
                                    NextMatch nextMatch = (NextMatch) ((ObservableValue) cachedNext).getValue();
                                    // The two keys here, differing by one, keep the empty and
                                    // filled next-match branches apart in the slot table.
                                    if (nextMatch == null) {
                                        composer.startGroup(-1228799495);
                                        composer.endGroup(false);
                                    } else {
                                        composer.startGroup(-1228799494);
                                        long nextMatchId = nextMatch.id;
                                        AdSlotRequest request = new AdSlotRequest(NextMatchPlacement.INSTANCE, nextMatch);
                                        UiModifier modifier = androidx.compose.foundation.layout.b.e(PaddingModifiers.padding(baseModifier, 0.0F, 16.0F,
                                                0.0F, 0.0F, 13), 1.0F);
                                        AdEventHandler handler = new AdEventHandler();
                                        ParamList params = ParamLists.newList();
                                        String idText = String.valueOf(nextMatchId);
                                        // The next match id is added ahead of the shared match
                                        // parameters.
                                        params.add(new Pair("v2_nextMatchId", idText));
                                        params.addAll(MatchAdSection.baseParams(matchInfo));
                                        MatchAdSection.Render(settingsScope, request, modifier, null, handler, null, ParamLists.build(params), emptyContent, composer, 384, 52);
                                        composer.endGroup(false);
                                    }
                                    composer.endGroup(false);
                                }
                            } else {
                                composer.startGroup(-1228325039);
                                composer.endGroup(false);
                            }
                        } else {
                            composer.startGroup(-1229517175);
                            MatchAdSection.Render(settingsScope, new AdSlotRequest(MatchPlacement.INSTANCE, matchInfo.match),
                                    androidx.compose.foundation.layout.b.e(PaddingModifiers.padding(baseModifier, 0.0F, 16.0F, 0.0F, 0.0F, 13),
                                    1.0F), null, new AdEventHandler(), null, MatchAdSection.baseParams(matchInfo), emptyContent, composer, 384, 52);
                            composer.endGroup(false);
                        }
                    }
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                ContentScope scope = (ContentScope) scopeArg;
                UiComposer uiComposer = (UiComposer) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                boolean dirty = (changed & 0x11) != 16;
                int forced = changed & 1;
                UiComposerImpl composer = (UiComposerImpl) uiComposer;
                if (composer.shouldRender(forced, dirty)) {
                    // Not cached or derived: the state is read on each rendering pass.
                    LoadState state = (LoadState) stateHolder.getValue();
                    Object data;
                    if (state != null) {
                        // A LoadFailed state that still carries data renders it just as Loaded
                        // does; a null state or any other state yields no details.
                        if (state instanceof Loaded) {
                            data = ((Loaded) state).data;
                        } else if (state instanceof LoadFailed) {
                            data = ((LoadFailed) state).data;
                        } else {
                            data = null;
                        }
                    } else {
                        data = null;
                    }
                    MatchDetails details = (MatchDetails) data;
                    if (details == null) {
                        composer.startGroup(-593810655);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(-593810654);
                        DetailsBlock block = details.block;
                        // A details object without a block emits only an empty inner group, so the
                        // outer group stays balanced.
                        if (block == null) {
                            composer.startGroup(678419009);
                            composer.endGroup(false);
                        } else {
                            composer.startGroup(678419010);
                            DetailsContext context = details.context;
                            UiModifier modifier = PaddingModifiers.padding(EmptyModifier.INSTANCE, 0.0F, 16.0F, 0.0F, 0.0F, 13);
                            DetailsBlockSection.Render(this.layoutScope, block, context, modifier, composer, 3072);
                            composer.endGroup(false);
                        }
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
