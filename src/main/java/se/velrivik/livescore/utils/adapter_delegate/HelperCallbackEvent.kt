/*
 * Sealed set of item-touch events: setup with the helper, a move between positions, a swipe, and
 * the end of an interaction.
 */
package se.velrivik.livescore.utils.adapter_delegate

import androidx.recyclerview.widget.ItemTouchHelper

sealed class HelperCallbackEvent {
	class Init(val itemTouchHelper: ItemTouchHelper) : HelperCallbackEvent()
	data class OnMove(val fromPosition: Int, val toPosition: Int) : HelperCallbackEvent()
	data class OnSwiped(val position: Int, val direction: Int) : HelperCallbackEvent()
	object Clear : HelperCallbackEvent()
}
