/*
 * Shows each team's recent-result form in a card, with one row per team and up to five result
 * labels. applyForms reverses each team's list and hides the card when both lists are empty.
 * Otherwise it hands each list, with that team's row and name, to setFormForTeam. Each label gets
 * a text and background chosen by a case-insensitive W, L or D code, and any other value hides it.
 */
package se.velrivik.livescore.activities.match.matchInfo

import android.view.View
import android.widget.TextView
import com.appsflyer.R
import se.velrivik.livescore.domain.MatchInfo
import se.velrivik.livescore.utils.android.makeGone
import se.velrivik.livescore.utils.android.makeVisible

class FormsViewImpl(private val rootView: View) : FormsView {

    private val formCardView: View = rootView.findViewById(2131362477)

    /**
     * An empty list hides only this team's row, so the other team's row can still show.
     */
    private fun setFormForTeam(form: List<String?>, formView: View, teamName: String?) {
        if (form.isEmpty()) {
            formView.makeGone()
            return
        }

        formView.makeVisible()

        val teamNameTextView: TextView = formView.findViewById(R.id.text)
        teamNameTextView.text = teamName

        // Slots are found by the tags result_0 to result_4. A missing tag ends the method, and
        // later slots stay as they were.
        for (i in 0 until 5) {
            val tag = "result_$i"
            val netResultLabel: TextView = formView.findViewWithTag(tag) ?: return

            // Short lists hide the unused slots: three results fill result_0 to result_2 and hide
            // result_3 and result_4.
            val result = form.getOrNull(i)

            when {
                result == null -> netResultLabel.makeGone()
                result.equals("W", ignoreCase = true) -> {
                    netResultLabel.makeVisible()
                    netResultLabel.setText(2131952868)
                    netResultLabel.setBackgroundResource(2131230979)
                }
                result.equals("L", ignoreCase = true) -> {
                    netResultLabel.makeVisible()
                    netResultLabel.setText(2131952384)
                    netResultLabel.setBackgroundResource(2131230978)
                }
                result.equals("D", ignoreCase = true) -> {
                    netResultLabel.makeVisible()
                    netResultLabel.setText(2131951766)
                    netResultLabel.setBackgroundResource(2131230977)
                }
                else -> netResultLabel.makeGone()
            }
        }
    }

    override fun applyForms(matchInfo: MatchInfo) {
        val form = matchInfo.forms

        // asReversed gives a reversed view, so the list's last entry lands in result_0. For
        // example, [W, L, D] shows as D, L, W.
        val homeTeamForms = form?.get("home")?.asReversed() ?: emptyList()
        val awayTeamForms = form?.get("away")?.asReversed() ?: emptyList()

        if (homeTeamForms.isEmpty() && awayTeamForms.isEmpty()) {
            formCardView.makeGone()
        } else {
            formCardView.makeVisible()
            val homeForm = rootView.findViewById<View>(2131362479)
            setFormForTeam(homeTeamForms, homeForm, matchInfo.homeTeam.name)
            val awayForm = rootView.findViewById<View>(2131362476)
            setFormForTeam(awayTeamForms, awayForm, matchInfo.awayTeam.name)
        }
    }

}
