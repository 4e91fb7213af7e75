/*
 * Fills the home feed list each time it is invoked with a FeedListScope, reading the current value
 * of every state it holds at that moment. Rows go in a fixed order: top ad, spacer, filters
 * heading, filter ad, then optional followed matches, popular match, coupon and followed
 * competitions. After those come the all-competitions heading, which is always added, then other
 * competitions or search results when expanded, and the footer last. Each keyed row is added with
 * a key from MatchListItemType.getKey(model), its item type, and a composable block wrapping a
 * small lambda over the model and scope.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HomeFeedBuilder implements Function1 {
    public final ScreenModel model;
    public final FeedScope scope;
    public final Function1 onMatchClick;
    public final ComposableBlock contentSlot;
    /**
     * States are read with getValue only inside invoke, so each build sees their values at that
     * time.
     */
    public final ValueState followingEnabled;
    public final ValueState followingState;
    public final Function1 onItemClick;
    public final Function1 onFollowClick;
    public final ValueState followedState;
    public final ValueState popularEnabled;
    public final ValueState loadingState;
    public final ValueState searchActive;
    public final ValueState couponEnabled;
    public final Function1 onCouponClick;
    public final Function1 onCouponShare;
    public final Function0 onCouponRefresh;
    public final Function1 onCouponSelect;
    public final ValueState followedCompetitionsEnabled;
    public final ValueState sectionsState;
    public final ValueState allCompetitionsState;
    public final ValueState allCompetitionsExpanded;
    public final ValueState searchResults;

    /**
     * Several states arrive as MutableValueState but are kept as ValueState; this builder only
     * reads them.
     */
    public HomeFeedBuilder(ScreenModel model, FeedScope scope, Function1 onMatchClick, ComposableBlock contentSlot,
            ValueState followingEnabled, MutableValueState followingState, Function1 onItemClick, Function1 onFollowClick,
            MutableValueState followedState, MutableValueState popularEnabled, ValueState loadingState,
            MutableValueState searchActive, MutableValueState couponEnabled, Function1 onCouponClick,
            Function1 onCouponShare, Function0 onCouponRefresh, Function1 onCouponSelect,
            ValueState followedCompetitionsEnabled, MutableValueState sectionsState, ValueState allCompetitionsState,
            ValueState allCompetitionsExpanded, MutableValueState searchResults) {
        this.model = model;
        this.scope = scope;
        this.onMatchClick = onMatchClick;
        this.contentSlot = contentSlot;
        this.followingEnabled = followingEnabled;
        this.followingState = followingState;
        this.onItemClick = onItemClick;
        this.onFollowClick = onFollowClick;
        this.followedState = followedState;
        this.popularEnabled = popularEnabled;
        this.loadingState = loadingState;
        this.searchActive = searchActive;
        this.couponEnabled = couponEnabled;
        this.onCouponClick = onCouponClick;
        this.onCouponShare = onCouponShare;
        this.onCouponRefresh = onCouponRefresh;
        this.onCouponSelect = onCouponSelect;
        this.followedCompetitionsEnabled = followedCompetitionsEnabled;
        this.sectionsState = sectionsState;
        this.allCompetitionsState = allCompetitionsState;
        this.allCompetitionsExpanded = allCompetitionsExpanded;
        this.searchResults = searchResults;
    }

    @Override
    public final Object invoke(final Object o) {
        final FeedListScope listScope = (FeedListScope) o;
        final MatchListItemType topAd = MatchListItemType.TopAd;
        final ScreenModel model = this.model;
        final String topAdKey = topAd.getKey(model);
        final FeedScope scope = this.scope;
        final AdItemLambda topAdContent = new AdItemLambda(model, scope, (byte) 0);
        listScope.addSection(topAdKey, topAd, new ComposableBlock(-1115929663, true, topAdContent));
        // The spacer has a null key and null type and uses a shared block from
        // HomeScreenSingletons.
        FeedListScope.addItemDefault(listScope, null, null, HomeScreenSingletons.topSpacer, 3);
        final MatchListItemType filtersHeading = MatchListItemType.FiltersHeading;
        final String filtersKey = filtersHeading.getKey(model);
        final HeadingLambda filtersContent = new HeadingLambda(model, (byte) 2);
        // The filters row goes through addHeader, while the other item-type rows use addSection.
        listScope.addHeader(filtersKey, filtersHeading, new ComposableBlock(887260469, true, filtersContent));
        final MatchListItemType filterAd = MatchListItemType.FilterAd;
        final String filterAdKey = filterAd.getKey(model);
        final AdItemLambda filterAdContent = new AdItemLambda(model, scope, (byte) 1);
        listScope.addSection(filterAdKey, filterAd, new ComposableBlock(-903829623, true, filterAdContent));
        final ValueState followingEnabled = this.followingEnabled;
        // showFollowing drives the followed-matches branch. followingEnabled is read again further
        // down to decide whether the following heading still has to be added.
        final boolean showFollowing = (Boolean) followingEnabled.getValue();
        final Function1 onMatchClick = this.onMatchClick;
        final ComposableBlock contentSlot = this.contentSlot;
        final ValueState followingState = this.followingState;
        final Function1 onFollowClick = this.onFollowClick;
        // When following is shown, its heading and the followed matches are added together. The
        // matches block receives the model, the following state, the click handlers, the content
        // slot, the scope and the followed state.
        if (showFollowing) {
            final MatchListItemType followingHeading = MatchListItemType.FollowingHeading;
            final String followingKey = followingHeading.getKey(model);
            final FollowingHeadingLambda followingContent = new FollowingHeadingLambda(followingState, scope, model, (byte) 1);
            listScope.addSection(followingKey, followingHeading, new ComposableBlock(-445423418, true, followingContent));
            final MatchListItemType followedMatches = MatchListItemType.FollowedMatches;
            final String followedKey = followedMatches.getKey(model);
            final FollowedMatchesContent followedContent = new FollowedMatchesContent(model, followingState, onMatchClick,
                    onItemClick, onFollowClick, contentSlot, scope, followedState);
            listScope.addSection(followedKey, followedMatches, new ComposableBlock(194310191, true, followedContent));
        }
        final boolean showPopular = (Boolean) this.popularEnabled.getValue();
        final ValueState loadingState = this.loadingState;
        final ValueState searchActive = this.searchActive;
        // The popular match needs all three conditions: enabled, not loading and no search active.
        // For example, if it is enabled while a search runs, it is skipped.
        if (showPopular && !(Boolean) loadingState.getValue() && !(Boolean) searchActive.getValue()) {
            final MatchListItemType popularMatch = MatchListItemType.PopularMatch;
            final String popularKey = popularMatch.getKey(model);
            final PopularMatchContent popularContent = new PopularMatchContent(model, scope, onMatchClick, contentSlot, onFollowClick);
            listScope.addSection(popularKey, popularMatch, new ComposableBlock(851526191, true, popularContent));
        }
        // The coupon row uses the same gating with couponEnabled in place of popularEnabled. It
        // wires the coupon click, share, refresh and select callbacks plus the match click.
        if ((Boolean) couponEnabled.getValue() && !(Boolean) loadingState.getValue() && !(Boolean) searchActive.getValue()) {
            final MatchListItemType coupon = MatchListItemType.Coupon;
            final String couponKey = coupon.getKey(model);
            final CouponContent couponContent = new CouponContent(model, scope, onCouponClick, this.onCouponShare,
                    onCouponRefresh, onMatchClick, onCouponSelect);
            listScope.addSection(couponKey, coupon, new ComposableBlock(-792422578, true, couponContent));
        }
        final boolean showFollowedCompetitions = (Boolean) followedCompetitionsEnabled.getValue();
        final ValueState sectionsState = this.sectionsState;
        // Followed competitions are hidden while a search is active. Otherwise each group in the
        // schedule's followedTournaments becomes rows through CompetitionItems.add with the
        // followed divider.
        if (showFollowedCompetitions && !(Boolean) searchActive.getValue()) {
            // If followingEnabled reads false, no following heading was added above, so a
            // title-only one is added here under the FollowingHeading type. If it reads true, the
            // heading from the first branch stands and none is added.
            if (!(Boolean) followingEnabled.getValue()) {
                final MatchListItemType followingHeading = MatchListItemType.FollowingHeading;
                final String followingKey = followingHeading.getKey(model);
                final FollowingTitleLambda followingTitle = new FollowingTitleLambda(followingState, scope, (byte) 1);
                listScope.addSection(followingKey, followingHeading, new ComposableBlock(-594892302, true, followingTitle));
            }
            final Iterator iterator = ((Schedule) sectionsState.getValue()).followedTournaments.iterator();
            while (iterator.hasNext()) {
                CompetitionItems.add(model, listScope, (CompetitionGroup) iterator.next(), model.sportFilter, onFollowClick,
                        onMatchClick, HomeScreenSingletons.followedDivider, contentSlot, scope);
            }
        }
        final MatchListItemType allCompetitionsHeading = MatchListItemType.AllCompetitionsHeading;
        final String allCompetitionsKey = allCompetitionsHeading.getKey(model);
        final ValueState allCompetitionsExpanded = this.allCompetitionsExpanded;
        final CompetitionsHeadingLambda allCompetitionsContent = new CompetitionsHeadingLambda(model, scope,
                allCompetitionsState, allCompetitionsExpanded, (byte) 2);
        // Added on every build, and given both the competitions state and the expanded state.
        listScope.addSection(allCompetitionsKey, allCompetitionsHeading, new ComposableBlock(1747188904, true, allCompetitionsContent));
        // When collapsed, nothing goes below the heading. When expanded, the other tournaments are
        // listed, except that search results take their place while a search is active.
        if ((Boolean) allCompetitionsExpanded.getValue()) {
            if (!(Boolean) searchActive.getValue()) {
                final Iterator iterator = ((Schedule) sectionsState.getValue()).otherTournaments.iterator();
                while (iterator.hasNext()) {
                    CompetitionItems.add(model, listScope, (CompetitionGroup) iterator.next(), model.sportFilter, onFollowClick,
                            onMatchClick, LazyLists.defaultDivider, contentSlot, scope);
                }
            } else {
                // Search results are added as one indexed block of results.size() items, with keys
                // from IndexedKeyLambda, content types from ContentTypeLambda and content from
                // IndexedItemLambda. An empty list gives a count of 0.
                final List results = (List) searchResults.getValue();
                final IndexKeyLambda indexKey = new IndexKeyLambda((byte) 23);
                final int size = results.size();
                final IndexedKeyLambda itemKey = new IndexedKeyLambda(indexKey, results, (byte) 8);
                final ContentTypeLambda contentType = new ContentTypeLambda(results, (byte) 13);
                final IndexedItemLambda itemContent = new IndexedItemLambda(results, scope, results, onMatchClick, contentSlot, (byte) 6);
                listScope.addItems(size, itemKey, contentType, new ComposableBlock(2039820996, true, itemContent));
            }
        }
        // The footer is added last on every build, with the default key and type.
        final FooterLambda footer = new FooterLambda(model, (byte) 4);
        FeedListScope.addItemDefault(listScope, null, null, new ComposableBlock(103240135, true, footer), 3);
        return Unit.INSTANCE;
    }
}
