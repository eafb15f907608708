/*
 * Lets the user pick a gallery photo or take one with the camera, then starts
 * GallerybuttonActivity with that photo's file path. For the camera, it first inserts an empty
 * media store row and passes its Uri to the camera as the output. It keeps that Uri in
 * cameraImage, because the camera result carries no data and onActivityResult reads the Uri back
 * from there. Both paths turn the content Uri into a file path through pathOf.
 */
package s.hd_live_wallpaper.men_tshirt_photo_editor_pro;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import ads.Interstitial;

/**
 * The launcher screen: the user chooses a photo from the gallery or takes one with the camera,
 * and the frame screen opens with it. It also holds the ad state that the frame screen reads.
 */
public class MainPageActivity extends Activity {
	/**
	 * Request codes that let onActivityResult tell a gallery result from a camera result; any code
	 * other than PICK_IMAGE is handled as the camera.
	 */
	static final int PICK_IMAGE = 1;
	static final int TAKE_PHOTO = 2;

	/**
	 * Static, so one value is shared by every instance and can be read by other screens;
	 * interstitial is replaced with a new object each time onCreate runs.
	 */
	public static boolean timeCompleted;
	public static int adCount;
	public static Interstitial interstitial;

	// The camera app writes the photo it takes into this new media store image.
	Uri cameraImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_page);
		interstitial = new Interstitial();

		findViewById(R.id.gallery).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(i, PICK_IMAGE);
			}
		});
		findViewById(R.id.camera).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The Uri must be stored before the camera starts, since the result intent for
				// TAKE_PHOTO is not used to find the photo.
				cameraImage = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
				Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				i.putExtra(MediaStore.EXTRA_OUTPUT, cameraImage);
				startActivityForResult(i, TAKE_PHOTO);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or capture opens nothing.
		if (resultCode != RESULT_OK) {
			return;
		}
		Intent i = new Intent(this, GallerybuttonActivity.class);
		// The two paths send different extras: a gallery pick sends imagePath, while a photo sends
		// isfrom set to 1 plus path.
		if (requestCode == PICK_IMAGE) {
			i.putExtra("imagePath", pathOf(data.getData()));
		} else {
			i.putExtra("isfrom", 1);
			i.putExtra("path", pathOf(cameraImage));
		}
		startActivity(i);
	}

	/** The frame screen decodes a file, so the file path of a media store image is looked up. */
	String pathOf(Uri image) {
		Cursor cursor = getContentResolver().query(image, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		try {
			cursor.moveToFirst();
			return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
		} finally {
			// Closing in finally frees the cursor even when the column lookup throws.
			cursor.close();
		}
	}
}
