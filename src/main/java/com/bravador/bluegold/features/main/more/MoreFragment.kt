/*
 * Builds the "more" screen: it shows the stored user's name, email and image, sends taps on its
 * rows to other destinations, and opens social links that come from a settings request. onCreate
 * calls initSettings, which creates the view model, subscribes to its settings result and then
 * starts the request. A successful result fills settingsResponse and the link fields that the
 * click handlers read. Logging out and switching language both start the auth activity and finish
 * the hosting activity.
 */
package com.bravador.bluegold.features.main.more

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentMoreBinding
import com.bravador.bluegold.features.authentication.AuthActivity
import com.bravador.bluegold.models.SettingsResponse
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.Helper.changeLanguage
import com.bravador.bluegold.utils.Helper.getLocalization
import com.bravador.bluegold.utils.ParentFragment
import com.bravador.bluegold.utils.SharedPrefManager
import com.squareup.picasso.Picasso
import kotlinx.coroutines.launch

class MoreFragment : ParentFragment() {
    private lateinit var binding: FragmentMoreBinding
    private var dialogChangeLangugae: Dialog? = null
    /**
     * Stays null until a successful settings response arrives. The contact-us and static-page
     * screens get it in their bundle, so they can receive null if tapped early.
     */
    var settingsResponse: SettingsResponse.Data? = null

    lateinit var viewModel: MoreViewModel

    /**
     * The link fields start empty and are filled from settings on success. openWeb treats an empty
     * value as no link, so those taps do nothing until then.
     */
    var facebook = ""
    var twitter = ""
    val telegram = ""
    var whatsapp = ""
    var instagram = ""
    var snapchat = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onCreateView, so returning to a recreated view does not
        // send the settings request again.
        initSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned here, and every later use of it runs from onViewCreated onward.
        binding = FragmentMoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initSettings() {
        super.initSettings()
        // Scoping the view model to this fragment keeps it, and its settings result, across
        // configuration changes.
        viewModel = ViewModelProvider(this)[MoreViewModel::class.java]
        // The observer is registered before getSettings starts the request.
        observeGetSettingsResponse()
        getSettings()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI also calls handelClick. setOnClickListener replaces any earlier listener, so
        // each view ends up with one handler.
        setupUI(view)
        setUserData()
        handelClick()
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        handelClick()
    }

    fun handelClick() {
        binding.relativePackages.setOnClickListener {
            navController?.navigate(R.id.action_moreFragment_to_walletFragment)
        }
        binding.relativeContactUs.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("settings", settingsResponse)
            navController?.navigate(R.id.action_moreFragment_to_contactUsFragment, bundle)
        }
        binding.relativeLastNews.setOnClickListener {
            navController?.navigate(R.id.action_moreFragment_to_newsFragment)
        }
        binding.relativeAboutUs.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("type", "aboutUs")
            bundle.putSerializable("settings", settingsResponse)
            navController?.navigate(R.id.action_moreFragment_to_staticPagesFragment, bundle)
        }
        binding.relativeTermsAndCondition.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("type", "terms")
            bundle.putSerializable("settings", settingsResponse)
            navController?.navigate(R.id.action_moreFragment_to_staticPagesFragment, bundle)
        }
        binding.ivUser.setOnClickListener {
            navController?.navigate(R.id.action_moreFragment_to_profileFragment)
        }
        binding.relativeVideos.setOnClickListener {
            navController?.navigate(R.id.action_moreFragment_to_multiMediaFragment)

        }
        binding.ivFacebook.setOnClickListener {
            openWeb(facebook)
        }
        binding.ivInstgram.setOnClickListener {
            openWeb(instagram)
        }
        binding.ivTwitter.setOnClickListener {
            openWeb(twitter)
        }
        binding.ivSnap.setOnClickListener {
            openWeb(snapchat)
        }
        binding.ivWhatsapp.setOnClickListener {
            // Appends the configured number as the phone query parameter of WhatsApp's send
            // endpoint.
            val url = "https://api.whatsapp.com/send?phone=$whatsapp"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }

        binding.tvLogout.setOnClickListener {
            // Clears the stored session first. openAuth then finishes the activity, so Back cannot
            // return to this signed-in screen.
            SharedPrefManager.Logout(context!!)
            openAuth()
        }

        binding.tvLanguage.setOnClickListener {
            checkLanguage()
        }
    }

    fun setUserData() {
        // getUserData is read again for each field. The image is loaded only when non-empty;
        // otherwise ivUser keeps whatever its layout gives it.
        if (!SharedPrefManager.getUserData(context!!)?.image.isNullOrEmpty()) {
            Picasso.get().load(SharedPrefManager.getUserData(context!!)?.image)
                .into(binding.ivUser)
        }
        binding.tvName.text = SharedPrefManager.getUserData(context!!)?.name
        binding.tvMail.text = SharedPrefManager.getUserData(context!!)?.email


    }

    fun getSettings() {
        lifecycleScope.launch {
            // The call runs in lifecycleScope, so it is cancelled when the fragment is destroyed.
            // The current language is sent with the request.
            viewModel.getSettings(language)
        }
    }


    private fun observeGetSettingsResponse() {
        // The fragment itself is the lifecycle owner, not its view. A null result or an unlisted
        // status is ignored.
        viewModel.settingsApiWrapper.observe(this) { result ->
            when (result?.status) {
                Status.Loading -> {
                    showSubLoading()
                }
                Status.Success -> onGetSettingsSuccess(result.data)
                Status.Failure -> {
                    hideSubLoading()
                    handleErrorMsg(result.error)
                }
                else -> {}
            }
        }
    }

    private fun onGetSettingsSuccess(response: SettingsResponse?) {
        hideSubLoading()
        // Fields are copied only when the response exists and reports status true. Otherwise the
        // server's msg is toasted, and msg is null when there is no response.
        if (response != null && response.status) {
            settingsResponse = response.data
            facebook = response.data.facebook
            twitter = response.data.twitter
            snapchat = response.data.snapchat
            instagram = response.data.instagram
            whatsapp = response.data.whatsapp

        } else {
            Toast.makeText(context, response?.msg, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * An empty link (settings not loaded yet, or their request failed) opens nothing: no activity
     * views an empty URI.
     */
    fun openWeb(url: String) {
        if (url.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun openAuth() {
        // Shared by logout and language change. Starting AuthActivity and finishing the host lets
        // screens rebuild under the new session or locale.
        startActivity(Intent(activity, AuthActivity::class.java))
        activity?.finish()
    }

    fun checkLanguage() {
        // A new dialog is built on every tap. The field keeps the latest one, so the Yes and No
        // handlers dismiss that dialog.
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.dailog_change_language, null)
        dialogChangeLangugae = Dialog(context!!, R.style.NewDialog1)
        dialogChangeLangugae?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogChangeLangugae?.window
            ?.setBackgroundDrawableResource(R.drawable.button_white_oval_background)
        dialogChangeLangugae?.setContentView(view)


        val tvYes = view.findViewById<TextView>(R.id.tvYes)
        val tvNo = view.findViewById<TextView>(R.id.tvNo)

        // Switch between Arabic and English, then restart through the auth screen
        tvYes.setOnClickListener {
            dialogChangeLangugae?.dismiss()

            // A stored localization of "ar" switches to English ("en"). Any other value, English
            // included, switches to Arabic.
            if (context?.let { getLocalization(it) } == "ar") {
                changeLanguage("english", "en", context!!)
            } else {
                context?.let { changeLanguage("arabic", "ar", it) }
            }
            // Called after either branch, so the app always restarts through the auth screen once
            // a language is chosen.
            openAuth()
        }
        tvNo.setOnClickListener { dialogChangeLangugae?.dismiss() }
        // Touching outside the dialog or pressing Back dismisses it without changing the language,
        // just like tvNo.
        dialogChangeLangugae?.setCanceledOnTouchOutside(true)
        dialogChangeLangugae?.setCancelable(true)
        dialogChangeLangugae?.show()
    }

}
