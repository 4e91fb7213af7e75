package se.velrivik.livescore.model;

import se.velrivik.livescore.notifications.core.NotificationType;

/**
 * A push notification received for a match, as NotificationDao stores it (one row each).
 */
public class MatchNotification {

    private Long id;
    private Long matchId;
    private String header;
    private String body;
    private String extraBody;
    private String adText;
    private NotificationType type;
    private Long eventId;
    private String messageId;
    private String sender;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public Long getMatchId() { return matchId; }
    public void setMatchId(Long matchId) { this.matchId = matchId; }
    public String getHeader() { return header; }
    public void setHeader(String header) { this.header = header; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public String getExtraBody() { return extraBody; }
    public void setExtraBody(String extraBody) { this.extraBody = extraBody; }
    public String getAdText() { return adText; }
    public void setAdText(String adText) { this.adText = adText; }
    public NotificationType getType() { return type; }
    public void setType(NotificationType type) { this.type = type; }
    public Long getEventId() { return eventId; }
    public void setEventId(Long eventId) { this.eventId = eventId; }
    public String getMessageId() { return messageId; }
    public void setMessageId(String messageId) { this.messageId = messageId; }
    public String getSender() { return sender; }
    public void setSender(String sender) { this.sender = sender; }
}
