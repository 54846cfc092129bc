package com.briratia.hau.food.application.main.util

import android.view.View

import androidx.drawerlayout.widget.DrawerLayout

/**
 * Convenience interface to implement to avoid having to implement all methods
 * of [DrawerLayout.DrawerListener]
 */
interface DrawerListenerAdapter : DrawerLayout.DrawerListener {

    /**
     * Each callback is an empty Unit body, so implementers override only the drawer events they
     * need.
     */
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) = Unit

    override fun onDrawerOpened(drawerView: View) = Unit

    override fun onDrawerClosed(drawerView: View) = Unit

    override fun onDrawerStateChanged(newState: Int) = Unit

}
