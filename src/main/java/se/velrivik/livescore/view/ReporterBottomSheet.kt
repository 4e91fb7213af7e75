/*
 * Shows a reporter's name and lets the user rename it or switch their reporting status, passing
 * each choice back through the two lambdas given at construction. onCreateView fills the title and
 * name field, then wires three clicks: change_name swaps the status cell for the name editor, save
 * passes new and old names to changeName and swaps back, and the status cell passes the opposite
 * status to changeReportingStatus and dismisses. The status cell's icon and label are chosen once
 * from the joinStatus passed in.
 */
package se.velrivik.livescore.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textfield.TextInputEditText
import se.velrivik.livescore.R
import se.velrivik.livescore.reporting.JoinStatus

/**
 * The lint check asking fragments for a no-argument constructor is suppressed, since this sheet
 * receives its data and callbacks through its constructor.
 */
@SuppressLint("ValidFragment")
class ReporterBottomSheet(val userName: String, val joinStatus: JoinStatus, val changeName: (newName: String, oldName: String) -> Unit, val changeReportingStatus: (joinStatus : JoinStatus) -> Unit) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.reporter_bottom_sheet, container, false)
        val title = root.findViewById<TextView>(R.id.header_text).apply {
            this.text = this@ReporterBottomSheet.userName
            this.visibility = View.VISIBLE
        }
        val userNameInput = root.findViewById<TextInputEditText>(R.id.user_name_input)
        userNameInput.setText(userName)
        val changeJoinStatus = root.findViewById<LargeCell>(R.id.change_join_status)
        root.findViewById<Button>(R.id.save_changes).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                // The transition must begin before the visibility changes below so they animate.
                TransitionManager.beginDelayedTransition(root as ViewGroup)
                val newName = userNameInput.text.toString()
                // oldName is always the construction-time userName, so renaming "Ann" to "Bo" and
                // then to "Cy" sends ("Cy", "Ann") the second time.
                changeName(newName, this@ReporterBottomSheet.userName)
                title.text = newName
                root.findViewById<LinearLayout>(R.id.change_name_container).visibility = View.GONE
                changeJoinStatus.visibility = View.VISIBLE
            }
        })
        root.findViewById<View>(R.id.change_name).apply{
            setOnClickListener(ChangeNameClickListener(root, changeJoinStatus, userNameInput))
        }
        changeJoinStatus.apply {
            setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View) {
                    // Both DECLINED and NOT_YET_ANSWERED switch to AGREED, and AGREED switches to
                    // DECLINED, judged from the status given at construction.
                    when(joinStatus){
                        JoinStatus.DECLINED, JoinStatus.NOT_YET_ANSWERED -> changeReportingStatus.invoke(JoinStatus.AGREED)
                        JoinStatus.AGREED -> changeReportingStatus.invoke(JoinStatus.DECLINED)
                    }
                    dismiss()
                }
            })
        }
        // The icon and label match the switch above: check and resume for the two unjoined states,
        // cancel and stop once agreed.
        when(joinStatus){
            JoinStatus.DECLINED, JoinStatus.NOT_YET_ANSWERED -> {
                changeJoinStatus.setImageResource(R.drawable.ic_check_black_24dp)
                changeJoinStatus.setText(R.string.resume_reporting)
            }
            JoinStatus.AGREED -> {
                changeJoinStatus.setImageResource(R.drawable.ic_baseline_cancel_24dp)
                changeJoinStatus.setText(R.string.stop_reporting)
            }
        }
        return root
    }

    private class ChangeNameClickListener(
        private val root: View,
        private val changeJoinStatus: LargeCell,
        private val userNameInput: TextInputEditText
    ) : View.OnClickListener{
        override fun onClick(v: View) {
            TransitionManager.beginDelayedTransition(root as ViewGroup)
            root.findViewById<LinearLayout>(R.id.change_name_container).apply {
                visibility = View.VISIBLE
            }
            changeJoinStatus.visibility = View.GONE
            // Focus moves to the field so the user can type at once.
            userNameInput.requestFocus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
