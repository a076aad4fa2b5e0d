/*
 * Turns an FCM message into a system notification and routes a later tap to the matching screen.
 * show ensures the channel exists and loads the optional image on an IO coroutine. It then
 * switches to the main thread to build the tap intent, PendingIntent and notification, and posts
 * only if POST_NOTIFICATIONS is granted. The tap intent either views a url or opens MainActivity
 * with loan_id or loan_collection_id extras. handleNotificationIntent reads the same three keys,
 * so the names must stay in step on both sides.
 */
package com.cyterex.retailer.utils

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.google.firebase.messaging.RemoteMessage
import com.cyterex.retailer.R
import com.cyterex.retailer.activities.MainActivity
import com.cyterex.retailer.activities.loan.InstallmentDetailsActivity
import com.cyterex.retailer.activities.loan.LoanInfoActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FcmNotificationHelper {

    /**
     * Shared by createChannel and the builder; Android keeps a channel's importance once created,
     * so changing it below needs a new id.
     */
    private const val CHANNEL_ID = "default_notifications"

    fun show(
        context: Context,
        notification: RemoteMessage.Notification?,
        data: Map<String, String>
    ) {
        createChannel(context)

        // A data-only message has no notification payload, giving an empty title and body.
        val title = notification?.title ?: ""
        val body = notification?.body ?: ""
        val imageUrl = notification?.imageUrl

        // Load image in background
        CoroutineScope(Dispatchers.IO).launch {
            // submit().get() blocks until the download ends, hence the IO dispatcher; any failure
            // leaves bitmap null and the notification plain.
            val bitmap = imageUrl?.let {
                try {
                    Glide.with(context)
                        .asBitmap()
                        .load(it)
                        .submit()
                        .get()
                } catch (_: Throwable) {
                    null
                }
            }

            withContext(Dispatchers.Main) {
                val intent = when {
                    // A url key takes precedence, so loan ids in the same message are ignored for
                    // the tap.
                    data.containsKey("url") -> Intent(Intent.ACTION_VIEW, Uri.parse(data["url"]))
                    else -> Intent(context, MainActivity::class.java).apply {
                        // Both ids can be set on one intent, but handleNotificationIntent tests
                        // loan_id first, so the loan screen wins.
                        if (data.containsKey("loan_id")) {
                            putExtra("loan_id", data["loan_id"]!!.toInt())
                        }
                        if (data.containsKey("loan_collection_id")) {
                            putExtra("loan_collection_id", data["loan_collection_id"]!!.toInt())
                        }
                    }
                }

                // The id is the low 32 bits of the current time, so each new notification gets its
                // own id and does not replace earlier ones. It is the tap's request code too, so a
                // later notification does not overwrite an earlier one's loan.
                val notificationId = System.currentTimeMillis().toInt()
                // FLAG_IMMUTABLE is required when targeting Android 12 or later.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // PRIORITY_HIGH only affects devices before Android 8; later ones follow the
                // channel's IMPORTANCE_DEFAULT.
                val builder = NotificationCompat.Builder(context, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(body)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)

                if (bitmap != null) {
                    builder.setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap)
                            .setBigContentTitle(title)
                            .setSummaryText(body)
                    )
                }

                val hasPermission = ActivityCompat.checkSelfPermission(
                    context, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED

                // Without the grant the notification is dropped silently; no permission request is
                // made here.
                if (!hasPermission) return@withContext

                NotificationManagerCompat.from(context).notify(
                    notificationId,
                    builder.build()
                )
            }
        }
    }

    private fun createChannel(context: Context) {
        // Channels exist only from Android 8, so older devices skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "Notifications"
            val descriptionText = "App notifications"
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
                description = descriptionText
            }

            val notificationManager = context.getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun handleNotificationIntent(context: Context, intent: Intent?) {
        intent?.let {
            // Only the first matching key is handled, in the order url, loan_id,
            // loan_collection_id; a null intent does nothing.
            when {
                it.hasExtra("url") -> {
                    context.openUrl(it.getStringExtra("url") ?: "")
                }
                it.hasExtra("loan_id") -> {
                    // Notifications the system tray shows for the FCM SDK carry the data values
                    // as String extras, for which getIntExtra falls back to the default.
                    val loanId = it.getIntExtra("loan_id", it.getStringExtra("loan_id")?.toIntOrNull() ?: 0)
                    context.startActivity(LoanInfoActivity.getIntent(context, loanId).apply {
                        // Needed to start an activity from a non-Activity context; the assignment
                        // replaces any flags set by getIntent.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                }
                it.hasExtra("loan_collection_id") -> {
                    val collectionId = it.getIntExtra(
                        "loan_collection_id", it.getStringExtra("loan_collection_id")?.toIntOrNull() ?: 0
                    )
                    context.startActivity(InstallmentDetailsActivity.getIntent(context, collectionId).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                }
            }
        }
    }
}
