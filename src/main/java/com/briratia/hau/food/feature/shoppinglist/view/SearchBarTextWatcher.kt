/*
 * Forwards the latest search-bar text to the view model after a delay. Each edit cancels the
 * pending search, so quick typing yields one search, for the final text.
 */
package com.briratia.hau.food.feature.shoppinglist.view

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import com.briratia.hau.food.feature.search.business.ProductSearchViewModel

/**
 * Debounced search watcher for the shopping list search bar.
 */
class SearchBarTextWatcher(
    private val viewModel: ProductSearchViewModel,
) : TextWatcher {

    /**
     * The handler posts to the main looper, so viewModel.search runs on the main thread.
     */
    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val query = s?.toString() ?: return
        handler.removeCallbacksAndMessages(null)

        // Delay grows with the query length, capped at the maximum.
        val delayMs = minOf(query.length * 20L, SEARCH_DELAY_MAX_MS)
        // For example, 4 characters wait 80 ms, 10 or more wait 200 ms, and an empty query is
        // searched with no delay.
        handler.postDelayed({ viewModel.search(query) }, delayMs)
    }

    companion object {
        private const val SEARCH_DELAY_MAX_MS = 200L
    }
}
