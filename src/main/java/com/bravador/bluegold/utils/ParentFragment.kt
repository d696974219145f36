package com.bravador.bluegold.utils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bravador.bluegold.R
import com.bravador.bluegold.models.Paginate
import com.bravador.bluegold.utils.GeneralResponse.GenericError
import com.bravador.bluegold.utils.Helper.getLocalization
import com.bravador.bluegold.utils.Helper.hideKeyboard

/**
 * Base of the app's screens: the language and token the requests send, the nav controller, the
 * page cursor of list screens, a generic loading indicator and the error toast.
 */
open class ParentFragment : Fragment() {

    /**
     * Page cursor handed to the list view models, which advance it after each loaded page.
     */
    @JvmField
    var mPaginate = Paginate()

    private var loadingView: ProgressBar? = null

    /**
     * The stored UI language ("ar" or "en"), sent as X-localization. Read when used, so it is
     * ready from onAttach on, before the requests made in onCreate.
     */
    @get:JvmName("language")
    val language: String
        get() = getLocalization(requireContext()) ?: "en"

    /**
     * The stored user's token, sent unchanged as Authorization; empty while nobody is signed in.
     */
    @get:JvmName("token")
    val token: String
        get() = SharedPrefManager.getUserData(requireContext())?.token ?: ""

    /**
     * The NavController of the nearest NavHostFragment above this fragment, or null if there is
     * none.
     */
    @get:JvmName("navController")
    val navController: NavController?
        get() = try {
            NavHostFragment.findNavController(this)
        } catch (e: IllegalStateException) {
            null
        }

    fun getLanguage(): String = language

    fun getToken(): String = token

    fun getNavController(): NavController? = navController

    fun getmPaginate(): Paginate = mPaginate

    /**
     * Hook for the view model and other settings, called by the subclasses from onCreate.
     */
    open fun initSettings() {
    }

    /**
     * Touching anything outside a text field hides the soft keyboard. Subclasses call it with
     * their root view from onViewCreated.
     */
    open fun setupUI(view: View) {
        hideKeyboardOnTouch(view)
    }

    private fun hideKeyboardOnTouch(view: View) {
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                activity?.let { hideKeyboard(it) }
                false
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                hideKeyboardOnTouch(view.getChildAt(i))
            }
        }
    }

    /**
     * Back to the first page, before a new search.
     */
    fun resetPage() {
        mPaginate.current_page = 1
        mPaginate.total_pages = 1
    }

    fun isEmptyList(list: List<*>?): Boolean = list == null || list.isEmpty()

    @JvmName("isEmptyListExtension")
    fun List<*>?.isEmptyList(): Boolean = isEmptyList(this)

    /**
     * Shows the server's message, or a connection error when there is none. Null is ignored.
     */
    fun handleErrorMsg(error: GenericError?) {
        handleErrorMsg(context, error)
    }

    fun showSubLoading() {
        showLoading(Gravity.CENTER)
    }

    fun hideSubLoading() {
        hideLoading()
    }

    fun showMainLoading() {
        showLoading(Gravity.CENTER)
    }

    fun hideMainLoading() {
        hideLoading()
    }

    /**
     * The same indicator at the bottom of the screen, hidden by hideSubLoading/hideMainLoading.
     */
    fun showLoadMoreProgress() {
        showLoading(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
    }

    /**
     * One indicator per screen, laid over the activity's content so any layout can show it.
     */
    private fun showLoading(gravity: Int) {
        val content = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        val progress = loadingView ?: ProgressBar(content.context).also { loadingView = it }
        (progress.parent as? ViewGroup)?.removeView(progress)
        content.addView(
            progress,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                gravity
            )
        )
    }

    private fun hideLoading() {
        loadingView?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    override fun onDestroyView() {
        hideLoading()
        super.onDestroyView()
    }

    /**
     * Types the text into the TextView one letter at a time.
     */
    fun TextView.animateText(text: String) {
        this.text = ""
        for (i in 1..text.length) {
            postDelayed({ this.text = text.substring(0, i) }, i * 100L)
        }
    }
}

/**
 * The error toast, also used by screens that are not ParentFragments.
 */
fun handleErrorMsg(context: Context?, error: GenericError?) {
    if (context == null || error == null) return
    val message = if (!error.msg.isNullOrBlank()) error.msg else context.getString(R.string.connectionError)
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
