/*
 * Starts the launcher activity under Robolectric and draws its whole window into a bitmap. It
 * saves that bitmap as a PNG under target and prints the absolute path. It gives a picture of the
 * first screen without a device.
 */
package s.hd_live_wallpaper.men_tshirt_photo_editor_pro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in its host here, Robolectric, as Android starts it (the launcher activity),
 * and writes a picture of its screen to target/start.png. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		MainPageActivity activity = MainPageActivityTest.launch();
		View screen = activity.getWindow().getDecorView();
		// setup has already laid out the window, so its width and height are not zero here.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// The path is relative to the working directory, and the printed absolute form shows where
		// the file was written.
		File file = new File("target/start.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("The launcher screen is drawn in " + file);
	}
}
