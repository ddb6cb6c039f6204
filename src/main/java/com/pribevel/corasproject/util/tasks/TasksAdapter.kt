/*
 * Shows tasks in a RecyclerView whose task rows can be swiped left or right, and draws null list
 * entries as loading rows. Taps and completed swipes are not acted on here. Instead they are
 * published on three PublishSubjects carrying the row's bound Task, and subscribers decide what
 * happens. Which swipe directions a row allows depends on its task's status and is set each time
 * the row is bound.
 */
package com.pribevel.corasproject.util.tasks

import android.content.Context
import android.databinding.DataBindingUtil
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import com.pribevel.corasproject.R
import com.pribevel.corasproject.databinding.TemplateTaskBinding
import com.pribevel.corasproject.remote.entity.Status
import com.pribevel.corasproject.remote.entity.Task
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter

import io.reactivex.subjects.PublishSubject

class TasksAdapter(
        private val context: Context?,
        private val tasksList: ArrayList<Task?>) :
        RecyclerSwipeAdapter<RecyclerView.ViewHolder>() {
    /**
     * The subjects are never completed here, and a subscriber only receives events emitted after
     * it subscribes.
     */
    val onClickSubject: PublishSubject<Task> = PublishSubject.create()
    val onLeftMenuClickSubject: PublishSubject<Task> = PublishSubject.create()
    val onRightMenuClickSubject: PublishSubject<Task> = PublishSubject.create()

    companion object {
        const val ITEM_TASK = 0
        const val ITEM_LOADING = 1
    }

    init {
        // Stable IDs come from getItemId, which derives them from the hash of the task's id.
        setHasStableIds(true)
    }

    /**
     * A null entry selects the loading layout instead of the task layout.
     */
    override fun getItemViewType(position: Int) = if (tasksList[position] != null) ITEM_TASK else ITEM_LOADING

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_LOADING) {
            val view = LayoutInflater.from(parent?.context).inflate(R.layout.template_loading, parent, false)
            ProgressViewHolder(view)
        } else {
            // Listeners are attached once per created holder and read binding.task when the event
            // fires. They therefore act on whichever task the holder was most recently bound to.
            val binding = DataBindingUtil.inflate<TemplateTaskBinding>(LayoutInflater.from(context), R.layout.template_task,
                    parent, false)
            binding.taskCardView.setOnClickListener {
                onClickSubject.onNext(binding.task!!)
                mItemManger.closeAllItems()
            }
            binding.swipe.addSwipeListener(object : SwipeLayout.SwipeListener {
                override fun onOpen(layout: SwipeLayout?) {
                    mItemManger.closeAllItems()
                    // The drag edge of the opened row picks the subject: Left publishes on
                    // onLeftMenuClickSubject, Right on onRightMenuClickSubject.
                    if (layout?.dragEdge == SwipeLayout.DragEdge.Left)
                        onLeftMenuClickSubject.onNext(binding.task!!)
                    else if (layout?.dragEdge == SwipeLayout.DragEdge.Right)
                        onRightMenuClickSubject.onNext(binding.task!!)
                }

                override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {}

                override fun onStartOpen(layout: SwipeLayout?) {}

                override fun onStartClose(layout: SwipeLayout?) {}

                override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {}

                override fun onClose(layout: SwipeLayout?) {}

            })
            ViewHolder(binding.root)
        }
    }

    override fun getItemCount() = tasksList.size

    /**
     * Loading entries and tasks without an id all get ID 0. Distinct ids whose hash codes are
     * equal also share an ID.
     */
    override fun getItemId(position: Int) = tasksList[position]?.id?.hashCode()?.toLong() ?: 0L

    override fun getSwipeLayoutResourceId(position: Int) = R.id.swipe

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        when (holder) {
            is ViewHolder -> bindTaskViewHolder(holder, position)
            is ProgressViewHolder -> holder.progressBar.isIndeterminate = true
        }
    }

    private fun bindTaskViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        binding.task = tasksList[position]
        // Left swipe is allowed for IN_PROGRESS and COMPLETED, where getPrevious is non-null.
        // Right swipe is allowed for null, NOT_STARTED and IN_PROGRESS, where getNext is non-null.
        if (binding.task?.status != null && binding.task?.status != Status.NOT_STARTED) {
            binding.swipe.isLeftSwipeEnabled = true
            binding.swipe.addDrag(SwipeLayout.DragEdge.Left, binding.left)
        } else
            binding.swipe.isLeftSwipeEnabled = false
        if (binding.task?.status == Status.COMPLETED) {
            binding.swipe.isRightSwipeEnabled = false
        } else {
            binding.swipe.isRightSwipeEnabled = true
            binding.swipe.addDrag(SwipeLayout.DragEdge.Right, binding.right)
        }
        // Registers the row and its position with the item manager that closeAllItems uses.
        mItemManger.bindView(holder.itemView, position)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Obtains the binding for the already inflated root so bindTaskViewHolder can set its task
         * and swipe settings.
         */
        var binding: TemplateTaskBinding = DataBindingUtil.bind(itemView)
    }

    class ProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)
    }
}
