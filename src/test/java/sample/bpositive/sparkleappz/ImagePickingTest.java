/*
 * These tests drive the registration screen's profile-picture flow under Robolectric and check
 * where the picture ends up. The shared helper writes a wide PNG into the app cache and builds
 * SplashActivity. It opens registration, answers the picture dialog, feeds the gallery chooser's
 * result back, runs the real CropImageActivity on the crop request and hands its result to the
 * splash. It then fills both registration steps and submits. The splash field is set by the helper
 * and read by the first two tests afterwards. The third test calls the chooser's onActivityResult
 * directly with a camera result.
 */
package sample.bpositive.sparkleappz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.app.general.utils.ImageChosserFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import sample.bpositive.sparkleappz.activities.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class ImagePickingTest {

    /**
     * Assigned on each helper call; tests that use the helper read the activity it built through
     * this field.
     */
    private SplashActivity splash;

    /**
     * Registers with a wide gallery picture, cropped square and shown; the picture is gone before
     * submit when asked. Returns the cropped picture.
     */
    private Uri registerWithAGalleryPicture(String email, boolean pictureGoneBeforeSubmit) throws Exception {
        FirebaseAuth.getInstance().signOut();
        // Read access to storage is granted together with what gpsOn sets up, and a position is
        // fixed, because RegisterTest shows a submit without a location is refused.
        Ui.gpsOn(Manifest.permission.READ_EXTERNAL_STORAGE);
        Ui.fix(18.52, 73.85);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "holiday.png");
        // 300 by 200 is wider than tall, so the square crop has to drop width; the checks below
        // expect 200 by 200.
        Bitmap wide = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        wide.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            wide.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Ui.settle();
        Ui.tap(splash, R.id.customTextViewRegister);
        Ui.tap(splash, R.id.img_profile);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Ui.settle();

        Intent gallery = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        // The chooser is answered with the file's URI, the way a completed pick returns it.
        shadowOf(splash).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Ui.settle();

        Intent crop = shadowOf(splash).getNextStartedActivityForResult().intent;
        // Setup must already finish the cropper with RESULT_OK, so the crop completes without any
        // user input.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent cropped = shadowOf(cropper).getResultIntent();
        // The result is delivered against the same crop intent, so the splash receives it as the
        // answer to its own request.
        shadowOf(splash).receiveResult(crop, Activity.RESULT_OK, cropped);
        Ui.settle();

        // The cropped file's location comes back under this extra key; decoding that file checks
        // the output size.
        Uri croppedUri = (Uri) cropped.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
        Bitmap square = BitmapFactory.decodeFile(croppedUri.getPath());
        assertEquals(200, square.getWidth());
        assertEquals(200, square.getHeight());

        // The image view is looked up in the currently shown fragment. The wait holds until it
        // carries a bitmap 500 wide, while the cropped file itself is 200 wide.
        final android.widget.ImageView photo = (android.widget.ImageView) Ui.front(splash).findViewById(R.id.img_profile);
        Ui.waitFor("photo shown", () -> photo.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 500);

        Ui.type(splash, R.id.edt_full_name, "Asha Patil");
        Ui.type(splash, R.id.edt_city, "Pune");
        Ui.type(splash, R.id.edt_phone, "9876543210");
        Ui.type(splash, R.id.edt_email_address, email);
        Ui.type(splash, R.id.edt_pass, "secret1");
        Ui.tap(splash, R.id.btn_next);
        // Taps the radio inside the txt_a_po row, which RegisterTest shows is already selected on
        // arrival.
        Ui.tap(Ui.front(splash).findViewById(R.id.txt_a_po).findViewById(R.id.m_ll_radio));
        // Deleting the cropped file after it is shown but before submit leaves the upload with no
        // source file, the case the failure test relies on.
        if (pictureGoneBeforeSubmit) new File(croppedUri.getPath()).delete();
        Ui.tap(splash, R.id.btn_submit);
        return croppedUri;
    }

    @Test
    public void aGalleryPictureIsCroppedSquareShownAndUploadedWithTheAccount() throws Exception {
        Uri croppedUri = registerWithAGalleryPicture("asha.p@example.com", false);
        // Submitting starts another activity once the account exists (MainActivity, per
        // RegisterTest), so this wait marks completion.
        Ui.waitFor("account", () -> shadowOf(splash).peekNextStartedActivity() != null);

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        String image = (String) ((Map<?, ?>) Ui.read("users/" + uid)).get("image");
        // The stored image name must end with the crop file's last path segment, so the name is
        // taken from that file.
        assertTrue(image, image.endsWith(croppedUri.getLastPathSegment()));
        // A one-element array lets the success listener set a flag that the polling wait can see.
        final boolean[] stored = new boolean[1];
        FirebaseStorage.getInstance().getReference().child("images").child(image).getDownloadUrl()
                .addOnSuccessListener(uri -> stored[0] = BitmapFactory.decodeFile(uri.getPath()).getWidth() == 200);
        Ui.waitFor("uploaded photo", () -> stored[0]);
    }

    @Test
    public void aPhotoThatCannotBeUploadedEndsTheWaitAndSaysSo() throws Exception {
        registerWithAGalleryPicture("asha.q@example.com", true);
        // String.valueOf turns a missing toast into the text "null", so startsWith returns false
        // instead of throwing while the wait polls.
        Ui.waitFor("message", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Photo upload failed."));
        // After a failed upload the loader must be hidden and the register screen must stay open.
        assertFalse(splash.getmLoader().isShowing());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void aCameraPictureTheMediaStoreDoesNotKeepStartsNoCrop() {
        FirebaseAuth.getInstance().signOut();
        Ui.gpsOn(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Ui.settle();
        // The callbacks are left empty because the test checks only whether a crop activity is
        // started.
        ImageChosserFragment chooser = new ImageChosserFragment(splash, new ImageChosserFragment.onImageChosseListener() {
            @Override
            public void onCamSelected(Bitmap bitmap) {
            }

            @Override
            public void onGallaryItemImageSelected(Bitmap reducedBitmap) {
            }

            @Override
            public void onError(String message) {
            }
        }, splash.getSupportFragmentManager().findFragmentById(R.id.container), ImageChosserFragment.IMAGETYPE.SQUARE);
        // The camera result carries only a 120 by 90 bitmap under "data" and no data URI.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888));
        chooser.onActivityResult(ImageChosserFragment.ACTION_IMAGE_CAPTURE, Activity.RESULT_OK, photo, splash);
        // No activity is started for a result, so no crop is requested for such a picture.
        assertNull(shadowOf(splash).getNextStartedActivityForResult());
    }
}
