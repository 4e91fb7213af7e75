/*
 * Holds four text and icon colors keyed by R.id values; the constructor fills each key that the
 * getters read back.
 */
package se.velrivik.livescore.palette;

import java.io.Serializable;
import java.util.HashMap;

import se.velrivik.livescore.R;

public class TextIconPalette implements Serializable {
    private static final long serialVersionUID = -1444355042138318495L;

    /**
     * The map is raw, so each getter needs the Integer cast. Subclasses can replace entries
     * because the field is protected, and a removed key would make its getter throw
     * NullPointerException on unboxing.
     */
    protected HashMap colors = new HashMap(4);

    public TextIconPalette(int primary, int secondary, int disabled, int divider) {
        colors.put(R.id.primary, primary);
        colors.put(R.id.secondary, secondary);
        colors.put(R.id.disabled, disabled);
        colors.put(R.id.divider, divider);
    }

    public int getPrimary() {
        return (Integer) colors.get(R.id.primary);
    }

    public int getSecondary() {
        return (Integer) colors.get(R.id.secondary);
    }

    public int getDisabled() {
        return (Integer) colors.get(R.id.disabled);
    }

    public int getDivider() {
        return (Integer) colors.get(R.id.divider);
    }

}
