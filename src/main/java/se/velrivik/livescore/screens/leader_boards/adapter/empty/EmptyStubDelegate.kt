/*
 * Supplies the placeholder row for a LeaderBoardItem.EmptyStub. The delegate builds a MessageBox
 * in code with a fixed title and wraps it in an EmptyStubViewHolder. Binding changes nothing,
 * because the message never depends on the item.
 */
package se.velrivik.livescore.screens.leader_boards.adapter.empty

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import se.velrivik.livescore.screens.leader_boards.R
import se.velrivik.livescore.screens.leader_boards.adapter.LeaderBoardItem
import se.velrivik.livescore.utils.adapter_delegate.AdapterDelegate
import se.velrivik.livescore.utils.adapter_delegate.DelegateViewHolder
import se.velrivik.livescore.view.MessageBox

class EmptyStubDelegate : AdapterDelegate<LeaderBoardItem> {

    override val viewType: Int = 2

    override fun isFor(item: LeaderBoardItem) = item is LeaderBoardItem.EmptyStub

    override fun onCreateViewHolder(parent: ViewGroup): DelegateViewHolder {
        val context = parent.context
        val view = createMessageView(context)
        return EmptyStubViewHolder(view)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: LeaderBoardItem) {
        (holder as EmptyStubViewHolder).bind(item as LeaderBoardItem.EmptyStub)
    }

    /**
     * The view gets LinearLayout params with full width, content height and a large bottom margin.
     * Its elevation is set to 0 so the box draws without a shadow.
     */
    private fun createMessageView(context: Context): View {
        val view = MessageBox(context)
        view.layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = context.resources.getDimensionPixelSize(R.dimen.pref_margin_vertical_large)
            }
        view.setTitle(R.string.leader_board_message)
        view.elevation = 0f
        return view
    }
}
