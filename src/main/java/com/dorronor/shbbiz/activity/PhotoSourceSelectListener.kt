/*
 * Handles the choice made in the photo-source dialog built by showPhotoDialog, where position 0 is
 * the album entry. The album path opens an image selector limited to one image. Any other position
 * requests the camera permission and, if granted, launches the capture intent from
 * imageCaptureManager, which keeps the photo path for later. Both results come back to
 * GoodsDetailActivity.onActivityResult under the request codes used here.
 */
package com.dorronor.shbbiz.activity

import android.Manifest
import com.dorronor.shbbiz.R
import com.dorronor.shbbiz.dialog.UniversalItemDialog
import com.dorronor.shbbiz.utils.showAlterDialog
import me.nereo.multi_image_selector.MultiImageSelector

class PhotoSourceSelectListener(val activity: GoodsDetailActivity) :
    UniversalItemDialog.OnItemSelectListener<String> {

    override fun onItemSelect(position: Int, item: String) {
        if (position == 0) {
            // pick a single image from the gallery
            MultiImageSelector.create().multi()
                .count(1)
                .start(activity, GoodsDetailActivity.REQUEST_CODE_SELECT_PIC)
        } else {
            // take a photo once the camera permission is granted
            val permissionCheck = activity.rxPermission.request(Manifest.permission.CAMERA)
            // The capture starts only after the permission result arrives; a denial shows an alert
            // instead.
            permissionCheck.subscribe { granted ->
                if (granted) {
                    val intent = activity.imageCaptureManager.dispatchTakePictureIntent()
                    activity.startActivityForResult(intent, GoodsDetailActivity.REQUEST_CODE_TAKE_PHOTO)
                } else {
                    activity.showAlterDialog(R.string.camera_permission, null, R.string.确定, positiveAction = null)
                }
            }
        }
    }

}
