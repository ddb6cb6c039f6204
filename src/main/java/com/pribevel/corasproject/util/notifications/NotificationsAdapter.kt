/*
 * Binds a list of NotificationBase items into a RecyclerView and reports taps through
 * onClickSubject. onCreateViewHolder inflates template_notification and attaches a click listener.
 * onBindViewHolder then sets the notification on that binding. The listener reads the notification
 * at tap time, so a recycled view emits the item it was bound to last.
 */
package com.pribevel.corasproject.util.notifications

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pribevel.corasproject.R
import com.pribevel.corasproject.controller.entity.NotificationBase
import com.pribevel.corasproject.databinding.TemplateNotificationBinding

import io.reactivex.subjects.PublishSubject

import java.util.ArrayList

class NotificationsAdapter(private val context: Context?, private val notificationsList: ArrayList<NotificationBase>) : RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {
    val onClickSubject: PublishSubject<NotificationBase> = PublishSubject.create()

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder?.binding?.notification = notificationsList[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<TemplateNotificationBinding>(LayoutInflater.from(context), R.layout.template_notification, parent, false)
        //region of notification
        binding.root.setOnClickListener {
            // The item is read from the binding rather than captured by position, so a stale index
            // is never used.
            onClickSubject.onNext(binding.notification!!)
        }
        //endregion
        return ViewHolder(binding.root)
    }

    override fun getItemCount(): Int {
        return notificationsList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view was inflated through data binding, so bind returns the binding already attached
         * to it. This is the same object the click listener reads.
         */
        var binding: TemplateNotificationBinding = DataBindingUtil.bind(itemView)
    }
}
