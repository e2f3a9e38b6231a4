/*
 * Lets a fragment pick an image from the gallery. Constructing the class registers a
 * StartActivityForResult launcher, open() fires an ACTION_PICK intent over external image media,
 * and the returned ActivityResult is passed unchanged to the ImagePickListener.
 */
package com.torrora.activecash.utilities

import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class ImagePickerUtil(fragment: Fragment, private val imagePickListener: ImagePickListener) {

    /**
     * Registration happens during construction, so this object must be created while the fragment
     * initializes, before it reaches STARTED, or AndroidX throws.
     */
    private val imagePickerLauncher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            imagePickListener.onResult(result)
        }

    fun open() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        imagePickerLauncher.launch(intent)
    }

    interface ImagePickListener {
        fun onResult(result: ActivityResult?)
    }
}
