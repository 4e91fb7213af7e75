package se.velrivik.livescore.remote.requests;

public class PingRequest extends RemoteRequest<Void>{

    /**
     * Both base constructor arguments are null, and no parsing or body is defined in this class.
     */
    protected PingRequest() {
        super(null, null);
    }

    /** A ping's answer carries nothing to read. */
    @Override
    Void handleResponse(java.io.InputStreamReader reader) {
        return null;
    }

}
