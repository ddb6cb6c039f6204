package com.pribevel.corasproject.util

import android.content.res.Resources

object MetricsUtils {
    /**
     * Converts dp to pixels with the screen density.
     */
    fun getPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
