package se.velrivik.livescore.activities.home;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.misc.ForzaLogger;
import se.velrivik.livescore.model.holder.MatchHolder;

/**
 * Match holder tied to the object it is listed under, so one match can appear once per followed
 * team.
 */
public class ObjectMatchHolder extends MatchHolder {

    private final IdObject object;
    private int sortKey;

    public ObjectMatchHolder(IdObject object, MatchHolder matchHolder) {
        // Takes the match and count from the given holder instead of keeping the holder itself.
        super(matchHolder.getMatch(), matchHolder.getCount());
        this.object = object;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Both the MatchHolder part and the object must be equal, in line with hashCode.
        if (!super.equals(o)) return false;
        ObjectMatchHolder that = (ObjectMatchHolder) o;
        return object != null ? object.equals(that.object) : that.object == null;
    }

    // Derives an id from a hash of the object's and the match's ids
    @Override
    public long getId() {
        if (getMatch() == null) {
            // Without a match, the object's own id is used; object must not be null.
            return object.getId();
        }
        // The ids are joined with a separator, so object 5 with match 7 hashes differently from
        // object 7 with match 5.
        String combined = object.getId() + ":" + getMatch().getId();
        // The digest and hex calls are read as DigestUtils.md5 and Hex.encodeHex: any of
        // DigestUtils' byte digests fits the call, md5 is the one chosen.
        byte[] digestBytes = DigestUtils.md5(combined.getBytes());
        String hex = new String(Hex.encodeHex(digestBytes));
        // Eleven base-16 digits give at most 16^11 - 1 = 2^44 - 1, so the result fits in a long
        // and is never negative.
        String id = hex.substring(0, 11);
        ForzaLogger.logDebug("teamonez", "Get ID: " + Long.parseLong(id, 16) + " match: " + getMatch().getId() + " object: " + object.getId());
        return Long.parseLong(id, 16);
    }

    public IdObject getIdObject() {
        return object;
    }

    public int getSortKey() {
        return sortKey;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (object != null ? object.hashCode() : 0);
        return result;
    }

    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
    }

    @Override
    public String toString() {
        return "WeekMatchHolder{" + object + " " + getMatch() + " " + (getMatch() != null ? getMatch().getKickoffAt() : null) + "}";
    }
}
