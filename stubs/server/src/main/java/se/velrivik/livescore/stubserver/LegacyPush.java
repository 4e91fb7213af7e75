package se.velrivik.livescore.stubserver;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static se.velrivik.livescore.stubserver.Wire.map;

/**
 * The legacy API's push registrations as the older subscription sync sends them (JSON, POST):
 * {@code /app_push_registrations} {device_token, registrations: [{object_type, object_id, type}],
 * reset, previous_token} stores the token's registrations (a reset replaces them all, a previous
 * token's go) and answers one {uuid} per registration, in order; {@code /app_push_registrations/destroy}
 * {device_token, registrations: [{uuid ...}]} removes them and answers one {uuid} per registration, in order;
 * {@code /app_push_registrations/ping} {device_token} answers {"reset": "upload"} when the server holds
 * no registration of the token (it asks for them again), else {}. Registrations live in memory.
 */
final class LegacyPush {

    /** token -> uuid -> registration */
    private final Map<String, Map<String, JsonNode>> registrations = new ConcurrentHashMap<>();

    static boolean serves(String path) {
        return path.equals("/app_push_registrations") || path.equals("/app_push_registrations/destroy")
                || path.equals("/app_push_registrations/ping");
    }

    Main.Reply route(Main.Call c) {
        if (!c.method().equals("POST")) return Main.Reply.status(405);
        JsonNode body = c.body();
        if (body == null || body.path("device_token").asText().isEmpty()) return Main.Reply.status(400);
        String token = body.get("device_token").asText();
        switch (c.path()) {
            case "/app_push_registrations":
                return add(token, body);
            case "/app_push_registrations/destroy":
                return destroy(token, body);
            default:
                Map<String, JsonNode> held = registrations.get(token);
                return Main.Reply.json(held == null || held.isEmpty() ? map("reset", "upload") : map());
        }
    }

    private Main.Reply add(String token, JsonNode body) {
        if (body.hasNonNull("previous_token")) registrations.remove(body.get("previous_token").asText());
        Map<String, JsonNode> held = body.path("reset").asBoolean()
                ? new LinkedHashMap<>() : registrations.getOrDefault(token, new LinkedHashMap<>());
        List<Object> out = new ArrayList<>();
        for (JsonNode registration : body.path("registrations")) {
            String uuid = UUID.randomUUID().toString();
            held.put(uuid, registration);
            out.add(map("uuid", uuid));
        }
        registrations.put(token, held);
        return Main.Reply.json(out);
    }

    private Main.Reply destroy(String token, JsonNode body) {
        Map<String, JsonNode> held = registrations.getOrDefault(token, new LinkedHashMap<>());
        List<Object> out = new ArrayList<>();
        for (JsonNode registration : body.path("registrations")) {
            String uuid = registration.path("uuid").asText();
            held.remove(uuid);
            out.add(map("uuid", uuid));
        }
        return Main.Reply.json(out);
    }
}
