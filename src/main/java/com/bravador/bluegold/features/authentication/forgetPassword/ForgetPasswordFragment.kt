/*
 * Lets a user ask for a password reset by phone number. A button tap checks the phone field and
 * asks the view model to send the request. An observer registered in onCreate reacts to the view
 * model's wrapper. Loading swaps the button for a progress bar. Failure restores the button and
 * passes the error to handleErrorMsg. Success shows the server text and moves to the
 * verification-code screen with the phone number and the "forgetPassword" type.
 */
package com.bravador.bluegold.features.authentication.forgetPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentForgetPasswordBinding
import com.bravador.bluegold.models.GeneralResponse
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.ParentFragment

class ForgetPasswordFragment : ParentFragment() {

    lateinit var binding: FragmentForgetPasswordBinding
    lateinit var viewModel: ForgetPasswordViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_forget_password, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(binding.root)
        handleClicks()

    }


    override fun initSettings() {
        super.initSettings()

        // initSettings runs from onCreate, so the view model is observed once, not for each view.
        viewModel = ViewModelProvider(this).get(ForgetPasswordViewModel::class.java)
        observeForgetPasswordResponse()
    }

    override fun setupUI(view: View) {
        super.setupUI(view)


    }

    /**
     * The button bound as btnLogin submits the request; Loading hides it, so further taps cannot
     * start another request until Failure shows it again.
     */
    fun handleClicks() {
        binding.btnLogin.setOnClickListener {
            vaildateData()
        }
    }

    /**
     * A null value or any status not listed falls to the empty else branch and leaves the screen
     * unchanged.
     */
    private fun observeForgetPasswordResponse() {
        viewModel.forgetPasswordApiWrapper.observe(this) { it ->
            when (it?.status) {
                Status.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.btnLogin.visibility = View.INVISIBLE
                }
                Status.Failure -> {
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.btnLogin.visibility = View.VISIBLE
                    handleErrorMsg(it.error)
                }
                Status.Success -> {
                    onForgetPasswordSuccess(it.data)
                }
                else -> {}
            }
        }
    }

    /**
     * The view model posts Success only when the body's status is true, so the first branch
     * normally runs and shows data.data; the else branch shows data?.msg, which is null when data
     * is null.
     */
    private fun onForgetPasswordSuccess(data: GeneralResponse?) {
        hideSubLoading()
        if (data != null && data.status) {
            Toast.makeText(context , data.data , Toast.LENGTH_LONG).show()
            val bundle = Bundle()
            // The destination gets the flow type and the phone number exactly as typed, under the
            // keys "type" and "phone".
            bundle.putString("type","forgetPassword")
            bundle.putString("phone" , binding.editTextPhone.text.toString())
            getNavController()?.navigate(R.id.action_forgetPasswordFragment_to_sendVerificationCodeFragment , bundle)

        }
        else {
            Toast.makeText(context, data?.msg, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Empty text sets an error on the field and returns without a request; any other text, even
     * spaces, is sent as it is, together with the current language from getLanguage.
     */
    fun vaildateData() {
        if (binding.editTextPhone.text?.length == 0) {
            binding.editTextPhone.error = getString(R.string.enterPhone)
            return
        }
        viewModel.forgetPassword(getLanguage(), binding.editTextPhone.text.toString())
    }


}
