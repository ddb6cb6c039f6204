package com.pribevel.corasproject.ui.task

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

/**
 * WebView that keeps its touches from the enclosing ScrollView, so its own content scrolls.
 */
class TouchyWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
