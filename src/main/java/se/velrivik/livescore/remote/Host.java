package se.velrivik.livescore.remote;

/**
 * Each url has no trailing slash; request endpoints are appended to it and begin with "/".
 */
public enum Host {

    FOOTBALL_ADDICTS("https://api.sportsapp.example"),
    IMAGES("https://images.sportsapp.example"),
    PLAYER_OF_THE_MATCH("https://betting.sportsapp.example"),
    FORZA_NEWS("https://news.sportsapp.example"),
    /** The endpoint is the whole url (an ad server's url from its config). */
    CUSTOM("");

    public final String url;

    Host(String url) {
        this.url = ApiBaseUrl.or(url);
    }

}
