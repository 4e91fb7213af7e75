package se.velrivik.livescore.utils

import android.content.Context
import android.widget.ImageView
import se.velrivik.livescore.misc.PicassoHelper
import se.velrivik.livescore.misc.TeamBadge

/** Team badges of the older match views (view/MatchStatus). */
object BadgeUtil {
    /** Loads the team's badge into the view. */
    @JvmStatic
    fun loadTeamBadge(teamId: Long, view: ImageView, context: Context) {
        PicassoHelper.load(context, TeamBadge.getBadgeUrl(teamId), view)
    }
}
