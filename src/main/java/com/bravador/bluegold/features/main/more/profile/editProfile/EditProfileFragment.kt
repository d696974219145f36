/*
 * Edits the signed-in user's profile. Stored user data fills the fields, the user can pick a new
 * photo from the camera or the gallery, and the form is validated and sent through
 * ProfileViewModel. onCreate obtains the view model before the view exists, so onViewCreated can
 * fill the UI and register the response observer. A picked image is turned into a multipart part
 * held in userImage until the send button passes it along. On success the returned user is saved
 * to SharedPrefManager and the screen navigates up.
 */
package com.bravador.bluegold.features.main.more.profile.editProfile

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.bravador.bluegold.R
import com.bravador.bluegold.databinding.FragmentEditProfileBinding
import com.bravador.bluegold.features.main.more.profile.ProfileViewModel
import com.bravador.bluegold.models.SignInResponse.SignInResponse
import com.bravador.bluegold.utils.CamerUtils.CameraGalleryBottomSheetFragment
import com.bravador.bluegold.utils.CamerUtils.MyCameraUtility
import com.bravador.bluegold.utils.FileUtils.getMultiPart
import com.bravador.bluegold.utils.GeneralResponse.Status
import com.bravador.bluegold.utils.ParentFragment
import com.bravador.bluegold.utils.SharedPrefManager
import com.squareup.picasso.Picasso
import okhttp3.MultipartBody
import java.io.File

class EditProfileFragment : ParentFragment() {
    private lateinit var binding: FragmentEditProfileBinding
    val TAG: String = "EditProfileUserFragment"

    lateinit var viewModel:ProfileViewModel
    /**
     * Cleared on every permission result and set true only when each result in a non-empty array
     * is granted.
     */
    var mStorageGranted = false
    /**
     * Assigned only in onActivityResult, so reading it before a photo is picked throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedImage : Uri
    /**
     * Stays null until a photo is picked, so an update without a new photo sends a null image
     * part.
     */
    var userImage: MultipartBody.Part? = null


    //Fragment LifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSettings()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initSettings() {
        super.initSettings()
        // ViewModelProvider(this) scopes the model to this fragment, so it survives configuration
        // changes while the fragment lives.
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view)
        // Registered after setupUI so the binding views the observer toggles are already filled
        // and wired.
        observeUpdateProfileResponse()
    }

    override fun setupUI(view: View) {
        super.setupUI(view)
        setUserData()
        handelClick()
    }

    fun handelClick(){
        binding.ivBack.setOnClickListener {
            getNavController()?.navigateUp()
        }

        binding.tvChangePassword.setOnClickListener {
            getNavController()?.navigate(R.id.action_editProfileFragment_to_changePasswordBottomSheetFragment)
        }

        binding.relativeProfile.setOnClickListener {
            // Permission results from the bottom sheet come back to onRequestPermissionsResult
            // here, keyed by the sheet's request codes.
            MyCameraUtility.showImageOptionsBottomSheet(activity,childFragmentManager)
        }

        binding.btnSend.setOnClickListener {
            vaildateData()
        }
    }

    /*
        HINT: methods to get chosen item from camera or gallery
    */

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Reset first so a result with an unknown request code leaves the flag false.
        mStorageGranted = false
        when (requestCode) {
            // camera permission request
            CameraGalleryBottomSheetFragment.CAMERA_PERMISSION_CODE -> {
                // Android delivers empty result arrays when the permission request is cancelled,
                // which is treated as a denial.
                if (grantResults.isNotEmpty()) {
                    // A single denied permission returns early, so the camera never opens unless
                    // every requested permission was granted.
                    for (grantResult in grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            mStorageGranted = false
                            return
                        }
                    }
                    Log.v(TAG, "Camera Permissions Granted")
                    mStorageGranted = true
                    // The photo result comes back to onActivityResult under CAMERA_REQUEST_CODE.
                    MyCameraUtility.takePhoto(requireActivity())
                } else {
                    Log.v(TAG, "Camera Permissions not Granted")
                    mStorageGranted = false
                }
            }
            // gallery permission request
            CameraGalleryBottomSheetFragment.STORAGE_PERMISSION_CODE -> {
                if (grantResults.isNotEmpty()) {
                    for (grantResult in grantResults) {
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            mStorageGranted = false
                            return
                        }
                    }
                    Log.v(TAG, "Gallery Permissions Granted")
                    mStorageGranted = true
                    MyCameraUtility.chooseImageFromGallary(requireActivity())
                } else {
                    Log.v(TAG, "Gallery Permissions not Granted")
                    mStorageGranted = false
                    //do something like displaying a message that he didn`t allow the app to access gallery and you wont be able to let him select from gallery
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The gallery returns the chosen image's URI in data.data, so a missing intent or URI is
        // ignored without a message.
        if (resultCode == Activity.RESULT_OK && requestCode == MyCameraUtility.GALLERY_REQUEST_CODE) {
            if (data != null && data.data != null) {
                selectedImage = data.data!!
                binding.ivProfile.setImageURI(selectedImage)
                // The preview updates at once, but the server sees the photo only when the send
                // button is pressed.
                userImage = getMultiPart(requireContext(), selectedImage, "image", "image")

            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == MyCameraUtility.CAMERA_REQUEST_CODE) {
            if (MyCameraUtility.currentPhotoPath != "") {
                // The camera result carries no URI, so the URI is built from the file path
                // MyCameraUtility recorded when it launched the camera.
                selectedImage = Uri.fromFile(File(MyCameraUtility.currentPhotoPath))
                binding.ivProfile.setImageURI(selectedImage)
                userImage = getMultiPart(requireContext(), selectedImage, "image", "image")

            } else {
                Toast.makeText(context, "empty path", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun setUserData(){
        // Runs from onViewCreated, while the fragment is attached, so context is present here.
        val currentUser = SharedPrefManager.getUserData(context!!)
        // Picasso loads only a non-empty image URL; otherwise the layout's default profile image
        // stays.
        if(!currentUser?.image.isNullOrEmpty()){
            val currentUser = SharedPrefManager.getUserData(context!!)
            Picasso.get()
                .load(currentUser?.image)
                .into(binding.ivProfile)
        }
        binding.tvName.setText(currentUser?.name)
        binding.etName.setText(currentUser?.name)
        binding.etEmail.setText(currentUser?.email)
        binding.etPhone.setText(currentUser?.phone)

    }

    //observers
    private fun observeUpdateProfileResponse() {
        viewModel.updateProfileApiWrapper.observe(this) {
            when (it?.status) {
                // Hiding the send button while loading stops a second request from being started
                // during the first.
                Status.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.btnSend.visibility = View.GONE
                }
                // Restores the button so the user can correct the data and resend.
                Status.Failure -> {
                    binding.progressBar.visibility = View.GONE
                    binding.btnSend.visibility = View.VISIBLE
                    handleErrorMsg(it.error)
                }
                Status.Success -> {
                    onUpdateProfileSuccess(it.data)
                }
                else -> {}
            }
        }
    }

    private fun onUpdateProfileSuccess(response: SignInResponse?) {
        hideSubLoading()
        // The call can succeed yet return status false; then the server's msg is shown instead of
        // leaving the screen.
        if (response != null && response.status)
        {
            // Replacing the stored user lets other screens read the updated name, email, phone and
            // image.
            context?.let {  SharedPrefManager.setUserData(response.data,it) }
            getNavController()?.navigateUp()
        }
        else {
            Toast.makeText(getContext(), response?.msg, Toast.LENGTH_LONG).show()
        }
    }

    //actions
    fun vaildateData(){
        // Checks run in the order name, phone, email, and the first empty field stops the send, so
        // only one error shows at a time. Only emptiness is checked, so a field of spaces passes.
        if(binding.etName.text?.length == 0){
            binding.etName.setError(getString(R.string.enterYourUsername))
            return
        }
        if(binding.etPhone.text?.length == 0){
            binding.etPhone.setError(getString(R.string.enterPhone))
            return
        }
        if(binding.etEmail.text?.length == 0){
            binding.etEmail.setError(getString(R.string.enterEmailCorrectly))
            return
        }
        // Sends the trimmed-free raw text of each field together with the picked image part, which
        // may be null.
        viewModel.updateProfile(
            getLanguage(),
            getToken(),
            binding.etName.text.toString(),
            binding.etEmail.text.toString(),
            binding.etPhone.text.toString(),
            userImage
        )
    }
}
