package se.velrivik.livescore.remote;

import java.util.ArrayList;

import se.velrivik.livescore.model.remote.Stat;

/**
 * This concrete subclass keeps the Stat element type past erasure, so a mapper can read a JSON
 * array given only this class.
 */
public class JsonRemoteService$MatchStatList extends ArrayList<Stat> {
}
