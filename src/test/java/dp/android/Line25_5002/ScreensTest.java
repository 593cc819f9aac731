/*
 * Walks the app's screens with the harness's taps on the 480x320 frame: title to game, the coin
 * shop's free credits, the five data pages, the other-apps page and its market intents, and what
 * survives a restart. Some checks read Settings, others read the intents Robolectric records or
 * pixels of the last drawn frame.
 */
package dp.android.Line25_5002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The app from MAINActivity through the title to the game screen and its side screens. */
public class ScreensTest extends GameHarness {

	@Test
	public void firstStartMeasuresFrameTimeAndSecondStartKeepsIt() {
		start();
		waitForScreen(TitleScreen.class);
		// On a first start the frame time is measured, and the test accepts anything from 0.032 to
		// 0.064 seconds.
		assertTrue(Settings.averageDeltaTime >= 0.032f && Settings.averageDeltaTime <= 0.064f);

		// a stored frame time that is already usable is not measured again
		Settings.averageDeltaTime = 0.05f;
		// restart resets the value in memory, so the 0.05 read afterwards can only come from this
		// save.
		Settings.save(files(), activity);
		restart();
		waitForScreen(TitleScreen.class);
		assertEquals(0.05f, Settings.averageDeltaTime, 0f);
	}

	@Test
	public void tapOnTitleOpensGameScreen() {
		start();
		waitForScreen(TitleScreen.class);
		tap(240, 160);
		waitForScreen(GameScreen.class);
	}

	@Test
	public void shopGrantsFreeCreditsBelowFiftyOnceEveryFourHours() {
		Settings.credit = 30;
		startGame();
		tap(30, 290);
		waitForScreen(CoinshopScreen.class);

		// The free-credit spot adds 100 when credit is below 50: 30 becomes 130.
		tap(110, 117);
		assertEquals(130, Settings.credit);
		Settings.credit = 30;
		tap(110, 117);
		assertEquals("still cooling down", 30, Settings.credit);

		// 14400001 ms is four hours plus one millisecond, just past the cooldown; the frames that
		// follow let the screen run under the new clock.
		ShadowSystemClock.advanceBy(Duration.ofMillis(14400001));
		waitFrames(3);
		tap(110, 117);
		assertEquals(130, Settings.credit);
		ShadowSystemClock.advanceBy(Duration.ofMillis(14400001));
		waitFrames(3);
		tap(110, 117);
		assertEquals("nothing at 50 or more", 130, Settings.credit);

		tap(460, 300);
		waitForScreen(GameScreen.class);
	}

	@Test
	public void dataShowsStatisticsOverFivePagesAndGoesBackPastEitherEnd() {
		Settings.datasNormal[0] = 12345678;
		startGame();
		tap(90, 290);
		waitForScreen(MydataScreen.class);
		waitFrames(20);
		// Counts white pixels in the band where the spin count is drawn; more than 20 shows the
		// number was drawn.
		assertTrue("spins drawn", countColour(150, 154, 64, 14, 0xFFFFFFFF) > 20);

		tap(100, 160);
		waitForScreen(GameScreen.class);
		tap(90, 290);
		waitForScreen(MydataScreen.class);
		// Four taps on the right half move through pages 2 to 5, and a fifth goes past the last
		// page back to the game screen.
		for (int page = 1; page <= 4; page++) {
			tap(400, 160);
			assertTrue(activity.getCurrentScreen() instanceof MydataScreen);
		}
		tap(400, 160);
		waitForScreen(GameScreen.class);
	}

	@Test
	public void otherAppsOpenTheirMarketPagesAndSideStripGoesBack() {
		startGame();
		tap(140, 290);
		waitForScreen(OtherAppScreen.class);
		String[] apps = { "DoubleRoulette", "Line8_9001", "Line8_9002", "Line8_9003", "Line8_9004" };
		int[] buttonY = { 90, 145, 185, 225, 265 };
		for (int i = 0; i < 5; i++) {
			tap(240, buttonY[i]);
			// Each button starts a view intent; getNextStartedActivity removes it, so the next
			// check sees only the next button's intent.
			waitFor("intent", () -> shadowOf(activity).peekNextStartedActivity() != null);
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("market://details?id=dp.android." + apps[i], intent.getDataString());
		}
		tap(50, 160);
		waitForScreen(GameScreen.class);
	}

	@Test
	public void soundCreditAndStatisticsSurviveARestart() {
		startGame();
		// The tap at (460, 20) turns sound off.
		tap(460, 20);
		assertFalse(Settings.soundEnabled);
		Settings.credit = 777;
		Settings.datasNormal[1] = 250;
		Settings.datasLineYaku[2][11] = 3;
		Settings.datasExtraYaku[0][4] = 5;
		Settings.datasDouble[8] = 40;

		restart();
		waitForScreen(TitleScreen.class);
		assertFalse(Settings.soundEnabled);
		assertEquals(777, Settings.credit);
		assertEquals(250, Settings.datasNormal[1]);
		assertEquals(3, Settings.datasLineYaku[2][11]);
		assertEquals(5, Settings.datasExtraYaku[0][4]);
		assertEquals(40, Settings.datasDouble[8]);
	}

	@Test
	public void creditHelpAddsOneCreditAfterItsCountdownBelowFifty() {
		Settings.credit = 40;
		startGame();
		// 250 frames fall short of the countdown, so no credit has been added yet.
		waitFrames(250); // the countdown starts at 10 ticks of about 32 frames
		assertEquals(40, Settings.credit);
		waitFor("one credit", () -> Settings.credit == 41);
		assertEquals(41, Settings.credit);
	}

	/** Pixels of the given colour in a rectangle of the last frame. */
	static int countColour(int x, int y, int w, int h, int colour) {
		int count = 0;
		// Reads under the surface's monitor, the same one Launcher holds while saving the frame.
		synchronized (surface) {
			for (int i = x; i < x + w; i++)
				for (int j = y; j < y + h; j++)
					if (surface.getPixel(i, j) == colour)
						count++;
		}
		return count;
	}
}
