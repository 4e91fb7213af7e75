package se.velrivik.livescore.model.remote.old_entities;

import se.velrivik.livescore.ads.AdzerkAd;

/**
 * A promotion shown in the inbox; read is kept apart from the ad's data, from the promotion ids the
 * user has read. Kotlin callers use the field (read), Java ones isRead/setRead.
 */
public class PromotionAd extends AdzerkAd {
    public boolean read;

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
