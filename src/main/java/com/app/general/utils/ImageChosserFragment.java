/*
 * Runs a camera or gallery image pick followed by a crop, then hands a resized bitmap to an
 * onImageChosseListener. The open methods start the pick with ACTION_IMAGE_CAPTURE or
 * ACTION_IMAGE_PICK. The host must forward results to the four-argument onActivityResult, because
 * that overload is not the Fragment callback. A camera bitmap is first resized by orientation and
 * saved to the media store so the crop screen has a Uri, while a gallery Uri goes straight to
 * cropping. The crop result then comes back under the cropper's request code; it is checked for
 * storage permission, turned into a file path, reduced and delivered, and failures reach onError.
 */
package com.app.general.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.app.general.General;
import com.app.general.general.BaseActivity;
import com.app.general.materialhelper.MarshMallowHelper;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import org.apache.commons.lang3.RandomStringUtils;

/**
 * Picks an image from the camera or gallery, crops it and hands the result to a listener.
 */
@SuppressLint("ValidFragment")
public class ImageChosserFragment extends Fragment {

    Context mContext;
    /**
     * Request codes passed to MarshMallowHelper; the gallery code also guards reading the cropped
     * file.
     */
    public static final int READ_WRITE_CAMERA_PERMISSION = 5;
    public static final int READ_WRITE_GALLRY_PERMISSION = 6;
    /**
     * The crop activity is started from this fragment, so the crop result returns to it rather
     * than to this one.
     */
    private final Fragment mFragment;
    ImageResizer mResizer = new ImageResizer();

    private onImageChosseListener imageCallback;
    public static final int ACTION_IMAGE_CAPTURE = 6704;
    public static final int ACTION_IMAGE_PICK = 6705;
    public static final String READ_PERMISSION = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * Picks the crop ratio: 1:1 for SQUARE, 240:100 otherwise.
     */
    IMAGETYPE type;

    public enum IMAGETYPE {
        SQUARE, RECTANGLE
    }

    @SuppressLint("ValidFragment")
    public ImageChosserFragment(Context mContext, onImageChosseListener imageCallback, Fragment fragment, IMAGETYPE type) {
        this.mContext = mContext;
        this.imageCallback = imageCallback;
        this.mFragment = fragment;
        this.type = type;

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, BaseActivity activity) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.getUri();
                if (resultUri != null && !resultUri.equals("")) {
                    // Without storage permission the listener is told to pick the image again.
                    if (checkPermission(activity, READ_WRITE_GALLRY_PERMISSION)) {
                        String path = FileUtils.getPath(mContext, resultUri);
                        if (path != null) {
                            Log.e("Not main", path);

                            // The bitmap is rebuilt from the path with size arguments 800 and 600,
                            // so the listener gets a reduced image rather than the full crop.
                            Bitmap reducedBitmap = mResizer.getResizedBitmap(800, 600, path);
                            imageCallback.onGallaryItemImageSelected(reducedBitmap);
                        } else
                            imageCallback.onError("Please select another Image.");
                    } else
                        imageCallback.onError("Please select another Image.");
                }

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // The crop error goes to the listener.
                imageCallback.onError(result.getError().getMessage());
            }
        }

        if (requestCode == ACTION_IMAGE_CAPTURE) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    // The capture intent sets no output Uri, so the camera returns only a small
                    // bitmap in the "data" extra.
                    Bundle extras = data.getExtras();
                    Bitmap imageBitmap = (Bitmap) extras.get("data");
                    // A random five-letter title names the media-store entry.
                    String imageName = RandomStringUtils.randomAlphabetic(5);
                    File file = saveImageToTemp(activity, imageBitmap, imageName, READ_WRITE_CAMERA_PERMISSION);
                    // A null file (no permission, no bitmap, or no path from the media store) ends
                    // the flow with no listener call.
                    if (file != null) {
                        CropImage.ActivityBuilder activityBuilder = CropImage.activity(FileUtils.getUri(file))
                                .setGuidelines(CropImageView.Guidelines.ON).setFixAspectRatio(true);
                        // SQUARE locks the crop to 1:1; otherwise to 240:100, so a 1200-pixel-wide
                        // crop is 500 pixels tall.
                        if (type == IMAGETYPE.SQUARE) {
                            activityBuilder.setAspectRatio(1, 1);
                        } else {
                            activityBuilder.setAspectRatio(240, 100);
                        }
                        activityBuilder.setCropShape(CropImageView.CropShape.RECTANGLE)
                                .start(mContext, mFragment);
                    }
                } catch (IOException e) {
                    // IO failures are only printed; the listener hears nothing.
                    e.printStackTrace();
                }
            }
        } else if (requestCode == ACTION_IMAGE_PICK) {
            if (resultCode == Activity.RESULT_OK) {
                // The gallery Uri is cropped directly, with no permission check or copy.
                CropImage.ActivityBuilder activityBuilder = CropImage.activity(data.getData())
                        .setGuidelines(CropImageView.Guidelines.ON).setFixAspectRatio(true);
                if (type == IMAGETYPE.SQUARE) {
                    activityBuilder.setAspectRatio(1, 1);
                } else {
                    activityBuilder.setAspectRatio(240, 100);
                }
                activityBuilder.setCropShape(CropImageView.CropShape.RECTANGLE)
                        .start(mContext, mFragment);
            }
        }
    }


    /**
     * This overload has no camera permission check, and the result arrives in the activity's
     * onActivityResult.
     */
    public void openCameraForImage(AppCompatActivity activity) {
        Intent cam = createCamIntent();
        activity.startActivityForResult(cam, ACTION_IMAGE_CAPTURE);
    }

    public void openGallaryForImage(AppCompatActivity activity) {
        final Intent gallery = createGallaryIntent();
        // The chooser lets the user pick which app supplies the image.
        activity.startActivityForResult(Intent.createChooser(gallery, "Select Picture"), ACTION_IMAGE_PICK);

    }

    public void openCameraForImage(Fragment fragment) {
        // Without the camera permission this call starts nothing; the helper gets request code
        // 10000.
        if (mallowHelper.isPermissionGranted((BaseActivity) fragment.getActivity(), 10000, new String[]{Manifest.permission.CAMERA})) {
            Intent cam = createCamIntent();
            fragment.startActivityForResult(cam, ACTION_IMAGE_CAPTURE);
        }


    }

    public void openGallaryForImage(Fragment fragment) {
        final Intent gallery = createGallaryIntent();
        fragment.startActivityForResult(Intent.createChooser(gallery, "Select Picture"), ACTION_IMAGE_PICK);

    }

    private Intent createCamIntent() {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }

    private Intent createGallaryIntent() {
        Intent gallery = new Intent();
        gallery.setType("image/*");
        gallery.setAction(Intent.ACTION_GET_CONTENT);

        return gallery;
    }

    /**
     * Camera and gallery images both reach the listener through onGallaryItemImageSelected after
     * cropping.
     */
    public interface onImageChosseListener {
        void onCamSelected(Bitmap bitmap);

        void onGallaryItemImageSelected(Bitmap reducedBitmap);

        void onError(String message);
    }

    /**
     * Resizes by orientation before saving: landscape gets arguments 1280 and 800, square 720 and
     * 720, portrait 720 and 1280. For example, a 160 by 120 bitmap is wider than tall and takes
     * the 1280 and 800 branch. Returns null without storage permission or with a null image.
     */
    public File saveImageToTemp(@NonNull BaseActivity activity, Bitmap image, String imageName, int registerID) throws IOException {
        File f = null;
        if (checkPermission(activity, registerID)) {
            if (image != null) {
                int imageHeight = image.getHeight();
                int imageWidth = image.getWidth();
                if (imageWidth > imageHeight) {
                    image = mResizer.getResizedBitmap(image, 1280, 800);
                    f = saveFile(activity, image, imageName);
                } else if (imageWidth == imageHeight) {
                    image = mResizer.getResizedBitmap(image, 720, 720);
                    f = saveFile(activity, image, imageName);
                } else {
                    image = mResizer.getResizedBitmap(image, 720, 1280);
                    f = saveFile(activity, image, imageName);
                }
            }
        }
        return f;
    }

    private boolean checkPermission(BaseActivity activity, int registerID) {
        return mallowHelper.isPermissionGranted(activity, registerID, new String[]{READ_PERMISSION, WRITE_PERMISSION});
    }

    /**
     * Set by a field initialiser during construction, so General's injector must be ready before
     * this fragment is built.
     */
    public MarshMallowHelper mallowHelper = General.getInstance().getInjector().provideMarshMallowHelper();

    /**
     * Null when the media store keeps no image or its Uri gives no path.
     */
    @Nullable
    private File saveFile(@NonNull BaseActivity activity, @NonNull Bitmap image, String imageName) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage stores the bitmap in the shared media store and returns its content Uri as a
        // string, or null on failure; FileUtils then maps it to a file path.
        String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), image, imageName, null);
        String path = url == null ? null : FileUtils.getPath(activity, Uri.parse(url));
        return path == null ? null : new File(path);
    }
}
