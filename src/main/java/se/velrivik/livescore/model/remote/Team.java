/*
 * Holds a team's identity, naming details and kit colors as received from the server, and builds
 * localized display labels from them. The Gson annotation maps the JSON name country_id onto
 * countryId. The kit colors live in a nested TeamSuit, and every color accessor reads and writes
 * through it. Label builders take an Android Context to resolve string resources, and parseString
 * creates a team that has only an id from text.
 */
package se.velrivik.livescore.model.remote;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.Util;

public class Team extends IdObject implements Serializable {

    private static final long serialVersionUID = 1562287131593921987L;
    private String tagline;
    /**
     * Boxed so that an absent value stays null; isPlaceholder reads null as false, while
     * getPlaceholder returns it as is.
     */
    private Boolean placeholder;
    private String name;
    private String youthClass;
    /**
     * Null means unknown. getNameWithDescription overwrites a null with false, while
     * getDescription only tests for Boolean.TRUE and leaves it null.
     */
    private Boolean women;

    @SerializedName("country_id")
    private Long countryId;

    /**
     * In getDescription this decides whether a men label is shown for a team whose women flag is
     * not true.
     */
    private boolean national;
    /**
     * Starts as an empty suit so that the color getters and setters below, which dereference
     * teamSuit directly, work before any colors are set.
     */
    private TeamSuit teamSuit = new TeamSuit();

    public String getTagline() {
        return tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public Boolean getPlaceholder() {
        return placeholder;
    }

    public boolean isPlaceholder() {
        return placeholder != null ? placeholder : false;
    }

    public void setPlaceholder(Boolean placeholder) {
        this.placeholder = placeholder;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getYouthClass() {
        return youthClass;
    }

    public void setYouthClass(String youthClass) {
        this.youthClass = youthClass;
    }

    public Boolean getWomen() {
        return women;
    }

    public void setWomen(Boolean women) {
        this.women = women;
    }

    public Long getCountryId() {
        return countryId;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    public boolean isNational() {
        return national;
    }

    public void setNational(boolean national) {
        this.national = national;
    }

    /**
     * Builds the name plus a parenthesized suffix holding the women label, the youth class, or
     * both separated by a space; with neither, the bare name is returned. Each capital U in the
     * youth class is replaced by the localized u string. Example: name Rovers, women true and
     * youth class U17 gives Rovers, then the women string, a space, the u string and 17 in
     * parentheses.
     */
    public String getNameWithDescription(Context context) {
        // Side effect: a null women flag is stored back as false, so getWomen returns false rather
        // than null after this call.
        women = women == null ? false : women;
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        if (women || youthClass != null) {
            sb.append(" (");
            if (women) {
                sb.append(context.getString(R.string.women));
            }

            if (women && youthClass != null) {
                sb.append(" ");
            }

            if (youthClass != null) {
                sb.append(youthClass.replaceAll("U", context.getString(R.string.u)));
            }
            sb.append(")");
        }
        return sb.toString();
    }

    /**
     * Unlike getNameWithDescription, this returns only the suffix text, with no name or
     * parentheses. National teams always get a women or men label, and a null women flag counts as
     * men. Other teams get the women label only when women is TRUE. The result is an empty string
     * for a non-national, non-women team with no youth class.
     */
    public String getDescription(Context context) {
        final StringBuilder sb = new StringBuilder();

        if (national) {
            sb.append(context.getString(Boolean.TRUE.equals(women) ? R.string.women : R.string.men));
        } else {
            if (Boolean.TRUE.equals(women)) {
                sb.append(context.getString(R.string.women));
            }
        }

        if (youthClass != null) {
            // Adds the separator only when a gender label comes before it; for example, a national
            // men's team with U21 gives the men string, a space, then the converted U21.
            if (sb.length() > 0) {
                sb.append(" ");
            }

            sb.append(youthClass.replaceAll("U", context.getString(R.string.u)));
        }
        return sb.toString();
    }

    /**
     * Colors
     */

    public TeamSuit getTeamSuit() {
        // Returns the suit object itself, so changes made to it show up in this team's color
        // getters.
        return teamSuit;
    }

    public void setTeamSuit(TeamSuit teamSuit) {
        this.teamSuit = teamSuit;
    }

    public Integer getMainColor() {
        return teamSuit.mainColor;
    }

    public int getMainColorRGB() {
        return Util.toRgb(teamSuit.mainColor);
    }

    public void setMainColor(Integer mainColor) {
        this.teamSuit.mainColor = mainColor;
    }

    public Integer getSecondaryColor() {
        // A stored value of -1 is reported as no secondary color. getSecondaryColorRGB below does
        // not apply this check and passes -1 on to Util.toRgb.
        if (teamSuit.secondaryColor != null && teamSuit.secondaryColor == -1L) {
            return null;
        }

        return teamSuit.secondaryColor;
    }

    public int getSecondaryColorRGB() {
        return Util.toRgb(teamSuit.secondaryColor);
    }

    public void setSecondaryColor(Integer secondaryColor) {
        this.teamSuit.secondaryColor = secondaryColor;
    }

    public Integer getSleeveColor() {
        return teamSuit.sleeveColor;
    }

    public int getSleeveColorRGB() {
        return Util.toRgb(teamSuit.sleeveColor);
    }

    public void setSleeveColor(Integer sleeveColor) {
        this.teamSuit.sleeveColor = sleeveColor;
    }

    /**
     * jersey
     */

    public Integer getSquareColor() {
        return teamSuit.squareColor;
    }

    public int getSquareColorRGB() {
        return Util.toRgb(teamSuit.squareColor);
    }

    public void setSquareColor(Integer squareColor) {
        this.teamSuit.squareColor = squareColor;
    }

    public Integer getHorizontalColor() {
        return teamSuit.horizontalColor;
    }

    public int getHorizontalColorRGB() {
        return Util.toRgb(teamSuit.horizontalColor);
    }

    public void setHorizontalColor(Integer horizontalColor) {
        this.teamSuit.horizontalColor = horizontalColor;
    }

    public Integer getVerticalColor() {
        return teamSuit.verticalColor;
    }

    public int getVerticalColorRGB() {
        return Util.toRgb(teamSuit.verticalColor);
    }

    public void setVerticalColor(Integer verticalColor) {
        this.teamSuit.verticalColor = verticalColor;
    }

    /**
     * Reads splitColor, as does setSplit, despite the shorter accessor name.
     */
    public Integer getSplit() {
        return teamSuit.splitColor;
    }

    public int getSplitColorRGB() {
        return Util.toRgb(teamSuit.splitColor);
    }

    public void setSplit(Integer splitColor) {
        this.teamSuit.splitColor = splitColor;
    }

    public Integer getNumberColor() {
        return teamSuit.numberColor;
    }

    public int getNumberColorRGB() {
        return Util.toRgb(teamSuit.numberColor);
    }

    public void setNumberColor(Integer numberColor) {
        this.teamSuit.numberColor = numberColor;
    }

    /**
     * Works like getNameWithDescription but ignores the women flag. Rovers with U17 gives Rovers,
     * then the u string and 17 in parentheses; Rovers with no youth class gives just Rovers.
     */
    public String getNameWithYouthLabel(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        if (youthClass != null) {
            sb.append(" (");
            sb.append(youthClass.replaceAll("U", context.getString(R.string.u)));
            sb.append(")");
        }
        return sb.toString();
    }

    /**
     * Turns a decimal id string into a Team with only its id set. Long.parseLong throws
     * NumberFormatException for null, empty or non-numeric text, so those inputs return null. For
     * example, "42" gives a team with id 42, and "abc" gives null.
     */
    public static Team parseString(String string) {
        try {
            Long teamId = Long.parseLong(string);
            Team team = new Team();
            team.setId(teamId);
            return team;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // Prints the name and id, e.g. Rovers [42]; a team built by parseString has no name, so
        // null is printed before the id.
        return name + " [" + getId() + "]";
    }


    /**
     * Holder of kit colors. Team reads and writes these fields directly through its color
     * accessors, and null means no color of that kind.
     */
    public static class TeamSuit implements Serializable {
        private static final long serialVersionUID = -2404225110921568144L;
        protected Integer mainColor;
        protected Integer secondaryColor;

        protected Integer squareColor;

        protected Integer horizontalColor;

        protected Integer verticalColor;

        protected Integer splitColor;

        protected Integer sleeveColor;

        protected Integer numberColor;
    }

}
