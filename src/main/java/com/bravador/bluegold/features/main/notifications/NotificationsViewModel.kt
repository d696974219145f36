/*
 * Loads one page of notifications from the main network API on the IO dispatcher and reports the
 * outcome through a wrapper the fragment observes. Each call posts Loading first, then a Success
 * or an error, unless the caller is cancelled. On success it also changes the caller's Paginate in
 * place: increasePage is called and total_pages is taken from the server's response, which is how
 * repeated calls walk through the pages.
 */
package com.bravador.bluegold.features.main.notifications

import android.util.Log
import androidx.lifecycle.ViewModel
import com.bravador.bluegold.features.main.MainNetwork
import com.bravador.bluegold.models.NotificationsResponse.NotificationsResponse
import com.bravador.bluegold.models.Paginate
import com.bravador.bluegold.remote.ApiUtil
import com.bravador.bluegold.utils.GeneralResponse.GenericError
import com.bravador.bluegold.utils.GeneralResponse.MutableResultWrapper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationsViewModel : ViewModel() {
    val TAG = "NotificationsViewModel"
    /**
     * Holds the latest result for the fragment to observe; the fragment sets it back to null when
     * it creates its view model.
     */
    val notificationsApiWrapper: MutableResultWrapper<NotificationsResponse> =
        MutableResultWrapper()
    suspend fun getNotifications(
        lang: String,
        token: String,
        paginate: Paginate
    ) {
        Log.d(TAG, "request Get Notifications")
        withContext(Dispatchers.IO) {
            try {
                // Loading is posted inside the try, so a failure at any later step still ends with
                // an error being posted.
                notificationsApiWrapper.postLoading()
                val mainNetwork: MainNetwork = ApiUtil.getMainNetwork()
                val getNotificationsResponse =
                    mainNetwork.getNotifications(
                        lang,
                        token,
                        paginate.current_page
                    )
                if (getNotificationsResponse.isSuccessful) {
                    Log.d(TAG, "Get Notifications response arrived")
                    val response = getNotificationsResponse.body()
                    // A successful HTTP response with a null body is posted as an error, like a
                    // failed HTTP status.
                    response?.let {
                        if (it.status) {
                            Log.d(TAG, "Health Blogs response success")
                            // Paginate is changed before success is posted, so by the time the
                            // observer reacts, the next request already uses the new page; a
                            // response reporting 3 total pages sets total_pages to 3.
                            paginate?.increasePage()
                            paginate.total_pages = it.data.paginate.total_pages
                            notificationsApiWrapper.postSuccess(it)
                        } else {
                            // A false status is posted with the server's msg and no HTTP code,
                            // since the HTTP call itself succeeded.
                            Log.d(TAG, "Get Notifications unSuccess")
                            notificationsApiWrapper.postError(
                                GenericError(
                                    it.msg,
                                    null,
                                    null,
                                    true
                                )
                            )
                        }
                    } ?: notificationsApiWrapper.postError(
                        GenericError(
                            getNotificationsResponse.message(),
                            null,
                            getNotificationsResponse.code(),
                            true
                        )
                    )
                } else notificationsApiWrapper.postError(
                    GenericError(
                        getNotificationsResponse.message(),
                        null,
                        getNotificationsResponse.code(),
                        true
                    )
                )
            } catch (e: Throwable) {
                // A cancelled caller is not a failure: the cancellation goes on to the caller.
                if (e is CancellationException) throw e
                Log.d(TAG, "Get Notifications failure with msg : " + e.message)
                // Any other exception is posted with the throwable itself and neither a message
                // nor a code.
                notificationsApiWrapper.postError(
                    GenericError(
                        null,
                        e,
                        null,
                        true
                    )
                )
            }
        }
    }

}
