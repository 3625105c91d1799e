/*
 * Drives the profile picture screen, reached from the home drawer's camera icon, through three
 * answers: a cancelled camera, a camera photo returned as a bitmap in the "data" extra, and a
 * gallery content URI backed by a registered stream. Each answer goes back through the shadow
 * activity's result. The test then checks whether the screen finished, what the "image" preference
 * holds and which toast appeared. The answer helper needs the field home set first, because it
 * puts the driver back on that activity before each tap.
 */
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

    /** Opens the screen from the drawer's camera icon, has the activity started for result answer, and lets the upload finish. */
    private Activity answer(int button, String action, Intent result) {
        // Resets the driver to home each time, since the previous answer left it on the capture
        // screen.
        app.current = home;
        app.click(R.id.capture_img);
        Activity capture = app.follow(2000);
        app.click(button);
        ShadowActivity.IntentForResult asked = shadowOf(capture).getNextStartedActivityForResult();
        assertEquals(action, asked.intent.getAction());
        // A null result stands for backing out, so it comes back as RESULT_CANCELED. Any other
        // intent comes back as RESULT_OK and carries that intent as its data.
        shadowOf(capture).receiveResult(asked.intent, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        // Idling lets the upload that the result starts finish before callers read the preferences
        // or the toast.
        app.idle(1500);
        return capture;
    }

    @Test
    public void takenOrPickedPictureIsUploadedAndShowsInTheDrawer() throws Exception {
        home = (MainActivity) app.signIn(AppDriver.SEED_USER_MOBILE);
        // After a cancelled camera the screen stays open and no image path is stored, so the
        // preference reads as an empty string.
        assertFalse(answer(R.id.btn_camera, MediaStore.ACTION_IMAGE_CAPTURE, null).isFinishing());
        assertEquals("", ClsGeneral.getPreferences(context, "image"));

        Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        assertTrue(answer(R.id.btn_camera, MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", photo)).isFinishing());
        String image = ClsGeneral.getPreferences(context, "image");
        assertTrue(image, image.contains("/images/upload_"));
        assertEquals("Your profile picture is updated", ShadowToast.getTextOfLatestToast());
        // Keeps the drawable shown before onResume, so that assertNotSame can prove that resuming
        // set a new drawable object.
        Drawable before = home.user_image.getDrawable();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        app.idle(2000);
        assertNotSame(before, home.user_image.getDrawable());

        Uri picture = Uri.parse("content://media/external/images/media/7");
        // Registers the bytes of a drawable bundled with the app under the content URI, so that
        // opening a stream for the picked picture returns real PNG data.
        shadowOf(context.getContentResolver()).registerInputStream(picture,
                new ByteArrayInputStream(Files.readAllBytes(Paths.get("src/main/res/drawable/purohit_default.png"))));
        assertTrue(answer(R.id.btn_gallery, Intent.ACTION_GET_CONTENT, new Intent().setData(picture)).isFinishing());
        // The gallery upload must store a path different from the camera one read earlier.
        assertTrue(!image.equals(ClsGeneral.getPreferences(context, "image")));
    }
}
