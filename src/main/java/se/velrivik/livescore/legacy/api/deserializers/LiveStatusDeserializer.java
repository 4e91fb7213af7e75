/*
 * Jackson deserializer that turns a JSON value into a MatchLiveStatus by reading it as a string
 * and handing it to MatchLiveStatus.Companion.fromServerStatus.
 */
package se.velrivik.livescore.legacy.api.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;

import java.io.IOException;

import se.velrivik.livescore.legacy.api.model.entities.MatchLiveStatus;

public class LiveStatusDeserializer extends StdDeserializer<MatchLiveStatus> {

    /**
     * No-argument constructor for Jackson to instantiate; it passes null as the handled class.
     */
    public LiveStatusDeserializer() {
        this(null);
    }


    LiveStatusDeserializer(Class<?> vc) {
        super(vc);
    }

    @Override
    public MatchLiveStatus deserialize(JsonParser parser, DeserializationContext deserializer) throws IOException {
        String status = parser.getValueAsString();
        MatchLiveStatus liveStatus = MatchLiveStatus.Companion.fromServerStatus(status);
        return liveStatus;
    }
}
