/*
 * JavaScript call expressions for ad web hooks, each returned as is or with one argument filled
 * into its %s slot.
 */
package se.velrivik.livescore.ads;

import java.util.Locale;

public enum WebHook {

    TRACK_CLICK("trackClick()"),
    TRACK_IMPRESSION("trackImpression()"),
    MATCH_STATE_CHANGE("matchStateChange(%s)"),
    REGISTER_MATCH_PREDICTION("registerMatchPrediction('%s')"),
    DID_RESIZE_AD("didResizeAd()"),
    DID_DISPLAY_AD("didDisplayAd()"),
    DID_HIDE_AD("didHideAd()");

    private String js;

    WebHook(String js) {
        this.js = js;
    }

    public String getJs() {
        return js;
    }

    public String getJs(String arg) {
        // For example, MATCH_STATE_CHANGE with "2" yields matchStateChange(2), and
        // REGISTER_MATCH_PREDICTION keeps its quotes around the argument.
        return String.format(Locale.US, js, arg);
    }


}
