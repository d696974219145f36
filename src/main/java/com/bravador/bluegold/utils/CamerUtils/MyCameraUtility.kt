package com.bravador.bluegold.utils.CamerUtils

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Picks a picture from the camera or the gallery. Results are requested through the activity,
 * which hands them on to the screen on top: 600 for the camera, 700 for the gallery.
 */
object MyCameraUtility {
    const val CAMERA_REQUEST_CODE = 600
    const val GALLERY_REQUEST_CODE = 700
    private const val FILE_PROVIDER_AUTHORITY = "com.bravador.bluegold.fileprovider"

    /**
     * Path of the file the last camera capture writes to; empty before any capture.
     */
    var currentPhotoPath: String = ""

    fun showImageOptionsBottomSheet(activity: FragmentActivity?, fragmentManager: FragmentManager) {
        if (activity == null) return
        CameraGalleryBottomSheetFragment().show(fragmentManager, CameraGalleryBottomSheetFragment.TAG)
    }

    /**
     * Starts the camera writing into a new file of the app's pictures folder, shared through the
     * FileProvider, and keeps that file's path in currentPhotoPath.
     */
    fun takePhoto(activity: Activity) {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
        val photoFile = File.createTempFile("JPEG_${timeStamp}_", ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES))
        currentPhotoPath = photoFile.absolutePath
        val photoUri = FileProvider.getUriForFile(activity, FILE_PROVIDER_AUTHORITY, photoFile)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivityForResult(intent, CAMERA_REQUEST_CODE)
    }

    fun chooseImageFromGallary(activity: Activity) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        activity.startActivityForResult(intent, GALLERY_REQUEST_CODE)
    }
}
