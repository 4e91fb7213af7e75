package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.io.StringWriter;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.remote.SearchMetaData;

/**
 * A search on the legacy API. The query is posted with the search's metadata: the sequence number
 * of the request, which the server hands back under the response's
 * metadata.request_metadata.sequence_number, so a response can be matched to its request.
 */
@Deprecated
public abstract class SearchRequest<O> extends JsonRemoteRequest<O> {

	private final String query;
	private final SearchMetaData metaData;

	protected SearchRequest(ForzaApplication app, String urlEndpoint, String query, SearchMetaData metaData) {
		super(app, urlEndpoint);
		this.query = query;
		this.metaData = metaData;
	}

	@Override
	String buildJsonString() throws IOException {
		StringWriter writer = new StringWriter();
		JsonGenerator generator = jsonFactory.createGenerator(writer);
		generator.writeStartObject();
		generator.writeStringField("query", query);
		if (metaData != null) {
			generator.writeObjectFieldStart("request_metadata");
			generator.writeNumberField("sequence_number", metaData.getSequenceNumber());
			generator.writeEndObject();
		}
		generator.writeEndObject();
		generator.close();
		return writer.toString();
	}
}
