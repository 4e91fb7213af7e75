/*
 * Generates pseudo-random 64-bit values from one shared INSTANCE that is seeded once from
 * SecureRandom. All callers share its atomic 48-bit state.
 */
package unnamed;

import android.os.StrictMode;

import java.security.SecureRandom;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class SeededIdGenerator {
   public static final SeededIdGenerator INSTANCE;
   public final UUID instanceId;
   public final AtomicLong seed;

   static {
      // Seeding may read system entropy, so disk reads are allowed for a short time. The finally
      // block restores the previous policy even if seeding throws.
      StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();

      try {
         INSTANCE = new SeededIdGenerator(UUID.randomUUID(), (new SecureRandom()).nextLong());
      } finally {
         StrictMode.setThreadPolicy(policy);
      }

   }

   public SeededIdGenerator(UUID instanceId, long seed) {
	   super();
       this.instanceId = instanceId;
       this.seed = new AtomicLong((seed ^ 0x5deece66dL) & 0xffffffffffffL);
   }

   // Two linear congruential steps per call, advanced atomically.
   public final long nextLong() {
      AtomicLong seed;
      long current;
      long first;
      long second;
      do {
         seed = this.seed;
         current = seed.get();
         first = current * 25214903917L + 11L & 0xffffffffffffL;
         second = 25214903917L * first + 11L & 0xffffffffffffL;
      } while(!seed.compareAndSet(current, second));

      // Each step contributes its top 32 bits. The first step gives the high word, and the second
      // is added, sign-extended, as the low word.
      return ((long) (int) (first >>> 16) << 32) + (int) (second >>> 16);
   }
}
