/*
 * Shows FilterValue items in an AdapterView and turns row taps into a stream. Each row is built
 * from template_filter through data binding, and its click listener pushes that row's item into a
 * subject that callers observe through positionClicks.
 */
package com.pribevel.corasproject.util.filter

import android.content.Context
import android.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.pribevel.corasproject.R
import com.pribevel.corasproject.databinding.TemplateFilterBinding
import com.pribevel.corasproject.ui.filter.FilterValue

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class FiltersListAdapter(private val context: Context,
                         private val items: List<FilterValue>) : BaseAdapter() {

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the title's hash code, so two items with equal titles share an id.
        return items[position].title.hashCode().toLong()
    }

    override fun getCount(): Int {
        return items.size
    }

    private val onClickSubject: PublishSubject<FilterValue> = PublishSubject.create()

    val positionClicks: Observable<FilterValue>
        get() = onClickSubject

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new binding is inflated on every call, and convertView is not reused.
        val binding = DataBindingUtil.inflate<TemplateFilterBinding>(LayoutInflater.from(context), R.layout.template_filter, parent, false)
        //region of filter
        binding.filter = items[position]
        // The position is captured when the row is built, so a tap emits the item at that index.
        binding.root.setOnClickListener { onClickSubject.onNext(items[position]) }
        //endregion
        return binding.root
    }
}
