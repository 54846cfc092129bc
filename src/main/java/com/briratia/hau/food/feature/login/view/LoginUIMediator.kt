/*
 * Routes activity results from a login fragment back to whoever started the activity.
 * startActivityForResult stores one callback and request code, then launches through the
 * fragment's activityResultLauncher when the fragment is a LoginBaseFragment. onActivityResult
 * later replays the stored code with the result, while onExternalResult takes its own code. Only
 * one callback is held, so each new launch or setExternalCallback call replaces the last one.
 */
package com.briratia.hau.food.feature.login.view

import android.content.Intent
import androidx.fragment.app.Fragment
import com.briratia.hau.food.core.log.Log
import java.lang.ref.WeakReference

class LoginUIMediator {
    /**
     * Held weakly so the mediator never keeps a destroyed fragment alive; fragment then returns
     * null and logs.
     */
    private var weakFragment: WeakReference<Fragment>? = null
    private var externalCallback: ((Int, Int, Any?) -> Unit)? = null
    /**
     * Stays 0 until the first launch, and clear() does not reset it.
     */
    private var requestCode: Int = 0

    fun clear() {
        weakFragment = null
        externalCallback = null
    }

    var fragment: Fragment?
        get() {
            val fragment = weakFragment?.get()
            if (fragment == null) {
                Log.e("Fragment must be set!")
            }
            return fragment
        }
        set(fragment) {
            weakFragment = if (fragment != null) WeakReference(fragment) else null
        }

    fun onActivityResult(resultCode: Int, data: Any?) {
        // The launcher result carries no request code, so the one saved at launch is passed back
        // instead.
        externalCallback?.invoke(requestCode, resultCode, data)
    }

    fun onExternalResult(requestCode: Int, resultCode: Int, data: Any?) {
        externalCallback?.invoke(requestCode, resultCode, data)
        if (externalCallback == null) Log.e("Callback must be set!")
    }

    fun setExternalCallback(callback: (Int, Int, Any?) -> Unit) {
        externalCallback = callback
    }

    fun startActivityForResult(intent: Intent, requestCode: Int, callback: (Int, Int, Any?) -> Unit) {
        externalCallback = callback
        this.requestCode = requestCode
        val fragment = this.fragment
        when (fragment) {
            is LoginBaseFragment -> fragment.activityResultLauncher?.launch(intent)
        }
    }
}
