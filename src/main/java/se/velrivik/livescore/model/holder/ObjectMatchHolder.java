/*
 * Builds a match holder tied to an extra object and gives each object–match pair its own numeric
 * id. The id comes from a digest of both ids. Equality and hashing extend the parent's with that
 * object.
 */
package se.velrivik.livescore.model.holder;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;
import se.velrivik.livescore.misc.ForzaLogger;

public class ObjectMatchHolder extends MatchHolder {

    private final IdObject object;

    public ObjectMatchHolder(IdObject object, MatchHolder holder) {
        // Only the match and count are taken from the given holder; the holder itself is not kept.
        super(holder.getMatch(), holder.getCount());
        this.object = object;
    }


    /**
     * Derives the id from a digest of the object and match ids, taking the first 11 hex digits.
     */
    @Override
    public long getId() {
        // The key text is the object id, a colon, then the match id, turned into bytes with the
        // platform default charset.
        byte[] id = DigestUtils.md5((String.valueOf(object.getId() + ":" + getMatch().getId())).getBytes());
        String idLong = new String(Hex.encodeHex(id));
        // Eleven hex digits are 44 bits, so the parsed value is at most 17592186044415 and always
        // fits a positive long.
        idLong = idLong.substring(0, 11);
        ForzaLogger.logDebugWithTag("teamonez", "Get ID: " + Long.parseLong(idLong, 16) + " match: " + getMatch().getId() + " object: " + object.getId());
        return Long.parseLong(idLong, 16);
    }



    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a subclass instance never equals an ObjectMatchHolder.
        if (o == null || ObjectMatchHolder.class != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ObjectMatchHolder that = (ObjectMatchHolder) o;

        if (object != null ? !object.equals(that.object) : that.object != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // This uses the same object field as equals, keeping equal holders on equal hash codes.
        result = 31 * result + (object != null ? object.hashCode() : 0);
        return result;
    }

    public IdObject getIdObject() {
        return object;
    }

    @Override
    public String toString() {
        return "WeekMatchHolder{" +
                object +
                " " + getMatch() +
                " " + getMatch().getKickoffAt() +
                '}';
    }
}
