/*
 * Maps action strings sent from web content to enum cases. Any string with no match, including the
 * literal unknown, resolves to UNKNOWN_ACTION.
 */
package se.velrivik.livescore.ad_system

enum class MessageAction(val action: String) {
    UPDATE_ADVERT_TARGETING("update_advert_targeting"),
    DROP_ALL_ADVERT_TARGETING("drop_all_advert_targeting"),
    CHANGE_THEME("change_theme"),
    SHOW_BETSLIP("show_betslip"),
    UNKNOWN_ACTION("unknown");

    companion object {
        fun from(action: String) = values().firstOrNull { it.action == action } ?: UNKNOWN_ACTION
    }
}
