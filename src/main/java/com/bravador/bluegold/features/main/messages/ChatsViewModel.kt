/*
 * Loads the chat messages and sends a new message over the network, and each request publishes its
 * state to its own result wrapper. Both suspend functions switch to the IO dispatcher and post
 * loading first. Each then posts one outcome: success with the body when its status is true, or
 * otherwise an error. A false status carries the server's msg. A failed HTTP response or an empty
 * body carries the HTTP message and code. A thrown exception carries the throwable with isLocalMsg
 * false.
 */
package com.bravador.bluegold.features.main.messages

import android.util.Log

import androidx.lifecycle.ViewModel

import com.bravador.bluegold.remote.ApiUtil
import com.bravador.bluegold.models.MessagesResponse.MessagesResponse
import com.bravador.bluegold.models.MessagesResponse.SendMessageResponse
import com.bravador.bluegold.utils.GeneralResponse.GenericError
import com.bravador.bluegold.utils.GeneralResponse.MutableResultWrapper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatsViewModel : ViewModel() {
    val TAG = "ChatsViewModel"

    /**
     * Each request has its own wrapper, so a chat load and a message send do not overwrite each
     * other's state.
     */
    val chatsApiWrapper: MutableResultWrapper<MessagesResponse> = MutableResultWrapper()
    val sendMessageApiWrapper: MutableResultWrapper<SendMessageResponse> = MutableResultWrapper()


 suspend fun getMessages(
        lang: String, token: String, ) {
        Log.d(TAG, "request Chats Response")

        // Runs the blocking network call on the IO dispatcher, so the caller's coroutine, for
        // example one on the main thread, is suspended rather than blocked.
        withContext(Dispatchers.IO) {
            try {
                // Loading is posted before the request, so an observer sees loading followed by
                // one success or error.
                chatsApiWrapper.postLoading()
                val response = ApiUtil.moreNetwork.getMessages(lang,
                    token)


                if (response.isSuccessful) {
                    Log.d(TAG, "Chats response arrived")
                    val chatsResponse = response.body()

                    // A successful response with no body is posted as an error, like a non-2xx one.
                    chatsResponse?.let {
                        when {
                            // A 2xx response can still report failure in its body, so status
                            // decides between success and the body's msg.
                            it.status -> {
                                Log.d(TAG, "Chats response success")
                                chatsApiWrapper.postSuccess(it)
                            }
                            else -> {
                                Log.d(TAG, "Chats unSuccess")
                                chatsApiWrapper.postError(
                                    GenericError(
                                        msg = it.msg,
                                        isLocalMsg = true
                                    )
                                )
                            }
                        }
                    } ?: chatsApiWrapper.postError(
                        GenericError(
                            msg = response.message(),
                            code = response.code(),
                            isLocalMsg = true
                        )
                    )

                } else {
                    chatsApiWrapper.postError(
                        GenericError(
                            msg = response.message(),
                            code = response.code(),
                            isLocalMsg = true
                        )
                    )
                }
            } catch (throwable: Throwable) {
                Log.d(TAG, "Chats failure with msg : ${throwable.message}")
                // Any exception from the call or from handling the body, such as a network
                // failure, ends up here. isLocalMsg is false because there is no server message,
                // only the throwable.
                chatsApiWrapper.postError(
                    GenericError(
                        throwable = throwable,
                        isLocalMsg = false
                    )
                )
            }
        }
    }



 /**
  * Takes the token first, yet passes lang first to the API, the same order getMessages uses.
  */
 suspend fun sendMessage(
        token: String, lang: String, message: String,
        ) {
        Log.d(TAG, "request Send Message Response")

        withContext(Dispatchers.IO) {
            try {
                sendMessageApiWrapper.postLoading()
                val response = ApiUtil.moreNetwork.sendMessage(lang,
                    token,message)


                if (response.isSuccessful) {
                    Log.d(TAG, "Send Message response arrived")
                    val sendMessageResponse = response.body()

                    // Same outcome rules as getMessages: a true status posts the body, a false one
                    // posts its msg, and no body posts the HTTP message and code.
                    sendMessageResponse?.let {
                        when {
                            it.status -> {
                                Log.d(TAG, "Send Message response success")
                                sendMessageApiWrapper.postSuccess(it)
                            }
                            else -> {
                                Log.d(TAG, "Send Message unSuccess")
                                sendMessageApiWrapper.postError(
                                    GenericError(
                                        msg = it.msg,
                                        isLocalMsg = true
                                    )
                                )
                            }
                        }
                    } ?: sendMessageApiWrapper.postError(
                        GenericError(
                            msg = response.message(),
                            code = response.code(),
                            isLocalMsg = true
                        )
                    )

                } else {
                    sendMessageApiWrapper.postError(
                        GenericError(
                            msg = response.message(),
                            code = response.code(),
                            isLocalMsg = true
                        )
                    )
                }
            } catch (throwable: Throwable) {
                Log.d(TAG, "Send Message failure with msg : ${throwable.message}")
                sendMessageApiWrapper.postError(
                    GenericError(
                        throwable = throwable,
                        isLocalMsg = false
                    )
                )
            }
        }
    }
}
