/*
 * SearchRequest subclass built with all four constructor arguments null; its parse ignores the
 * body and always returns null.
 */
package se.velrivik.livescore.remote.requests;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public class EditCalendarSearchRequest extends SearchRequest {

	protected EditCalendarSearchRequest() {
		super(null, null, null, null);
	}

	@Override
	protected Object parse(@Nullable JsonParser parser) throws IOException {
		return null;
	}

}
