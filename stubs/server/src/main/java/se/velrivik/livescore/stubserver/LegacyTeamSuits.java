package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * The legacy API's team suits (remote/requests/TeamColorsRequest, JSON, GET {@code /main_suits}): each team of
 * the data set with its main colour (its main_color as an opaque ARGB int) under team_id and main; the other
 * suit colours are not in the data set.
 */
final class LegacyTeamSuits {

    private final Store store;

    LegacyTeamSuits(Store store) {
        this.store = store;
    }

    static boolean serves(String path) {
        return path.equals("/main_suits");
    }

    Main.Reply route(Main.Call c) {
        List<Object> out = new ArrayList<>();
        for (JsonNode t : store.teams.values()) {
            JsonNode rgb = t.path("main_color");
            int main = 0xFF000000 | rgb.path(0).asInt() << 16 | rgb.path(1).asInt() << 8 | rgb.path(2).asInt();
            out.add(map("team_id", t.get("id").asLong(), "main", main));
        }
        return Main.Reply.json(out);
    }
}
