/*
 * Pairs each team-news language with the code exchanged with the server and a string resource for
 * its display label.
 */
package se.velrivik.livescore.model;

import android.content.Context;

import se.velrivik.livescore.R;

public enum TeamNewsLanguage  {
    ENGLISH("en", R.string.en_international), SWEDISH("sv", R.string.sv_international);

    String remoteName;
    int stringResource;

    TeamNewsLanguage(String remoteName, int stringResource) {
        this.remoteName = remoteName;
        this.stringResource = stringResource;
    }

    public String getRemoteName() {
        return remoteName;
    }

    /**
     * Unmatched codes such as "de" fall back to ENGLISH; a null name throws NullPointerException
     * because equals is called on it.
     */
    public static TeamNewsLanguage fromRemoteName(String name) {
        for (TeamNewsLanguage value : values()) {
            if (name.equals(value.getRemoteName())) {
                return value;
            }
        }
        return ENGLISH;
    }

    public int getStringResource() {
        return stringResource;
    }

    /**
     * Labels follow values() order, so index i of the result maps back to values()[i].
     */
    public static String[] getValuesAsStrings(Context context) {
        String[] result = new String[values().length];
        for (int i=0; i<values().length; i++) {
            result[i] = context.getString(TeamNewsLanguage.values()[i].getStringResource());
        }
        return result;
    }
}
