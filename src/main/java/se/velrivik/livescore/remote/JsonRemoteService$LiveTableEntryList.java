package se.velrivik.livescore.remote;

import java.util.ArrayList;

import se.velrivik.livescore.model.remote.LiveTableEntry;

/**
 * This concrete subclass keeps the LiveTableEntry element type past erasure, so a mapper can read
 * a JSON array given only this class.
 */
public class JsonRemoteService$LiveTableEntryList extends ArrayList<LiveTableEntry> {
}
