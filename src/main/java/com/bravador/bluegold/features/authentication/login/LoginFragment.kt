/*
 * Signs a user in with phone and password. Clicking login checks that both fields are filled,
 * waits on the FCM token LiveData, then passes the token and the inputs to LoginViewModel.login.
 * The view model's result wrapper, observed from onCreate, drives the screen. Loading swaps the
 * button for a progress bar, and Failure restores the button and shows the error. Success either
 * saves the login state and opens MainActivity, or sends an unconfirmed account to phone
 * verification. The sign-up and forgot-password links only navigate.
 */
package com.bravador.bluegold.features.authentication.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentLoginBinding
import com.bravador.bluegold.features.main.MainActivity
import com.bravador.bluegold.models.SignInResponse.SignInResponse
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.ParentFragment
import com.bravador.bluegold.utils.SharedPrefManager
import com.bravador.bluegold.utils.notifications.fcmToken

class LoginFragment : ParentFragment() {


    /**
     * Set in onCreateView; the observer and the click handlers read it, so they depend on the
     * layout having been inflated.
     */
    lateinit var binding: FragmentLoginBinding
    lateinit var viewModel: LoginViewModel

    /**
     * The view model is created and observed here, once for the fragment, before any view
     * exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_login, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(binding.root)
        handleClicks()
    }

    override fun initSettings() {
        super.initSettings()
        // Scoped to this fragment, so the same LoginViewModel and its latest result outlive a
        // configuration change.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        observeSigInResponse()
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        binding.tvTitle.animateText("BLUE GOLD  GYM")
    }

    fun handleClicks() {

        binding.relativeSignUp.setOnClickListener {
            getNavController()?.navigate(R.id.action_loginFragment_to_signUpFragment)
        }

        binding.tvForgetPassword.setOnClickListener {
            getNavController()?.navigate(R.id.action_loginFragment_to_forgetPasswordFragment)
        }

        binding.btnLogin.setOnClickListener {
            vaildateData()
        }
    }

    private fun openMain() {
        startActivity(Intent(activity, MainActivity::class.java))
        // Finishing the host activity keeps the login screen from staying behind MainActivity in
        // the back stack.
        activity?.finish()
    }


    private fun observeSigInResponse() {
        viewModel.loginApiWrapper.observe(this) { resultWrapper ->
            when (resultWrapper?.status) {
                Status.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift while the progress bar shows.
                    binding.btnLogin.visibility = View.INVISIBLE

                }

                Status.Failure -> {
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.btnLogin.visibility = View.VISIBLE

                    handleErrorMsg(resultWrapper.error)
                }

                Status.Success -> {
                    // Missing data reaches onLoginSuccess as null and is shown as a toast.
                    onLoginSuccess(resultWrapper.data)
                }

                else -> {}
            }
        }
    }

    private fun onLoginSuccess(response: SignInResponse?) {
        hideSubLoading()
        // A reply counts as a sign-in only when its status is true; otherwise its msg is shown as
        // a toast.
        if (response != null && response.status) {
            // Only an explicit true counts as confirmed; a null or false is_confirmed both lead to
            // verification.
            if (response.data.is_confirmed == true) {
                context?.let {
                    // The user is marked logged in, the first-time flag is cleared and the
                    // returned user data is stored, all before MainActivity starts.
                    SharedPrefManager.setLoginStatus(
                        true,
                        it
                    )
                }
                context?.let {
                    SharedPrefManager.setFirstTime(
                        false,
                        it
                    )
                }
                context?.let {
                    SharedPrefManager.setUserData(
                        response.data,
                        it
                    )
                }

                openMain()
            } else {
                // The verification screen gets the type "signUp" and the phone as it reads in the
                // field when the reply arrives.
                val bundle = Bundle()
                bundle.putString("type", "signUp")
                bundle.putString("phone", binding.editTextPhone.text.toString())
                getNavController()?.navigate(
                    R.id.action_loginFragment_to_sendVerificationCodeFragment
                    , bundle
                )
            }
        } else {
            Toast.makeText(context, response?.msg, Toast.LENGTH_LONG).show()
        }


    }


    fun vaildateData() {

        // Only empty fields are rejected, and whitespace counts as input. A null text also passes,
        // because null == 0 is false. Only the first empty field gets an error.
        if (binding.editTextPhone.text?.length == 0) {
            binding.editTextPhone.error = getString(R.string.enterPhone)
            return
        }
        if (binding.editTextPassword.text?.length == 0) {
            binding.editTextPassword.error = getString(R.string.enterYourPassword)
            return
        }

        // The request goes out only once the token LiveData holds a non-null value, so without a
        // token the click waits silently until one arrives.
        fcmToken.observe(viewLifecycleOwner, Observer { fcmToken ->
            fcmToken?.let {

                viewModel.login(
                    language,
                    binding.editTextPhone.text.toString(),
                    binding.editTextPassword.text.toString(),
                    fcmToken
                )
            }
        })

    }

}
