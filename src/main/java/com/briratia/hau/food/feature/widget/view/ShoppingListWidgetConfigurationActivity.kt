/*
 * Hosts the setup screen shown when a shopping list widget is placed, and reports the outcome back
 * to the widget host. onCreate reads the widget id and closes at once if it is invalid. Otherwise
 * it renders the Compose screen with the shared view model and observes that view model's finish
 * event, which sets the result and closes.
 */
package com.briratia.hau.food.feature.widget.view

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.briratia.hau.food.application.ui.theme.HngryTheme
import com.briratia.hau.food.feature.widget.business.ShoppingListWidgetConfigurationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShoppingListWidgetConfigurationActivity : ComponentActivity() {

    internal val viewModel by viewModel<ShoppingListWidgetConfigurationViewModel>()

    /**
     * The host only takes a successful result that echoes the widget id back in the result intent.
     */
    private fun setResultAndFinish(canceled: Boolean, appWidgetId: Int) {
        if (canceled) {
            setResult(RESULT_CANCELED)
        } else {
            val resultValue = Intent()
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            setResult(RESULT_OK, resultValue)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Canceled is set first so that every other way out, such as back press or the screen's
        // close callback, reports cancellation.
        setResult(RESULT_CANCELED)

        // A missing intent, missing extras or missing key all fall back to INVALID_APPWIDGET_ID.
        val appWidgetId = intent?.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        setContent {
            HngryTheme {
                // This callback finishes without touching the result, so it stays canceled.
                ShoppingListWidgetConfigScreen(viewModel, appWidgetId, { finish() })
            }
        }

        viewModel.getFinishWithResultEventObservable().observe(this) { canceled ->
            setResultAndFinish(canceled, appWidgetId)
        }
    }
}
