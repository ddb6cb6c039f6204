/*
 * Kotlin extension helpers for Android views: hiding the soft keyboard and clearing focus for an
 * activity, listening for text edits, enabling or disabling a whole view tree, validating a text
 * input when it loses focus, end-of-day dates and email checks. The functions are independent and
 * share no state.
 */
package com.pribevel.corasproject.util

import android.app.Activity
import android.content.Context
import android.support.design.widget.TextInputLayout
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.google.android.flexbox.FlexboxLayout
import java.util.Calendar
import java.util.Date

/**
 * Hides a software keyboard
 */
fun Activity.hideKeyboard() {
    // When nothing has focus, a fresh View that is not attached to any window is passed instead,
    // so the call needs no null check.
    val view = currentFocus ?: View(this)
    hideKeyboard(view)
}

fun Activity.clearFocus() {
    val focus = currentFocus
    if (focus == null)
        View(this).clearFocus()
    else
        focus.clearFocus()
}

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

public fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Any?.toString() on a null editable yields the string "null", not an empty string.
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}



/**
 * Returns the last millisecond of the same calendar day in the default time zone, e.g. 14:05
 * becomes 23:59:59.999 of that day; the receiver itself is not changed.
 */
fun Date.endOfTheDay(): Date {
    val cal = Calendar.getInstance()
    cal.setTime(this)
    cal.set(Calendar.HOUR_OF_DAY, 23)
    cal.set(Calendar.MINUTE, 59)
    cal.set(Calendar.SECOND, 59)
    cal.set(Calendar.MILLISECOND, 999)
    return cal.time
}



/**
 * Depth-first walk: every ViewGroup passes the flag on to each of its descendants.
 */
private fun setViewAndChildrenEnabled(view: View, enabled: Boolean) {
    view.isEnabled = enabled
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            setViewAndChildrenEnabled(child, enabled)
        }
    }
}

/**
 * Sets the flag on the layout itself and then on every descendant through the private recursive
 * helper.
 */
fun FlexboxLayout.setViewAndChildrenEnabled(enabled: Boolean) {
    this.isEnabled = enabled
    for (i in 0 until this.getChildCount()) {
        val child = this.getChildAt(i)
        setViewAndChildrenEnabled(child, enabled)
    }
}

/**
 * The focus listener replaces any set earlier, and nothing is installed if the layout has no
 * EditText; errors appear only on focus loss and are cleared again when focus returns.
 */
fun TextInputLayout.validate(validator: (String) -> Boolean, message: String) {
    editText?.onFocusChangeListener =  View.OnFocusChangeListener { v, hasFocus ->
        if (!hasFocus) {
            isErrorEnabled = true
            // Valid text switches the error off again; otherwise message is shown under the field.
            if (validator((v as EditText).text.toString())) {
                isErrorEnabled = false
                error = null
            }
            else {
                error = message
            }
        }
        else {
            isErrorEnabled = false
            error = null
        }
    }
}

fun String.isValidEmail(): Boolean {
    // Empty strings fail before the pattern is tried.
    return isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}
