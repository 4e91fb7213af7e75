package se.velrivik.livescore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import se.velrivik.livescore.R;

/**
 * One team's row of name, goals and red cards. Home ids are looked up first, then away ids, so the
 * same class serves either side.
 */
public class TeamRedCards extends LinearLayout {

	public TeamRedCards(Context context) {
		this(context, null, 0);
		setWillNotDraw(false);
	}

	public TeamRedCards(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		setWillNotDraw(false);
	}

	public TeamRedCards(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		// LinearLayout skips drawing by default; this turns drawing back on.
		setWillNotDraw(false);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The parent measures first so that getMeasuredWidth below holds this pass's width. The
		// setLayoutParams calls only request a new layout.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Redcard container
		LinearLayout cardContainer = (LinearLayout) findViewById(R.id.home_team_redcard_container);
		if (cardContainer == null)
			cardContainer = (LinearLayout) findViewById(R.id.away_team_redcard_container);

		// Goals
		TextView goals = (TextView) findViewById(R.id.home_goal);
		if (goals == null)
			goals = (TextView) findViewById(R.id.away_goal);

		// Team names
		TextView teams = (TextView) findViewById(R.id.home_team_name);
		if (teams == null)
			teams = (TextView) findViewById(R.id.away_team_name);

		if(cardContainer instanceof LinearLayout && teams.getText() != null && goals.getText() != null) {
			int redcardCount = cardContainer.getChildCount(); // Get the redcard
																// count
			if (redcardCount > 0) { // Only do stuff if there are red cards in
									// the team names column

				// Get the linearlayout parameters for the team names column
				LinearLayout.LayoutParams teamLLP = (LinearLayout.LayoutParams) teams
						.getLayoutParams();

				// Calculate red card dimensions
				int padding = (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 18, getResources()
								.getDisplayMetrics()); // 18dp of extra space
				// Example: a 120px name, 20px goals, two 10px cards and 18dp at density 1.5 (27px)
				// give 120 + 20 + 20 + 27 = 187px.
				int teamNameWidth = (int) teams.getPaint().measureText(
						teams.getText().toString());
				int goalWidth = (int) goals.getPaint().measureText(
						goals.getText().toString());
				float redcardWidth = getResources().getDimension(
						R.dimen.red_card_width);
				// The float card widths are added before truncating the total to int.
				int takenSpace = (int) (teamNameWidth + goalWidth + redcardCount
						* redcardWidth + padding);

				// Get the measured width of this view
				int givenSpace = this.getMeasuredWidth();

				// Check the given and taken space, if the team names column is
				// too small set the layout_width to match_parent and give it
				// the weight
				if (givenSpace != 0 && takenSpace != 0
						&& takenSpace >= givenSpace
						&& teamLLP.width == LayoutParams.WRAP_CONTENT) {
					// Step1: Change the layout_weight of the team names column
					teamLLP.weight = 1;
					teamLLP.width = LayoutParams.MATCH_PARENT; // Also set the
																// layout_width
																// to
																// match_parent
					teams.setLayoutParams(teamLLP); // Apply the changes

					// Step2: Set the redcard container layout_width to
					// wrap_content
					LinearLayout.LayoutParams gcLP = (LinearLayout.LayoutParams) cardContainer
							.getLayoutParams();
					gcLP.width = LayoutParams.WRAP_CONTENT;
					cardContainer.setLayoutParams(gcLP); // Apply the changes
				} else if (teamLLP.width != LayoutParams.WRAP_CONTENT
						&& takenSpace < givenSpace) {
					// This runs only when an earlier pass set match_parent and the row fits again,
					// which puts the name back to weight 0 and wrap_content.
					teamLLP.weight = 0; // Remove the weight
					teamLLP.width = LayoutParams.WRAP_CONTENT; // Set the
																// layout_width
																// to
																// wrap_content
					teams.setLayoutParams(teamLLP); // Apply the changes

					// Step 2: Set the redcard container layout_width to
					// wrap_content
					LinearLayout.LayoutParams gcLP = (LinearLayout.LayoutParams) cardContainer
							.getLayoutParams();
					gcLP.width = LayoutParams.WRAP_CONTENT;
					cardContainer.setLayoutParams(gcLP); // Apply the changes
				}
			}
		}
	}
}
