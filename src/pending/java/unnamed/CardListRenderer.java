/*
 * Renders one list item per call: invoke receives a scope, an item index, a composer and change
 * flags, and the kind byte picks one of eight card layouts. Every branch first folds scope and
 * index checks into the change bits, then, only when comp.S returns true, looks the item up by
 * index, builds a click handler or takes the slot value from comp.P(), and draws a card. Kinds 0
 * and 1 first resolve a remembered load state and show a placeholder until it is Loaded; the
 * others draw straight from the item or its id.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Item content for a lazy list; kind selects which card is rendered.
public final class CardListRenderer implements QuadFunction {
    /**
     * Selects the branch in invoke: 0 to 6 have their own case and any other value uses the
     * default team-selection branch.
     */
    public final byte kind;
    /**
     * Element types must match kind: FollowedTeam for 0 and 5, LongComparable for 1 to 3, Player
     * for 4, Team for 6 and default; a mismatch throws ClassCastException.
     */
    public final List items;
    /**
     * Shared by all branches: state lookups and click handlers receive it, and comp.g on it feeds
     * each dirty test that rebuilds a handler.
     */
    public final SyncStateHolder modifier;
    /**
     * Only its ordinal enters the dirty tests, through comp.e, while the object itself is handed
     * to the handlers.
     */
    public final AlignmentKind mode;

    public CardListRenderer(List items, SyncStateHolder modifier, AlignmentKind mode, byte kind) {
        this.kind = kind;
        this.items = items;
        this.modifier = modifier;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        byte kindCopy = kind;
        SyncStateHolder modifierCopy = modifier;
        AlignmentKind modeCopy = mode;
        // A slot value identical to this marker forces a new handler even when no dirty test is
        // true.
        ix9 empty = m12.a;
        // Passed as the first argument to every TextStyles.applyDefaults call below.
        oj7 companion = oj7.a;

        switch (kindCopy) {
            case 0: {
                hc6 modifierScope = (hc6) p0;
                int itemIndex = ((Number) p1).intValue();
                xt4 comp = (xt4) p2;
                int changeFlags = ((Number) p3).intValue();

                int changed = changeFlags;
                // Masks 6 and 48 cover the scope bits (2, 4) and index bits (16, 32); when the
                // caller left them clear, comp.g and comp.e choose 4 or 2 and 32 or 16.
                if ((changeFlags & 6) == 0) {
                    changed |= (comp.g(modifierScope) ? 4 : 2);
                }
                if ((changeFlags & 48) == 0) {
                    changed |= (comp.e(itemIndex) ? 32 : 16);
                }

                // Mask 0x93 keeps bits 1, 2, 16 and 128, so the second argument is false only for
                // exactly 146. Example: flags 128 with both tests false give 128+2+16 = 146,
                // false; with both true, 128+4+32 masks to 128, true.
                if (comp.S(changed & 1, (changed & 0x93) != 146)) {
                    // itemIndex must lie within items, or get throws IndexOutOfBoundsException.
                    FollowedTeam teamItem = (FollowedTeam) items.get(itemIndex);
                    long followedTeamId = teamItem.id;

                    // Each comp.c0 in this branch is matched by one comp.q(false) further down,
                    // three of each.
                    comp.c0(1218044341);
                    SyncStateHolder stateHolder = modifier;
                    jwa teamState = MatchComposables.rememberTeamState(stateHolder, followedTeamId, comp, 0);
                    comp.c0(1286240465);
                    comp.c0(1286219417);

                    // Until the remembered state holds a Loaded value, this branch skips the card
                    // and renders the placeholder below.
                    LoadState teamStateValue = (LoadState) teamState.getValue();
                    boolean isLoaded = teamStateValue instanceof Loaded;
                    if (isLoaded) {
                        Team team = (Team) ((Loaded) teamStateValue).value;

                        jwa followedStateListener = ComposeContent.rememberFollowedState(stateHolder, team, comp);

                        rj7 m = TextStyles.applyDefaults(companion, 0, 0, 7);

                        TextFieldStyle m2 = MiscHelpersKt.defaultTextFieldStyle(0.0f, null, null, comp, 11);

                        // Uses | rather than || so every comp.g and comp.e call runs on each pass,
                        // even after one returns true.
                        boolean needCompose = (comp.g(stateHolder) | comp.g(team)) | comp.g(followedStateListener) | comp.e(modeCopy.ordinal());

                        Object nextSlot = comp.P();
                        // Rebuilt when the state holder, team, follow state or mode ordinal is
                        // flagged, or the slot holds the marker; otherwise the comp.P() value
                        // serves as the handler.
                        if (needCompose || nextSlot == empty) {
                            LoadedItemClickHandler clickHandler = new LoadedItemClickHandler(stateHolder, team, modeCopy, followedStateListener, (byte) 0);
                            comp.m0(clickHandler);
                            nextSlot = clickHandler;
                        }

                        // The follow-state content gets the same listener the handler holds, so
                        // both work from one remembered follow state.
                        ComposeUtils2.teamCard(team, m, null, 0.0f, m2, (Function1) nextSlot, lbe.S(-1008703491, true, new FollowStateContent(followedStateListener, (byte) 0), comp), comp, 1605632, 12);
                    }

                    comp.q(false);
                    if (!isLoaded) {
                        InProgressState inProgressState = new InProgressState(null);

                        // The placeholder takes a fresh InProgressState(null) and the shared
                        // NoOpClickHandler.INSTANCE instead of a built handler.
                        ComposeUtils2.teamCardPlaceholder(inProgressState, null, null, 0.0f, null, NoOpClickHandler.INSTANCE, null, comp, 196608, 94);
                    }

                    comp.q(false);
                    comp.q(false);
                } else {
                    comp.V();
                }

                return Unit.INSTANCE;
            }
            // Same flow as kind 0 for a player: the id comes from a LongComparable, the state from
            // rememberPlayerState, and the handler is LoadedItemClickHandler variant 1.
            case 1: {
                hc6 modifierScope = (hc6) p0;
                int itemIndex = ((Number) p1).intValue();
                xt4 comp = (xt4) p2;
                int changeFlags = ((Number) p3).intValue();

                int changed = changeFlags;
                if ((changeFlags & 6) == 0) {
                    changed |= (comp.g(modifierScope) ? 4 : 2);
                }
                if ((changeFlags & 48) == 0) {
                    changed |= (comp.e(itemIndex) ? 32 : 16);
                }

                if (comp.S(changed & 1, (changed & 0x93) != 146)) {
                    LongComparable playerItem = (LongComparable) items.get(itemIndex);
                    long followedId = playerItem.id;

                    comp.c0(-258133285);
                    SyncStateHolder stateHolder = modifier;
                    jwa playerState = PlayerComposables.rememberPlayerState(stateHolder, followedId, comp, 0);
                    comp.c0(268787934);
                    comp.c0(268769641);

                    LoadState playerStateValue = (LoadState) playerState.getValue();
                    boolean isLoaded = playerStateValue instanceof Loaded;
                    if (isLoaded) {
                        Player player = (Player) ((Loaded) playerStateValue).value;

                        jwa followedStateListener = ComposeContent.rememberFollowedState(stateHolder, player, comp);

                        rj7 m = TextStyles.applyDefaults(companion, 0, 0, 7);

                        // Same dirty rule as kind 0 with the player in place of the team; no text
                        // field style is built for player cards.
                        boolean needCompose = (comp.g(stateHolder) | comp.g(player)) | comp.g(followedStateListener) | comp.e(modeCopy.ordinal());

                        Object nextSlot = comp.P();
                        if (needCompose || nextSlot == empty) {
                            LoadedItemClickHandler clickHandler = new LoadedItemClickHandler(stateHolder, player, modeCopy, followedStateListener, (byte) 1);
                            comp.m0(clickHandler);
                            nextSlot = clickHandler;
                        }

                        ComposeUtils.playerCard(player, m, null, 0.0f, null, (Function1) nextSlot, lbe.S(-809702742, true, new FollowStateContent(followedStateListener, (byte) 1), comp), comp, 1572864, 28);
                    }

                    comp.q(false);
                    if (!isLoaded) {
                        InProgressState inProgressState = new InProgressState(null);

                        ComposeUtils.playerCardPlaceholder(inProgressState, null, null, 0.0f, null, NoOpClickHandler.INSTANCE, null, comp, 196608, 94);
                    }

                    comp.q(false);
                    comp.q(false);
                } else {
                    comp.V();
                }

                return Unit.INSTANCE;
            }
            // Kinds 2 and 3 draw a player card by id only, with no load state here; they differ
            // only in handler variant (0 or 1) and content slot.
            case 2: {
                hc6 modifierScope = (hc6) p0;
                int itemIndex = ((Number) p1).intValue();
                xt4 comp = (xt4) p2;
                int changeFlags = ((Number) p3).intValue();

                int changed = changeFlags;
                if ((changeFlags & 6) == 0) {
                    changed |= (comp.g(modifierScope) ? 4 : 2);
                }
                if ((changeFlags & 48) == 0) {
                    changed |= (comp.e(itemIndex) ? 32 : 16);
                }

                if (comp.S(changed & 1, (changed & 0x93) != 146)) {
                    LongComparable playerItem = (LongComparable) items.get(itemIndex);
                    long followedId = playerItem.id;

                    comp.c0(2125391840);

                    rj7 m = TextStyles.applyDefaults(companion, 0, 0, 7);

                    // The handler is rebuilt only when the state holder or mode ordinal is
                    // flagged, or the slot holds the marker; the item id is not tested.
                    boolean dirty = comp.g(modifierCopy) | comp.e(modeCopy.ordinal());
                    Object nextSlot = comp.P();

                    if (dirty || nextSlot == empty) {
                        ItemClickHandler holder = new ItemClickHandler(modifierCopy, modeCopy, (byte) 0);
                        comp.m0(holder);
                        nextSlot = holder;
                    }
                    ComposeUtils.playerCardById(followedId, m, null, null, (Function1) nextSlot, PlayerCardSlots.primaryByIdSlot, comp, 196608, 12);
                    comp.q(false);
                } else {
                    comp.V();
                }

                return Unit.INSTANCE;
            }
            case 3: {
                hc6 modifierScope = (hc6) p0;
                int itemIndex = ((Number) p1).intValue();
                xt4 comp = (xt4) p2;
                int changeFlags = ((Number) p3).intValue();

                int changed = changeFlags;
                if ((changeFlags & 6) == 0) {
                    changed |= (comp.g(modifierScope) ? 4 : 2);
                }
                if ((changeFlags & 48) == 0) {
                    changed |= (comp.e(itemIndex) ? 32 : 16);
                }

                if (comp.S(changed & 1, (changed & 0x93) != 146)) {
                    LongComparable playerItem = (LongComparable) items.get(itemIndex);
                    long followedId = playerItem.id;

                    comp.c0(309954224);

                    rj7 m = TextStyles.applyDefaults(companion, 0, 0, 7);

                    boolean dirty = comp.g(modifierCopy) | comp.e(modeCopy.ordinal());
                    Object nextSlot = comp.P();

                    if (dirty || nextSlot == empty) {
                        // Variant 1 here against variant 0 in kind 2; the secondary slot below is
                        // the other difference.
                        ItemClickHandler holder = new ItemClickHandler(modifierCopy, modeCopy, (byte) 1);
                        comp.m0(holder);
                        nextSlot = holder;
                    }
                    ComposeUtils.playerCardById(followedId, m, null, null, (Function1) nextSlot, PlayerCardSlots.secondaryByIdSlot, comp, 196608, 12);
                    comp.q(false);
                } else {
                    comp.V();
                }

                return Unit.INSTANCE;
            }
            // Kind 4 renders a Player directly and tracks whether it is selected in the holder's
            // getOctonaryFlow.
            case 4: {
                hc6 modifierScope = (hc6) p0;
                int itemIndex = ((Number) p1).intValue();
                xt4 comp = (xt4) p2;
                int changeFlags = ((Number) p3).intValue();

                int changed = changeFlags;
                if ((changeFlags & 6) == 0) {
                    changed |= (comp.g(modifierScope) ? 4 : 2);
                }
                if ((changeFlags & 48) == 0) {
                    changed |= (comp.e(itemIndex) ? 32 : 16);
                }

                if (comp.S(changed & 1, (changed & 0x93) != 146)) {
                    Player teamItem = (Player) items.get(itemIndex);

                    comp.c0(1583801645);

                    // rememberIsSelected yields a plain boolean for this pass, taken from the flow
                    // the holder supplies.
                    boolean isFavorite = AppUiUtils.rememberIsSelected(teamItem, modifierCopy.getOctonaryFlow(), comp, 0);

                    rj7 m = TextStyles.applyDefaults(companion, 0, 0, 7);

                    // isFavorite joins the dirty test through comp.h and is stored in the handler,
                    // so a change in selection rebuilds it.
                    boolean dirty = comp.g(modifierCopy) | comp.h(isFavorite) | comp.e(modeCopy.ordinal());
                    Object nextSlot = comp.P();

                    if (dirty || nextSlot == empty) {
                        SelectableItemClickHandler holder = new SelectableItemClickHandler(modifierCopy, isFavorite, modeCopy, (byte) 0);
                        comp.m0(holder);
                        nextSlot = holder;
                    }
                    ComposeUtils.playerCard(teamItem, m, null, 0.0f, null, (Function1) nextSlot, PlayerCardSlots.selectableSlot, comp, 1572864, 28);
                    comp.q(false);
                } else {
                    comp.V();
                }

                return Unit.INSTANCE;
            }
            // Kind 5 takes the FollowedTeam id and draws a team card by id with ItemClickHandler
            // variant 2, without waiting on a load state.
            case 5: {
                hc6 modifierScope = (hc6) p0;
                int itemIndex = ((Number) p1).intValue();
                xt4 comp = (xt4) p2;
                int changeFlags = ((Number) p3).intValue();

                int changed = changeFlags;
                if ((changeFlags & 6) == 0) {
                    changed |= (comp.g(modifierScope) ? 4 : 2);
                }
                if ((changeFlags & 48) == 0) {
                    changed |= (comp.e(itemIndex) ? 32 : 16);
                }

                if (comp.S(changed & 1, (changed & 0x93) != 146)) {
                    FollowedTeam teamItem = (FollowedTeam) items.get(itemIndex);
                    long followedId = teamItem.id;

                    comp.c0(-321766152);

                    rj7 m = TextStyles.applyDefaults(companion, 0, 0, 7);

                    TextFieldStyle m2 = MiscHelpersKt.defaultTextFieldStyle(0.0f, null, null, comp, 11);

                    boolean dirty = comp.g(modifierCopy) | comp.e(modeCopy.ordinal());
                    Object nextSlot = comp.P();

                    if (dirty || nextSlot == empty) {
                        ItemClickHandler holder = new ItemClickHandler(modifierCopy, modeCopy, (byte) 2);
                        comp.m0(holder);
                        nextSlot = holder;
                    }
                    ComposeUtils2.teamCardById(followedId, m, null, 0.0f, m2, (Function1) nextSlot, IconCache.teamByIdSlot, comp, 1605632, 12);
                    comp.q(false);
                } else {
                    comp.V();
                }

                return Unit.INSTANCE;
            }
            // Kind 6 draws a Team item directly with ItemClickHandler variant 3.
            case 6: {
                hc6 modifierScope = (hc6) p0;
                int itemIndex = ((Number) p1).intValue();
                xt4 comp = (xt4) p2;
                int changeFlags = ((Number) p3).intValue();

                int changed = changeFlags;
                if ((changeFlags & 6) == 0) {
                    changed |= (comp.g(modifierScope) ? 4 : 2);
                }
                if ((changeFlags & 48) == 0) {
                    changed |= (comp.e(itemIndex) ? 32 : 16);
                }

                if (comp.S(changed & 1, (changed & 0x93) != 146)) {
                    Team teamItem = (Team) items.get(itemIndex);

                    comp.c0(-1469449757);

                    rj7 m = TextStyles.applyDefaults(companion, 0, 0, 7);

                    TextFieldStyle m2 = MiscHelpersKt.defaultTextFieldStyle(0.0f, null, null, comp, 11);

                    boolean dirty = comp.g(modifierCopy) | comp.e(modeCopy.ordinal());
                    Object nextSlot = comp.P();

                    if (dirty || nextSlot == empty) {
                        ItemClickHandler holder = new ItemClickHandler(modifierCopy, modeCopy, (byte) 3);
                        comp.m0(holder);
                        nextSlot = holder;
                    }
                    ComposeUtils2.teamCard(teamItem, m, null, 0.0f, m2, (Function1) nextSlot, IconCache.teamSlot, comp, 1605632, 12);
                    comp.q(false);
                } else {
                    comp.V();
                }

                return Unit.INSTANCE;
            }
            // Every kind above 6 or below 0 lands here: a Team with selection tracked as in kind
            // 4, and SelectableItemClickHandler variant 1.
            default: {
                hc6 modifierScope = (hc6) p0;
                int itemIndex = ((Number) p1).intValue();
                xt4 comp = (xt4) p2;
                int changeFlags = ((Number) p3).intValue();

                int changed = changeFlags;
                if ((changeFlags & 6) == 0) {
                    changed |= (comp.g(modifierScope) ? 4 : 2);
                }
                if ((changeFlags & 48) == 0) {
                    changed |= (comp.e(itemIndex) ? 32 : 16);
                }

                if (comp.S(changed & 1, (changed & 0x93) != 146)) {
                    Team teamItem = (Team) items.get(itemIndex);

                    comp.c0(-1322112424);

                    boolean isFollowed = AppUiUtils.rememberIsSelected(teamItem, modifierCopy.getOctonaryFlow(), comp, 0);

                    rj7 m = TextStyles.applyDefaults(companion, 0, 0, 7);

                    TextFieldStyle m2 = MiscHelpersKt.defaultTextFieldStyle(0.0f, null, null, comp, 11);

                    boolean dirty = comp.g(modifierCopy) | comp.h(isFollowed) | comp.e(modeCopy.ordinal());
                    Object nextSlot = comp.P();

                    if (dirty || nextSlot == empty) {
                        SelectableItemClickHandler holder = new SelectableItemClickHandler(modifierCopy, isFollowed, modeCopy, (byte) 1);
                        comp.m0(holder);
                        nextSlot = holder;
                    }
                    ComposeUtils2.teamCard(teamItem, m, null, 0.0f, m2, (Function1) nextSlot, IconCache.selectableTeamSlot, comp, 1605632, 12);
                    comp.q(false);
                } else {
                    comp.V();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
