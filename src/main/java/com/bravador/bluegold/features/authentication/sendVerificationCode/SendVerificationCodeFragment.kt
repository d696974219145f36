/*
 * Collects a six-digit verification code from six one-character fields, sends it with the phone
 * number and flow type from the fragment arguments, and reacts to the replies. onCreate calls
 * initSettings, which gets the ViewModel and subscribes to its confirm and resend LiveData
 * wrappers; onViewCreated then sets up focus chaining and the click handlers. Pressing the
 * activate button runs validation, which fills codeBuilder, and only then launches confirmCode.
 * The confirm observer toggles the progress bar and button by status, and on success either opens
 * login for "signUp" or forwards code, type and phone to the password screen. The code-not-arrived
 * area calls resendCode, whose observer follows the same loading and failure pattern.
 */
package com.bravador.bluegold.features.authentication.sendVerificationCode

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentSendVerificationCodeBinding
import com.bravador.bluegold.features.main.MainActivity
import com.bravador.bluegold.models.GeneralResponse
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.ParentFragment
import kotlinx.coroutines.launch

class SendVerificationCodeFragment :ParentFragment() {

    /**
     * Holds the last fully validated code. It stays null until codeValidation succeeds and is
     * rebuilt from scratch on each success, so earlier digits never carry over;
     * onConfirmationCodeSuccess reads it again to forward the code.
     */
    private var codeBuilder: StringBuilder? = null
    lateinit var binding: FragmentSendVerificationCodeBinding
    lateinit var viewModel: SendVerificationCodeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_send_verification_code,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI reads binding, so it can only run after onCreateView has assigned it.
        setupUI(binding.root)
        handleClicks()
    }


    /**
     * Runs from onCreate so the observers are registered once for the fragment, not for each view.
     * Scoping to this fragment keeps the same ViewModel across configuration changes.
     */
    override fun initSettings() {
        super.initSettings()
        viewModel = ViewModelProvider(this)[SendVerificationCodeViewModel::class.java]
        observeConfirmationCodeResponse()
        observeResendCodeResponse()

    }


    override fun setupUI(view: View) {
        super.setupUI(view)
        codeBuild()
        // The "phone" argument is required here: the !! throws if the fragment was opened without
        // it.
        binding.tvPhone.text = arguments?.getString("phone")!!
    }


    private fun codeBuild() {
        setFocusText()

    }


    // Moves focus to the next digit field once the current one holds a digit
    private fun setFocusText() {
        // Each watcher checks the field's whole length after the change rather than the inserted
        // count. Typing "7" into the first field makes its length 1, so focus leaves it and the
        // second field is enabled and focused; the sixth field has no next field and only drops
        // focus.
        binding.firstDigitET.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (binding.firstDigitET.length() == 1) {
                        binding.firstDigitET.clearFocus()
                        binding.secondDigitET.isEnabled = true
                        binding.secondDigitET.requestFocus()
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
        binding.secondDigitET.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (binding.secondDigitET.length() == 1) {
                        binding.secondDigitET.clearFocus()
                        binding.thirdDigitET.isEnabled = true
                        binding.thirdDigitET.requestFocus()
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
        binding.thirdDigitET.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (binding.thirdDigitET.length() == 1) {
                        binding.thirdDigitET.clearFocus()
                        binding.forthDigitET.isEnabled = true
                        binding.forthDigitET.requestFocus()
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
        binding.forthDigitET.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (binding.forthDigitET.length() == 1) {
                        binding.forthDigitET.clearFocus()
                        binding.fifthDigitET.isEnabled = true
                        binding.fifthDigitET.requestFocus()
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
        binding.fifthDigitET.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (binding.fifthDigitET.length() == 1) {
                        binding.fifthDigitET.clearFocus()
                        binding.sixthDigitET.isEnabled = true
                        binding.sixthDigitET.requestFocus()
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
        binding.sixthDigitET.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (binding.sixthDigitET.length() == 1) {
                        binding.sixthDigitET.clearFocus()
                    }
                }

                override fun afterTextChanged(s: Editable) {}
            })
        // Entry always starts at the first field once the watchers are in place.
        binding.firstDigitET.requestFocus()
    }


    /**
     * Checks the fields in order from first to sixth and stops at the first empty one, setting an
     * error on it and focusing it, so at most one field is marked per call. Only when all six hold
     * text is codeBuilder rebuilt. With digits 1, 2, 3, 4, 5, 6 it becomes "123456"; if only the
     * fourth is empty, the fourth shows its error and codeBuilder keeps its previous value.
     */
    private fun codeValidation(): Boolean {
        var validation = false
        if (TextUtils.isEmpty(binding.firstDigitET.text)) {
            binding.firstDigitET.error = getString(R.string.enter1stDigit)
            binding.firstDigitET.requestFocus()
        } else if (TextUtils.isEmpty(binding.secondDigitET.text)) {
            binding.secondDigitET.error = getString(R.string.enter2ndDigit)
            binding.secondDigitET.requestFocus()
        } else if (TextUtils.isEmpty(binding.thirdDigitET.text)) {
            binding.thirdDigitET.error = getString(R.string.enter3rdDigit)
            binding.thirdDigitET.requestFocus()
        } else if (TextUtils.isEmpty(binding.forthDigitET.text)) {
            binding.forthDigitET.error = getString(R.string.enter4thDigit)
            binding.forthDigitET.requestFocus()
        } else if (TextUtils.isEmpty(binding.fifthDigitET.text)) {
            binding.fifthDigitET.error = getString(R.string.enter5thDigit)
            binding.fifthDigitET.requestFocus()
        } else if (TextUtils.isEmpty(binding.sixthDigitET.text)) {
            binding.sixthDigitET.error = getString(R.string.enter6thDigit)
            binding.sixthDigitET.requestFocus()
        } else
            validation = true
        // This is the only place codeBuilder is filled, and both the confirm request and the
        // success handler read the value built here.
        if (validation) {
            codeBuilder = StringBuilder()
            codeBuilder!!.append(binding.firstDigitET.text.toString())
            codeBuilder!!.append(binding.secondDigitET.text.toString())
            codeBuilder!!.append(binding.thirdDigitET.text.toString())
            codeBuilder!!.append(binding.forthDigitET.text.toString())
            codeBuilder!!.append(binding.fifthDigitET.text.toString())
            codeBuilder!!.append(binding.sixthDigitET.text.toString())
        }
        return validation
    }


    private fun validation(): Boolean {
        return codeValidation()
    }




    fun handleClicks(){
        binding.btnActive.setOnClickListener {
            // The request is sent only when all six fields are filled, so codeBuilder is never
            // null at this point.
            if (validation()==true){
                lifecycleScope.launch {
                    // Both the "phone" and "type" arguments are required by the !! operators; the
                    // call runs in lifecycleScope and is cancelled if the fragment is destroyed.
                    viewModel.confirmCode(getLanguage(), arguments?.getString("phone")!!,codeBuilder.toString(),arguments?.getString("type")!!)
                }
            }
        }

        binding.relativeCodeNotArrived.setOnClickListener {
            resendCode()
        }
    }



    private fun openMain() {
        val intent = Intent(activity, MainActivity::class.java)
        startActivity(intent)
        activity?.finish()
    }


    private fun observeConfirmationCodeResponse(){

        // Observed with the fragment as lifecycle owner, so the subscription follows the fragment
        // rather than its view. A null wrapper or any other status falls through to the empty else
        // branch.
        viewModel.confirmCodeApiWrapper.observe(this) { dataWrapper ->

            when (dataWrapper?.status) {
                Status.Loading -> {

                    binding.progressBar.visibility = View.VISIBLE
                    binding.btnActive.visibility = View.INVISIBLE

                }

                Status.Failure -> {

                    binding.progressBar.visibility = View.INVISIBLE
                    binding.btnActive.visibility = View.VISIBLE

                    handleErrorMsg(dataWrapper.error)

                }
                // This branch leaves progressBar and btnActive as the loading branch set them;
                // hideSubLoading inside the handler is the only UI reset on this path.
                Status.Success ->
                    onConfirmationCodeSuccess(dataWrapper.data)
                else -> {}
            }
        }
    }



    private fun onConfirmationCodeSuccess(response: GeneralResponse?) {

        hideSubLoading()

        // A null response or one whose status is false counts as a failure and shows its msg
        // instead of moving on.
        if (response != null && response.status) {

            Toast.makeText(context!!, response.data, Toast.LENGTH_LONG).show()

            // Type "signUp" ends at the login screen; any other type, including a missing one,
            // goes on to the password screen.
            if (arguments?.getString("type")=="signUp"){
                getNavController()?.navigate(R.id.loginFragment)

            }else{
                val bundle = Bundle()
                // Forwards the same code that was just confirmed, with type and phone passed
                // through unchanged from this fragment's arguments.
                bundle.putString("code", codeBuilder.toString())
                bundle.putString("type", arguments?.getString("type"))
                bundle.putString("phone", arguments?.getString("phone"))
                getNavController()?.navigate(
                    R.id.action_sendVerificationCodeFragment_to_confirmPasswordFragment,
                    bundle
                )
            }

        }else{
            Toast.makeText(context, response?.msg, Toast.LENGTH_LONG).show()
        }

    }




    /**
     * Resending does not depend on the digit fields or validation; it needs only the "phone"
     * argument, which the !! requires.
     */
    fun resendCode(){
        lifecycleScope.launch {
            viewModel.resendCode(getLanguage(),arguments?.getString("phone")!!)
        }
    }


    private fun observeResendCodeResponse(){

        // Mirrors the confirm observer, except that success also restores the progress bar and
        // button before handing the data on.
        viewModel.resendCodeApiWrapper.observe(this) { dataWrapper ->

            when (dataWrapper?.status) {
                Status.Loading -> {

                    binding.progressBar.visibility = View.VISIBLE
                    binding.btnActive.visibility = View.INVISIBLE

                }

                Status.Failure -> {

                    binding.progressBar.visibility = View.INVISIBLE
                    binding.btnActive.visibility = View.VISIBLE

                    handleErrorMsg(dataWrapper.error)

                }
                Status.Success ->{
                    binding.progressBar.visibility = View.INVISIBLE
                    binding.btnActive.visibility = View.VISIBLE
                    onResendCodeSuccess(dataWrapper.data)
                }
                else -> {}
            }
        }
    }



    private fun onResendCodeSuccess(response: GeneralResponse?) {

        hideSubLoading()

        // Uses the same status rule as confirmation, but success only shows a toast and stays on
        // this screen for the user to enter the new code.
        if (response != null && response.status) {

            Toast.makeText(context!!, response.data, Toast.LENGTH_LONG).show()

        }else{
            Toast.makeText(context, response?.msg, Toast.LENGTH_LONG).show()
        }

    }

}
