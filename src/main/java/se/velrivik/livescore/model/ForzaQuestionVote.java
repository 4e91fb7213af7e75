/*
 * Getter/setter bean for one vote on a ForzaQuestion, holding the question id, a timestamp and the
 * chosen answer; each is null until set.
 */
package se.velrivik.livescore.model;

import java.util.Date;

import se.velrivik.livescore.model.remote.ForzaQuestion;

public class ForzaQuestionVote {

	private Long questionId;
	private Date timeStamp;
	private ForzaQuestion.Answer answer;
	
	/**
	 * Constant -1 that this class defines but never sets or checks.
	 */
	public static final Long SKIP_VOTE = -1L;

	public Long getQuestionId() {
		return questionId;
	}

	public void setQuestionId(Long questionId) {
		this.questionId = questionId;
	}

	public Date getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}
	
	public ForzaQuestion.Answer getAnswer() {
		return answer;
	}
	
	public void setAnswer(ForzaQuestion.Answer answer) {
		this.answer = answer;
	}
	
}
