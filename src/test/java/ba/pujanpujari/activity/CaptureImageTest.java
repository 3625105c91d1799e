package ba.pujanpujari.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import ba.pujanpujari.AppDriver;
import ba.pujanpujari.R;
import ba.pujanpujari.common.ClsGeneral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CaptureImageTest {

    private final AppDriver app = new AppDriver();
    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        app.startServer();
    }

    @After
    public void tearDown() {
        app.stopServer();
    }

    private MainActivity home;

    private Activity openFromTheDrawer() {
        home = (MainActivity) app.signIn(AppDriver.SEED_USER_MOBILE);
        app.click(R.id.capture_img);
        return app.follow(2000);
    }

    @Test
    public void cameraPhotoIsUploadedAndStored() {
        Activity capture = openFromTheDrawer();
        app.click(R.id.btn_camera);
        ShadowActivity.IntentForResult camera = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF1565C0);
        shadowOf(capture).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        app.idle(1500);
        String image = ClsGeneral.getPreferences(context, "image");
        assertTrue(image, image.contains("/images/upload_"));
        assertEquals("Your profile picture is updated", ShadowToast.getTextOfLatestToast());
        assertTrue(capture.isFinishing());

        // Back on the home screen, the drawer shows the new picture.
        Drawable before = home.user_image.getDrawable();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        app.idle(2000);
        assertNotSame(before, home.user_image.getDrawable());
    }

    @Test
    public void cancelledCameraSendsNothingAndAPickedPictureIsUploaded() throws Exception {
        Activity capture = openFromTheDrawer();
        app.click(R.id.btn_camera);
        ShadowActivity.IntentForResult camera = shadowOf(capture).getNextStartedActivityForResult();
        shadowOf(capture).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        app.idle(500);
        assertEquals("", ClsGeneral.getPreferences(context, "image"));
        assertFalse(capture.isFinishing());

        app.click(R.id.btn_gallery);
        ShadowActivity.IntentForResult gallery = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/purohit_default.png"));
        shadowOf(context.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(png));
        shadowOf(capture).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
        app.idle(1500);
        assertTrue(ClsGeneral.getPreferences(context, "image").contains("/images/upload_"));
        assertTrue(capture.isFinishing());
    }
}
