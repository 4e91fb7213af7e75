/*
 * Sends a device token, the app id and a list of subscriptions as one JSON body. It then copies
 * the uuid values from the response array back onto those subscriptions. buildJsonString and parse
 * each copy subscriptionsToModify into a list in its iteration order. parse matches response
 * objects to subscriptions only by position, so the server's array must follow the order in which
 * the registrations were written.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.AppId;
import se.velrivik.livescore.model.Subscription;
import se.velrivik.livescore.model.remote.IdObject;

public class DestroyPushRegistrationsRequest extends JsonRemoteRequest<Collection<Subscription<? extends IdObject>>> {

    /**
     * Must be set before either method runs, because both pass it to the ArrayList copy
     * constructor, which throws on null.
     */
    private Collection<Subscription<? extends IdObject>> subscriptionsToModify;
    private String registrationId;

    @Override
    public Collection<Subscription<? extends IdObject>> parse(@Nullable JsonParser parser) throws IOException {

        List<Subscription<? extends IdObject>> result = new ArrayList<Subscription<? extends IdObject>>(subscriptionsToModify);

        // A null parser, or a body that is not an array, returns the subscriptions unchanged.
        if (parser != null && parser.nextToken() == JsonToken.START_ARRAY) {

            // i counts response objects. If there are more objects than subscriptions,
            // result.get(i) throws IndexOutOfBoundsException.
            int i = 0;
            while (parser.nextToken() == JsonToken.START_OBJECT && parser.getCurrentToken() != JsonToken.END_OBJECT) {

                while(parser.nextToken() == JsonToken.FIELD_NAME) {
                    if ("uuid".equals(parser.getCurrentName())){
                        // nextTextValue advances to the value and returns its text, or null when
                        // the value is not a string.
                        result.get(i).setRemoteId(parser.nextTextValue());
                    } else {
                        // For any other field, step onto its value and skip past it with
                        // skipChildren if it is an object or array. This leaves the inner loop on
                        // the next name or on END_OBJECT.
                        parser.nextToken();
                        parser.skipChildren();
                    }
                }

                i++;
            }
        }

        return result;

    }

    @Override
    String buildJsonString() throws IOException {

        List<Subscription<? extends IdObject>> subscriptions = new ArrayList<Subscription<? extends IdObject>>(subscriptionsToModify);

        StringWriter writer = new StringWriter();
        JsonGenerator jgen = jsonFactory.createGenerator(writer);
        jgen.writeStartObject();

        jgen.writeFieldName("device_token");
        jgen.writeString(registrationId);

        jgen.writeFieldName("app_id");
        jgen.writeNumber(AppId.getAppId(app));

        jgen.writeFieldName("registrations");

        // The array body is written by the inherited writeJsonRegistrationArray.
        writeJsonRegistrationArray(jgen, subscriptions);

        jgen.writeEndObject();
        // Closing flushes the generator into the StringWriter; reading the writer before this
        // point could return an incomplete body.
        jgen.close();

        return writer.toString();
    }

    protected DestroyPushRegistrationsRequest() {
        super(null, null);
    }

}
