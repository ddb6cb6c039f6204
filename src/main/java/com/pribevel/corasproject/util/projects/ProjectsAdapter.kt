/*
 * Binds a list of Project items into a RecyclerView and reports taps through onClickSubject.
 * onCreateViewHolder inflates template_project and wires a listener on the card view, and
 * onBindViewHolder later sets the project on that binding. Because the listener reads the binding
 * when the tap happens, a recycled row reports the project bound to it last.
 */
package com.pribevel.corasproject.util.projects

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pribevel.corasproject.R
import com.pribevel.corasproject.databinding.TemplateProjectBinding
import com.pribevel.corasproject.remote.entity.Project

import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

class ProjectsAdapter(private val context: Context?, private val projectsList: ArrayList<Project>) : RecyclerView.Adapter<ProjectsAdapter.ViewHolder>() {
    val onClickSubject: PublishSubject<Project> = PublishSubject.create()

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder?.binding?.project = projectsList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<TemplateProjectBinding>(LayoutInflater.from(context), R.layout.template_project, parent, false)
        //region of project
        binding.projectCardView.setOnClickListener {
            onClickSubject.onNext(binding.project!!)
        }
        //endregion
        return ViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return projectsList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view was inflated through data binding, so bind returns the binding already attached
         * to it. Setting project here updates what the card's listener emits.
         */
        var binding: TemplateProjectBinding = DataBindingUtil.bind(itemView)
    }
}
