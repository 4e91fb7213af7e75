package se.velrivik.livescore.profile.model

import se.velrivik.livescore.domain.Analytics
import se.velrivik.livescore.domain.CalendarDate
import se.velrivik.livescore.domain.Image
import se.velrivik.livescore.domain.Player
import se.velrivik.livescore.domain.Position
import se.velrivik.livescore.domain.PreferredFoot
import se.velrivik.livescore.domain.Region
import se.velrivik.livescore.domain.Sex
import se.velrivik.livescore.domain.Team
import se.velrivik.livescore.multiball.persistence.data_settings.UserIdCache
import se.velrivik.livescore.profile.AuthState
import se.velrivik.livescore.profile.StatisticsState

/**
 * Fixed sample data. Every val is built once, the first time the object is accessed.
 */
object ProfileMock {

    val remoteConfig = remoteConfigService()
    val followedTeamDao = followedTeamDao()
    val tournamentDao = tournamentDao()
    val homeTeamDao = homeTeamDao()
    val notificationDataSource = notificationSubscriptionsDataSource()
    val dataSettings = dataSettings()
    val forzaClient = forzaClient()
    val theme = previewMockTheme()

    val codes = listOf(
        Country(code = 375, identificator = "BY"),
        Country(code = 7, identificator = "RU"),
        Country(code = 382, identificator = "ME")
    )

    /**
     * Kept private and reached only through statistics below.
     */
    private val stats = UserStatistics.UserStats(
        userSince = "May 28, 2021",
        openedAppWeekly = 1,
        openedAppAllTime = 2,
        openedApp = 120,
        bestStreakWeekly = 10,
        bestStreakAllTime = 20,
        bestStreak = 100
    )

    /**
     * The consumption list is empty, so the top-consumption section has no rows.
     */
    val statistics = UserStatistics(
        userStats = stats,
        consumption = listOf(),
    )

    /**
     * The team and the player share this same Region instance.
     */
    val region = Region(
        id = 1,
        name = "Narnia",
        logo = Image.stub(),
        flag = Image.stub()
    )

    val team = Team(
        id = 0,
        name = "Olympique Lyonnais",
        sex = Sex.MALE,
        managerId = 99,
        isVirtual = false,
        seasons = listOf(),
        region = region,
        logo = Image.stub(),
        background = Image.stub(),
        analytics = Analytics(10)
    )

    /**
     * Its teams list holds the team above, so both objects point to the same region.
     */
    val player = Player(
        id = 0,
        firstName = "Ada",
        lastName = "Hegerberg",
        shortName = "Adka",
        jersey = 3,
        age = 132,
        height = 15,
        position = Position.ATTACKER,
        preferredFoot = PreferredFoot.BOTH,
        region = region,
        sex = Sex.FEMALE,
        birthDate = CalendarDate(2020, 12, 12),
        picture = Image.stub(),
        teams = listOf(team),
        analytics = Analytics(5)
    )

    val authState = AuthState.mock()

    /**
     * Anonymous stub whose getId returns the same constant on every call.
     */
    val userIdCache = object : UserIdCache {
        override fun getId(): String = ""
    }

    val statsState = StatisticsState.mock()
}
