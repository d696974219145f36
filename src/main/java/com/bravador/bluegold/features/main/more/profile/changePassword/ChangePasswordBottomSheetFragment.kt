/*
 * A bottom sheet that takes a new password and its confirmation, checks them on the client, and
 * sends both to the server. The view model is created in onCreate. onViewCreated starts observing
 * the request's state before the save button is wired, so every state the request posts reaches
 * the sheet. Loading swaps the button for the progress bar. Failure swaps them back and shows a
 * toast. Success closes the sheet.
 */
package com.bravador.bluegold.features.main.more.profile.changePassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentChangePasswordBottomSheetBinding
import com.bravador.bluegold.features.main.more.profile.ProfileViewModel
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.Helper.getLocalization
import com.bravador.bluegold.utils.SharedPrefManager
import com.bravador.bluegold.utils.handleErrorMsg
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch

/**
 * Change-password sheet, opened from Profile and Edit profile. The new password is sent twice
 * through ProfileViewModel.updatePassword, and the sheet closes once the server accepts it.
 */
class ChangePasswordBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentChangePasswordBottomSheetBinding
    lateinit var viewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so this is the sheet's own ProfileViewModel instance and not
        // one shared with the Profile screen.
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangePasswordBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeUpdatePasswordResponse()
        binding.btnSave.setOnClickListener {
            vaildateData()
        }
    }

    private fun observeUpdatePasswordResponse() {
        // Observed with the fragment itself as the lifecycle owner, so states posted while the
        // sheet is stopped are delivered when it starts again.
        viewModel.updatePasswordApiWrapper.observe(this) {
            // A null wrapper falls through to the empty else branch and leaves the views
            // unchanged.
            when (it?.status) {
                Status.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.btnSave.visibility = View.GONE
                }
                Status.Failure -> {
                    binding.progressBar.visibility = View.GONE
                    binding.btnSave.visibility = View.VISIBLE
                    // Shows the server's msg, or the connection-error string when msg is blank.
                    handleErrorMsg(context, it.error)
                }
                Status.Success -> {
                    // Success closes the sheet without swapping the views back first.
                    dismiss()
                }
                else -> {}
            }
        }
    }

    /**
     * Both fields must be filled and equal; the first failing check marks its field and stops.
     */
    fun vaildateData() {
        // A null text gives null, which is not 0, so only an empty field is flagged here. A field
        // of spaces passes this check.
        if (binding.etPassword.text?.length == 0) {
            binding.etPassword.error = getString(R.string.enterYourPassword)
            return
        }
        if (binding.etConfirmPassword.text?.length == 0) {
            binding.etConfirmPassword.error = getString(R.string.enterPasswordConfrimation)
            return
        }
        // The comparison is exact, so "abc" and "abc " count as different.
        if (binding.etPassword.text.toString() != binding.etConfirmPassword.text.toString()) {
            binding.etConfirmPassword.error = getString(R.string.passwordsNotMatch)
            return
        }
        // Falls back to "en" and an empty token, in the same way as ParentFragment.
        val language = getLocalization(requireContext()) ?: "en"
        val token = SharedPrefManager.getUserData(requireContext())?.token ?: ""
        // Runs in the fragment's lifecycleScope, so the call is cancelled if the sheet is
        // destroyed first.
        lifecycleScope.launch {
            viewModel.updatePassword(
                language,
                token,
                binding.etPassword.text.toString(),
                binding.etConfirmPassword.text.toString()
            )
        }
    }
}
