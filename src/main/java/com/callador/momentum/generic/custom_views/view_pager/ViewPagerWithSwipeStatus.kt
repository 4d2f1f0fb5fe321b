/*
 * A ViewPager whose swiping can be switched off and on at run time through one flag that both
 * touch callbacks check before passing events to the base pager.
 */
package com.callador.momentum.generic.custom_views.view_pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class ViewPagerWithSwipeStatus : ViewPager {

    /**
     * Starts true, so a new pager swipes like a plain ViewPager.
     */
    private var swipeEnabled: Boolean = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun enableSwipe() {
        swipeEnabled = true
    }

    fun disableSwipe() {
        swipeEnabled = false
    }


    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (this.swipeEnabled) {
            super.onTouchEvent(ev)
        } else false
    }

    /**
     * Returning false keeps the pager from taking the gesture, so child views still get touches
     * while swiping is off.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (this.swipeEnabled) {
            super.onInterceptTouchEvent(ev)
        } else false
    }

} //block scrolling programatically or by touch
