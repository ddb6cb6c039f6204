/*
 * Shows a list of notifications from NotificationsViewModel and opens the linked task when an item
 * is tapped. The view model's resource LiveData fills a shared list that backs the adapter, and
 * each success replaces the list contents in place. Taps come from the adapter's click subject and
 * are handled on the main thread. The list is loaded once in onCreate and again on every swipe to
 * refresh.
 */
package com.pribevel.corasproject.ui.notifications

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem
import android.widget.Toast
import com.pribevel.corasproject.R
import com.pribevel.corasproject.controller.Resource
import com.pribevel.corasproject.controller.entity.NotificationBase
import com.pribevel.corasproject.databinding.ActivityNotificationsBinding
import com.pribevel.corasproject.ui.task.CreateEditTaskActivity
import com.pribevel.corasproject.util.notifications.NotificationsAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_notifications.*

class NotificationsActivity : AppCompatActivity() {

    private lateinit var viewModel: NotificationsViewModel
    private lateinit var notificationsAdapter: NotificationsAdapter

    // This is the same list instance the adapter was built with. It is always changed in place and
    // never reassigned, so the adapter sees the new contents.
    private val notificationsList: ArrayList<NotificationBase> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notifications)

        initActionBar()
        initViewModel()
        // The binding's observer uses notificationsAdapter, which is only created in the next
        // call. This works because LiveData delivers values only once the activity is at least
        // started, after onCreate has returned.
        setBinding()
        initNotificationsRecyclerView()

        // load notifications
        viewModel.loadNotifications()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            // The home button shows a close icon (see initActionBar), so it finishes the screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun editTask(taskId: String?) {
        val intent = Intent(this, CreateEditTaskActivity::class.java)
        val bundle = Bundle()
        // The id is passed under the "taskId" key, which CreateEditTaskActivity is expected to
        // read. The caller passes only non-null ids.
        bundle.putString("taskId", taskId)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun initNotificationsRecyclerView() {
        this.notificationsAdapter = NotificationsAdapter(this, notificationsList).also {
            // The clicks are observed on the main thread, because the handler shows toasts and
            // starts activities. An error in the stream only prints its stack trace.
            it.onClickSubject
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ notification ->
                        if (notification.taskId == null) {
                            // A notification without a task id has nothing to open, so it only
                            // shows a message.
                            Toast.makeText(this, R.string.notification_without_task_id_error_message, Toast.LENGTH_SHORT).show()
                        } else {
                            editTask(notification.taskId)
                            // The check runs after the edit screen is launched and looks at the
                            // currently loaded list.
                            showTaskUpdatedIfNeeded(notification)
                        }


                    }, {
                        it?.printStackTrace()
                    })
        }

        notificationsRecyclerView.adapter = notificationsAdapter
        notificationsRecyclerView.layoutManager = LinearLayoutManager(this)
        notificationsRecyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        // A pull to refresh calls loadNotifications with true, unlike the initial load in
        // onCreate.
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadNotifications(true)
        }
    }

    private fun showTaskUpdatedIfNeeded(notification: NotificationBase) {
        // This is true when another loaded notification for the same task is newer. For example,
        // with entries for task "7" dated 10 and 20, tapping the one dated 10 shows the toast, and
        // tapping the one dated 20 does not.
        if (notificationsList.any { it.taskId == notification.taskId && (it.date > notification.date) }) {
            Toast.makeText(this, R.string.task_has_been_updated, Toast.LENGTH_SHORT).show()
        }
    }

    private fun setBinding() {
        val notificationsBinding: ActivityNotificationsBinding = DataBindingUtil.setContentView(this, R.layout.activity_notifications)
        notificationsBinding.viewModel = viewModel

        viewModel.notificationsResource.observe(this, Observer { resource ->
            when (resource?.status) {
                Resource.Status.ERROR -> {
                    Toast.makeText(this, resource.message, Toast.LENGTH_LONG).show()
                }
                Resource.Status.SUCCESS -> {
                    notificationsList.clear()
                    // A SUCCESS status is assumed to carry data. A null data value would throw
                    // here.
                    notificationsList.addAll(resource.data!!.toList())
                    notificationsAdapter.notifyDataSetChanged()
                }
                else -> {}
            }
        })
    }

    private fun initActionBar() {
        supportActionBar?.title = getString(R.string.notifications_title)
        // The close icon replaces the default up arrow. It is handled in onOptionsItemSelected as
        // android.R.id.home.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(NotificationsViewModel::class.java)
    }
}
