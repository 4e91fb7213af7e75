/*
 * Reads a stored set of read IDs from SharedPreferences, with kind choosing the key: 0 reads
 * "appNews.readIds" and any other value reads "promotions.readOfferIds". Both branches compare the
 * element type with String and long, then return a string set as stored or parse it into longs.
 * When the key holds nothing, they return the readIds field.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class ReadIdsStorage {

    public final SharedPreferences preferences;
    public final Set readIds;
    public final byte kind;

    public ReadIdsStorage(SharedPreferences preferences, IdSet readIds, byte kind) {
        this.kind = kind;
        this.preferences = preferences;
        this.readIds = readIds;
    }

    public final Object loadReadIds(Object defaultValue, ReadOptions options) {
        switch (kind) {
            case 0: {
                // getClass acts as a null check, so a null options throws NullPointerException
                // before any read.
                options.getClass();
                TypeDescriptor kType = TypeDescriptors.of(Long.class);
                // readIds is returned unchanged whenever the preference key holds no set.
                Object result = readIds;

                if (kType.equals(TypeDescriptors.of(String.class))) {
                    Set cached = preferences.getStringSet("appNews.readIds", null);
                    if (cached != null) {
                        result = cached;
                    }
                } else if (kType.equals(TypeDescriptors.of(long.class))) {
                    Set cached = preferences.getStringSet("appNews.readIds", null);
                    if (cached != null) {
                        // Each string goes through Long.parseLong, so a non-numeric entry throws
                        // NumberFormatException, and entries such as "7" and "07" collapse into a
                        // single 7L.
                        Set<Long> converted = new HashSet<>();
                        for (String str : (Iterable<String>) cached) {
                            str.getClass();
                            converted.add(Long.parseLong(str));
                        }
                        result = converted;
                    }
                } else {
                    // Any other element type is reported through StateChecks with "Not supported
                    // type", and the result becomes null if that call returns.
                    StateChecks.throwIllegalState("Not supported type");
                    result = null;
                }
                return result;
            }
            default: {
                // Matches the kind 0 branch step for step and differs only in the preference key.
                options.getClass();
                TypeDescriptor kType = TypeDescriptors.of(Long.class);
                Object result = readIds;

                if (kType.equals(TypeDescriptors.of(String.class))) {
                    Set cached = preferences.getStringSet("promotions.readOfferIds", null);
                    if (cached != null) {
                        result = cached;
                    }
                } else if (kType.equals(TypeDescriptors.of(long.class))) {
                    Set cached = preferences.getStringSet("promotions.readOfferIds", null);
                    if (cached != null) {
                        Set<Long> converted = new HashSet<>();
                        for (String str : (Iterable<String>) cached) {
                            str.getClass();
                            converted.add(Long.parseLong(str));
                        }
                        result = converted;
                    }
                } else {
                    StateChecks.throwIllegalState("Not supported type");
                    result = null;
                }
                return result;
            }
        }
    }
}
