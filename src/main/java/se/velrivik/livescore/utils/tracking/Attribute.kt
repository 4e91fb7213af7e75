package se.velrivik.livescore.utils.tracking

/**
 * The value string is the key, not the constant name; for example TIME maps to "ms_time_to_load".
 */
enum class Attribute(val value: String) {

    TEAM("team"),
    TOURNAMENT("tournament"),
    USER_ID("user_id"),
    PLATFORM("frz_platform"),
    LOCALE("frz_locale"),
    LANGUAGE("frz_language"),
    APP_VERSION("frz_app_version"),
    TIME("ms_time_to_load"),
    NAME("name"),
    // The older setup guide's finish: how many teams, competitions and notified teams it set
    TEAMS("teams"),
    TOURNAMENTS("tournaments"),
    NOTIFICATIONS("notifications"),
    DEBUG("debug")
}
