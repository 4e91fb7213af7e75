package se.velrivik.livescore.model.remote;

/**
 * When a match's live table (or current period) was last updated, under the name the live feed
 * request and LiveTableMetaDataDao import: the same stamp as old_entities.LiveFeedTimeStamp.
 */
public class LiveFeedTimeStamp extends se.velrivik.livescore.model.remote.old_entities.LiveFeedTimeStamp {

	private static final long serialVersionUID = 1L;
}
