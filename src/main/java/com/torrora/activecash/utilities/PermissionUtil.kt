/*
 * Checks and requests one storage-related permission for a fragment. Construction registers a
 * RequestPermission launcher whose granted flag goes straight to the ResultListener. Callers
 * choose which request method to use: one asks for READ_EXTERNAL_STORAGE and the other for
 * READ_MEDIA_IMAGES. The check method looks only at READ_EXTERNAL_STORAGE.
 */
package com.torrora.activecash.utilities

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionUtil(val fragment: Fragment, private val listener: ResultListener) {

    /**
     * Registered at construction, so this object must exist before the fragment reaches STARTED.
     */
    private val requestLauncher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            listener.onPermissionResult(it)
        }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached to an activity.
     */
    fun doesReadStoragePermissionExist(): Boolean =
        ContextCompat.checkSelfPermission(fragment.requireActivity(),
            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    fun requestReadStoragePermission() = requestLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)

    /** Requests READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE. */
    fun requestReadStoragePermission33() {
        requestLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
    }

    interface ResultListener {
        fun onPermissionResult(isGranted: Boolean)
    }
}
