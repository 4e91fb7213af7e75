/*
 * A sink that computes a SHA-256 hash of every byte written through it and then forwards each
 * write unchanged to the wrapped sink. digestBytes returns the hash of everything written so far.
 * Because MessageDigest.digest() resets the digest, a second call only covers the bytes written
 * after the first call.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public final class Sha256HashingSink extends DelegatingSink {
    public final MessageDigest digest;

    public Sha256HashingSink(DataSink sink) throws NoSuchAlgorithmException {
        super(sink);
        MessageDigest instance = MessageDigest.getInstance("SHA-256");
        instance.getClass();
        this.digest = instance;
    }

    public final Ping digestBytes() {
        return new Ping(Objects.requireNonNull(this.digest.digest()));
    }

    @Override
    public final void write(BufferSource source, long j) {
        source.getClass();
        // Rejects byte counts larger than the source holds, before any bytes are hashed.
        BaseState2.checkOffsetAndCount(source.size, 0L, j);
        BufferSegment segment = source.head;
        segment.getClass();
        long j2 = 0;
        // Feed each segment's readable bytes into the digest before passing the data on.
        while (j2 < j) {
            // Takes the smaller of the bytes still owed and this segment's readable span; for
            // example, 10 owed with 4 readable hashes 4 and moves to the next segment.
            int i = (int) Math.min(j - j2, segment.limit - segment.pos);
            this.digest.update(segment.data, segment.pos, i);
            j2 += i;
            segment = segment.next;
            segment.getClass();
        }
        // Forwards only after hashing, so the segments are read before the delegate consumes them.
        this.delegate.write(source, j);
    }
}
