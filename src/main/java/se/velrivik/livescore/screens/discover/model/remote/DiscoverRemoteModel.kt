package se.velrivik.livescore.screens.discover.model.remote

import com.google.gson.annotations.SerializedName
import java.util.Date
import se.velrivik.livescore.model.retrofit.MatchRemote

/**
 * The discover stories as GET /discover_stories answers them: each story has its cards, and each
 * card its "type" and a source of that type (DiscoverCardDeserializer picks the card class by type).
 */
class DiscoverStoryRemote(
    val id: Long,
    val title: String,
    val popular: Boolean,
    val cards: List<DiscoverCardRemote?>
)

/** A card of a type that has no class of its own: toDiscoverCard logs it and leaves it out. */
open class DiscoverCardRemote(
    val id: Long,
    val type: String,
    val title: String
)

class DiscoverFixturesCardRemote(id: Long, type: String, title: String, val source: List<DiscoverFixtureRemote>) :
    DiscoverCardRemote(id, type, title)

class DiscoverVideoCardRemote(id: Long, type: String, title: String, val source: DiscoverMediaRemote) :
    DiscoverCardRemote(id, type, title)

class DiscoverMatchCardRemote(id: Long, type: String, title: String, val source: MatchRemote) :
    DiscoverCardRemote(id, type, title)

class DiscoverPlayerCardRemote(id: Long, type: String, title: String, val source: DiscoverPlayerBioRemote) :
    DiscoverCardRemote(id, type, title)

/** One fixture of a fixtures card: only the ids, which the card's match rows are built from. */
class DiscoverFixtureRemote(
    val id: Long?,
    @SerializedName("home_team_id") val homeTeamId: Long?,
    @SerializedName("away_team_id") val awayTeamId: Long?
)

class DiscoverMediaRemote(
    val type: String?,
    val id: Long?,
    val title: String?,
    val url: String?,
    val status: Boolean?,
    val source: String?,
    @SerializedName("source_name") val sourceName: String?,
    @SerializedName("event_id") val eventId: Long?,
    @SerializedName("use_icon") val useIcon: Boolean?,
    val subtype: String?,
    val premium: Boolean?,
    @SerializedName("thumbnail_url") val thumbnailUrl: String?,
    @SerializedName("show_disclaimer") val showDisclaimer: Boolean?,
    val sponsored: Boolean?,
    val position: Int?,
    val score: String?
)

class DiscoverPlayerBioRemote(
    val id: Int,
    val name: String?,
    @SerializedName("full_name") val fullName: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    val position: String?,
    val weight: Int?,
    val height: Int?,
    @SerializedName("shirt_number") val shirtNumber: Int?,
    @SerializedName("club_team_id") val clubTeamId: Long,
    @SerializedName("nationality_id") val nationalityId: Long?,
    @SerializedName("date_of_birth") val dateOfBirth: Date?,
    @SerializedName("preferred_foot") val preferredFoot: String?
)
