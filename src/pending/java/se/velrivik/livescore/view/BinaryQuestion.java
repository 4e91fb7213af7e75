/*
 * Renders a yes/no question with a skip button and an optional sponsor header. bind() picks one of
 * two modes. While there is no vote and the deadline has not passed, the answer buttons forward
 * taps to the caller's listener. Otherwise the answers are shown without listeners and
 * updateSelection() highlights the recorded choice. updateSelection() also detaches the button
 * listeners, reveals the vote percentages and collapses the skip button, with or without
 * animation.
 */
package se.velrivik.livescore.view;

import android.animation.ValueAnimator;
import android.animation.ValueAnimator.AnimatorUpdateListener;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

import se.velrivik.livescore.R;
import se.velrivik.livescore.activities.MatchInfo;
import se.velrivik.livescore.misc.PicassoHelper;
import se.velrivik.livescore.misc.Util;
import se.velrivik.livescore.model.remote.ForzaQuestion;
import se.velrivik.livescore.model.remote.ForzaQuestion.Answer;
import se.velrivik.livescore.model.remote.ForzaQuestion.Sentiment;
import se.velrivik.livescore.settings.SettingsHelper;
import se.velrivik.livescore.theme.ForzaTheme;

public class BinaryQuestion extends FrameLayout
{

    /**
     * bind sets this from the match info and bindAnswer reads its colors, so bind must run before
     * any direct call to bindAnswer.
     */
    private ForzaTheme theme;

    /**
     * Receives the chosen answer. A skip arrives as a newly built Answer that carries only the
     * SKIP sentiment.
     */
    public interface OnClickListener
    {
        void onAnswerClick(ForzaQuestion.Answer answer);
    }

    private View yesButton;
    private View noButton;
    private View skipButton;

    private TextView yesButtonText;
    private TextView noButtonText;
    private TextView yesVotes;
    private TextView noVotes;

    public BinaryQuestion(final Context context, final AttributeSet attrs, final int defStyle)
    {
        super(context, attrs, defStyle);
        initViews(context, attrs);
    }

    public BinaryQuestion(final Context context, final AttributeSet attrs)
    {
        super(context, attrs);
        initViews(context, attrs);
    }

    public BinaryQuestion(final Context context)
    {
        super(context);
        initViews(context, null);
    }

    private void initViews(final Context context, final AttributeSet attrs)
    {
        inflate(getContext(), R.layout.prematch_question_simple, this);

        this.yesButton = findViewById(R.id.like_button);
        this.noButton = findViewById(R.id.dislike_button);
        this.skipButton = findViewById(R.id.skip_button);
        this.yesButtonText = (TextView) findViewById(R.id.yes_button_text);
        this.noButtonText = (TextView) findViewById(R.id.no_button_text);
        this.yesVotes = (TextView) findViewById(R.id.yes_votes);
        this.noVotes = (TextView) findViewById(R.id.no_votes);
    }

    public void setDescriptionText(final String text)
    {
        TextView tv = (TextView) findViewById(R.id.desc_text);
        tv.setText(text);
    }

    public void bind(final MatchInfo info, final ForzaQuestion question, final OnClickListener listener)
    {
        this.theme = info.getForzaTheme();
        bindSponsorHeader(question, info);
        setDescriptionText(question.getBody());

        /* No answer has been made and the answer deadline has not passed yet */
        if (question.getVote() == null && !new Date().after(question.getAnswerUntil()))
        {
            // Answers are matched to the yes or no button by their sentiment, not by their
            // position in the list.
            for (final Answer answer : question.getAnswers())
            {
                bindAnswer(question, answer, listener);
            }

            // Skip builds a new Answer instead of taking one from the question, so the listener
            // gets nothing but the SKIP sentiment.
            skipButton.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(final View view)
                {
                    final Answer answer = new Answer();
                    answer.setSentiment(Sentiment.SKIP);
                    listener.onAnswerClick(answer);
                }
            });
        }
        else
        {
            // Binding with a null listener fills in the texts and percentages without adding click
            // handlers.
            for (final Answer answer : question.getAnswers())
            {
                bindAnswer(question, answer, null);
            }

            // A question closed by its deadline with no vote is shown as SKIP, which highlights
            // neither answer button.
            updateSelection(question.getVote() == null ? Sentiment.SKIP : question.getVote().getAnswer().getSentiment(), false);
        }
    }

    private void bindSponsorHeader(final ForzaQuestion question, final MatchInfo info)
    {
        // A sponsor whose id is 0 is handled the same as no sponsor, and the header is hidden.
        if (question.getSponsor() != null && question.getSponsor().getId() != 0L)
        {
            findViewById(R.id.header_container).setVisibility(VISIBLE);
            final ImageView headerIcon = (ImageView) findViewById(R.id.header_icon);
            final Resources res = info.getResourceContext().getResources();
            // The icon URL is requested at the pixel height of the header icon dimension, which is
            // resolved through the match's resource context.
            final int height = res.getDimensionPixelSize(R.dimen.question_header_icon_height);

            PicassoHelper.loadImage(this.getContext(), question.getSponsorURL(height), headerIcon, true);

            final FlatButton hide = (FlatButton) findViewById(R.id.hide_button);
            hide.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View v)
                {
                    BinaryQuestion.this.setVisibility(GONE);
                    // Hiding removes this view from the layout and stores the match id in the
                    // settings through SettingsHelper.
                    SettingsHelper.addHiddenQuestionMatchId(info.getApp().getSettings(), info.getMatch().getId());
                }
            });
            hide.setTextColor(info.getForzaTheme().getAccentDarkColor());
        }
        else
        {
            findViewById(R.id.header_container).setVisibility(GONE);
        }
    }

    /**
     * Binds one answer to the yes or no side according to its sentiment. A null listener leaves
     * whatever click listener the button already has. Any other sentiment only sets both button
     * texts to the primary dark color.
     */
    public void bindAnswer(final ForzaQuestion question, final Answer answer, final BinaryQuestion.OnClickListener listener)
    {
        if (answer.getSentiment() == Sentiment.POSITIVE)
        {
            if (listener != null)
            {
                this.yesButton.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(final View v)
                    {
                        listener.onAnswerClick(answer);
                    }
                });
            }

            this.yesButtonText.setText(answer.getBody());
            // The percentage is wrapped in parentheses, so 42 is shown as "(42%)".
            this.yesVotes.setText("(" + question.getVotePercentage(answer) + "%)");
            this.yesButtonText.setTextColor(this.theme.getAccentDarkColor());
        }
        else if (answer.getSentiment() == Sentiment.NEGATIVE)
        {
            if (listener != null)
            {
                this.noButton.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(final View v)
                    {
                        listener.onAnswerClick(answer);
                    }
                });
            }

            this.noButtonText.setText(answer.getBody());
            this.noVotes.setText("(" + question.getVotePercentage(answer) + "%)");
            this.noButtonText.setTextColor(this.theme.getPrimaryDarkColor());
        }
        else
        {
            this.noButtonText.setTextColor(this.theme.getPrimaryDarkColor());
            this.yesButtonText.setTextColor(this.theme.getPrimaryDarkColor());
        }
    }

    /**
     * Locks the question once an answer is shown. All three listeners are cleared first so a
     * second answer cannot be sent, the chosen side gets the pressed color, and the other side
     * loses its background.
     */
    public void updateSelection(final Sentiment sentiment, boolean animate)
    {
        this.yesButton.setOnClickListener(null);
        this.noButton.setOnClickListener(null);
        this.skipButton.setOnClickListener(null);

        if (sentiment == Sentiment.POSITIVE)
        {
            this.yesButton.setBackgroundColor(Util.getColor(getContext(), R.color.selector_down_main));
            // Resource id 0 removes the background completely.
            this.noButton.setBackgroundResource(0);
        }
        else if (sentiment == Sentiment.NEGATIVE)
        {
            this.yesButton.setBackgroundResource(0);
            this.noButton.setBackgroundColor(Util.getColor(getContext(), R.color.selector_down_main));
        }
        else
        {
            this.yesButton.setBackgroundResource(0);
            this.noButton.setBackgroundResource(0);
        }

        // The percentages are revealed for every sentiment, including SKIP.
        this.yesVotes.setVisibility(VISIBLE);
        this.noVotes.setVisibility(VISIBLE);

        if (animate)
        {
            // Shrinks the skip button from its measured width to 0 over 300 ms. Weight is forced
            // to 0 so that the LinearLayout parent uses the animated width instead of sharing out
            // space by weight.
            ValueAnimator animator = ValueAnimator.ofInt(skipButton.getMeasuredWidth(), 0);
            animator.addUpdateListener(new AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(final ValueAnimator valueAnimator)
                {
                    final int val = (Integer) valueAnimator.getAnimatedValue();
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) BinaryQuestion.this.skipButton.getLayoutParams();
                    layoutParams.width = val;
                    layoutParams.weight = 0f;

                    BinaryQuestion.this.skipButton.setLayoutParams(layoutParams);

                    // When the width reaches 0 the button is set to GONE, which is the same end
                    // state as the non-animated branch.
                    if (val == 0)
                    {
                        skipButton.setVisibility(View.GONE);
                    }
                }
            });

            animator.setDuration(300);
            animator.start();
        }
        else
        {
            this.skipButton.setVisibility(GONE);
        }
    }
}
