package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * The remote features (DevCycle's bucketing API) as features/devcycle/DevCycleServiceImpl calls it
 * (JSON): {@code POST /v1/variables} with the user's request body ({user_id, ...}) answers every
 * variable of the data set's "remote_features" by key, as {_id, key, type, value} with the type
 * ("Boolean", "Number", "String" or "JSON") taken from the value; {@code POST /v1/features} answers
 * the features the user is bucketed into: the data set defines none (no experiments run), so it is an
 * empty map. A body without a user_id answers 400.
 */
final class RemoteFeatures {

    private final JsonNode variables;

    RemoteFeatures(JsonNode variables) {
        this.variables = variables;
    }

    Main.Reply route(Main.Call c) {
        if (!c.method().equals("POST")) return Main.Reply.status(405);
        if (c.body() == null || c.body().path("user_id").asText().isEmpty()) return Main.Reply.status(400);
        if (c.path().equals("/v1/features")) return Main.Reply.json(Map.of());
        Map<String, Object> out = new LinkedHashMap<>();
        for (Iterator<Map.Entry<String, JsonNode>> it = variables.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> v = it.next();
            out.put(v.getKey(), map("_id", "var-" + v.getKey(), "key", v.getKey(), "type", type(v.getValue()),
                    "value", v.getValue()));
        }
        return Main.Reply.json(out);
    }

    private static String type(JsonNode value) {
        if (value.isBoolean()) return "Boolean";
        if (value.isNumber()) return "Number";
        if (value.isTextual()) return "String";
        return "JSON";
    }
}
