/*
 * Lets signpost OAuth signing see a request body that is held in memory: the adapter wraps an
 * HttpURLConnection and returns a fresh stream over the given byte array as the message payload on
 * each call.
 */
package se.velrivik.livescore.remote;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import oauth.signpost.basic.HttpURLConnectionRequestAdapter;

public class ExpandedHttpURLConnectionRequestAdapter extends HttpURLConnectionRequestAdapter {
    private byte[] data;

    public ExpandedHttpURLConnectionRequestAdapter(HttpURLConnection httpURLConnection, byte[] data) {
        super(httpURLConnection);
        this.data = data;
    }

    @Override
    public InputStream getMessagePayload() throws IOException {
        return new ByteArrayInputStream(this.data);
    }
}
