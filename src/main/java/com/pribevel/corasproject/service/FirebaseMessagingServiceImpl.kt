/*
 * Turns each incoming Firebase message into a system notification and then asks the notifications
 * controller to refresh. The notification uses the message's title and body. When the data payload
 * carries a TaskId, tapping the notification opens the task screen with that ID. Any exception
 * while handling a message is printed and swallowed.
 */
package com.pribevel.corasproject.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.NotificationCompat
import com.pribevel.corasproject.PribevelApp
import com.pribevel.corasproject.R
import com.pribevel.corasproject.controller.notifications.NotificationsController
import com.pribevel.corasproject.ui.task.CreateEditTaskActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject

class FirebaseMessagingServiceImpl : FirebaseMessagingService() {
    @Inject
    lateinit var notificationsController: NotificationsController

    override fun onCreate() {
        initializeDagger()
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        try {
            // A message without a notification part is still shown, with this fallback title and
            // no text.
            val title = message?.notification?.title ?: "New notification available!"
            val body = message?.notification?.body
            val taskId = message?.data?.get("TaskId")
            showTaskUpdateNotification(title, body, taskId)

            // Runs after the notification is shown, so a failure here doesn't stop it, while a
            // failure while building the notification skips this refresh.
            notificationsController.fetchAll()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun showTaskUpdateNotification(title: String, body: String?, taskId : String?) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The ID comes from the clock and is cut to its low 32 bits at notify, so separate
        // messages normally get separate notifications instead of replacing one.
        val notificationId = System.currentTimeMillis()
        // This value is only read on 8.0 and later, where the channel is created; below that, the
        // builder's PRIORITY_HIGH sets the priority.
        val importance = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) NotificationManager.IMPORTANCE_HIGH
        else NotificationCompat.PRIORITY_HIGH

        // From 8.0 on, a notification whose channel does not exist is not shown
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.createNotificationChannel(
                    NotificationChannel("channel", getString(R.string.notifications_title), importance))

        // This channel ID must match the one created above.
        val notificationBuilder = NotificationCompat.Builder(this, "channel")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL)

        if (taskId != null){
            // adding create activity intent
            val activityIntent = Intent(applicationContext, CreateEditTaskActivity::class.java)
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activityIntent.putExtra("taskId", taskId)
            // The newest extras replace those of an earlier intent that drew the same request code
            val resultPendingIntent = PendingIntent.getActivity(this, (Math.random() * 100).toInt(), activityIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            notificationBuilder.setContentIntent(resultPendingIntent)
        }
        // An empty body is treated like a missing one, which leaves a title-only notification.
        if (body != null && body != "")
            notificationBuilder.setContentText(body)

        notificationManager.notify(notificationId.toInt(), notificationBuilder.build())
    }

    private fun initializeDagger() {
        PribevelApp.appComponent.inject(this)
    }
}
