// Stand-in for Firebase Cloud Messaging's message (com.google.firebase.messaging.RemoteMessage):
// the key/value data payload of one push message.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
