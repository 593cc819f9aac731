/*
 * Covers the cat premonition that turns a reel wild before the spin, and how the wild sheet is
 * drawn. The first test scripts GameScreen, CatMove and Reels so that reel 1 alone turns wild,
 * checks the win and the statistics, and confirms that the big symbol is gone after the next spin.
 * The second draws a BigSymbol onto its own bitmap and samples one pixel.
 */
package dp.android.Line25_5002;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import dp.android.framework.Graphics.PixmapFormat;
import dp.android.framework.impl.AndroidGraphics;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Premonitions at the start of a base spin and the wild game they make. */
public class PremonitionTest extends GameHarness {

	@Test
	public void catPremonitionTurnsAReelWildAndCountsAWildGame() {
		startGame();
		script(GameScreen.class, 1, 0); // no fairy, the cat runs
		script(CatMove.class, 0, 20, 0, 1, 1, 1); // its speed, then a wild on reel 1 alone
		// with reel 1 wild, rows 0 0 1 2 2 pay 3 cherries (3) and rows 0 1 1 1 0 pay 4 (6)
		script(Reels.class, 1, 0, 0, 0, 0);
		tap(435, 290);
		waitFor("reels stopped", () -> Settings.state != 2);
		assertTrue(Settings.reels.bigsymbol[1].isFlying());
		// 9 is the two lines' 3 + 6; it is counted in the wild-game statistics and not in
		// datasNormal[2].
		assertEquals(9, Settings.win);
		assertArrayEquals(new int[] { 1, 9 }, Settings.datasWildGame);
		assertEquals(0, Settings.datasNormal[2]);

		tap(435, 290);
		waitFor("payout", () -> Settings.state == 0);
		spinTo(0, 0, 12, 0, 0);
		assertEquals("big symbols end with the next spin", false, Settings.reels.bigsymbol[1].isFlying());
		assertEquals(1, Settings.datasWildGame[0]);
	}

	@Test
	public void wildLayerShowsAFrameOfTheSheetOnEveryStep() {
		Bitmap frame = Bitmap.createBitmap(480, 320, Bitmap.Config.RGB_565);
		// The test builds its own graphics over a separate bitmap and loads the three images the
		// draw needs, so the app does not run.
		AndroidGraphics g = new AndroidGraphics(RuntimeEnvironment.getApplication().getAssets(), frame);
		Assets.reel = g.newPixmap("reel.png", PixmapFormat.RGB565);
		Assets.wild = g.newPixmap("wild.png", PixmapFormat.RGB565);
		Assets.wakudai = g.newPixmap("wakudai.png", PixmapFormat.RGB565);
		BigSymbol wild = new BigSymbol();
		wild.reflying(Reels.WILD);
		wild.draw(g, 0);
		// The pixel read after step 0 must stay the same at every animation step from 1 to 15.
		int sheet = frame.getPixel(61, 233);
		for (int pat = 1; pat < 16; pat++) {
			wild.pat = pat;
			wild.draw(g, 0);
			assertEquals("animation step " + pat, sheet, frame.getPixel(61, 233));
		}
	}
}
