/*
 * Describes a team for display: its id, name and country, national, women and placeholder flags, a
 * youth class, and a kit of colour values held in a nested TeamSuit. The colour getters and
 * setters pass straight through to that suit, which is created with each new Team. Three text
 * builders combine the name, the women/men flags and the youth class into localized labels from
 * Android string resources. Each "U" in the youth class is replaced by a resource string. The
 * class is Serializable, and country_id is bound through a Gson name.
 */
package se.velrivik.livescore.model.remote.old_entities;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.Util;

public class Team extends IdObject implements Serializable {

    /**
     * Kept fixed so Java serialization accepts streams written with this same value.
     */
    private static final long serialVersionUID = 1562287131593921987L;

    @SerializedName("country_id")
    private Long countryId;

    private String name;

    private boolean national;

    private Boolean placeholder;

    private Boolean women;

    private String youthClass;

    /**
     * Created with the Team so the colour accessors work on a fresh instance; setTeamSuit must not
     * be given null, or every colour accessor throws.
     */
    private TeamSuit teamSuit = new TeamSuit();

    /**
     * Returns a bare Team carrying only the parsed id, or null when the text is not a decimal
     * long, e.g. "42" gives id 42 and "4x" gives null; a null argument also throws
     * NumberFormatException inside parseLong and so gives null.
     */
    public static Team parseString(String id) {
        Team t = null;
        try {
            Long teamId = Long.parseLong(id);
            t = new Team();
            t.setId(teamId);
        } catch (NumberFormatException e) {
        }
        return t;
    }

    public Long getCountryId() {
        return countryId;
    }

    /**
     * National teams always get a women or men label, with a null women flag counting as men; club
     * teams get only a women label. The youth class follows after a space, e.g. a national women's
     * "U21" side gives the women label, a space, the u label, then "21".
     */
    public String getDescription(Context context) {
        StringBuilder builder = new StringBuilder();
        if (national) {
            builder.append(context.getString(Boolean.TRUE.equals(women) ? R.string.women : R.string.men));
        } else if (Boolean.TRUE.equals(women)) {
            builder.append(context.getString(R.string.women));
        }
        if (youthClass != null) {
            if (builder.length() > 0) {
                builder.append(" ");
            }
            builder.append(youthClass.replaceAll("U", context.getString(R.string.u)));
        }
        return builder.toString();
    }

    public Integer getHorizontalColor() {
        return teamSuit.horizontalColor;
    }

    public Integer getMainColor() {
        return teamSuit.mainColor;
    }

    public int getMainColorRGB() {
        return Util.toRgb(teamSuit.mainColor);
    }

    public String getName() {
        return name;
    }

    public String getNameWithDescription(Context context) {
        // Writes the normalised flag back into the field, so after this call getWomen returns
        // false instead of null.
        women = women == null ? false : women;
        StringBuilder builder = new StringBuilder();
        builder.append(name);
        // The bracketed suffix appears only when there is something to show, e.g. name "Lund",
        // women, youth "U19" gives "Lund (" + women label + " " + u label + "19)"; unlike
        // getDescription, the national flag is ignored.
        if (women || youthClass != null) {
            builder.append(" (");
            if (women) {
                builder.append(context.getString(R.string.women));
            }
            if (women && youthClass != null) {
                builder.append(" ");
            }
            if (youthClass != null) {
                builder.append(youthClass.replaceAll("U", context.getString(R.string.u)));
            }
            builder.append(")");
        }
        return builder.toString();
    }

    /**
     * Adds only the youth class in brackets, with the same "U" substitution; with no youth class
     * it returns the name alone.
     */
    public String getNameWithYouthLabel(Context context) {
        StringBuilder builder = new StringBuilder();
        builder.append(name);
        if (youthClass != null) {
            builder.append(" (");
            builder.append(youthClass.replaceAll("U", context.getString(R.string.u)));
            builder.append(")");
        }
        return builder.toString();
    }

    public Integer getNumberColor() {
        return teamSuit.numberColor;
    }

    public int getNumberColorRGB() {
        return Util.toRgb(teamSuit.numberColor);
    }

    public Boolean getPlaceholder() {
        return placeholder;
    }

    /**
     * A missing flag reads as false here, while getPlaceholder returns the raw value, including
     * null.
     */
    public boolean isPlaceholder() {
        return placeholder != null ? placeholder : false;
    }

    public Integer getSecondaryColor() {
        // A stored -1 means no secondary colour and is returned as null; the Integer is unboxed
        // and widened for the comparison with -1L. getSecondaryColorRGB passes the stored value on
        // without this check.
        return teamSuit.secondaryColor != null && teamSuit.secondaryColor == -1L ? null : teamSuit.secondaryColor;
    }

    public int getSecondaryColorRGB() {
        return Util.toRgb(teamSuit.secondaryColor);
    }

    public Integer getSleeveColor() {
        return teamSuit.sleeveColor;
    }

    public int getSleeveColorRGB() {
        return Util.toRgb(teamSuit.sleeveColor);
    }

    public Integer getSplit() {
        return teamSuit.splitColor;
    }

    public Integer getSquareColor() {
        return teamSuit.squareColor;
    }

    public Integer getVerticalColor() {
        return teamSuit.verticalColor;
    }

    public Boolean getWomen() {
        return women;
    }

    public String getYouthClass() {
        return youthClass;
    }

    public boolean isNational() {
        return national;
    }

    public TeamSuit getTeamSuit() {
        return teamSuit;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    public void setHorizontalColor(Integer horizontalColor) {
        teamSuit.horizontalColor = horizontalColor;
    }

    public void setMainColor(Integer mainColor) {
        teamSuit.mainColor = mainColor;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNational(boolean national) {
        this.national = national;
    }

    public void setNumberColor(Integer numberColor) {
        teamSuit.numberColor = numberColor;
    }

    public void setPlaceholder(Boolean placeholder) {
        this.placeholder = placeholder;
    }

    public void setSecondaryColor(Integer secondaryColor) {
        teamSuit.secondaryColor = secondaryColor;
    }

    public void setSleeveColor(Integer sleeveColor) {
        teamSuit.sleeveColor = sleeveColor;
    }

    public void setSplit(Integer splitColor) {
        teamSuit.splitColor = splitColor;
    }

    public void setSquareColor(Integer squareColor) {
        teamSuit.squareColor = squareColor;
    }

    public void setVerticalColor(Integer verticalColor) {
        teamSuit.verticalColor = verticalColor;
    }

    public void setWomen(Boolean women) {
        this.women = women;
    }

    public void setYouthClass(String youthClass) {
        this.youthClass = youthClass;
    }

    @Override
    public String toString() {
        // Gives "name [id]", e.g. "Lund [42]"; a null name prints as "null".
        return name + " [" + getId() + "]";
    }

    /**
     * Eight nullable colour values; the enclosing Team reads and writes these fields directly in
     * its colour accessors.
     */
    public static class TeamSuit implements Serializable {
        protected Integer mainColor;
        protected Integer secondaryColor;
        protected Integer verticalColor;
        protected Integer horizontalColor;
        protected Integer sleeveColor;
        protected Integer numberColor;
        protected Integer squareColor;
        protected Integer splitColor;
        private static final long serialVersionUID = -2404225110921568144L;
    }

    /**
     * Although it is declared after the nested class, this is an ordinary Team instance field and
     * is serialized with the team.
     */
    private String tagline;


    public String getTagline() {
        return tagline;
    }

    public void setTagline(String tagLine) {
        this.tagline = tagLine;
    }

    public void setTeamSuit(TeamSuit teamSuit) {
        this.teamSuit = teamSuit;
    }
}
