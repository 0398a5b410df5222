/*
 * Drives an image pick in two steps. captureImageFromCamera or selectImageFromGallery passes the
 * permission check and starts the system activity from the given fragment, and the host fragment
 * later forwards the results here. Camera results are read from a file uri stored before launch,
 * gallery results from the returned intent. With cropping on, the picked uri goes to the CropImage
 * activity, and its result completes the pick as cropped.
 */
package com.app.general.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.app.general.materialhelper.MarshMallowHelper;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;

/**
 * Takes a picture from the camera or the gallery for a fragment, asking for the permissions first,
 * and crops it when asked. The fragment hands its activity and permission results to
 * processActivityResult and processPermissionResults; the outcome goes to the ImagePickerCallback.
 */
public class ImagePickerFragment {
    /**
     * The host must pass its request codes on unchanged, so that processActivityResult and
     * processPermissionResults can tell camera, gallery and permission results apart.
     */
    public static final int REQUEST_CAMERA = 7101;
    public static final int REQUEST_GALLERY = 7102;
    public static final int REQUEST_CAMERA_PERMISSION = 7103;
    public static final int REQUEST_GALLERY_PERMISSION = 7104;

    private final MarshMallowHelper mallowHelper = new MarshMallowHelper();
    private ImagePickerCallback callback;
    private Fragment fragment;
    private boolean cropEnabled;
    private int aspectX = 1;
    private int aspectY = 1;
    /**
     * The file uri the camera was told to write to. It is kept because the camera result is read
     * from here, not from the returned intent.
     */
    private Uri cameraUri;

    public interface ImagePickerCallback {
        void onCompleteTakingImage(@Nullable Uri uri, boolean isCropped);

        void onCancelTakingImage();

        void onErrorTakingImage(@NonNull String messageToShow, @NonNull Throwable t);
    }

    public static ImagePickerFragment newInstance(ImagePickerCallback callback) {
        ImagePickerFragment picker = new ImagePickerFragment();
        picker.callback = callback;
        return picker;
    }

    public void setCropEnabled(boolean cropEnabled) {
        this.cropEnabled = cropEnabled;
    }

    public void setCropAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
    }

    public void captureImageFromCamera(Fragment fragment) {
        this.fragment = fragment;
        // Nothing is launched unless isPermissionGranted returns true; the request code passed
        // with it is the one processPermissionResults answers to.
        if (mallowHelper.isPermissionGranted(fragment, REQUEST_CAMERA_PERMISSION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            File folder = fragment.getActivity().getExternalCacheDir();
            // Falls back to the internal cache when getExternalCacheDir returns null, for example
            // when external storage is unavailable.
            if (folder == null) folder = fragment.getActivity().getCacheDir();
            cameraUri = Uri.fromFile(new File(folder, "camera_" + System.currentTimeMillis() + ".jpg"));
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            fragment.startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    public void selectImageFromGallery(Fragment fragment) {
        this.fragment = fragment;
        if (mallowHelper.isPermissionGranted(fragment, REQUEST_GALLERY_PERMISSION, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            fragment.startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_GALLERY);
        }
    }

    public void processActivityResult(int requestCode, int resultCode, Intent data, ImagePickerCallback callback) {
        // A callback passed here replaces the stored one for this result only; with neither, the
        // result is dropped.
        if (callback == null) callback = this.callback;
        if (callback == null) return;
        if (requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY) {
            Uri picked = requestCode == REQUEST_CAMERA ? cameraUri : (data == null ? null : data.getData());
            // Any result code other than RESULT_OK is reported as a cancel before the uri is even
            // checked.
            if (resultCode != Activity.RESULT_OK) {
                callback.onCancelTakingImage();
            } else if (picked == null) {
                callback.onErrorTakingImage("Could not get the image.", new IllegalStateException("No image in the result"));
            } else if (cropEnabled && fragment != null) {
                CropImage.activity(picked).setGuidelines(CropImageView.Guidelines.ON).setFixAspectRatio(true)
                        .setAspectRatio(aspectX, aspectY).setCropShape(CropImageView.CropShape.RECTANGLE)
                        .start(fragment.getActivity(), fragment);
            } else {
                callback.onCompleteTakingImage(picked, false);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK && result != null) {
                callback.onCompleteTakingImage(result.getUri(), true);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE && result != null) {
                callback.onErrorTakingImage("Could not crop the image.", result.getError());
            } else {
                callback.onCancelTakingImage();
            }
        }
    }

    /**
     * Repeats the camera or gallery request once its permissions are granted.
     */
    public void processPermissionResults(int requestCode, int[] grantResults, ImagePickerCallback callback) {
        // Other request codes belong to the host and are ignored.
        if (requestCode != REQUEST_CAMERA_PERMISSION && requestCode != REQUEST_GALLERY_PERMISSION) return;
        if (callback == null) callback = this.callback;
        // On success the original camera or gallery call runs again with the stored fragment.
        if (fragment != null && grantResults.length > 0 && mallowHelper.checkGrantResults(grantResults)) {
            if (requestCode == REQUEST_CAMERA_PERMISSION) captureImageFromCamera(fragment);
            else selectImageFromGallery(fragment);
        } else if (callback != null) {
            // An empty grant array, a failed check or a missing fragment all end here as an error
            // carrying a SecurityException.
            callback.onErrorTakingImage("Permission is needed to take a picture.", new SecurityException("Permission denied"));
        }
    }

    public void removeCallbacks() {
        callback = null;
        fragment = null;
    }
}
