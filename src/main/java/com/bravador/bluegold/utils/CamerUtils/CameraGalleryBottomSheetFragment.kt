/*
 * A bottom sheet with two rows: one for the camera and one for the gallery. Each row checks its
 * runtime permission. If the permission is held, the row hands the activity to MyCameraUtility,
 * which starts the capture or pick itself. If not, the row asks the activity for the permission
 * and does nothing more. Either way, the sheet dismisses itself right after the tap.
 */
package com.bravador.bluegold.utils.CamerUtils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bravador.bluegold.databinding.FragmentCameraGalleryBottomsheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The camera / gallery choice shown by MyCameraUtility.showImageOptionsBottomSheet. A row opens
 * the camera or the gallery, or first asks for its permission through the activity (8000 for the
 * camera, 9000 for storage), whose result the screen on top handles. The sheet then closes.
 */
class CameraGalleryBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentCameraGalleryBottomsheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCameraGalleryBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.liCamera.setOnClickListener {
            val activity = requireActivity()
            // requireActivity is read at tap time, so it throws if the sheet is no longer
            // attached.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                MyCameraUtility.takePhoto(activity)
            } else {
                // When permission is missing, nothing is retried here. The grant arrives in the
                // activity's onRequestPermissionsResult under 8000, and the capture has to be
                // started again from there.
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_CODE)
            }
            // This runs on both branches, so the sheet is gone before the permission dialog is
            // answered.
            dismiss()
        }
        binding.liGallery.setOnClickListener {
            val activity = requireActivity()
            // Only READ_EXTERNAL_STORAGE is checked before the gallery pick.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                MyCameraUtility.chooseImageFromGallary(activity)
            } else {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), STORAGE_PERMISSION_CODE)
            }
            dismiss()
        }
    }

    companion object {
        /**
         * The fragment tag used by MyCameraUtility.showImageOptionsBottomSheet when it shows this
         * sheet.
         */
        const val TAG = "CameraGalleryBottomSheet"
        const val CAMERA_PERMISSION_CODE = 8000
        const val STORAGE_PERMISSION_CODE = 9000
    }
}
