/*
 * Serializable value holder for one ad's eight text fields: left and right titles and bodies, a
 * button, an icon, a link and an event type. Each setter only stores its argument, except setLink,
 * which also logs the new value, and toString lists every field.
 */
package se.velrivik.livescore.ads;

import java.io.Serializable;

import se.velrivik.livescore.misc.ForzaLogger;

public class MostLikelyAdData implements Serializable {
    private String button;
    private String eventType;
    private String icon;
    private String leftBody;
    private String leftTitle;
    private String link;
    private String rightBody;
    private String rightTitle;

    public String getButton() {
        return button;
    }

    public String getEventType() {
        return eventType;
    }

    public String getIcon() {
        return icon;
    }

    public String getLeftBody() {
        return leftBody;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public String getLink() {
        return link;
    }

    public String getRightBody() {
        return rightBody;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLeftBody(String leftBody) {
        this.leftBody = leftBody;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public void setLink(String link) {
        // Every link assignment is logged under the same tag before it is stored, including null,
        // which prints as "null".
        ForzaLogger.log("moztlajkly", "Set link: " + link);
        this.link = link;
    }

    public void setRightBody(String rightBody) {
        this.rightBody = rightBody;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    @Override
    public String toString() {
        // Fields appear left side first, then right side, then button, icon, link and event type,
        // which is not declaration order; unset fields print as null.
        return "MostLikelyAdData{" +
                ", leftTitle='" + leftTitle + '\'' +
                ", leftBody='" + leftBody + '\'' +
                ", rightTitle='" + rightTitle + '\'' +
                ", rightBody='" + rightBody + '\'' +
                ", button='" + button + '\'' +
                ", icon='" + icon + '\'' +
                ", link='" + link + '\'' +
                ", eventType='" + eventType + '\'' +
                '}';
    }
}
