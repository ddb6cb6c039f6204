/*
 * Shows the date part of the host activity's filter: onCreateView inflates a data-binding layout
 * and hands it the FilterActivity's filter, and the apply button leaves through the activity's
 * back handling.
 */
package com.pribevel.corasproject.ui.filter

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.pribevel.corasproject.R
import com.pribevel.corasproject.databinding.FragmentFilterDateBinding

/**
 * This controller fragment is displayed in the FilterActivity and binds the date part of the
 * current filter
 */
class FilterDateFragment: Fragment() {

    companion object {
        fun newInstance(): FilterDateFragment{
            return FilterDateFragment()
        }
    }

    private lateinit var filterActivity: FilterActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The cast throws unless the host is a FilterActivity; the reference is kept because the
        // apply click listener set later in onViewCreated needs it.
        filterActivity = this.activity as FilterActivity
        val binding = DataBindingUtil.inflate<FragmentFilterDateBinding>(
            inflater, R.layout.fragment_filter_date, container, false
        )
        binding.filter = filterActivity.filter
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view!!.findViewById<Button>(R.id.applyFiltersBtn).setOnClickListener {
            // There is no separate save step here; leaving relies on back navigation.
            filterActivity.onBackPressed()
        }
    }


}
