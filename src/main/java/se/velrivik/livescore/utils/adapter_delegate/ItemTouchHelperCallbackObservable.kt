/*
 * Wraps an ItemTouchHelper in an Observable. On subscription, a callback is built from the given
 * flags and lambdas, attached to the RecyclerView, and Init is emitted. OnMove, OnSwiped and Clear
 * events follow as the user drags or swipes. Because of share, concurrent subscribers use one
 * helper, which is detached once the last of them disposes.
 */
package se.velrivik.livescore.utils.adapter_delegate

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import se.velrivik.livescore.utils.adapter_delegate.HelperCallbackEvent.Clear
import se.velrivik.livescore.utils.adapter_delegate.HelperCallbackEvent.Init
import se.velrivik.livescore.utils.adapter_delegate.HelperCallbackEvent.OnMove
import se.velrivik.livescore.utils.adapter_delegate.HelperCallbackEvent.OnSwiped

/**
 * By default the flags allow dragging up and down and swiping left and right. Swipe and long-press
 * drag are off, so unless enabled, drags must be started through the helper delivered in Init.
 */
fun observeItemTouchHelperCallback(
	recyclerView: RecyclerView,
	movementFlags: Int = ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT),
	swipeEnabled: Boolean = false,
	longPressDragEnabled: Boolean = false,
	canDropOver: (recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) -> Boolean = { _, _, _ -> true },
	onMove: (recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) -> Boolean = { _, _, _ -> true }
): Observable<HelperCallbackEvent> = Observable.defer {
	Observable.create<HelperCallbackEvent> { emitter: ObservableEmitter<HelperCallbackEvent> ->

		val callbackHelper = object : ItemTouchHelper.Callback() {

			override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
				// adapterPosition can be NO_POSITION (-1) if the adapter data changed since the
				// last layout.
				if (!emitter.isDisposed) emitter.onNext(OnSwiped(viewHolder.adapterPosition, direction))
			}

			override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
				return movementFlags
			}

			override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
				return canDropOver.invoke(recyclerView, current, target)
			}

			override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
				// Returning true makes the helper call onMoved, which emits OnMove; the default
				// lambda always accepts the move.
				return onMove.invoke(recyclerView, viewHolder, target)
			}

			override fun isLongPressDragEnabled(): Boolean {
				return longPressDragEnabled
			}

			override fun isItemViewSwipeEnabled(): Boolean {
				return swipeEnabled
			}


			override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
				super.clearView(recyclerView, viewHolder)
				// Emitted once a drag or swipe finishes and the view has been reset by the
				// superclass.
				if (!emitter.isDisposed) emitter.onNext(Clear)

			}

			override fun onMoved(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, fromPos: Int, target: RecyclerView.ViewHolder, toPos: Int, x: Int, y: Int) {
				super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y)
				if (!emitter.isDisposed) emitter.onNext(OnMove(viewHolder.adapterPosition, target.adapterPosition))
			}
		}

		val itemTouchHelper = ItemTouchHelper(callbackHelper)
		// Registered before attaching, so disposing always detaches the helper and removes its
		// listeners from the RecyclerView.
		emitter.setCancellable {
			itemTouchHelper.attachToRecyclerView(null)
		}
		itemTouchHelper.attachToRecyclerView(recyclerView)
		// Init hands out the helper so subscribers can start drags or swipes manually.
		if (!emitter.isDisposed) emitter.onNext(Init(itemTouchHelper))
	}
}.share()
