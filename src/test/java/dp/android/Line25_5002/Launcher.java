package dp.android.Line25_5002;

import android.graphics.Bitmap;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app in Robolectric and delivers the taps given in -Dtaps="x,y x,y ..." (480x320
 * frame) one after another, saving the frame as target/launcher-N.png after the start and after
 * each tap. Run: mvn -B -q test -Dtest=Launcher -Dtaps="240,160 90,290"
 */
public class Launcher extends GameHarness {

	@Test
	public void run() throws IOException {
		frameMillis = 16;
		start();
		waitForScreen(TitleScreen.class);
		pause();
		save(0);
		String taps = System.getProperty("taps", "").trim();
		int n = 0;
		for (String tap : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
			String[] xy = tap.split(",");
			tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
			pause();
			save(++n);
		}
	}

	private void pause() {
		waitFrames(90);
	}

	private void save(int n) throws IOException {
		File file = new File("target/launcher-" + n + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			synchronized (surface) {
				surface.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		System.out.println("saved " + file + " showing " + activity.getCurrentScreen().getClass().getSimpleName());
	}
}
