/*
 * Fetches one page of news blogs per call and reports its state through newsApiWrapper: Loading
 * first, then Success with the body or an error. The Paginate passed in belongs to the caller and
 * is changed here, so after a success the next call asks for the following page. An HTTP error
 * status, a null body, a body with status false and a thrown exception each end as a GenericError.
 */
package com.bravador.bluegold.features.main.more.news

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bravador.bluegold.models.BlogsResponse.BlogsResponse
import com.bravador.bluegold.models.Paginate
import com.bravador.bluegold.remote.ApiUtil
import com.bravador.bluegold.utils.GeneralResponse.GenericError
import com.bravador.bluegold.utils.GeneralResponse.MutableResultWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NewsViewModel : ViewModel() {
    /**
     * Holds only the most recently launched request.
     */
    private var job: Job? = null
    val TAG = "NewsViewModel"

    val newsApiWrapper =
        MutableResultWrapper<BlogsResponse>()

    fun getNews(lang: String, token: String, paginate: Paginate) {

        Log.d(TAG, "request Get News")
        // The request runs off the main thread, which is why results go out through the post*
        // methods. It is cancelled when the view model is cleared.
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                // Loading is posted before the call so the loader shows and, once this status is
                // seen, the fragment's scroll check holds back another page.
                newsApiWrapper.postLoading()

                val response =
                    ApiUtil.getMainNetwork()
                        .getHealthBlogs(lang, token, paginate.current_page, "news")

                if (response.isSuccessful) {
                    Log.d(TAG, "News Blogs response arrived")
                    val result = response.body()
                    // A null body is posted as an error, like a failed HTTP status.
                    result?.let {
                        if (it.status) {
                            Log.d(TAG, "News Blogs response success")
                            // paginate is updated before the success is posted, so an observer
                            // reading it already sees the new values; fetching page 1 of 3 sets
                            // total_pages to 3.
                            paginate.increasePage()
                            paginate.total_pages = it.data.paginate.total_pages
                            newsApiWrapper.postSuccess(it)
                        } else {
                            Log.d(TAG, "News Blogs unSuccess")
                            newsApiWrapper.postError(GenericError(it.msg, null, null, true))
                        }
                    } ?: newsApiWrapper.postError(
                        GenericError(
                            response.message(),
                            null,
                            response.code(),
                            true
                        )
                    )
                } else {
                    // For a failed status, the reason phrase and the code go into the error.
                    newsApiWrapper.postError(
                        GenericError(
                            response.message(),
                            null,
                            response.code(),
                            true
                        )
                    )
                }
            } catch (e: Throwable) {
                Log.d(TAG, "News Blogs  failure with msg : ${e.message}")
                // An exception is passed as the cause only, with no message or code.
                newsApiWrapper.postError(GenericError(null, e, null, true))
            }
        }
    }
}
