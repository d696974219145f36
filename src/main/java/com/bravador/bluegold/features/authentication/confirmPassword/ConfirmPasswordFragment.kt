/*
 * Final step of password recovery, where the user types a new password twice. Once validation
 * passes, the phone and code from the fragment arguments are sent with the password through
 * ConfirmPasswordViewModel. The fragment observes the result wrapper: while loading, the button is
 * swapped for a progress bar; a failure restores the button and shows the error; success stores
 * the login state and user data in SharedPrefManager, then opens MainActivity and finishes the
 * hosting activity.
 */
package com.bravador.bluegold.features.authentication.confirmPassword

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentConfirmPasswordBinding
import com.bravador.bluegold.features.main.MainActivity
import com.bravador.bluegold.models.SignInResponse.SignInResponse
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.ParentFragment
import com.bravador.bluegold.utils.SharedPrefManager

class ConfirmPasswordFragment : ParentFragment() {
    lateinit var binding: FragmentConfirmPasswordBinding
    lateinit var viewModel:ConfirmPasswordViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is created and observed in onCreate, once for the fragment, not for each
        // view.
        initSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_password, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(binding.root)
        handleClicks()
    }

    override fun initSettings() {
        super.initSettings()
        viewModel= ViewModelProvider(this)[ConfirmPasswordViewModel::class.java]
        observeResetPasswordResponse()
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
    }

    fun handleClicks() {
        binding.btnLogin.setOnClickListener {
            vaildateData()
        }
    }


    private fun observeResetPasswordResponse() {
        // The fragment itself is the lifecycle owner, which fits registering once in onCreate
        // rather than once for each view.
        viewModel.confirmPasswordApiWrapper.observe(this) { wrapper ->

            when (wrapper?.status) {
                Status.Success -> onResetPasswordSuccess(wrapper.data)
                Status.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.btnLogin.visibility = View.INVISIBLE
                }
                Status.Failure -> {
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.btnLogin.visibility = View.VISIBLE
                    handleErrorMsg(wrapper.error)
                }
                else -> {}
            }
        }
    }


    /**
     * The status flag is checked again here; if it is false or the response is null, its msg is
     * shown in a long toast and the user stays on this screen.
     */
    private fun onResetPasswordSuccess(response: SignInResponse?) {
        hideSubLoading()
        if (response != null && response.status) {
            // Login flag, first-time flag and user data are written before MainActivity starts, so
            // it can read them at once.
            context?.let { SharedPrefManager.setLoginStatus(true, it) }
            context?.let { SharedPrefManager.setFirstTime(false,it) }
            context?.let { SharedPrefManager.setUserData(response.data,it) }
            openMain()
        } else {
            Toast.makeText(context, response?.msg, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The checks run in order, and only the first failing one sets an error: empty password, then
     * empty confirmation, then mismatch. For example, "abc" and "abd" pass both length checks and
     * get the mismatch error on the confirmation field.
     */
    fun vaildateData(){
        if (binding.editTextPassword.text?.length==0){
            binding.editTextPassword.error=getString(R.string.enterYourPassword)
        }else if (binding.editTextConfirmPassword.text?.length==0){
            binding.editTextConfirmPassword.error=getString(R.string.enterPasswordConfrimation)
        } else if (binding.editTextConfirmPassword.text?.toString() != binding.editTextPassword.text?.toString()){
            binding.editTextConfirmPassword.error=getString(R.string.passwordsNotMatch)
        }else{
            // Both arguments are required; if "phone" or "code" is missing, !! throws before any
            // request is made.
            val mobile = arguments?.getString("phone")!!
            val code = arguments?.getString("code")!!
            // The confirmation text is sent, and at this point it equals the password.
            viewModel.confirmPassword(getLanguage(),mobile,code,binding.editTextConfirmPassword.text.toString())
        }
    }

    private fun openMain() {
        val i = Intent(activity, MainActivity::class.java)
        startActivity(i)
        activity?.finish()
    }
}
