/*
 * Changes the user's profile picture. A photo taken with the camera, or one picked on the device,
 * is shown and sent to the server with uploadImage as a base64 JPEG. The picture's address the
 * server answers is stored as "image", which the home screen's drawer shows, and the screen closes.
 * On an unauthorized response the user is signed out and the app restarts at the splash screen.
 */
package ba.pujanpujari.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import ba.pujanpujari.R;
import ba.pujanpujari.common.BaseActivity;
import ba.pujanpujari.common.ClsGeneral;
import ba.pujanpujari.model.UploadImage;
import ba.pujanpujari.retrofitnetwork.DownlodableCallback;
import ba.pujanpujari.retrofitnetwork.RetrofitDataProvider;
import ba.pujanpujari.splash.SplashScreen;
import ba.pujanpujari.utility.PreferenceName;
import ba.pujanpujari.utility.Utilz;

import com.firebase.ui.auth.AuthUI;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Both pickers return to onActivityResult, which is the only caller of uploadImage, so nothing is
 * sent until a picture has actually been read.
 */
public class CaptureImage extends BaseActivity {

    /**
     * The request code tells onActivityResult which extra to read. A result with any other code
     * leaves the bitmap null and shows the unreadable-picture message.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_GALLERY = 2;

    /**
     * Created in onCreate and used only by uploadImage.
     */
    private RetrofitDataProvider dataProvider;
    /**
     * Shows the stored picture first, then the new bitmap before the upload starts. If the upload
     * fails, the new picture stays on screen even though the stored "image" is unchanged.
     */
    private CircularImageView user_image;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captureimage);
        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        user_image = findViewById(R.id.user_image);
        setSupportActionBar(myToolbar);
        setTitle(R.string.title_profile_picture);
        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dataProvider = new RetrofitDataProvider(this);

        // The stored address is loaded into the view only when the preference is non-empty.
        String image = ClsGeneral.getPreferences(this, "image");
        if (!image.equals("")) {
            Utilz.resDrawableToImageView(getApplicationContext(), image, user_image);
        }

        // The camera app hands back a small picture in the result's "data" extra.
        findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera app's reply arrives in onActivityResult with REQUEST_CAMERA.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
            }
        });
        findViewById(R.id.btn_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_GET_CONTENT returns a content Uri in data.getData(), which
                // onActivityResult opens through the content resolver.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without an intent ends here silently, with no message.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        // If the camera result has no extras, the bitmap stays null and falls through to the
        // unreadable message below.
        if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (requestCode == REQUEST_GALLERY && data.getData() != null) {
            // Try-with-resources closes the stream even when reading fails.
            // BitmapFactory.decodeStream returns null for data it cannot decode, which the null
            // check below catches.
            try (InputStream stream = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(stream);
            } catch (IOException e) {
                Log.e("CaptureImage.class", "The picture could not be read", e);
            }
        }
        // This covers an unknown request code, a missing extra or Uri, an IOException and
        // undecodable data.
        if (bitmap == null) {
            Utilz.amazingMessage(this, getResources().getString(R.string.picture_unreadable), PreferenceName.ERROR_MESSAGE);
            return;
        }
        user_image.setImageBitmap(bitmap);
        uploadImage(bitmap);
    }

    private void uploadImage(Bitmap bitmap) {
        // When offline, the picked picture stays on screen but nothing is compressed or sent.
        if (!Utilz.isInternetAvailable(this)) {
            Utilz.amazingMessage(this, getResources().getString(R.string.nointernet), PreferenceName.WARNING_MESSAGE);
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // NO_WRAP keeps the base64 text on a single line without inserted line breaks.
        String profileImage = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);

        // The dialog is closed in each callback. In onUnauthorized it closes only once sign-out
        // has completed.
        showDailog(this, getResources().getString(R.string.pleaseWait));
        String sessionToken = ClsGeneral.getPreferences(this, "sessiontoken");
        String token = "Bearer " + ClsGeneral.getPreferences(this, "token");
        dataProvider.uploadImage(sessionToken, token, profileImage, new DownlodableCallback<UploadImage>() {
            @Override
            public void onSuccess(UploadImage dataObject) {
                closeDialog();
                if (dataObject.getApiStatus().contains("true")) {
                    // The result string carries the new picture's address, so the drawer shows the
                    // new picture from now on.
                    ClsGeneral.setPreferences(CaptureImage.this, "image", dataObject.getResult());
                    Toast.makeText(CaptureImage.this, R.string.picture_updated, Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    // On rejection the server's result text is shown as the error, and the screen
                    // stays open for another try.
                    Utilz.amazingMessage(CaptureImage.this, dataObject.getResult(), PreferenceName.ERROR_MESSAGE);
                }
            }

            @Override
            public void onFailure(String message) {
                closeDialog();
                Utilz.amazingMessage(CaptureImage.this, message, PreferenceName.ERROR_MESSAGE);
            }

            @Override
            public void onUnauthorized(int code) {
                AuthUI.getInstance().signOut(CaptureImage.this).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        closeDialog();
                        // "id" is cleared before the restart at the splash screen.
                        ClsGeneral.setPreferences(CaptureImage.this, "id", "");
                        startActivity(new Intent(CaptureImage.this, SplashScreen.class));
                        finish();
                    }
                });
            }
        });
    }
}
