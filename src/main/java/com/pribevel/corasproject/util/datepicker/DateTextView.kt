/*
 * A text view that holds a date as formatted text and opens a date picker when tapped. Each finger
 * lift goes through onTouchEvent: a tap on the end icon clears the text, and any other tap parses
 * the current text with DateToStringConverter, falls back to now, and shows DatePickerFragment
 * with minDate as its lower bound. The chosen date is formatted back into the text, and
 * onTextChanged shows the clear icon only while the text is non-empty.
 */
package com.pribevel.corasproject.util.datepicker

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import com.pribevel.corasproject.R
import com.pribevel.corasproject.binding.date.DateToStringConverter
import com.pribevel.corasproject.util.MetricsUtils
import java.util.Date
import java.util.GregorianCalendar

class DateTextView : TextView {
    private var drawableEnd: Drawable? = null
    private var drawableStart: Drawable? = null
    /**
     * Earliest selectable date, read again on each tap; null means no lower bound.
     */
    var minDate: Date? = null
    /**
     * Read once from the showClearButton attribute, false by default.
     */
    private val showClearButton: Boolean

    /**
     * The three-argument GregorianCalendar constructor sets the time to midnight of the picked day
     * before it is formatted.
     */
    private val onDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        val calendar = GregorianCalendar(year, month, day)
        text = DateToStringConverter.toString(calendar.time)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val a = context.theme.obtainStyledAttributes(
                attrs, R.styleable.DateTextView, 0, 0)

        // recycle runs in finally so the typed array is released even if reading the attribute
        // throws.
        showClearButton = try {
            a.getBoolean(R.styleable.DateTextView_showClearButton, false)
        } finally {
            a.recycle()
        }

        // Without the attribute drawableEnd stays null, which also turns off the clear action in
        // onTouchEvent.
        if (showClearButton) {
            drawableEnd = ContextCompat.getDrawable(context, R.drawable.ic_chip_close)!!
            drawableEnd!!.setBounds(0, 0, drawableEnd!!.intrinsicWidth, drawableEnd!!.intrinsicHeight)
        }

        drawableStart = ContextCompat.getDrawable(context, R.drawable.ic_calendar)!!
        drawableStart!!.setBounds(0, 0, drawableStart!!.intrinsicWidth, drawableStart!!.intrinsicHeight)

        compoundDrawablePadding = MetricsUtils.getPx(6)

        setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, null, null)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // setText reports the full new length as lengthAfter, so clearing the text to "" removes
        // the end icon.
        if (lengthAfter == 0)
            setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, null, null)
        else
            setCompoundDrawablesWithIntrinsicBounds(drawableStart, null, drawableEnd, null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            // The hit zone is everything right of the content area, the icon plus its padding;
            // e.g. width 300 and totalPaddingRight 60 mean any x of 240 or more clears.
            if (drawableEnd != null && event.x >= (width - totalPaddingRight)) {
                text = ""
            } else {
                // Empty or unparseable text gives null, so the picker opens on the current date.
                val date = DateToStringConverter.toDate(text.toString())
                pickDate(date ?: Date(), onDateSetListener)
            }

            // Consuming ACTION_UP here skips the default click handling for that event.
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun pickDate(date: Date, onDateSetListener: DatePickerDialog.OnDateSetListener) {
        val datePickerFragment = DatePickerFragment.newInstance(date, minDate)
        datePickerFragment.onDateSetListener = onDateSetListener
        // The context must itself be an AppCompatActivity, as the cast fails for any other
        // context.
        datePickerFragment.show((context as AppCompatActivity).supportFragmentManager, "javaClass")
    }
}
