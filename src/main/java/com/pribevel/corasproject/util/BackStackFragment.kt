package com.pribevel.corasproject.util

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager

/**
 * support.v4.Fragment that handles back presses itself instead of its
 * container activity. Nested fragments only take part when they are
 * BackStackFragments as well.
 */
open class BackStackFragment : Fragment() {

    companion object {
        /**
         * Passes the back press to the visible BackStackFragments in [fm].
         * Returns true when one of them handled it, and false otherwise.
         */
        fun handleBackPressed(fm: FragmentManager): Boolean {
            // A null fragment list counts as not handled.
            val fragList = fm.fragments ?: return false
            for (frag in fragList) {
                if (frag != null && frag.isVisible) {
                    // The first visible BackStackFragment that handles the press wins; later ones
                    // are not asked.
                    if (frag is BackStackFragment && frag.onBackPressed()) {
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * Children get the press first. Then this fragment pops its own child back stack, but only
     * while it is user visible. Returns false when nothing was popped, so the caller handles the
     * press.
     */
    protected fun onBackPressed(): Boolean {
        val fm = childFragmentManager
        if (!handleBackPressed(fm)) {
            if (userVisibleHint) {
                if (fm.backStackEntryCount > 0) {
                    fm.popBackStack()
                } else {
                    return false
                }
            } else {
                return false
            }
        }

        return true
    }
}
