package se.velrivik.livescore.misc;

import android.app.Activity;
import android.view.View;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.domain.SortOrder;
import se.velrivik.livescore.model.holder.MatchHolder;
import se.velrivik.livescore.model.remote.old_entities.Match;
import se.velrivik.livescore.theme.ForzaTheme;
import se.velrivik.livescore.view.MatchView;

/**
 * Binds one match into a match slot of a page's card (the older team page's previous and next
 * match): the slot's match row shows the match in the page's colours, and the slot's message is
 * hidden.
 */
public final class MatchCardHelper {

    private MatchCardHelper() {
    }

    /** withTeamDescriptions: the teams' names carry their descriptions (women's or youth team). */
    @SuppressWarnings("unchecked")
    public static void bindMatch(ForzaApplication application, Activity activity, String trackingContext, View slot,
            Match match, ForzaTheme theme, boolean withTeamDescriptions) {
        MatchView<MatchHolder> matchView = slot.findViewById(R.id.match_view);
        matchView.setVisibility(View.VISIBLE);
        MatchHolder holder = new MatchHolder(match, 0);
        if (withTeamDescriptions) {
            matchView.bindWithTeamDescriptions(trackingContext, holder, null, SortOrder.PRIORITY, theme, 0);
        } else {
            matchView.bind(trackingContext, holder, null, SortOrder.PRIORITY, theme, 0);
        }
        View message = slot.findViewById(R.id.message);
        if (message != null) {
            message.setVisibility(View.GONE);
        }
    }
}
