package com.briratia.hau.food.core.epoxy.extensions

import android.graphics.Canvas
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelTouchCallback
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyTouchHelper

/**
 * Will make this [EpoxyRecyclerView] to be a drag and drop list for it's models
 */
fun <T : EpoxyModel<*>> EpoxyRecyclerView.initDragAndDrop(
    clazz: Class<T>,
    controller: EpoxyController,
    onModelMoved: (model: T, newPosition: Int) -> Unit
): ItemTouchHelper {
    return EpoxyTouchHelper
        .initDragging(controller)
        .withRecyclerView(this)
        .forVerticalList()
        .withTarget(clazz)
        .andCallbacks(object : EpoxyTouchHelper.DragCallbacks<T>() {
            // Holds the last target reported. It is reset to the start position when a drag
            // begins, so a release without a move reports the item's own position.
            private var toPosition: Int = 0

            override fun onDragStarted(model: T, itemView: View?, adapterPosition: Int) {
                super.onDragStarted(model, itemView, adapterPosition)
                toPosition = adapterPosition
            }

            override fun isDragEnabledForModel(model: T) = true
            override fun onModelMoved(
                fromPosition: Int,
                toPosition: Int,
                modelBeingMoved: T,
                itemView: View
            ) {
                // Only records the target here, so the caller is not called on each intermediate
                // step.
                this.toPosition = toPosition
            }

            override fun onDragReleased(model: T, itemView: View?) {
                super.onDragReleased(model, itemView)
                // The caller is notified once per drag, on release, with the final target
                // position.
                onModelMoved(model, toPosition)
            }
        })
}

/**
 * Will make this [EpoxyRecyclerView] to be a swipe list for it's models
 * Swipe a model completely away to call:
 * [onSwipeCompleted]
 */
fun <T : EpoxyModel<*>> EpoxyRecyclerView.initSwipe(
    clazz: Class<T>,
    onSwipeCompleted: (model: T) -> Unit,
    onSwipeProgress: ((itemView: View?, dX: Float, canvas: Canvas?) -> Unit)?
) {
    object : EpoxyModelTouchCallback<T>(null, clazz) {
        /**
         * The first argument is the drag flags. Zero drag flags means items cannot be reordered,
         * and only swiping left is allowed.
         */
        override fun getMovementFlagsForModel(model: T, adapterPosition: Int): Int {
            // lock vertical dragging
            return ItemTouchHelper.Callback.makeMovementFlags(
                0,
                ItemTouchHelper.LEFT
            )
        }

        override fun onSwipeCompleted(
            model: T,
            itemView: View?,
            position: Int,
            direction: Int
        ) {
            onSwipeCompleted(model)
        }

        override fun onSwipeProgressChanged(
            model: T,
            itemView: View?,
            dX: Float,
            canvas: Canvas?
        ) {
            onSwipeProgress?.invoke(itemView, dX, canvas)
        }
    }.also {
        // The callback has no effect until it is attached. The helper is not returned, so callers
        // cannot detach it later.
        ItemTouchHelper(it).attachToRecyclerView(this)
    }
}
