/*
 * Keeps match questions and their vote counts in sync between the remote service and the local
 * question tables, and records the user's own answers. Remote data is always fetched before a
 * transaction opens, so a network error leaves the database untouched. Reads return only published
 * questions, and vote eligibility is checked against blocked teams in the preferences and against
 * votes already stored.
 */
package se.velrivik.livescore.service;

import android.content.SharedPreferences;
import android.support.v4.util.LongSparseArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;

import se.velrivik.livescore.model.ForzaQuestionVote;
import se.velrivik.livescore.model.remote.ForzaQuestion;
import se.velrivik.livescore.model.remote.Match;
import se.velrivik.livescore.model.remote.Team;
import se.velrivik.livescore.remote.RemoteService;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.sql.ForzaQuestionDao;
import se.velrivik.livescore.sql.ForzaQuestionVoteDao;

public class QuestionService {

    private final RemoteService remoteService;
    private final ForzaQuestionDao questionDao;
    private final ForzaQuestionVoteDao questionVoteDao;
    private final SharedPreferences preferences;

    public QuestionService(RemoteService remoteService, ForzaQuestionDao questionDao, ForzaQuestionVoteDao questionVoteDao, SharedPreferences preferences) {
        this.remoteService = remoteService;
        this.questionDao = questionDao;
        this.questionVoteDao = questionVoteDao;
        this.preferences = preferences;
    }

    public Collection<ForzaQuestion> fetchPreMatchQuestions(Match match) throws IOException {
        Collection<ForzaQuestion> questions = remoteService.getPreMatchQuestion(match);
        LongSparseArray<Collection<ForzaQuestion.Answer>> votes = remoteService.getQuestionVotesForMatch(match);
        questionDao.beginTransaction();
        try {
            // Questions are saved before the vote counts are applied, so each count update can
            // find the question it belongs to.
            for (ForzaQuestion question : questions) {
                questionDao.save(question);
            }
            for (int i = 0, size = votes.size(); i < size; i++) {
                questionDao.updateVotes(votes.valueAt(i));
            }
            questionDao.setTransactionSuccessful();
        } finally {
            questionDao.endTransaction();
        }
        return questions;
    }

    /**
     * Refreshes the vote counts only when there are questions to show. These updates run without a
     * transaction, and a network error is only logged. The input collection is returned unchanged.
     */
    public Collection<ForzaQuestion> saveQuestionVotes(Match match, Collection<ForzaQuestion> questions){
        if (questions != null && !questions.isEmpty()) {
            try {
                LongSparseArray<Collection<ForzaQuestion.Answer>> votes = remoteService.getQuestionVotesForMatch(match);
                for (int i = 0, size = votes.size(); i < size; i++) {
                    questionDao.updateVotes(votes.valueAt(i));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return questions;
    }


    public Collection<ForzaQuestion> getPublishedQuestions(Match match){
        // When questions are unavailable the result is null, whereas filterPublished returns an
        // empty list when no question is published; callers must handle both.
        if(se.velrivik.livescore.SettingsHelper.isQuestionAvailable(preferences)) {
            Collection<ForzaQuestion> questions = questionDao.findForObject(match);
            questionVoteDao.attachVotes(questions);
            return filterPublished(questions);
        } else {
            return null;
        }
    }

    /**
     * The vote is committed locally before being sent. If the send throws IOException, the local
     * vote stays, and canVote will then report false for that id.
     */
    public void submitVote(ForzaQuestionVote vote, Team team) throws IOException {
        questionVoteDao.beginTransaction();
        try {
            questionVoteDao.insertVote(vote);
            questionVoteDao.setTransactionSuccessful();
        } finally {
            questionVoteDao.endTransaction();
        }
        remoteService.voteOnForzaQuestion(vote, team);
    }

    /**
     * Used by MainActivity's question push: the newest stored questions whose publish time has
     * passed, at most count of them, the published ones.
     */
    public Collection<ForzaQuestion> getQuestions(int count) {
        return filterPublished(questionDao.findLatest(count));
    }

    private Collection<ForzaQuestion> filterPublished(Collection<ForzaQuestion> in){
        // Always returns a new list. A null input gives an empty list, and null entries and
        // unpublished questions are dropped.
        Collection<ForzaQuestion> out = new ArrayList<ForzaQuestion>();
        if (in != null) {
            for(ForzaQuestion forzaQuestion : in){
                if(forzaQuestion != null && forzaQuestion.isPublished()){
                    out.add(forzaQuestion);
                }
            }
        }
        return out;
    }

    /**
     * Only the type "match" is checked. Here entityType is parsed as the id to look up and
     * entityVote as the team id. Example: canVote("123", "match", "45") returns false if team 45
     * is blocked, or if a vote is stored for id 123, and true otherwise.
     */
    public boolean canVote(String entityType, String type, String entityVote) {
        if ("match".equals(type)) {
            try {
                long matchId = Long.parseLong(entityType);
                long teamId = Long.parseLong(entityVote);
                if (SettingsHelper.isVoteBlocked(preferences, teamId)) {
                    return false;
                }
                questionVoteDao.beginTransaction();
                try {
                    Object vote = questionVoteDao.findByQuestionId(matchId);
                    questionVoteDao.setTransactionSuccessful();
                    return vote == null;
                } finally {
                    questionVoteDao.endTransaction();
                }
            } catch (NumberFormatException e) {
                //Do nothing
            }
        }
        return true;
    }
}
