/*
 * Shows product categories as draggable rows in an Epoxy RecyclerView and sends each finished drag
 * to the view model as a reorder for one shopping list. When the controller is attached to the
 * list, it installs a drag-and-drop ItemTouchHelper and a divider decoration. Pressing a row's
 * reorder button starts a drag through that helper. The helper and the list are stored only when
 * the controller is attached, so a drag can start only after onAttachedToRecyclerView has run.
 * Categories with an empty id are shown as the "my products" category.
 */
package com.briratia.hau.food.feature.category.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.TypedEpoxyController
import com.briratia.hau.food.core.epoxy.extensions.initDragAndDrop
import com.briratia.hau.food.core.extensions.isEmpty
import com.briratia.hau.food.core.log.Log
import com.briratia.hau.food.feature.category.business.CategoryReorderViewModel
import com.briratia.hau.food.feature.products.repository.extensions.myProductsCategory
import com.briratia.hau.food.feature.products.repository.managedproducts.ProductCategory
import com.briratia.hau.food.feature.shoppinglist.view.NoHeaderDividerItemDecoration
import com.briratia.hau.hngry.ListCategoryItemBindingModel_
import com.briratia.hau.hngry.R
import com.briratia.hau.hngry.listCategoryItem

class CategoryReorderController(
    private val context: Context,
    private val viewModel: CategoryReorderViewModel,
    private val shoppingListId: String
) : TypedEpoxyController<List<ProductCategory>>() {

    /**
     * Set in attachDragAndDropAction and null until then, so a touch before attachment starts no
     * drag.
     */
    private var itemTouchHelper: ItemTouchHelper? = null
    private var categoriesRecyclerView: EpoxyRecyclerView? = null

    override fun buildModels(categories: List<ProductCategory>) {
        buildCategoryModels(categories)
    }

    override fun onExceptionSwallowed(exception: RuntimeException) {
        Log.e(exception)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The cast throws ClassCastException if the controller is attached to a plain
        // RecyclerView.
        categoriesRecyclerView = recyclerView as EpoxyRecyclerView
        attachDragAndDropAction(recyclerView)
        recyclerView.addItemDecoration(
            NoHeaderDividerItemDecoration(
                recyclerView.context,
                DividerItemDecoration.VERTICAL,
                ContextCompat.getDrawable(context, R.drawable.item_decorator)
            )
        )
    }

    private fun attachDragAndDropAction(
        recyclerView: EpoxyRecyclerView
    ) {
        // The callback gets the dragged model and its drop position, and passes the model's
        // category to reorder together with this controller's shoppingListId.
        itemTouchHelper = recyclerView.initDragAndDrop(
            ListCategoryItemBindingModel_::class.java,
            this
        ) { model: ListCategoryItemBindingModel_, destinationPosition: Int ->
            val category = model.category()
            viewModel.reorder(shoppingListId, category, destinationPosition)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun buildCategoryModels(categories: List<ProductCategory>) {
        categories.forEach { category ->
            Log.d("buildCategoryModels category: $category")
            listCategoryItem {
                // The id is built from the original category id, so a row shown as "my products"
                // keeps the empty-id key that Epoxy uses to match models between builds.
                id(category.id.toString())
                category(
                    if (category.id.isEmpty()) {
                        ProductCategory.myProductsCategory(context)
                    } else category
                )
                // The listener is set again on every bind, so it always refers to the model that
                // is bound now.
                onBind { model, view, _ ->
                    view.dataBinding.root.findViewById<AppCompatImageView>(R.id.reorder_category_button)
                        ?.setOnTouchListener { _, event ->
                            onReorderTouchListener(event, model)
                        }
                }
            }
        }
    }


    private fun onReorderTouchListener(
        event: MotionEvent,
        model: ListCategoryItemBindingModel_
    ): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The result is null if the adapter is not an EpoxyControllerAdapter, and then no drag
            // starts.
            val position = (adapter as? EpoxyControllerAdapter)?.getModelPosition(model)
            if (position != null) {
                val viewHolder =
                    categoriesRecyclerView?.findViewHolderForAdapterPosition(position)
                if (viewHolder != null) {
                    itemTouchHelper?.startDrag(viewHolder)
                }
            }
        }
        // Returning false leaves the event unconsumed, so other handlers of the view still receive
        // it.
        return false
    }
}
