/*
 * Renders a multiple-choice question in two stages: a row with answer and skip buttons, and an
 * answer list that takes its place. bind() wires both buttons to report a PROCEED or SKIP
 * sentiment. It then builds clickable answer rows if the question is still open, or otherwise
 * calls showResults() to build rows with percentages and the chosen answer highlighted.
 * populateAnswers() reuses existing rows by position and inflates new ones only when it needs
 * more. animateAnswersVisibility() swaps the button row for the list and can grow the list's
 * height.
 */
package se.velrivik.livescore.view;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;
import java.util.Locale;

import se.velrivik.livescore.ForzaApplication;
import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.MatchInfo;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.model.remote.ForzaQuestion;
import se.velrivik.livescore.model.remote.ForzaQuestion.Answer;
import se.velrivik.livescore.model.remote.ForzaQuestion.Sentiment;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.theme.ForzaTheme;

public class MultipleChoiceQuestionView extends FrameLayout {

	/**
	 * The answer and skip buttons pass newly built Answer objects that carry only a PROCEED or
	 * SKIP sentiment. Answer rows pass the question's own option.
	 */
	public interface OnClickListener {
		public void onAnswerClick(Answer answer);
	}

	private TextView answerButton;
	private ViewGroup buttonContainer;
	private ViewGroup answersContainer;
	private TextView skipButton;
	private TextView questionText;
	private ForzaTheme theme;

	public MultipleChoiceQuestionView(Context context, AttributeSet attrs,
									  int defStyle) {
		super(context, attrs, defStyle);
		initViews(context, attrs);
	}

	public MultipleChoiceQuestionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context, attrs);
	}

	public MultipleChoiceQuestionView(Context context) {
		super(context);
		initViews(context, null);
	}

	private void initViews(Context context, AttributeSet attrs) {
		inflate(getContext(), R.layout.prematch_question_multiple, this);

		questionText = (TextView) findViewById(R.id.desc_text);
		answerButton = (TextView) findViewById(R.id.answer_button);
		skipButton = (TextView) findViewById(R.id.skip_button);
		buttonContainer = (ViewGroup) findViewById(R.id.button_container);
		answersContainer = (ViewGroup) findViewById(R.id.answers_container);

		// The application context is cast to the app's application class, so the cast fails for
		// any other context.
		theme = ((ForzaApplication) context.getApplicationContext()).getForzaTheme();

	}

	public void bind(final MatchInfo info, final ForzaQuestion question, final OnClickListener listener) {
		bindSponsorHeader(question, info);
		questionText.setText(question.getBody());
		answerButton.setTextColor(theme.getAccentColor());
		answerButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				final Answer answer = new Answer();
				answer.setSentiment(Sentiment.PROCEED);
				listener.onAnswerClick(answer);
			}
		});

		skipButton.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View v) {
				Answer answer = new Answer();
				answer.setSentiment(Sentiment.SKIP);
				listener.onAnswerClick(answer);
			}
		});

		final Date today = new Date();
		// A question is open when there is no vote yet and the deadline has not passed. Its rows
		// then get the listener and hide the percentages.
		if (question.getVote() == null && !today.after(question.getAnswerUntil())) {
			populateAnswers(question, listener, false, null);
		} else {
			Answer selected;
			if (question.getVote() != null) {
				selected = question.getVote().getAnswer();
			} else {
				// With no vote, selected is still non-null, so every row is locked without a
				// listener. Whether a row is highlighted depends on Answer.equals.
				selected = new Answer();
			}
			showResults(question, selected, false);
		}
	}

	private void bindSponsorHeader(final ForzaQuestion question, final MatchInfo info) {
		if (question.getSponsor() != null && question.getSponsor().getId() != 0L) {
			findViewById(R.id.header_container).setVisibility(VISIBLE);
			final ImageView headerIcon = ((ImageView) findViewById(R.id.header_icon));
			final Resources res = info.getResourceContext().getResources();
			final int height = res.getDimensionPixelSize(R.dimen.question_header_icon_height);

			PicassoHelper.loadImage(this.getContext(), question.getSponsorURL(height), headerIcon, true);

			FlatButton hide = (FlatButton) findViewById(R.id.hide_button);
			hide.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					MultipleChoiceQuestionView.this.setVisibility(GONE);
					SettingsHelper.addHiddenQuestionMatchId(info.getApp().getSettings(), info.getMatch().getId());
				}
			});
			hide.setTextColor(info.getForzaTheme().getAccentDarkColor());
		} else {
			findViewById(R.id.header_container).setVisibility(GONE);
		}
	}

	/**
	 * Always hides the button row and shows the answer list. When animated, the list height grows
	 * from 0 to the summed layout heights of the rows over 300 ms.
	 */
	public void animateAnswersVisibility(boolean animate) {
		buttonContainer.setVisibility(GONE);
		answersContainer.setVisibility(VISIBLE);

		if (animate) {
			final int totalHeight = totalAnswersHeight(answersContainer);
			ValueAnimator animator = ValueAnimator.ofInt(0, totalHeight);
			animator.addUpdateListener(new AnimatorUpdateListener() {

				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					final int val = (int) (Integer) valueAnimator.getAnimatedValue();
					LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
							answersContainer.getLayoutParams();
					// On the last frame the height goes back to WRAP_CONTENT, so the list sizes
					// itself after the animation instead of staying at a fixed height.
					if(val == totalHeight){
						layoutParams.height = LayoutParams.WRAP_CONTENT;
					}else{
						layoutParams.height = val;
					}
					answersContainer.setLayoutParams(layoutParams);

				}
			});

			animator.setDuration(300);
			animator.start();
		}
	}

	/**
	 * The rows are rebuilt with percentages and without a listener before the list is revealed.
	 */
	public void showResults(ForzaQuestion question, ForzaQuestion.Answer selectedAnswer, boolean animate) {
		populateAnswers(question, null, true, selectedAnswer);
		animateAnswersVisibility(animate);
	}

	/**
	 * The i-th existing child is reused for the i-th answer, and a row is inflated only when there
	 * are more answers than children. Children beyond the answer count are not removed.
	 */
	private void populateAnswers(final ForzaQuestion question, final OnClickListener listener, boolean showVotes, ForzaQuestion.Answer selected) {
		int childCount = answersContainer.getChildCount();
		int i = 0;

		View answerView;
		question.getAnswers().size();
		for (final Answer option : question.getAnswers()) {
			if (i < childCount) {
				answerView = answersContainer.getChildAt(i);
			} else {
				// The row is inflated with attachToRoot false so that the container's layout
				// params apply. It is added further down, once its content is set.
				answerView = LayoutInflater.from(getContext()).inflate(R.layout.prematch_question_multiple_answer, answersContainer, false);
			}

			TextView answerText = (TextView) answerView.findViewById(R.id.answer_text);
			answerText.setText(option.getBody());

			// The answer text and its percentage both use the color derived from the answer's
			// sentiment.
			answerText.setTextColor(option.getSentiment().getColor(getContext()));

			TextView votes = (TextView) answerView.findViewById(R.id.votes);
			// The default locale formats the number, and %% prints a literal percent sign. For
			// example, 35 is shown as "(35%)".
			votes.setText(String.format(Locale.getDefault(), "(%d%%)", question.getVotePercentage(option)));
			votes.setTextColor(option.getSentiment().getColor(getContext()));
			if (showVotes) {
				votes.setVisibility(VISIBLE);
			} else {
				votes.setVisibility(GONE);
			}

			// A non-null selection locks every row. The option equal to the selection gets the
			// pressed color, the other rows lose their background, and all row listeners are
			// cleared.
			if (selected != null) {
				if (selected.equals(option)) {
					answerView.setBackgroundResource(R.color.selector_down_main);
				} else {
					answerView.setBackgroundResource(0);
				}
				answerView.setOnClickListener(null);
			} else {
				answerView.setBackgroundResource(R.drawable.selector_pressable);

				answerView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (listener != null) {
							listener.onAnswerClick(option);
						}
					}
				});
			}

			// A new row has no parent, so it is appended here. A reused row that is already in the
			// container stays where it is.
			if (answerView.getParent() == null) {
				answersContainer.addView(answerView);
			} else if (!answerView.getParent().equals(answersContainer)) {
				((ViewGroup) answersContainer.getParent()).removeView(answerView);
				answersContainer.addView(answerView);
			}
			i++;
		}
	}

	/**
	 * Adds up the height declared in each child's layout params instead of a measured height. A
	 * child without layout params adds nothing.
	 */
	private int totalAnswersHeight(ViewGroup container) {
		int count = container.getChildCount();
		int totalHeight = 0;
		for (int i = 0; i < count; i++) {
			if (container.getChildAt(i).getLayoutParams() != null) {
				totalHeight += container.getChildAt(i).getLayoutParams().height;
			}
		}
		return totalHeight;
	}
}
