/*
 * Collects sign-up details, checks them locally, and sends them with the device's FCM token
 * through SignUpViewModel, then reacts to the outcome posted on signUpApiWrapper. The ViewModel
 * and its observer are created in onCreate, binding in onCreateView, and click handlers in
 * onViewCreated. A state posted before the view exists would therefore reach an uninflated
 * binding. On success it shows a confirmation dialog and, after a pause, navigates to code
 * verification with type "signUp". That is the value SendVerificationCodeViewModel.confirmCode
 * tests to choose the account-confirmation endpoint.
 */
package com.bravador.bluegold.features.authentication.signup

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentSignUpBinding
import com.bravador.bluegold.models.SignInResponse.SignInResponse
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.ParentFragment
import com.bravador.bluegold.utils.notifications.fcmToken
import kotlinx.coroutines.delay

class SignUpFragment: ParentFragment() {
    /**
     * Assigned in onCreateView; lateinit, so any access before inflation throws.
     */
    lateinit var binding: FragmentSignUpBinding
    lateinit var viewModel: SignUpViewModel
    /**
     * Holds the dialog opened by openConfirmAccount so the delayed step in onSignUpSuccess can
     * close it; null until a sign-up succeeds.
     */
    private var dialogActivte: Dialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so viewModel is created and observed once, before any view exists.
        initSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_up, container, false)
        return binding!!.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(binding.root)
        handleClicks()

    }


    override fun initSettings() {
        super.initSettings()
        // Scoped to this fragment, so the same instance and its pending request survive a
        // configuration change.
        viewModel = ViewModelProvider(this)[SignUpViewModel::class.java]
        observeSigUpResponse()
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        binding.tvTitle.animateText("BLUE GOLD  GYM")

    }
    fun handleClicks(){
        // This button submits the sign-up form.
        binding.btnLogin.setOnClickListener {
            vaildateData()
        }
        binding.relativeSignUp.setOnClickListener {
            getNavController()?.navigateUp()
        }
    }
    private fun observeSigUpResponse(){
        viewModel.signUpApiWrapper.observe(this) {
            // The safe call maps a null value to the else branch, which leaves the screen
            // unchanged.
            when (it?.status) {
                // Hiding the button while loading prevents a second submission during the request.
                Status.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.btnLogin.visibility = View.GONE

                }
                Status.Failure -> {
                    binding.progressBar.visibility = View.GONE
                    // Restoring the button lets the user correct input and retry.
                    binding.btnLogin.visibility = View.VISIBLE
                    handleErrorMsg(it?.error)
                }
                Status.Success -> {
                    // The progress bar is not hidden in this branch; onSignUpSuccess handles the
                    // success path.
                    onSignUpSuccess(it.data)
                }
                else -> {}
            }
        }

    }

    private fun onSignUpSuccess(response: SignInResponse?) {
        hideSubLoading()
        // A successful call whose status is false shows the server's msg in a Toast and stays on
        // this screen; a null response shows a Toast with no text.
        if (response != null && response.status) {
            openConfirmAccount()
            // Leave the confirmation dialog up briefly, then go on to code verification. The wait
            // holds while the screen is stopped, and ends, closing the dialog, with the view.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                try { delay(3000) } finally { dialogActivte?.dismiss() }
                val args = Bundle()
                args!!.putString("type", "signUp")
                // The phone is read from the field when the delay ends, not when the sign-up was
                // sent.
                args!!.putString("phone", binding.editTextPhone.text.toString())
                getNavController()?.navigate(R.id.action_signUpFragment_to_sendVerificationCodeFragment,args)
            }


        } else {
            Toast.makeText(context, response?.msg, Toast.LENGTH_LONG).show()
        }
    }


    fun vaildateData() {
        // Checks run top to bottom and stop at the first failure. For example, an empty name and
        // an empty phone flag only the name. Only zero length counts as empty, so a field of
        // spaces passes.
        if (binding.editTextName.text?.length == 0) {
            binding.editTextName.error = getString(R.string.enterYourUsername)
            return
        }
        if (binding.editTextPhone.text?.length == 0) {
            binding.editTextPhone.error = getString(R.string.enterPhone)
            return
        }
        if (binding.editTextMail.text?.length == 0) {
            binding.editTextMail.error = getString(R.string.enterEmailCorrectly)
            return
        }
        if (binding.editTextPassword.text?.length == 0) {
            binding.editTextPassword.error = getString(R.string.enterYourPassword)
            return
        }
        if (binding.editTextConfirmPassword.text?.length == 0) {
            binding.editTextConfirmPassword.error = getString(R.string.enterPasswordConfrimation)
            return
        }
        // Compared only after both fields are non-empty, e.g. "abc1" against "abc2" puts the
        // mismatch error on the confirmation field.
        if (binding.editTextConfirmPassword.text?.toString() !=binding.editTextPassword.text?.toString() ) {
            binding.editTextConfirmPassword.error = getString(R.string.passwordsNotMatch)
            return
        }
        // signUp waits for a non-null FCM token; each tap observes the new LiveData that fcmToken
        // returns, which the token fills once.
        fcmToken.observe(viewLifecycleOwner){
            if(it != null){
                // The confirmation password is sent alongside the password, and the FCM token goes
                // last.
                viewModel?.signUp(language,binding.editTextName.text.toString(),binding.editTextMail.text.toString(),binding.editTextPhone.text.toString(),binding.editTextPassword.text.toString(),binding.editTextConfirmPassword.text.toString(),it)

            }
        }
    }
    fun openConfirmAccount(){
        // getContext()!! throws if the fragment is no longer attached when a success arrives.
        val inflater = getContext()!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.dailog_confirm_account, null)
        dialogActivte = Dialog(getContext()!!, R.style.NewDialog1)
        dialogActivte!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogActivte!!.window?.setBackgroundDrawableResource(R.drawable.button_white_oval_background)
        dialogActivte!!.setContentView(dialogView)
        // The user may close the dialog early, but navigation still waits the full 3000 ms.
        dialogActivte!!.setCanceledOnTouchOutside(true)
        dialogActivte!!.setCancelable(true)
        dialogActivte!!.show()
    }
}
