/*
 * Adapts an array of Status values for a spinner, and draws both the closed selection and each
 * drop-down row from one data-bound layout.
 */
package com.pribevel.corasproject.util.task

import android.content.Context
import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.pribevel.corasproject.R
import com.pribevel.corasproject.databinding.TemplateStatusSpinnerBinding
import com.pribevel.corasproject.remote.entity.Status

class StatusSpinnerAdapter(context: Context, private val items: Array<Status>) :
    ArrayAdapter<Status>(context, R.layout.template_status_spinner, R.id.textView, items) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?) =
            getCustomView(position, parent)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?) =
            getCustomView(position, parent)

    /**
     * Inflates a new binding on every call and sets its status to the item at the given position.
     * attachToParent is false because the spinner adds the returned root itself.
     */
    private fun getCustomView(position: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<TemplateStatusSpinnerBinding>(LayoutInflater.from(context),
                R.layout.template_status_spinner, parent, false)
        binding.status = items[position]
        return binding.root
    }
}
