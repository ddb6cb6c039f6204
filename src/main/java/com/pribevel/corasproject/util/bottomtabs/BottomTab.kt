/*
 * Data holder for one bottom tab: its position, an icon drawable resource and a title string
 * resource.
 */
package com.pribevel.corasproject.util.bottomtabs

import android.support.annotation.DrawableRes
import android.support.annotation.StringRes

data class BottomTab(internal val position: Int, @DrawableRes val iconId: Int,
                     @StringRes val titleStringId: Int)
