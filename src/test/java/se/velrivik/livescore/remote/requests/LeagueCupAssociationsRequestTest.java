/*
 * Feeds inline JSON through a Jackson parser into LeagueCupAssociationsRequest.parse and checks
 * the model objects it builds. One request instance, made with the application, serves both tests.
 */
package se.velrivik.livescore.remote.requests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.core.JsonFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.model.remote.old_entities.LeagueCupAssociation;

/** The legacy league-cup association reply, parsed by the app's request into its model objects. */
@RunWith(RobolectricTestRunner.class)
public class LeagueCupAssociationsRequestTest {

    private final LeagueCupAssociationsRequest request =
            new LeagueCupAssociationsRequest((ForzaApplication) RuntimeEnvironment.getApplication(), 3);

    @Test
    public void eachLeagueKeepsItsTournamentAndItsCups() throws Exception {
        // The second object lists its keys in another order and has an empty cup array, so parsing
        // must go by key name, not position, and accept no cups.
        String json = "[{\"league_id\":11,\"unique_tournament_id\":5,\"associated_cup_ids\":[7,8]},"
                + "{\"associated_cup_ids\":[],\"league_id\":12,\"unique_tournament_id\":6}]";

        // The result is copied into a list so entries can be read by index in reply order.
        List<LeagueCupAssociation> parsed = new ArrayList<>(request.parse(new JsonFactory().createParser(json)));

        assertEquals(2, parsed.size());
        assertEquals(11, parsed.get(0).getLeagueId());
        assertEquals(5, parsed.get(0).getUniqueTournamentId());
        // Cup ids come back boxed as Long, so the expected list uses 7L and 8L, not plain ints.
        assertEquals(Arrays.asList(7L, 8L), parsed.get(0).getAssociatedCupIds());
        assertEquals(12, parsed.get(1).getLeagueId());
        assertTrue(parsed.get(1).getAssociatedCupIds().isEmpty());
    }

    @Test
    public void noReplyGivesNoAssociations() throws Exception {
        // A null parser yields an empty collection, not an exception.
        assertTrue(request.parse(null).isEmpty());
    }
}
