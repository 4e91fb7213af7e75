/*
 * Models a poll question shown around matches, with its answers, an optional sponsor, team
 * conditions and publish window. Each nested enum turns server strings into constants, with its
 * own fallback for unknown strings. Conditions travel as a ';'-joined string: getConditionList
 * writes it and setConditionsFromConditionsList reads it back into the shared conditions
 * collection. getPreMatchQuestion checks those conditions to choose one question for a match. Vote
 * percentages and sponsor image URLs are derived from the answers and the sponsor.
 */
package se.velrivik.livescore.model.remote;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import se.velrivik.livescore.R;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.ForzaQuestionVote;

public class ForzaQuestion {

	/**
	 * The server calls COMPLEX "multiple". Any unknown or null name falls back to SIMPLE, because
	 * equals(null) is false for every constant.
	 */
	public enum Kind{
		SIMPLE("simple"), COMPLEX("multiple");

		private final String serverName;
		Kind(String serverName) {
			this.serverName = serverName;
		}

		public static Kind fromServerName(String serverName){
			for(Kind kind: Kind.values()){
				if(kind.serverName.equals(serverName))
					return kind;
			}
			return SIMPLE;
		}
	}

	public static enum Condition{
		TEAM1("team1"), TEAM2("team2");
		private String serverName;

		Condition(String serverName){
			this.serverName = serverName;
		}

		/**
		 * Unknown names give null rather than a default. Those nulls end up in the conditions
		 * collection, where getConditionList skips them.
		 */
		public static Condition fromServerName(String serverName){
			for(Condition item: Condition.values()){
				if(item.serverName.equals(serverName))
					return item;
			}
			return null;
		}
	}

	public static enum Sentiment{
		POSITIVE("positive", R.color.interactive_secondary), NEGATIVE("negative", R.color.substitute_text_out), 
		NEUTRAL("neutral", R.color.main_text), SKIP("skip", 0), PROCEED("proceed", 0);
		private String serverName;
		private int colorResource;

		Sentiment(String serverName, int colorResourceId){
			this.serverName = serverName;
			this.colorResource = colorResourceId;
		}

		/**
		 * Unknown or null names fall back to NEUTRAL.
		 */
		public static Sentiment fromServerName(String serverName){
			for(Sentiment item : Sentiment.values()){
				if(item.serverName.equals(serverName))
					return item;
			}
			return Sentiment.NEUTRAL;
		}

		/**
		 * SKIP and PROCEED carry resource 0 and get 0x00FFFFFF, white with zero alpha, which is
		 * fully transparent.
		 */
		public int getColor(Context context){
			if(colorResource != 0)
				return Util.getColor(context, colorResource);
			return 0x00FFFFFF;
		}
	}

	public static class Answer{
		private long id;
		private String body;
		private Sentiment sentiment;
		/**
		 * Boxed, so it may be null. getVotePercentage unboxes it for every answer and needs all
		 * counts to be set.
		 */
		private Integer votes;

		public Answer(){

		}

		public long getId() {
			return id;
		}
		public void setId(long id) {
			this.id = id;
		}
		public String getBody() {
			return body;
		}
		public void setBody(String body) {
			this.body = body;
		}
		public Sentiment getSentiment() {
			return sentiment;
		}
		public void setSentiment(Sentiment sentiment) {
			this.sentiment = sentiment;
		}

		public Integer getVotes() {
			return votes;
		}

		public void setVotes(Integer votes) {
			this.votes = votes;
		}

		/**
		 * Hash and equality use only id, so two answers with the same id count as one in sets,
		 * whatever their body or votes.
		 */
		@Override
		public int hashCode() {
			final int prime = 31;
			int result = 1;
			// Folds the 64-bit id into 32 bits by XOR-ing its high half into its low half.
			result = prime * result + (int) (id ^ (id >>> 32));
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			if (getClass() != obj.getClass())
				return false;
			Answer other = (Answer) obj;
			if (id != other.id)
				return false;
			return true;
		}

	}

	public static class Sponsor{

		public static final String BASE_URL = "https://images.sportsapp.example/sponsors/";


		public enum Size{
			SMALL(18, "180x18"), MEDIUM(27, "270x27"), LARGE(36, "360x36"), HUGE(54, "540x54");
			private int height;
			private String sizeString;

			Size(int height, String sizeString) {
				this.height = height;
				this.sizeString = sizeString;
			}

			/**
			 * Picks the largest size whose height does not exceed the request. For example, 40
			 * gives "360x36", 30 gives "270x27", and anything under 27, including 0 or negatives,
			 * gives "180x18".
			 */
			public static String getSizeStringForHeight(int height){
				if(height >= Size.HUGE.height)
					return Size.HUGE.sizeString;
				else if(height >= Size.LARGE.height)
					return Size.LARGE.sizeString;
				else if(height >= Size.MEDIUM.height)
					return Size.MEDIUM.sizeString;
				return Size.SMALL.sizeString;
			}
		}

		private long id;

		public Sponsor(long id){
			this.id = id;
		}

		public Sponsor(){

		}

		public long getId() {
			return id;
		}

		public void setId(long id) {
			this.id = id;
		}
	}

	private long id;
	private String body;
	private Kind kind;
	private Sponsor sponsor;
	private Collection<Answer> answers;
	/**
	 * Starts as an empty list, so parsing can append and matching can query before any setter
	 * runs.
	 */
	private Collection<Condition> conditions = new ArrayList<Condition>();
	private Date publishAt;
	private Date answerUntil;
	private boolean published;
	private ForzaQuestionVote vote;
	private IdObject context;


	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getBody() {
		return body;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public Kind getKind() {
		return kind;
	}
	public void setKind(Kind kind) {
		this.kind = kind;
	}
	public Sponsor getSponsor() {
		return sponsor;
	}
	public void setSponsor(Sponsor sponsor) {
		this.sponsor = sponsor;
	}
	public Collection<Answer> getAnswers() {
		return answers;
	}
	public void setAnswers(Collection<Answer> answers) {
		this.answers = answers;
	}
	public Collection<Condition> getConditions() {
		return conditions;
	}
	public void setConditions(Collection<Condition> conditions) {
		this.conditions = conditions;
	}
	public Date getPublishAt() {
		return publishAt;
	}
	public void setPublishAt(Date publishAt) {
		this.publishAt = publishAt;
	}
	public boolean isPublished() {
		return published;
	}
	public void setPublished(boolean published) {
		this.published = published;
	}
	public ForzaQuestionVote getVote() {
		return vote;
	}
	public void setVote(ForzaQuestionVote vote) {
		this.vote = vote;
	}
	public IdObject getContext() {
		return context;
	}
	public void setContext(IdObject context) {
		this.context = context;
	}
	public Date getAnswerUntil() {
		return answerUntil;
	}
	public void setAnswerUntil(Date answerUntil) {
		this.answerUntil = answerUntil;
	}


	/**
	 * The HashSet drops duplicates, and the join order follows its iteration order, not insertion
	 * order. For example, [TEAM1, TEAM1, null] yields "team1".
	 */
	public String getConditionList(){
		Set<String> conds = new HashSet<String>();
		for(Condition cond : conditions)
			if(cond != null)
				conds.add(cond.serverName);
		return TextUtils.join(";", conds);
	}

	/**
	 * Appends to the existing conditions without clearing them first; each unknown token adds a
	 * null entry.
	 */
	public void setConditionsFromConditionsList(String conditionsList){
		if(conditionsList != null){
			String[] conds = TextUtils.split(conditionsList, ";");
			for(String cond : conds)
				conditions.add(Condition.fromServerName(cond));
		}
	}

	/**
	 * TEAM1 tests the home side and TEAM2 the away side. With both present, either followed team
	 * is enough. With neither, the question always passes.
	 */
	private boolean shouldBeDisplayedForMatch(Match match){
		if(conditions.contains(Condition.TEAM1) || conditions.contains(Condition.TEAM2)){
			if(conditions.contains(Condition.TEAM1)){
				if(match.isHomeTeamFollowed())
					return true;
			}
			if(conditions.contains(Condition.TEAM2)){
				if(match.isAwayTeamFollowed())
					return true;
			}
		}else{
			// No team condition: shown for every match
			return true;
		}
		return false;
	}

	/**
	 * Returns null for a null or empty collection, or when nothing matches.
	 */
	public static ForzaQuestion getPreMatchQuestion(Collection<ForzaQuestion> questions, Match match, Long questionId){
		if(questions != null && !questions.isEmpty()){
			List<ForzaQuestion> matchingQuestions = new ArrayList<ForzaQuestion>();
			
			for(ForzaQuestion q : questions){
				// An id match returns at once, skipping the condition check and any later
				// candidates. Unboxing questionId makes this a value comparison.
				if(questionId != null && q.getId() == questionId)
					return q;
				
				if(q.shouldBeDisplayedForMatch(match))
					matchingQuestions.add(q);
			}

			// With several matches, the one with the latest publishAt wins and ties keep the
			// earlier one; despite its name, oldest holds the newest. Every matching question
			// needs a non-null publishAt here.
			if(matchingQuestions.size() > 1){
				//pick the most recently published
				ForzaQuestion oldest = matchingQuestions.get(0);

				for(int i = 1; i < matchingQuestions.size(); i++){
					if(matchingQuestions.get(i).getPublishAt().after(oldest.publishAt))
						oldest = matchingQuestions.get(i);
				}
				return oldest;
			}else if(matchingQuestions.size() == 1){
				//just return the only one
				return matchingQuestions.get(0);
			}
		}
		return null;
	}

	/**
	 * The share is taken over all answers' votes and rounded. For example, with votes 3 and 1,
	 * answer 3 gives 3 / 4 * 100 = 75. When every count is 0, the float division gives NaN and
	 * Math.round returns 0.
	 */
	public int getVotePercentage(Answer answer){
		int sum = 0;
		for(Answer a : answers){
			sum += a.getVotes();
		}
		float percentage = ((float)answer.getVotes().intValue()) / (1.0f * sum) * 100;
		return Math.round(percentage);
	}

	/**
	 * Needs a non-null sponsor. For example, height 30 and sponsor id 7 give BASE_URL +
	 * "270x27/7.png".
	 */
	public String getSponsorURL(int height){
		String link = Sponsor.BASE_URL;
		link += Sponsor.Size.getSizeStringForHeight(height)+"/";
		link += sponsor.getId()+".png";
		return link;

	}

	@Override
	public String toString() {
		// Prints only the ids of context and sponsor, not the whole objects.
		return "ForzaQuestion [id=" + id + ", context=" + (context != null ? context.getId() : "null") + ", body="
				+ body + ", kind=" + kind + ", sponsor=" + (sponsor != null ? sponsor.getId() : "null") 
				+ ", answers=" + answers
				+ ", conditions=" + conditions + ", publishAt=" + publishAt + ", answerUntil=" + answerUntil
				+ ", published=" + published + ", vote=" + vote + "]";
	}

}
