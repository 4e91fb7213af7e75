/*
 * Both Player classes go through Java serialization after one goal is added to their lineup
 * indicators. The copy must keep the id and the goal count, so the indicators object has to be
 * written along with the player. The two classes name their goal getter differently.
 */
package se.velrivik.livescore.legacy.api;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

import se.velrivik.livescore.legacy.api.model.entities.Player;

public class PlayerSerializationTest {

    @Test
    public void aLineupPlayerIsWrittenAndReadBackWithItsIndicators() throws Exception {
        Player player = new Player();
        player.setId(81008);
        // increaseGoals is called once, so the copy is expected to report 1.
        player.getPlayerLineupIndicators().increaseGoals();
        Player copy = writtenAndReadBack(player);
        assertEquals(81008, copy.getId());
        assertEquals(1, copy.getPlayerLineupIndicators().getGoalCount());
    }

    @Test
    public void anOlderLineupPlayerIsWrittenAndReadBackWithItsIndicators() throws Exception {
        se.velrivik.livescore.model.remote.old_entities.Player player = new se.velrivik.livescore.model.remote.old_entities.Player();
        player.setId(81008);
        player.getPlayerLineupIndicators().increaseGoals();
        se.velrivik.livescore.model.remote.old_entities.Player copy = writtenAndReadBack(player);
        assertEquals(81008, copy.getId());
        assertEquals(1, copy.getPlayerLineupIndicators().getGoals());
    }

    @SuppressWarnings("unchecked")
    private static <T> T writtenAndReadBack(T object) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }
}
