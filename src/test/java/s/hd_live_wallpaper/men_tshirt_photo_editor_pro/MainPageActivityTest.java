/*
 * Tests the launcher's two paths to the frame screen and gives GallerybuttonActivityTest its setup
 * helpers. It fakes a gallery or camera by writing a solid green JPEG into a media store row. It
 * then hands the result back through Robolectric's activity shadow. The test then takes the intent
 * the launcher started and builds the frame screen from it.
 */
package s.hd_live_wallpaper.men_tshirt_photo_editor_pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/** The launcher opens the frame screen with the photo chosen either way. */
@RunWith(RobolectricTestRunner.class)
public class MainPageActivityTest {

	/** Writes a plain photo into a media store image, as the gallery or the camera would. */
	static void writePhoto(Activity activity, Uri image, int width, int height) throws IOException {
		Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.GREEN);
		try (OutputStream out = activity.getContentResolver().openOutputStream(image)) {
			// Writes a real JPEG at quality 90, so the frame screen decodes an actual file from
			// the path it receives.
			photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	static MainPageActivity launch() {
		// setup runs create, start and resume, so the launcher's click listeners are in place.
		return Robolectric.buildActivity(MainPageActivity.class).setup().get();
	}

	/** Chooses a 600x800 photo in the launcher's gallery; gives the intent it starts. */
	static Intent pickFromGallery(MainPageActivity launcher) throws IOException {
		launcher.findViewById(R.id.gallery).performClick();
		Intent pick = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
		// Stands in for the gallery app: a new row with a written photo, returned as the result's
		// data Uri.
		Uri picked = launcher.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
		writePhoto(launcher, picked, 600, 800);
		shadowOf(launcher).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		// The intent the launcher started in answer to the result, which is the frame screen's.
		return shadowOf(launcher).getNextStartedActivity();
	}

	/** Starts the frame screen with the intent that the launcher gave. */
	static GallerybuttonActivity open(Intent frameScreen) {
		return Robolectric.buildActivity(GallerybuttonActivity.class, frameScreen).setup().get();
	}

	static GallerybuttonActivity openFrameScreen() throws IOException {
		return open(pickFromGallery(launch()));
	}

	/** The bitmap that an image view of the frame screen shows. */
	static Bitmap shown(ImageView view) {
		// Fails with a ClassCastException if the view holds something other than a BitmapDrawable.
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void galleryPhotoOpensFrameScreen() throws IOException {
		Intent frameScreen = pickFromGallery(launch());
		assertEquals(GallerybuttonActivity.class.getName(), frameScreen.getComponent().getClassName());
		assertTrue(new File(frameScreen.getStringExtra("imagePath")).isFile());

		Bitmap photo = shown(open(frameScreen).findViewById(R.id.imageView2));
		// The 600x800 photo is shown 100 wide, keeping its shape: 800 × 100 / 600 is 133.3, shown
		// as 133.
		assertEquals(100, photo.getWidth());
		assertEquals(133, photo.getHeight());
	}

	@Test
	public void cameraPhotoOpensFrameScreen() throws IOException {
		MainPageActivity launcher = launch();
		launcher.findViewById(R.id.camera).performClick();
		Intent capture = shadowOf(launcher).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		writePhoto(launcher, output, 400, 300);
		// The camera result has no data, so the launcher must find the photo through the Uri it
		// stored.
		shadowOf(launcher).receiveResult(capture, Activity.RESULT_OK, null);

		Intent frameScreen = shadowOf(launcher).getNextStartedActivity();
		assertEquals(1, frameScreen.getIntExtra("isfrom", 0));
		assertTrue(new File(frameScreen.getStringExtra("path")).isFile());
		Bitmap photo = shown(open(frameScreen).findViewById(R.id.imageView2));
		// The 400x300 photo is shown at half each side.
		assertEquals(200, photo.getWidth());
		assertEquals(150, photo.getHeight());
	}

	@Test
	public void cancelledPickOpensNothing() {
		MainPageActivity launcher = launch();
		launcher.findViewById(R.id.gallery).performClick();
		Intent pick = shadowOf(launcher).getNextStartedActivity();
		shadowOf(launcher).receiveResult(pick, Activity.RESULT_CANCELED, null);
		// A cancelled result starts no activity at all.
		assertNull(shadowOf(launcher).getNextStartedActivity());
	}
}
