/*
 * Drives the frame screen under Robolectric after a real gallery pick of a 600x800 photo through
 * the launcher. It checks the dialogs, frame choice, dragging, and the save, wallpaper and share
 * actions. Helpers click views or send touch events, then run the main looper so posted work
 * finishes before any assertion. Captured pictures are checked by their size and by one pixel that
 * must show frame 1 rather than a control. Every action must leave all controls visible again. The
 * tests rely on the frame screen opening on frame 1 with the frame strip shown.
 */
package s.hd_live_wallpaper.men_tshirt_photo_editor_pro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

/** The frame screen, opened from the launcher with a photo from the gallery. */
@RunWith(RobolectricTestRunner.class)
public class GallerybuttonActivityTest {
	static final String GIF = "file:///android_asset/gif.gif";
	/**
	 * The controls that a capture must hide and that darken while pressed.
	 */
	static final int[] CONTROLS = { R.id.button1, R.id.save_button, R.id.send_button, R.id.wall_button,
			R.id.back, R.id.help, R.id.next, R.id.pre };

	GallerybuttonActivity screen;

	@Before
	public void openFrameScreen() throws IOException {
		// Each test gets a fresh frame screen, so dialogs, toasts and started activities come only
		// from that test.
		screen = MainPageActivityTest.openFrameScreen();
	}

	/**
	 * Depth-first search that returns the first view of the type, the root included, or null when
	 * none matches.
	 */
	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Runs every task queued on the main looper, so dialog dismissals, layout passes and posted
	 * work are done before the next assertion.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	void click(int id) {
		screen.findViewById(id).performClick();
		idle();
	}

	static void touch(View view, int action, float x, float y) {
		// The down and event times are both 0. The coordinates are local to the view the event is
		// sent to, so they do not depend on where the view sits on screen.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	Bitmap shownFrame() {
		return MainPageActivityTest.shown(screen.findViewById(R.id.imageView1));
	}

	/** Frame n (1 to 20), as the frame screen decodes it. */
	Bitmap frame(int n) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// sameAs needs equal size and pixels, so the sample size must match the frame screen's. A
		// value of 2 halves each side.
		options.inSampleSize = 2;
		// Looks the frame up by name at run time. A missing frame_n gives id 0 and no bitmap.
		int id = screen.getResources().getIdentifier("frame_" + n, "drawable", screen.getPackageName());
		return BitmapFactory.decodeResource(screen.getResources(), id, options);
	}

	/** The picture shows frame 1's red where the back button stood, so the controls were hidden. */
	static void assertControlsLeftOut(Bitmap picture) {
		int underBack = picture.getPixel(30, 15);
		// Loose bounds rather than an exact colour, so JPEG loss in a saved picture still passes.
		assertTrue(Color.red(underBack) > 200 && Color.blue(underBack) < 80);
	}

	/** The picture is the frame screen captured without its controls. */
	void assertCapture(Bitmap picture) {
		View relative = screen.findViewById(R.id.relative);
		// The capture is sized to the R.id.relative layout, not the whole window.
		assertEquals(relative.getWidth(), picture.getWidth());
		assertEquals(relative.getHeight(), picture.getHeight());
		assertControlsLeftOut(picture);
	}

	void assertControlsShown() {
		for (int id : CONTROLS) {
			assertEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
		}
	}

	@Test
	public void introDialogShowsAnimationUntilItsBoxIsTicked() throws IOException {
		// The intro dialog is the first one the screen shows when it opens.
		AlertDialog intro = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(intro.isShowing());
		View content = intro.getWindow().getDecorView();
		assertEquals(GIF, shadowOf(find(content, GifWebView.class)).getLastLoadedUrl());
		try (InputStream gif = screen.getAssets().open("gif.gif")) {
			// A GIF file starts with the bytes GIF8, which shows the asset is a real GIF.
			assertArrayEquals("GIF8".getBytes(), gif.readNBytes(4));
		}

		find(content, CheckBox.class).performClick();
		intro.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(intro.isShowing());

		// Opening a new frame screen with the same intent shows no new dialog, so the ticked box
		// is remembered beyond this one activity.
		MainPageActivityTest.open(screen.getIntent());
		assertSame(intro, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void helpShowsAnimation() {
		AlertDialog intro = ShadowAlertDialog.getLatestAlertDialog();
		click(R.id.help);
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		// Help builds a new dialog rather than showing the intro one again.
		assertNotSame(intro, help);
		assertTrue(help.isShowing());
		assertEquals(GIF, shadowOf(find(help.getWindow().getDecorView(), GifWebView.class)).getLastLoadedUrl());
	}

	@Test
	public void frameMenuShowsAndHidesFrameStrip() {
		View strip = screen.findViewById(R.id.linearLayout1);
		assertEquals(View.VISIBLE, strip.getVisibility());
		click(R.id.button1);
		assertEquals(View.INVISIBLE, strip.getVisibility());
		click(R.id.button1);
		assertEquals(View.VISIBLE, strip.getVisibility());
	}

	@Test
	public void eachFrameButtonShowsItsFrame() {
		for (int n = 1; n <= 20; n++) {
			// Frame buttons are numbered 5 above their frame, so frame 1 is button6 and frame 20
			// is button25.
			click(screen.getResources().getIdentifier("button" + (n + 5), "id", screen.getPackageName()));
			assertTrue("frame " + n, shownFrame().sameAs(frame(n)));
		}
	}

	@Test
	public void nextAndPreviousStepThroughFramesAndWrap() {
		// From frame 1, next gives 2. Two presses of previous go 2, 1, then wrap to 20. Next then
		// wraps 20 back to 1.
		click(R.id.next);
		assertTrue(shownFrame().sameAs(frame(2)));
		click(R.id.pre);
		click(R.id.pre);
		assertTrue(shownFrame().sameAs(frame(20)));
		click(R.id.next);
		assertTrue(shownFrame().sameAs(frame(1)));
	}

	@Test
	public void photoMovesWithFinger() {
		ImageView pic = screen.findViewById(R.id.imageView2);
		ImageView copy = screen.findViewById(R.id.copyImage);
		// Touching the photo swaps it for copyImage, which the drag then moves. idle lets layout
		// give the copy its width.
		touch(pic, MotionEvent.ACTION_DOWN, 50, 50);
		assertEquals(View.INVISIBLE, pic.getVisibility());
		assertEquals(View.VISIBLE, copy.getVisibility());
		assertTrue(MainPageActivityTest.shown(copy).getWidth() > 0);
		idle();
		int width = copy.getWidth();

		touch(copy, MotionEvent.ACTION_DOWN, 100, 100);
		// A drag from (100,100) to (130,150) moves the copy by (30,50), so left becomes 30 and top
		// becomes 50, while the width stays the same.
		touch(copy, MotionEvent.ACTION_MOVE, 130, 150);
		touch(copy, MotionEvent.ACTION_UP, 130, 150);
		idle();
		assertEquals(30, copy.getLeft());
		assertEquals(50, copy.getTop());
		assertEquals(width, copy.getWidth());

		touch(copy, MotionEvent.ACTION_DOWN, 10, 10);
		// Moves add to the current margins: a drag of (10,20) on top of (30,50) gives margins of
		// 40 and 70.
		touch(copy, MotionEvent.ACTION_MOVE, 20, 30);
		idle();
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) copy.getLayoutParams();
		assertEquals(40, params.leftMargin);
		assertEquals(70, params.topMargin);
	}

	@Test
	public void saveWritesFramedPhotoAsJpeg() throws IOException {
		click(R.id.save_button);
		// Saved images go to a folder of this name in external storage.
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Men Tshirt Photo Editor Pro").listFiles();
		assertEquals(1, saved.length);
		assertTrue(saved[0].getName().matches("Image-\\d+\\.jpg"));
		byte[] jpeg = Files.readAllBytes(saved[0].toPath());
		// 0xFF 0xD8 is the JPEG start-of-image marker.
		assertEquals((byte) 0xFF, jpeg[0]);
		assertEquals((byte) 0xD8, jpeg[1]);
		assertCapture(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
		assertEquals("Image Saved into My Creations", ShadowToast.getTextOfLatestToast());
		assertControlsShown();
	}

	@Test
	public void saveReportsFailedWriteAndKeepsEarlierImages() throws IOException {
		File folder = new File(Environment.getExternalStorageDirectory(), "Men Tshirt Photo Editor Pro");
		// A plain file where the folder should be makes the write fail. The screen must report
		// this, scan nothing and restore its controls.
		folder.createNewFile();
		click(R.id.save_button);
		assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
		assertControlsShown();

		folder.delete();
		folder.mkdirs();
		// With names Image-0 to Image-9999 already taken, a save must add one new file. Every old
		// file must still have length 0, so none was overwritten.
		for (int n = 0; n < 10000; n++) {
			new File(folder, "Image-" + n + ".jpg").createNewFile();
		}
		click(R.id.save_button);
		assertEquals(10001, folder.listFiles().length);
		for (int n = 0; n < 10000; n++) {
			assertEquals(0, new File(folder, "Image-" + n + ".jpg").length());
		}
	}

	@Test
	public void wallpaperIsFramedPhotoAtScreenSize() {
		click(R.id.wall_button);
		// Robolectric's wallpaper shadow keeps the bitmap that was set, so its size and pixel can
		// be checked.
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(screen)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
		// The wallpaper is scaled to the display's full pixel size, not the capture's size.
		assertEquals(metrics.widthPixels, wallpaper.getWidth());
		assertEquals(metrics.heightPixels, wallpaper.getHeight());
		assertControlsLeftOut(wallpaper);
		assertEquals("Image set as wallpaper", ShadowToast.getTextOfLatestToast());
		assertControlsShown();
	}

	@Test
	public void shareSendsStoredPicture() throws IOException {
		click(R.id.send_button);
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		Uri stored = send.getParcelableExtra(Intent.EXTRA_STREAM);
		// The shared Uri must open through the content resolver and decode to the same capture
		// that a save produces.
		try (InputStream picture = screen.getContentResolver().openInputStream(stored)) {
			assertCapture(BitmapFactory.decodeStream(picture));
		}
		assertControlsShown();
	}

	@Test
	public void backOpensLauncher() {
		click(R.id.back);
		assertEquals(MainPageActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void controlsDarkenWhilePressed() {
		// Pressing sets a dark, mostly opaque filter, and releasing swaps it for a fully
		// transparent one. Both filters compare by colour and mode.
		PorterDuffColorFilter pressed = new PorterDuffColorFilter(Color.argb(200, 54, 54, 54), PorterDuff.Mode.SRC_ATOP);
		PorterDuffColorFilter released = new PorterDuffColorFilter(Color.argb(0, 185, 185, 185), PorterDuff.Mode.SRC_ATOP);
		for (int id : CONTROLS) {
			ImageView control = screen.findViewById(id);
			touch(control, MotionEvent.ACTION_DOWN, 5, 5);
			assertEquals(pressed, control.getColorFilter());
			touch(control, MotionEvent.ACTION_UP, 5, 5);
			assertEquals(released, control.getColorFilter());
		}
	}
}
