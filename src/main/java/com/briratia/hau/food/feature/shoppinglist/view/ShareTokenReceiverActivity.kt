package com.briratia.hau.food.feature.shoppinglist.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.briratia.hau.food.application.main.view.MainActivity
import com.briratia.hau.hngry.R

/**
 * An activity that receives deeplinks with a share token.
 *
 * This activity extracts the "shareToken" from the custom scheme URI path and launches [MainActivity]
 * with NEW_TASK and CLEAR_TASK flags, which clears any existing task of the app, if there's any.
 * The original URI is passed on as intent data and the token as an extra.
 */
internal class ShareTokenReceiverActivity : AppCompatActivity() {

    @Suppress("SameParameterValue")
    private fun getTokenFromUri(uri: Uri?): String = uri?.path?.drop(1) ?: ""

    private fun navigateToMainActivity() {
        val mainActivityIntent = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TASK takes effect only together with NEW_TASK. The pair removes any existing
            // task of the app before MainActivity starts.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            data = intent.data
            putExtra(getString(R.string.sl_key_shareToken), getTokenFromUri(intent.data))
        }
        startActivity(mainActivityIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigateToMainActivity()
        // Finishes right after forwarding, so this activity shows no UI of its own.
        finish()
    }
}
