/*
 * Fetches the playoff trees of one unique tournament and binds the response to a
 * PlayoffTreeWrapper with the mapper from getObjectMapperForMatch. When binding yields no trees,
 * it returns null. Otherwise it walks the first tree, calling setMatch on each node, before
 * returning the wrapper.
 */
package se.velrivik.livescore.remote.requests;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.activities.playofftree.PlayoffTree;
import se.velrivik.livescore.activities.playofftree.PlayoffTreeWrapper;
import se.velrivik.livescore.legacy.api.model.entities.UniqueTournament;

public class UniqueTournamentPlayoffTreesRequest extends JsonRemoteRequest<PlayoffTreeWrapper> {


    public UniqueTournamentPlayoffTreesRequest(ForzaApplication pApp,  UniqueTournament tournament) {
		super(pApp, "/unique_tournaments/" + tournament.getId() + "/playoff_trees");
	}

    /**
     * The recursion visits the left subtree, then the right, then the node itself, so each node is
     * handled once and children come before parents. Recursion depth grows with the height of the
     * tree.
     */
    private void saveTreeMatchToDatabase(PlayoffTree root)
    {
        if(root.getLeftChild()!=null)
        {
            saveTreeMatchToDatabase(root.getLeftChild());
        }
        if(root.getRightChild()!=null)
        {
            saveTreeMatchToDatabase(root.getRightChild());
        }
        root.setMatch(root.getMatch());

    }
	@Override protected PlayoffTreeWrapper parse(final JsonParser pParser) throws IOException {
        if(pParser==null)
        {
            return null;
        }
        ObjectMapper mapper = getObjectMapperForMatch();
        PlayoffTreeWrapper tree=null;
        try {
            tree= mapper.readValue(pParser, PlayoffTreeWrapper.class);
        } catch (JsonMappingException e) {
            e.printStackTrace();
        }
        // Null, not an empty wrapper, is the result for a failed binding, a missing tree list or
        // an empty one.
        if(tree==null||tree.getPlayoffTrees()==null||tree.getPlayoffTrees().isEmpty())
            return null;
        // Only the first tree in the list is walked; any further trees are returned untouched.
        saveTreeMatchToDatabase(tree.getPlayoffTrees().get(0));
        return tree;
	}
}
