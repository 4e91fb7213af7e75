package se.velrivik.livescore.bitmaps;

import android.content.Context;
import android.widget.ImageView;

import java.util.Locale;

import se.velrivik.livescore.legacy.api.model.entities.Category;
import se.velrivik.livescore.misc.PicassoHelper;

public class Flags {

    /** The one instance the older pages call the flag loading through (Flags.INSTANCE.setCountryFlag). */
    public static final Flags INSTANCE = new Flags();

    /** Receives a loaded flag. */
    public interface FlagCallback {
        void flagResourceLoaded(android.graphics.Bitmap flag);
    }

    /**
     * Loads the country's flag (big or small, or round) from the app's flag images and hands it to the
     * callback; the parent view is the one the flag is shown in. A missing image gives that size's
     * default flag; none at all gives nothing.
     */
    public void setCountryFlag(Context context, android.view.View parent, Long countryId, FlagCallback callback, boolean big, boolean round) {
        FlagKey key = new FlagKey(countryId, big);
        key.setRound(round);
        FlagKey fallback = new FlagKey(null, big);
        fallback.setRound(round);
        for (String path : new String[]{flagPath(key), flagPath(fallback)}) {
            try (java.io.InputStream in = context.getAssets().open(path)) {
                callback.flagResourceLoaded(android.graphics.BitmapFactory.decodeStream(in));
                return;
            } catch (java.io.IOException e) {
                // try the default flag
            }
        }
    }

    /**
     * Builds an asset-relative path. Round is checked before big, so a key that is both resolves
     * under flags/round/. A null, zero or negative id falls back to that folder's default image.
     */
    private static String flagPath(FlagKey flagKey) {
        String path;
        String formatString;
        String defaultFlag;
        if (flagKey.isRound()) {
            path = "flags/round/";
            defaultFlag = path + "placeholder.png";
            formatString = "%d.png";
        } else if (flagKey.isBig()) {
            path = "flags/big/";
            defaultFlag = path + "00default-flag-big.png";
            formatString = "%d-flag-big.png";
        } else {
            path = "flags/small/";
            defaultFlag = path + "00default-flag-small.png";
            formatString = "%d-flag-small.png";
        }
        // For example, id 42 round gives "flags/round/42.png", and id 42 small gives
        // "flags/small/42-flag-small.png". Locale.US keeps the digits ASCII.
        return flagKey.getFlagId() != null && flagKey.getFlagId() > 0 ?
            path + String.format(Locale.US, formatString, flagKey.getFlagId())
            : defaultFlag;
    }

    /**
     * Always yields a round flag, because setRound(true) overrides the false big flag. A null id
     * gives the round placeholder.
     */
    public static String getFlagUrl(Long flagId) {
        FlagKey key = new FlagKey(flagId, false);
        key.setRound(true);
        return "file:///android_asset/" + flagPath(key);
    }

    /**
     * The big or the small flag for an id; a null, zero or negative id gives that size's default
     * flag.
     */
    public static String getFlagUrl(Long flagId, boolean big) {
        return "file:///android_asset/" + flagPath(new FlagKey(flagId, big));
    }

    /**
     * Loads the flag of a tournament's category into the view: the flag of the category's
     * country, where a category without a country takes the country the legacy misc.Flags.setFlag
     * mapped it to. This class keys flags by country only, so a category with neither (and the
     * tournaments that setFlag gave a tournament flag) shows the default flag of its size.
     */
    public static void loadFlag(Context context, Category category, long tournamentId, boolean big, ImageView into) {
        // A tournament whose category is not stored (ItemPriorityView hands null then) shows the
        // default flag.
        Long countryId = category == null ? null : category.getCountryId();
        long categoryId = category == null ? -1L : category.getId();
        if (countryId == null) {
            if (categoryId == 95L) {
                countryId = 30L;
            } else if (categoryId == 252L) {
                countryId = 248L;
            } else if (categoryId == 155L) {
                countryId = 106L;
            } else if (categoryId == 254L) {
                countryId = 113L;
            } else if (categoryId == 122L) {
                countryId = 40L;
            } else if (categoryId == 97L) {
                countryId = 9L;
            }
        }
        PicassoHelper.loadWithFlag(context, getFlagUrl(countryId, big), into, true);
    }

    /**
     * equals and hashCode ignore round, so two keys differing only in round compare equal.
     */
    private static class FlagKey {

        private Long flagId;
        private boolean big;
        private boolean round;

        public FlagKey() {
        }

        public FlagKey(Long flagId, boolean big) {
            this.flagId = flagId;
            this.big = big;
        }

        public Long getFlagId() {
            return flagId;
        }

        public boolean isBig() {
            return big;
        }

        public boolean isRound() {
            return round;
        }

        public void setRound(boolean round) {
            this.round = round;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            FlagKey other = (FlagKey) obj;
            if (big != other.big) {
                return false;
            }
            if (flagId == null) {
                if (other.flagId != null) {
                    return false;
                }
            } else if (!flagId.equals(other.flagId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + ((big) ? 1231 : 1237);
            result = prime * result + ((flagId == null) ? 0 : flagId.hashCode());
            return result;
        }
    }
}
