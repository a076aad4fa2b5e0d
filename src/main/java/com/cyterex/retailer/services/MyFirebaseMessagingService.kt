package com.cyterex.retailer.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.cyterex.retailer.db.UserDetails
import com.cyterex.retailer.repo.UserRepository
import com.cyterex.retailer.utils.FcmNotificationHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint(FirebaseMessagingService::class)
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    @Inject
    lateinit var userRepository: UserRepository

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        FcmNotificationHelper.show(this, message.notification, message.data)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Without a session there is no one to send it for (the call would be answered with 401,
        // which logs out); login sends the current token anyway. updateFcmToken has no error
        // handling of its own, so a failed upload is dropped here.
        if (UserDetails.accessToken == null) return
        CoroutineScope(Dispatchers.IO).launch {
            try {
                userRepository.updateFcmToken(token)
            } catch (_: Exception) {
            }
        }
    }
}
