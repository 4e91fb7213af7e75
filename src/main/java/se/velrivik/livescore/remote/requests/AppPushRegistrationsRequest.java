/*
 * Registers the device's push token with the server together with its subscriptions, then copies
 * the uuids from the reply onto those subscriptions. buildJsonString writes the request body. If
 * handleError has run, parse throws IOException instead of reading the reply. parse matches reply
 * objects to subscriptions by position, so the reply array must follow the order of the
 * subscription list.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.model.Subscription;
import se.velrivik.livescore.utils.locale.CountryHelper;

public class AppPushRegistrationsRequest extends JsonRemoteRequest<Collection<Subscription<? extends IdObject>>> {
    private final Integer appId;
    private final CountryHelper countryHelper;
    private final String previousRegistrationId;
    private final String registrationId;
    private final String resetReason;
    private boolean retry = false;
    private List<Subscription<? extends IdObject>> subscriptions;

    public AppPushRegistrationsRequest(
            ForzaApplication forzaApplication, String registrationId, Collection<Subscription<? extends IdObject>> collection, String resetReason, String previousRegistrationId
            , Integer appId, CountryHelper countryHelper) {
        super(forzaApplication, "/app_push_registrations");
        this.registrationId = registrationId;
        // The collection is copied into a list so reply entries can be matched by index. The
        // Subscription objects themselves are shared, so the remote ids set in parse are also
        // visible to the caller.
        this.subscriptions = new ArrayList(collection);
        this.resetReason = resetReason;
        this.previousRegistrationId = previousRegistrationId;
        this.appId = appId;
        this.countryHelper = countryHelper;
    }

    /**
     * The body holds app_id, device_token, locale and the registrations array. reset is written as
     * true, along with reset_reason, only when a reset reason was given, and previous_token only
     * when a previous id was given.
     */
    @Override
    String buildJsonString() throws IOException {
        StringWriter stringWriter = new StringWriter();
        JsonGenerator createGenerator = this.jsonFactory.createGenerator(stringWriter);
        createGenerator.writeStartObject();
        createGenerator.writeNumberField("app_id", this.appId.intValue());
        createGenerator.writeStringField("device_token", this.registrationId);
        createGenerator.writeStringField("locale", this.countryHelper.getLocaleString());
        if (this.resetReason != null) {
            createGenerator.writeBooleanField("reset", true);
            createGenerator.writeStringField("reset_reason", this.resetReason);
        }
        createGenerator.writeFieldName("registrations");
        writeJsonRegistrationArray(createGenerator, this.subscriptions);
        if (this.previousRegistrationId != null) {
            createGenerator.writeStringField("previous_token", this.previousRegistrationId);
        }
        createGenerator.writeEndObject();
        createGenerator.close();
        return stringWriter.toString();
    }

    @Override
    void handleError(int i, String str) {
        // Any error just marks the request for retry; the status code and message are not kept.
        this.retry = true;
    }

    @Override
    public Collection<Subscription<? extends IdObject>> parse(JsonParser jsonParser) throws IOException {
        // Reports the earlier error as an IOException, so no partial result is returned.
        if (this.retry) {
            throw new IOException();
        }
        int i = 0;
        if (jsonParser != null && jsonParser.nextToken() == JsonToken.START_ARRAY) {
            // Walks the top-level array one object at a time: the uuid in the first object becomes
            // the remote id of subscriptions.get(0), the second object's uuid that of
            // subscriptions.get(1), and so on.
            while (jsonParser.nextToken() == JsonToken.START_OBJECT && jsonParser.getCurrentToken() != JsonToken.END_OBJECT) {
                while (jsonParser.nextToken() == JsonToken.FIELD_NAME) {
                    if ("uuid".equals(jsonParser.getCurrentName())) {
                        ((Subscription) this.subscriptions.get(i)).setRemoteId(jsonParser.nextTextValue());
                    } else {
                        // Any other field is skipped, including whole nested objects or arrays, so
                        // the field loop stays at the level of the current object.
                        jsonParser.nextToken();
                        jsonParser.skipChildren();
                    }
                }
                i++;
            }
        }
        // Returns the same list, with remote ids filled in where the reply carried a uuid; an
        // empty or non-array reply leaves the list unchanged.
        return this.subscriptions;
    }
}
