package se.velrivik.livescore.model;

import se.velrivik.livescore.legacy.api.model.entities.IdObject;

/**
 * Campaign subscription built from an id and a raw server type name.
 */
public class CampaignSubscription extends Subscription<CampaignSubscription.CampaignObject> {

    private String objectType;

    public CampaignSubscription(long objectId, String campaignNotificationType) {
        // The name may match no NotificationType, which getNotificationType handles.
        super(CampaignObject.class, objectId, NotificationType.fromServerTypeName(campaignNotificationType));
        this.campaignNotificationType = campaignNotificationType;
    }

    public CampaignSubscription(CampaignObject object, String campaignNotificationType) {
        this(object.getId(), campaignNotificationType);
    }

    @Override
    public NotificationType getNotificationType() {
        NotificationType type = super.getNotificationType();
        if(type == null){
            // GOAL stands in unchanged; the campaign's own name is sent (getServerTypeName).
            type = NotificationType.GOAL;
        }
        return type;
    }

    /**
     * The type name sent to the server: the matching NotificationType's, else the campaign's own.
     */
    public String getServerTypeName() {
        NotificationType type = super.getNotificationType();
        return type != null ? type.getServerTypeName() : campaignNotificationType;
    }

    private String campaignNotificationType;

    public static class CampaignObject extends IdObject {
        private static final long serialVersionUID = 7206566800919512760L;
    }

    /**
     * @return the objectType
     */
    public String getObjectType() {
        // Null unless setObjectType was called, because no constructor sets it.
        return objectType;
    }

    /**
     * @param objectType the objectType to set
     */
    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }
}
