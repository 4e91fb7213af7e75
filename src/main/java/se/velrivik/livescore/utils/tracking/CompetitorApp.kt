/*
 * Enumerates other score apps, each pairing an Android package name with the readable label held
 * in trackingName. The enum only fixes these pairs, so each constant's ordinal and its place in
 * values() follow declaration order.
 */
package se.velrivik.livescore.utils.tracking

/**
 * Arguments run package name first, label second, the reverse of BettingApp, so an entry moved
 * between the two enums must have its strings swapped.
 */
enum class CompetitorApp(val packageName: String, val trackingName: String) {
    /**
     * Constants are ordered by name, and in several groups a suffixed variant sits just before its
     * base constant.
     */
    ALL_FOOTBALL("com.allfootball.news", "All Football"),
    ALL_GOALS("com.firstrowria.android.soccerlivescores", "All Goals"),
    /**
     * Variant and base share a leading name but have unrelated package strings, so neither can be
     * derived from the other.
     */
    BE_SOCCER_TV("com.rdf.resultadosdefutboltv", "BE Soccer TV Guide"),
    BE_SOCCER("com.resultadosfutbol.mobile", "BE Soccer"),
    CROWDSCORES("com.crowdscores.crowdscores", "CrowdScores"),
    ESPN("com.espn.score_center", "ESPN"),
    EUROSPORT("com.eurosport", "Eurosport Live Score"),
    /**
     * This and the next six packages share one prefix and differ only in their last segment; each
     * label carries a country code except the base entry at the end.
     */
    FLASHSCORE_AU("eu.livesport.LiveScores_com_au", "Flashscore AU"),
    FLASHSCORE_DE("eu.livesport.ErgebnisseLive_com", "Flashscore DE"),
    FLASHSCORE_DK("eu.livesport.Resultat_dk", "Flashscore DK"),
    FLASHSCORE_NL("eu.livesport.LiveUitslagen_nl", "Flashscore NL"),
    FLASHSCORE_RO("eu.livesport.FlashScore_ro2", "Flashscore RO"),
    FLASHSCORE_SE("eu.livesport.LiveResultat_se", "Flashscore SE"),
    FLASHSCORE("eu.livesport.FlashScore_com", "Flashscore"),
    FOOTBALL_LIVE_SCORES("com.codehaha.football_live_scores", "Football Live Scores"),
    FOOTBALL_SOCCER_SCORES("holoduke.soccer_gen", "Football Soccer Scores"),
    FOT_MOB("com.mobilefootie.wc2010", "FotMob"),
    FOTMOB_PRO("com.mobilefootie.fotmobpro", "FotMob Pro"),
    FOTMOB_BET("com.norapps.betme", "FotMob Betting"),
    /**
     * The variant's package is the base package with one more segment, so one string is a prefix
     * of the other and only an exact comparison tells them apart.
     */
    FUTBOL_TWENTYFOUR_EURO("com.gluak.f24.euro", "Futbol24 Euro"),
    FUTBOL_TWENTYFOUR("com.gluak.f24", "Futbol24"),
    GOAL_DOT_COM_SAMSUNG("com.samsung.kick", "Goal.com Samsung"),
    GOAL_DOT_COM_STARSTRIKERS("com.goal.starstrikers", "Goal.com Livescore"),
    GOAL_DOT_COM("com.freerange360.mpp.GOAL", "Goal.com"),
    GOAL_LIVE("com.kokteyl.goal", "Goal Live"),
    JUVENTUS_VR("com.juventus.app.vr", "Juventus VR"),
    JUVENTUS("com.juventus.app.android", "Juventus"),
    LIVESCORE_EUROPALEAGUE("com.livescore.event.EuropaLeague", "LiveScore Europa League"),
    LIVESCORE_FOOTBALL_SOCCER("com.kvartsoft.livescorefootball", "Livescore Football Soccer"),
    LIVESCORE("com.livescore", "LiveScore"),
    /**
     * Shares its package prefix with the earlier group of seven and with the two soccer entries
     * further down.
     */
    LIVETICKER("eu.livesport.LiveTicker_com", "Liveticker"),
    MATCH_EN_DIRECT("com.activaweb.matchendirect", "Match en direct"),
    MYFOOTBALL("com.myfootball123.my", "MyFootball"),
    ONEFOOTBALL_TACKL("com.onefootball.android.tackl", "Tackl"),
    ONEFOOTBALL("de.motain.iliga", "OneFootball"),
    PREMIER_LEAGUE_GETIN("com.futureplatforms.getin", "Premier League Get In"),
    PREMIER_LEAGUE("com.pl.premierleague", "Premier League Official"),
    SKORES_LIVE("com.sosscores.livefootball", "Skores Football"),
    SKORES("com.appscores.football", "Skores"),
    SOCCER24("eu.livesport.Soccer24", "Soccer 24"),
    SOCCERSTAND("eu.livesport.Soccerstand_com", "SoccerStand"),
    SOFA_SCORE("com.sofascore.results", "SofaScore"),
    /**
     * Of the three variants above the base constant, two have packages extending the base package
     * and one sits under a different top-level domain.
     */
    SPORTS_RU_BARCELONA("ru.sports.barcelona", "Scores & video Barcelona"),
    SPORTS_RU_EURO("ru.sports.euro2016liverus", "Scores & video Euro"),
    SPORTS_RU_SCORES_AND_VIDEO("com.sports.scoresandvideo", "Scores & video"),
    /**
     * This package is the exact leading part of several others in the enum, including many of the
     * later entries.
     */
    SPORTS_RU("ru.sports", "Scores & video RU"),
    SUPER_SCORES("com.superscores.soccer", "Super Scores"),
    THESCORE("com.fivemobile.thescore", "TheScore"),
    THREE_SIX_FIVE_SCORES("com.scores365", "365Scores"),
    TLS_FOOTBALL("com.toplivestats", "TLS Football"),
    TOR_ALARM_WC("eu.toralarm.toralarm_wm", "Tor Alarm World Cup"),
    TOR_ALARM_WOMEN("eu.toralarm.toralarm_women", "Tor Alarm Women"),
    TOR_ALARM("com.eisterhues_media_2", "Tor Alarm"),
    /**
     * The entries from here on are split between two package prefixes, and all their labels but
     * one share a leading word.
     */
    TRIBUNA_ARSENAL("org.x90live.arsenal", "Tribuna.com Arsenal"),
    TRIBUNA_BATE("ru.sports.bate", "Tribuna.com Bate"),
    TRIBUNA_BAYERN("org.x90live.bayern", "Tribuna.com Bayern"),
    TRIBUNA_BELAZ("ru.sports.torpedobelaz", "Tribuna.com Torpedo Belaz"),
    TRIBUNA_BELSHINA("ru.sports.belshina", "Tribuna.com Belshina"),
    TRIBUNA_BOCA_JUNIORS("org.x90live.boca_juniors", "Tribuna.com Boca Juniors"),
    TRIBUNA_BREST("ru.sports.dinamobrest", "Tribuna.com Dinamo Brest"),
    TRIBUNA_CHELSEA("org.x90live.chelsea", "Tribuna.com Chelsea"),
    TRIBUNA_CHRONOMORETS("ru.sports.chornomorets", "Tribuna.com Chronomorets"),
    /**
     * Here again the variant's package extends the base package by one segment.
     */
    TRIBUNA_CL_RU("org.x90live.champions_league.ru", "Tribuna.com CL RU"),
    TRIBUNA_CL("org.x90live.champions_league", "Tribuna.com CL"),
    TRIBUNA_DNI_PRO("ru.sports.dnipro", "Tribuna.com DNI Pro"),
    TRIBUNA_EURO("org.x90live.euro", "Tribuna.com Euro"),
    TRIBUNA_INTER("org.x90live.inter", "Tribuna.com Inter"),
    TRIBUNA_JUVENTUS("org.x90live.juventus", "Tribuna.com Juventus"),
    TRIBUNA_KARPATY("ru.sports.karpaty", "Tribuna.com Karpaty"),
    TRIBUNA_KIEV("ru.sports.dinamokiev", "Tribuna.com Dinamo Kiev"),
    TRIBUNA_LIVERPOOL("org.x90live.liverpool", "Tribuna.com Liverpool"),
    TRIBUNA_METALLIST("ru.sports.metallist", "Tribuna.com Metallist"),
    TRIBUNA_MILAN("org.x90live.milan", "Tribuna.com Milan"),
    TRIBUNA_MINSK("ru.sports.dinamominsk", "Tribuna.com Dinamo Minsk"),
    TRIBUNA_NEMAN("ru.sports.neman", "Tribuna.com Neman"),
    TRIBUNA_PSG("org.x90live.psg", "Tribuna.com PSG"),
    TRIBUNA_RIVER_PLATE("org.x90live.river_plate", "Tribuna.com River Plate"),
    TRIBUNA_ROMA("org.x90live.roma", "Tribuna.com Roma"),
    TRIBUNA_SHAHTER("ru.sports.shahter", "Tribuna.com Shahter"),
    TRIBUNA_SHAKHTAR("ru.sports.shakhtar", "Tribuna.com Shakhtar"),
    TRIBUNA_UKRAINE("ru.sports.ukraine", "Tribuna.com Ukraine"),
    /**
     * The one label in this group that does not start with the group's shared leading word.
     */
    TRIBUNA_UNITED("org.x90live.mu", "MU Live"),
    TRIBUNA_UPL("ru.sports.upl", "Tribuna.com UPL"),
    TRIBUNA_ZARYA("ru.sports.zarya", "Tribuna.com Zarya"),
    TUTTO_IL_CALCIO("com.jappit.calcio", "Italian Soccer / Tutto Il Calcio"),
    /**
     * The last entry ends without a semicolon, which Kotlin allows only while the enum declares no
     * members after its constants.
     */
    YAHOO_SPORTS("com.yahoo.mobile.client.android.sportacular", "Yahoo Sports")
}
