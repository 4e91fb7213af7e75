package se.velrivik.livescore.misc;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The device's country (used by tracking/AmazonHelper's user info, the older
 * ad requests' targeting keys such as "team_info_" + code, the ads' pre/postmatch controllers): the
 * ISO country code of the mobile network, else of the SIM, else of the default locale, in lower case.
 */
public final class Country {

    private Country() {
    }

    public static String getCountryCode(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = telephony != null ? telephony.getNetworkCountryIso() : null;
        if (TextUtils.isEmpty(code) && telephony != null) {
            code = telephony.getSimCountryIso();
        }
        if (TextUtils.isEmpty(code)) {
            code = Locale.getDefault().getCountry();
        }
        return code.toLowerCase(Locale.ROOT);
    }

    /**
     * The ad targeting region: the country code (the older ad requests build the same "video_%s"
     * key from either).
     */
    public static String getRegion(Context context) {
        return getCountryCode(context);
    }
}
