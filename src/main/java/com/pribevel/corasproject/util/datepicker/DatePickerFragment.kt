/*
 * Dialog fragment that shows a platform date picker. newInstance splits the start date, and an
 * optional earliest date, into year, month and day integers in the arguments bundle, and
 * onCreateDialog reads them back to build the dialog. The listener is read only when the dialog is
 * created and is not kept in the bundle, so it has to be set before show for the picked date to be
 * reported.
 */
package com.pribevel.corasproject.util.datepicker

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v7.app.AppCompatDialogFragment
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class DatePickerFragment : AppCompatDialogFragment() {

    var onDateSetListener: DatePickerDialog.OnDateSetListener? = null

    companion object {
        fun newInstance(date: Date, minDate: Date? = null): DatePickerFragment {
            val datePickerFragment = DatePickerFragment()

            val calendar = GregorianCalendar()
            calendar.time = date
            val bundle = Bundle()
            bundle.putInt("year", calendar.get(Calendar.YEAR))
            // Month follows Calendar numbering, 0 for January, which is also what DatePickerDialog
            // expects.
            bundle.putInt("month", calendar.get(Calendar.MONTH))
            bundle.putInt("day", calendar.get(Calendar.DAY_OF_MONTH))

            // The min keys are written only when minDate is given, so their absence later means no
            // lower bound.
            minDate?.let {
                val minCalendar = GregorianCalendar()
                minCalendar.time = minDate
                bundle.putInt("minYear", minCalendar.get(Calendar.YEAR))
                bundle.putInt("minMonth", minCalendar.get(Calendar.MONTH))
                bundle.putInt("minDay", minCalendar.get(Calendar.DAY_OF_MONTH))
            }
            datePickerFragment.arguments = bundle
            return datePickerFragment
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val year = arguments?.getInt("year")
        val month = arguments?.getInt("month")
        val day = arguments?.getInt("day")

        // get returns null for an absent key, unlike getInt which would give 0, so the cast to
        // Int? tells a missing bound apart.
        val minYear = arguments?.get("minYear") as Int?
        val minMonth = arguments?.get("minMonth") as Int?
        val minDay = arguments?.get("minDay") as Int?

        var minCalendar: GregorianCalendar? = null

        if (minYear != null && minMonth != null && minDay != null) {
            minCalendar = GregorianCalendar()
            // set changes only year, month and day; the time of day stays at the current time, so
            // the bound still falls within the chosen day.
            minCalendar.set(minYear, minMonth, minDay)
        }

        // The !! assertions hold only when the fragment was made through newInstance.
        val datePickerDialog = DatePickerDialog(activity, onDateSetListener, year!!, month!!, day!!)

        if (minCalendar != null)
            datePickerDialog.datePicker.minDate = minCalendar.timeInMillis

        return datePickerDialog
    }
}
