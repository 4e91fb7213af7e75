/*
 * Forwards a clicked item to the onSelect callback together with a NavigationOrigin. Both the
 * expected item type and the origin are chosen by the selector byte fixed at construction. Each
 * branch casts the item, checks it is not null, and calls onSelect once, and invoke then returns
 * Unit. Some pairs repeat under several selectors; for example 5 and 6 both send a MatchCard with
 * MatchesTournament, and 1 and 13 both send one with MatchFlipper.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageRouteInvoker implements Function1 {
    /**
     * Any value outside 0 to 17, including negative bytes, takes the default branch.
     */
    public final byte selector;
    public final Function2 onSelect;

    public PageRouteInvoker(Function2 onSelect, byte selector) {
        this.selector = selector;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object item) {
        switch (this.selector) {
            // Selectors 0, 1, 5, 6, 10, 12, 13 and 14 expect a MatchCard.
            case 0: {
                // An item of the wrong type makes the cast throw ClassCastException before
                // onSelect runs. A null item passes the cast, and getClass then throws
                // NullPointerException.
                MatchCard card = (MatchCard)item;
                card.getClass();
                this.onSelect.invoke(card, NavigationOrigin.MatchesTeam);
                break;
            }
            case 1: {
                MatchCard card = (MatchCard)item;
                card.getClass();
                this.onSelect.invoke(card, NavigationOrigin.MatchFlipper);
                break;
            }
            // Selectors 2, 4, 7, 16 and the default expect a TournamentListingCard.
            case 2: {
                TournamentListingCard card = (TournamentListingCard)item;
                card.getClass();
                this.onSelect.invoke(card, NavigationOrigin.MatchesTeam);
                break;
            }
            // Selectors 3, 9, 15 and 17 expect a TeamProfileCard.
            case 3: {
                TeamProfileCard card = (TeamProfileCard)item;
                card.getClass();
                this.onSelect.invoke(card, NavigationOrigin.TeamPageTables);
                break;
            }
            case 4: {
                TournamentListingCard card = (TournamentListingCard)item;
                card.getClass();
                this.onSelect.invoke(card, NavigationOrigin.TeamPageTables);
                break;
            }
            case 5: {
                MatchCard card = (MatchCard)item;
                card.getClass();
                this.onSelect.invoke(card, NavigationOrigin.MatchesTournament);
                break;
            }
            case 6: {
                MatchCard card = (MatchCard)item;
                card.getClass();
                this.onSelect.invoke(card, NavigationOrigin.MatchesTournament);
                break;
            }
            case 7: {
                TournamentListingCard card = (TournamentListingCard)item;
                card.getClass();
                this.onSelect.invoke(card, NavigationOrigin.MatchesTournament);
                break;
            }
            // Only selector 8 takes a MediaListCard, and it is the only branch using
            // VideoGalleryTournament.
            case 8: {
                MediaListCard card = (MediaListCard)item;
                card.getClass();
                this.onSelect.invoke(card, NavigationOrigin.VideoGalleryTournament);
                break;
            }
            case 9: {
                TeamProfileCard card = (TeamProfileCard)item;
                card.getClass();
                this.onSelect.invoke(card, NavigationOrigin.TournamentPageOverview);
                break;
            }
            case 10: {
                MatchCard card = (MatchCard)item;
                card.getClass();
                this.onSelect.invoke(card, NavigationOrigin.TournamentPageOverview);
                break;
            }
            // Selector 11 casts to LongId without the getClass check, so a null item reaches
            // onSelect unchanged.
            case 11:
                this.onSelect.invoke((LongId)item, NavigationOrigin.TournamentPageOverview);
                break;
            case 12: {
                MatchCard card = (MatchCard)item;
                card.getClass();
                this.onSelect.invoke(card, NavigationOrigin.PlayoffTree);
                break;
            }
            case 13: {
                MatchCard card = (MatchCard)item;
                card.getClass();
                this.onSelect.invoke(card, NavigationOrigin.MatchFlipper);
                break;
            }
            case 14: {
                MatchCard card = (MatchCard)item;
                card.getClass();
                this.onSelect.invoke(card, NavigationOrigin.PlayoffTree);
                break;
            }
            case 15: {
                TeamProfileCard card = (TeamProfileCard)item;
                card.getClass();
                this.onSelect.invoke(card, NavigationOrigin.TournamentPageTables);
                break;
            }
            case 16: {
                TournamentListingCard card = (TournamentListingCard)item;
                card.getClass();
                this.onSelect.invoke(card, NavigationOrigin.TournamentPageTables);
                break;
            }
            case 17: {
                TeamProfileCard card = (TeamProfileCard)item;
                card.getClass();
                this.onSelect.invoke(card, NavigationOrigin.TournamentFullTable);
                break;
            }
            // Pairs with selector 17: both use TournamentFullTable, but this branch expects a
            // TournamentListingCard.
            default: {
                TournamentListingCard card = (TournamentListingCard)item;
                card.getClass();
                this.onSelect.invoke(card, NavigationOrigin.TournamentFullTable);
                break;
            }
        }
        // onSelect's own return value is discarded and Unit is always returned.
        return Unit.INSTANCE;
    }
}
