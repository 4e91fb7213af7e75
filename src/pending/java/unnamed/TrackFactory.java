/*
 * Produces track data for an int, a track group and an int array of tracks.
 */
package unnamed;

public interface TrackFactory {
    EmptyObjectList getTrackData(int i, TrackGroupInfo trackGroup, int[] tracks);
}
