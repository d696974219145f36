/*
 * Shows a contact screen that fills the address, phone, email and social links from a settings
 * object passed in the fragment arguments, and sends a contact message through ContactUsViewModel.
 * onCreate calls initSettings, which creates the view model and starts observing its
 * contactUsApiWrapper before any view exists. onCreateView inflates the binding, and onViewCreated
 * then fills the labels, stores the social links and wires the click listeners. Pressing send
 * validates the four inputs and launches the view model call. The observer then toggles the
 * progress bar and send button, and on success shows a toast and navigates back.
 */
package com.bravador.bluegold.features.main.more.contactUs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentContactUsBinding
import com.bravador.bluegold.models.GeneralResponse
import com.bravador.bluegold.models.SettingsResponse
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.ParentFragment
import kotlinx.coroutines.launch

class ContactUsFragment : ParentFragment() {

    private lateinit var binding: FragmentContactUsBinding
    lateinit var viewModel: ContactUsViewModel
    /**
     * Set in setSettings from the "settings" argument, so it stays null until onViewCreated has
     * run.
     */
    var settingsResponse: SettingsResponse.Data? = null
    /**
     * The link fields start empty and are overwritten in setSettings; the click listeners read
     * them when tapped, so they see the stored values.
     */
    var facebook = ""
    val telegram = ""
    var whatsapp = ""
    var twitter = ""
    var instagram = ""
    var snapchat = ""
    var emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initSettings()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding = FragmentContactUsBinding.inflate(
            inflater, container, false
        )
        return binding.getRoot()
    }

    override fun initSettings() {
        super.initSettings()

        // A provider keyed on this fragment returns the same view model instance for as long as
        // the fragment lives.
        viewModel = ViewModelProvider(this).get(ContactUsViewModel::class.java)
        // Registered in onCreate with the fragment as lifecycle owner, so the observer is added
        // once per fragment instance rather than once per view.
        observeContactUsResponse()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI(view)
        // Runs after onCreateView, so the binding exists, and it fills the link fields that the
        // listeners wired next will read.
        setSettings()

        handelClick()
    }


    override fun setupUI(view: View) {
        super.setupUI(view)

        binding.toolbar.tvTitle.text = getString(R.string.contactUs)

    }

    fun handelClick() {

        binding.toolbar.ivBack.setOnClickListener {
            navController?.navigateUp()
        }
        binding.btnSend.setOnClickListener { vaildateData() }

        binding.ivFacebook.setOnClickListener { openWeb(facebook) }
        binding.ivInstgram.setOnClickListener { openWeb(instagram) }
        binding.ivTwitter.setOnClickListener { openWeb(twitter) }
        binding.ivSnap.setOnClickListener { openWeb(snapchat) }
        binding.ivWhatsapp.setOnClickListener {
            val url = "https://api.whatsapp.com/send?phone=" + whatsapp
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }

        binding.fabChat.setOnClickListener {
            navController?.navigate(R.id.action_contactUsFragment_to_messagesFragment)
        }


    }

    fun setSettings() {


        // The settings object is read as a Serializable under the key "settings"; a missing key
        // yields null here.
        settingsResponse =
            arguments?.getSerializable("settings") as SettingsResponse.Data?

        binding.tvLocation.text = settingsResponse?.address
        binding.tvPhone.text = settingsResponse?.phone
        binding.tvMail.text = settingsResponse?.email

        facebook = settingsResponse?.facebook!!
        twitter = settingsResponse?.twitter!!
        snapchat = settingsResponse?.snapchat!!
        instagram = settingsResponse?.instagram!!
        whatsapp = settingsResponse?.whatsapp!!

    }


    private fun observeContactUsResponse() {

        viewModel.contactUsApiWrapper.observe(this) {

            // A null wrapper or any other status falls through to the empty else branch and leaves
            // the screen unchanged.
            when (it?.status) {
                Status.Loading -> {

                    binding.progressBar.visibility = View.VISIBLE
                    // The send button is hidden while loading, so it cannot be tapped again until
                    // a failure shows it again.
                    binding.btnSend.visibility = View.GONE

                }
                Status.Failure -> {
                    binding.progressBar.visibility = View.GONE
                    binding.btnSend.visibility = View.VISIBLE
                    handleErrorMsg(it.error)
                }
                Status.Success -> {
                    onContactUsSuccess(it.data)
                }
                else -> {}
            }

        }
    }

    private fun onContactUsSuccess(response: GeneralResponse?) {
        hideSubLoading()
        // The message counts as sent only when a response exists and its status flag is true;
        // otherwise the server's msg is shown in a toast and the screen stays open.
        if (response != null && response.status) {
            Toast.makeText(
                context!!,
                getString(R.string.yourMessageSentSuccessfully),
                Toast.LENGTH_LONG
            ).show()
            navController?.navigateUp()
        } else {
            Toast.makeText(context, response?.msg, Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Checks name, phone, email and message in that order and returns at the first empty one, so
     * only one error shows at a time. Email is checked only for emptiness here.
     */
    fun vaildateData() {
        if (binding.etName.text?.isEmpty() == true) {
            binding.etName.error = getString(R.string.enterYourUsername)
            return
        }
        if (binding.etPhone.text?.isEmpty() == true) {
            binding.etPhone.error = getString(R.string.enterPhone)
            return
        }
        if (binding.etEmail.text?.isEmpty() == true) {
            binding.etEmail.error = getString(R.string.enterEmailCorrectly)
            return
        }
        if (binding.etMessage.text?.isEmpty() == true) {
            binding.etMessage.error = getString(R.string.enterYourMessage)
            return
        }




        // Launched in the fragment's lifecycleScope, so the coroutine is cancelled when the
        // fragment is destroyed; the result arrives through the observer, not here.
        lifecycleScope.launch {
            viewModel.contactUs(
                language,
                token,
                binding.etName.text.toString(),
                binding.etEmail.text.toString(),
                binding.etPhone.text.toString(),
                binding.etMessage.text.toString()
            )

        }

    }


    /**
     * The link string is parsed exactly as given, and whichever app handles its scheme receives
     * it.
     */
    fun openWeb(url: String) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
        )
    }


}
