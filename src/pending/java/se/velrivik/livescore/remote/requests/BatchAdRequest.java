/*
 * Asks an ad decision server for ads for many placements in one request and turns the reply into
 * AdzerkAd objects. buildJsonString writes one placement entry for each AdController whose
 * placement has a configured zone: its div name, network, site and zone ids, ad types, tracking
 * event ids, properties and content keys. execute returns null without any request when the config
 * lacks a network or site id. parse finds the decisions object in the reply. For each decision in
 * it, doParse maps the decision's name back to a placement, and parseAd reads the decision into
 * the ad class for that placement.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import se.velrivik.livescore.Constants;
import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.ad_system.model.AdPlacement;
import se.velrivik.livescore.ad_system.model.TrackingEvent;
import se.velrivik.livescore.ads.AdConfigType;
import se.velrivik.livescore.ads.AdzerkAd;
import se.velrivik.livescore.ads.MatchlistAd;
import se.velrivik.livescore.ads.MatchlistCellsAd;
import se.velrivik.livescore.ads.controllers.AdController;
import se.velrivik.livescore.ads.controllers.forza_challenge.ForzaChallengeAd;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.old_entities.AdzerkConfig;
import se.velrivik.livescore.model.remote.old_entities.IntegratedAd;
import se.velrivik.livescore.model.remote.old_entities.IntegratedCompetitionAd;
import se.velrivik.livescore.model.remote.old_entities.IntegratedPlayerAd;
import se.velrivik.livescore.model.remote.old_entities.IntegratedTeamAd;
import se.velrivik.livescore.model.remote.old_entities.MatchAd;
import se.velrivik.livescore.model.remote.old_entities.ThemeAd;
import se.velrivik.livescore.remote.Host;

public class BatchAdRequest extends JsonRemoteRequest<Collection<AdzerkAd>> {
    /**
     * The same controllers drive both the request body and the name lookup in doParse, so a custom
     * placement string must match in both places.
     */
    private final Collection<AdController> adControllers;
    private final AdzerkConfig config;
    private final Long networkId;
    private final Long siteId;

    public BatchAdRequest(ForzaApplication forzaApplication, AdzerkConfig adzerkConfig, Collection<AdController> collection) {
        super(forzaApplication, Host.CUSTOM, adzerkConfig.getUrl(), false);
        this.config = adzerkConfig;
        this.adControllers = collection;
        this.networkId = adzerkConfig.getNetworkId();
        this.siteId = adzerkConfig.getSiteId();
        setUseContentEncoding(false);
        setCheckResponseContentType(false);
    }

    /**
     * Entered with the parser on a decision's field name; nextToken moves to its value, whose
     * current name is still that field name. The name is first resolved as a standard placement
     * name, then overridden by the first controller whose custom placement string equals it. In
     * that case the ad is also tagged with the string, so the caller can tell apart two
     * controllers that share one placement.
     */
    private AdzerkAd doParse(JsonParser jsonParser) throws IOException {
        String customPlacement = null;
        jsonParser.nextToken();
        String currentName = jsonParser.getCurrentName();
        AdPlacement fromName = AdPlacement.Companion.fromName(jsonParser.getCurrentName());
        ForzaLogger.log("homead", "pre parse: " + fromName + " current name: " + jsonParser.getCurrentName());
        Iterator iterator = this.adControllers.iterator();
        while (iterator.hasNext()) {
            AdController adController = (AdController) iterator.next();
            if (currentName != null && currentName.equals(adController.getCustomPlacementString())) {
                fromName = adController.getAdPlacement();
                customPlacement = adController.getCustomPlacementString();
                break;
            }
        }
        AdzerkAd ad = parseAd(jsonParser, fromName);
        if (ad != null && customPlacement != null) {
            ad.setCustomPlacement(customPlacement);
        }
        return ad;
    }

    /**
     * Maps an ad config type to its numeric ad type id from the config. A type not listed here, or
     * one whose id getter returns null, yields null and is left out of the adTypes array.
     */
    private Long getAdTypeIdIfAvailable(AdConfigType adConfigType) {
        AdzerkConfig.AdTypeIds adTypeIds = this.config.getAdTypeIds();
        switch (adConfigType) {
            case EVENT_LIST_INTEGRATED:
                return adTypeIds.getEventlistIntegrated();
            case DETAILED_LIST_INTEGRATED:
                return adTypeIds.getDetailedListIntegrated();
            case THEME_TAKEOVER:
                return adTypeIds.getThemeTakeover();
            case WEB_VIEW:
                return adTypeIds.getWebView();
            case VIDEO:
                return adTypeIds.getVideo();
            case IMAGE:
                return adTypeIds.getImage();
            default:
                return null;
        }
    }

    private void writeAd(JsonGenerator jsonGenerator, AdController adController) throws IOException {
        Collection possibleAdTypes = adController.getPossibleAdTypes();
        // adTypes is written only for a non-empty list; if none of the types has an id, the array
        // is written empty.
        if (!(possibleAdTypes == null || possibleAdTypes.isEmpty())) {
            jsonGenerator.writeArrayFieldStart("adTypes");
            for (AdConfigType availableIfAvailable : (Collection<AdConfigType>) possibleAdTypes) {
                Long availableIfAvailable2 = getAdTypeIdIfAvailable(availableIfAvailable);
                if (availableIfAvailable2 != null) {
                    jsonGenerator.writeNumber(availableIfAvailable2.longValue());
                }
            }
            jsonGenerator.writeEndArray();
        }
        AdPlacement adPlacement = adController.getAdPlacement();
        TrackingEvent[] events = adPlacement.getEvents();
        List<Integer> arrayList = new ArrayList<>();
        // Event ids are the placement's own tracking events followed by the shared custom list,
        // the latter only when the placement asks for custom events; duplicates are not removed.
        if (events.length > 0) {
            for (TrackingEvent id : events) {
                arrayList.add(Integer.valueOf(id.getId()));
            }
        }
        if (adPlacement.isCustomTrackingEvents()) {
            int i = 0;
            while (true) {
                int[] iArr = AdzerkAd.CUSTOM_TRACKING_EVENTS;
                if (i >= iArr.length) {
                    break;
                }
                arrayList.add(Integer.valueOf(iArr[i]));
                i++;
            }
        }
        // eventIds is omitted entirely when both sources are empty.
        if (!arrayList.isEmpty()) {
            jsonGenerator.writeArrayFieldStart("eventIds");
            for (Integer intValue : arrayList) {
                jsonGenerator.writeNumber(intValue.intValue());
            }
            jsonGenerator.writeEndArray();
        }
        // properties is always written, as an empty object when the map is null. Only Long,
        // Integer, String and collection values are sent, and inside a collection only Long,
        // Integer and String elements, so everything else is dropped silently. For example, {a=1L,
        // b=[2, "x", 3.5]} is written as "a":1,"b":[2,"x"].
        Map properties = adController.getProperties();
        jsonGenerator.writeObjectFieldStart("properties");
        if (properties != null) {
            for (Object next : properties.keySet()) {
                Object obj = properties.get(next);
                if (obj instanceof Long) {
                    jsonGenerator.writeNumberField((String) next, ((Long) obj).longValue());
                } else if (obj instanceof Integer) {
                    jsonGenerator.writeNumberField((String) next, ((Integer) obj).intValue());
                } else if (obj instanceof String) {
                    jsonGenerator.writeStringField((String) next, (String) obj);
                } else if (obj instanceof Collection) {
                    jsonGenerator.writeArrayFieldStart((String) next);
                    for (Object next2 : (Collection) obj) {
                        if (next2 instanceof Long) {
                            jsonGenerator.writeNumber(((Long) next2).longValue());
                        } else if (next2 instanceof Integer) {
                            jsonGenerator.writeNumber(((Integer) next2).intValue());
                        } else if (next2 instanceof String) {
                            jsonGenerator.writeString((String) next2);
                        }
                    }
                    jsonGenerator.writeEndArray();
                }
            }
        }
        jsonGenerator.writeEndObject();
        // contentKeys is likewise always present, and only its Long and String values are sent.
        Map contentDbProperties = adController.getContentDbProperties();
        jsonGenerator.writeObjectFieldStart("contentKeys");
        if (contentDbProperties != null) {
            for (Object next3 : contentDbProperties.keySet()) {
                Object obj2 = contentDbProperties.get(next3);
                if (obj2 instanceof Long) {
                    jsonGenerator.writeNumberField((String) next3, ((Long) obj2).longValue());
                } else if (obj2 instanceof String) {
                    jsonGenerator.writeStringField((String) next3, (String) obj2);
                }
            }
        }
        jsonGenerator.writeEndObject();
    }

    /**
     * The body is {"user":{"key":...},"consent":{"gdpr":true},"placements":[...]}, with gdpr
     * consent written as true on every request.
     */
    @Override
    String buildJsonString() throws IOException {
        StringWriter stringWriter = new StringWriter();
        JsonGenerator createGenerator = this.jsonFactory.createGenerator(stringWriter);
        createGenerator.writeStartObject();
        createGenerator.writeObjectFieldStart("user");
        createGenerator.writeStringField("key", Util.getUserKey(this.app));
        createGenerator.writeEndObject();
        createGenerator.writeObjectFieldStart("consent");
        createGenerator.writeBooleanField("gdpr", true);
        createGenerator.writeEndObject();
        createGenerator.writeArrayFieldStart("placements");
        for (AdController adController : this.adControllers) {
            ForzaLogger.log("batchwat", "add controller: " + adController.getAdPlacement());
            AdPlacement adPlacement = adController.getAdPlacement();
            Long zoneIdForZone = this.config.getZoneIdForZone(adPlacement);
            // Placements without a configured zone are skipped
            if (zoneIdForZone != null) {
                createGenerator.writeStartObject();
                // The div name is the controller's custom string when set, else the placement's
                // remote name. doParse later uses the same string to map a decision back to its
                // controller's placement.
                String customPlacementString = adController.getCustomPlacementString();
                if (customPlacementString == null) {
                    customPlacementString = adPlacement.getRemoteName();
                }
                createGenerator.writeStringField("divName", customPlacementString);
                createGenerator.writeNumberField("networkId", this.networkId.longValue());
                createGenerator.writeNumberField("siteId", this.siteId.longValue());
                createGenerator.writeArrayFieldStart("zoneIds");
                createGenerator.writeNumber(zoneIdForZone.longValue());
                createGenerator.writeEndArray();
                writeAd(createGenerator, adController);
                createGenerator.writeEndObject();
            }
        }
        createGenerator.writeEndArray();
        createGenerator.writeEndObject();
        createGenerator.close();
        String stringWriter2 = stringWriter.toString();
        ForzaLogger.log("batchez", "NEW: " + stringWriter2);
        return stringWriter2;
    }

    /**
     * Chooses the ad class from the placement, and several placements share one class: PREMATCH
     * and POSTMATCH both read IntegratedAd, and the three matchlist days all read MatchlistAd.
     */
    AdzerkAd parseAd(JsonParser jsonParser, AdPlacement adPlacement) throws IOException {
        ForzaLogger.log("NewAdzerkRequest", "GET: " + adPlacement);
        ObjectMapper mapper = Util.createAdObjectMapper(false);
        AdzerkAd ad = null;
        // Records the context that encloses the value about to be read: the parent context when
        // the parser sits on a { or [, otherwise the current one. After a mapping error the parser
        // is advanced until it is back in that context, so the next decision is read from its own
        // field name rather than from inside the failed one.
        JsonStreamContext parentContext = jsonParser.getCurrentToken() != null && jsonParser.getCurrentToken().isStructStart()
                ? jsonParser.getParsingContext().getParent() : jsonParser.getParsingContext();
        try {
            switch (adPlacement) {
                case PREMATCH:
                    ad = mapper.readValue(jsonParser, IntegratedAd.class);
                    break;
                case COMPETITION_INFO:
                    ad = mapper.readValue(jsonParser, IntegratedCompetitionAd.class);
                    break;
                case PLAYER_INFO:
                    ad = mapper.readValue(jsonParser, IntegratedPlayerAd.class);
                    break;
                case MATCHLIST_TOMORROW:
                case MATCHLIST_TODAY:
                case MATCHLIST_YESTERDAY:
                    ad = mapper.readValue(jsonParser, MatchlistAd.class);
                    break;
                case POSTMATCH:
                    ad = mapper.readValue(jsonParser, IntegratedAd.class);
                    break;
                case TEAM_INFO:
                    ad = mapper.readValue(jsonParser, IntegratedTeamAd.class);
                    break;
                case EXTERNAL_LINK:
                case FISHSTICK:
                case TABLE_HEADER:
                case LINEUP_HEADER:
                case EVENTLIST_AD:
                    ad = mapper.readValue(jsonParser, MatchAd.class);
                    break;
                case MATCHLIST_CELLS:
                    ad = mapper.readValue(jsonParser, MatchlistCellsAd.class);
                    break;
                case APP:
                    ad = mapper.readValue(jsonParser, ThemeAd.class);
                    break;
                case FORZA_CHALLENGE:
                    ad = mapper.readValue(jsonParser, ForzaChallengeAd.class);
                    break;
                // An unhandled placement throws in debug builds. Otherwise its value is skipped
                // and null is returned, so parse leaves that decision out.
                default:
                    if (Constants.DEBUG) {
                        throw new RuntimeException("Unhandled ad type: " + adPlacement);
                    }
                    jsonParser.skipChildren();
                    break;
            }
        } catch (JsonMappingException e) {
            // Only mapping errors are recovered here; other IOExceptions, such as malformed JSON,
            // propagate out of parse.
            e.printStackTrace();
            ForzaLogger.log("NewAdzerkRequest", e.getMessage());
            while (jsonParser.getParsingContext() != parentContext && jsonParser.nextToken() != null) {
            }
        }
        // The resolved placement is recorded on the ad, so for a custom placement it is the
        // controller's placement, not the one derived from the name.
        if (ad != null) {
            ad.setPlacement(adPlacement);
        }
        return ad;
    }

    @Override
    public Collection<AdzerkAd> execute() throws IOException {
        ForzaLogger.log("batchez", "execute " + this.networkId + "  " + this.siteId);
        // Without both ids no request is sent, and null then stands for no ads rather than an
        // empty collection.
        if (this.networkId == null || this.siteId == null) {
            return null;
        }
        return (Collection) super.execute();
    }

    /**
     * Advances token by token until one whose text is decisions, ignoring everything before it.
     * Decisions are then read one per field until the object's closing brace, and any decision
     * that parses to null is left out. If input ends first, getText returns null, the loop stops
     * and null is returned.
     */
    @Override
    protected Collection<AdzerkAd> parse(JsonParser jsonParser) throws IOException {
        if (jsonParser == null) {
            return null;
        }
        Collection<AdzerkAd> arrayList = new ArrayList<>();
        do {
            jsonParser.nextToken();
            if ("decisions".equals(jsonParser.getText())) {
                // Steps onto the opening brace of the decisions object, so each later nextToken in
                // the loop lands either on a decision's field name or on the closing brace.
                jsonParser.nextToken();
                while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                    AdzerkAd parse = doParse(jsonParser);
                    if (parse != null) {
                        arrayList.add(parse);
                    }
                }
                return arrayList;
            }
        } while (jsonParser.getText() != null);
        return null;
    }
}
