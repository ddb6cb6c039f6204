/*
 * Data binding adapters that turn a task Status or NotificationType into visibility, images,
 * background colours and strings, plus helpers for HTML text and a start drawable. Layouts reach
 * them through the attribute names in each annotation. The Status adapters come in three sets: one
 * for the current status, and two for the statuses returned by getPrevious and getNext, which fill
 * the previous and next menu items. Each when lists the same three Status values with the same
 * drawable, colour and string, so adding a Status value means updating every set.
 */
package com.pribevel.corasproject.binding

import android.databinding.BindingAdapter
import android.os.Build
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.pribevel.corasproject.R
import com.pribevel.corasproject.remote.entity.NotificationType
import com.pribevel.corasproject.remote.entity.NotificationType.TASK_STATUS_CHANGED
import com.pribevel.corasproject.remote.entity.NotificationType.USER_ASSIGN
import com.pribevel.corasproject.remote.entity.NotificationType.USER_UNASSIGN
import com.pribevel.corasproject.remote.entity.Status
import com.pribevel.corasproject.remote.entity.Status.COMPLETED
import com.pribevel.corasproject.remote.entity.Status.IN_PROGRESS
import com.pribevel.corasproject.remote.entity.Status.NOT_STARTED
import com.pribevel.corasproject.util.tasks.StatusExtensions.getNext
import com.pribevel.corasproject.util.tasks.StatusExtensions.getPrevious

object BindingAdapters {

    @JvmStatic
    @BindingAdapter("visibleGone")
    fun showHide(view: View, show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Status image.
     */
    @JvmStatic
    @BindingAdapter("android:src")
    fun setStatusImage(view: ImageView, status: Status?) {
        // A null status skips the when, leaving whatever image the view already had.
        status?.let {
            when(it) {
                COMPLETED -> view.setImageResource(R.drawable.ic_completed)
                IN_PROGRESS -> view.setImageResource(R.drawable.ic_in_progress)
                NOT_STARTED -> view.setImageResource(R.drawable.ic_not_started)
            }
        }
    }

    /**
     * Bound on android:background, this adapter is used instead of the framework setter when the
     * layout expression's type is Status, and sets a colour resource as the background.
     */
    @JvmStatic
    @BindingAdapter("android:background")
    fun setStatusBackground(view: ImageView, status: Status?) {
        status?.let {
            when(it) {
                COMPLETED -> view.setBackgroundResource(R.color.taskCompleted)
                IN_PROGRESS -> view.setBackgroundResource(R.color.taskInProgress)
                NOT_STARTED -> view.setBackgroundResource(R.color.taskNotStarted)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("android:text")
    fun setStatusText(view: TextView, status: Status?) {
        status?.let {
            when(status) {
                COMPLETED -> view.setText(R.string.task_status_completed)
                IN_PROGRESS -> view.setText(R.string.task_status_in_progress)
                NOT_STARTED -> view.setText(R.string.task_status_not_started)
            }
        }
    }

    /**
     * Show Previous menu.
     */

    @JvmStatic
    @BindingAdapter("statusPreviousMenuVisibility")
    fun showHidePreviousMenu(view: View, status: Status?) {
        // The item is shown only when getPrevious yields a status; when it returns null the whole
        // previous item is GONE and the previous-menu adapters below set nothing.
        view.visibility =
                if (status.getPrevious() == null) View.GONE
                else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("srcPreviousMenu")
    fun setStatusImagePreviousMenu(view: ImageView, status: Status?) {
        // The icon shows the status that moving back would produce, not the current one.
        status.getPrevious()?.let {
            when(it) {
                COMPLETED -> view.setImageResource(R.drawable.ic_completed)
                IN_PROGRESS -> view.setImageResource(R.drawable.ic_in_progress)
                NOT_STARTED -> view.setImageResource(R.drawable.ic_not_started)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("backgroundPreviousMenu")
    fun setStatusBackgroundPreviousMenu(view: ViewGroup, status: Status?) {
        // Takes a ViewGroup here, unlike the ImageView in setStatusBackground, so this attribute
        // applies to container layouts.
        status.getPrevious()?.let {
            when(it) {
                COMPLETED -> view.setBackgroundResource(R.color.taskCompleted)
                IN_PROGRESS -> view.setBackgroundResource(R.color.taskInProgress)
                NOT_STARTED -> view.setBackgroundResource(R.color.taskNotStarted)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("textPreviousMenu")
    fun setStatusTextPreviousMenu(view: TextView, status: Status?) {
        status.getPrevious()?.let {
            when(it) {
                COMPLETED -> view.setText(R.string.task_status_completed)
                IN_PROGRESS -> view.setText(R.string.task_status_in_progress)
                NOT_STARTED -> view.setText(R.string.task_status_not_started)
            }
        }
    }

    /**
     * Show Next menu.
     */

    @JvmStatic
    @BindingAdapter("statusNextMenuVisibility")
    fun showHideNextMenu(view: View, status: Status?) {
        // Mirrors showHidePreviousMenu, using getNext to decide whether the next item appears.
        view.visibility =
                if (status.getNext() == null) View.GONE
                else View.VISIBLE
    }

    @JvmStatic
    @BindingAdapter("srcNextMenu")
    fun setStatusImageNextMenu(view: ImageView, status: Status?) {
        // The icon shows the status that moving forward would produce.
        status.getNext()?.let {
            when(it) {
                COMPLETED -> view.setImageResource(R.drawable.ic_completed)
                IN_PROGRESS -> view.setImageResource(R.drawable.ic_in_progress)
                NOT_STARTED -> view.setImageResource(R.drawable.ic_not_started)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("backgroundNextMenu")
    fun setStatusBackgroundNextMenu(view: ViewGroup, status: Status?) {
        status.getNext()?.let {
            when(it) {
                COMPLETED -> view.setBackgroundResource(R.color.taskCompleted)
                IN_PROGRESS -> view.setBackgroundResource(R.color.taskInProgress)
                NOT_STARTED -> view.setBackgroundResource(R.color.taskNotStarted)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("textNextMenu")
    fun setStatusTextNextMenu(view: TextView, status: Status?) {
        // Text names the target status of the next step, matching the icon and colour set above.
        status.getNext()?.let {
            when(it) {
                COMPLETED -> view.setText(R.string.task_status_completed)
                IN_PROGRESS -> view.setText(R.string.task_status_in_progress)
                NOT_STARTED -> view.setText(R.string.task_status_not_started)
            }
        }
    }

    /**
     * Notification.
     */
    @JvmStatic
    @BindingAdapter("android:text")
    fun setNotificationTypeString(view: TextView, notificationType: NotificationType?) {
        // Data binding picks this android:text adapter or setStatusText by the bound expression's
        // type. A null type and any value outside the three listed both fall back to
        // task_status_changed, so, unlike the Status adapters, the view always gets text.
        notificationType?.let {
            when(notificationType) {
                TASK_STATUS_CHANGED -> view.setText(R.string.task_status_changed)
                USER_ASSIGN -> view.setText(R.string.user_assign)
                USER_UNASSIGN -> view.setText(R.string.user_unassign)
                else -> view.setText(R.string.task_status_changed)
            }
        } ?: view.setText(R.string.task_status_changed)
    }

    @JvmStatic
    @BindingAdapter("fromHtml")
    fun setTextFromHtml(view: TextView, text: String) {
        // Parsing is delegated to fromHtml below, which picks the call for the running API level.
        view.text = fromHtml(text)
    }

    @JvmStatic
    @BindingAdapter("drawableStartCompat")
    fun setDrawableStartCompat(view: TextView, @DrawableRes resId: Int) {
        // Fills the first (left) compound slot sized to the drawable's intrinsic bounds and clears
        // the other three, replacing any compound drawables already set.
        view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(view.context, resId), null, null, null)
    }

    /**
     * Falls back to the deprecated call on devices below 7.0.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    private fun fromHtml(html: String): CharSequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // FROM_HTML_MODE_LEGACY keeps the block spacing of the single-argument call, so both
        // branches render the same markup alike.
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(html)
    }

}
