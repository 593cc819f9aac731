/*
 * Tests the bonus ball without running the app. Each shot resets the three shared cat boxes to one
 * height, slides a new HeartMachine for a number of frames, pushes, and moves it until it ends,
 * failing if that takes more than 100 frames.
 */
package dp.android.Line25_5002;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The heart machine's ball against GameScreen's cat boxes. */
@RunWith(RobolectricTestRunner.class)
public class BonusRulesTest {

	@Before
	public void quiet() {
		Settings.soundEnabled = false;
	}

	/** Slides the machine for some frames, pushes, and lets the ball fly to its end. */
	private HeartMachine shoot(int slideFrames, int catHeight) {
		for (CatBox box : GameScreen.catbox) {
			box.init();
			// pat is set after init so that the chosen height is what the ball meets.
			box.pat = catHeight;
		}
		HeartMachine heart = new HeartMachine();
		heart.set(0);
		for (int i = 0; i < slideFrames; i++)
			heart.move();
		heart.push();
		for (int i = 0; i < 100 && !heart.isended(); i++)
			heart.move();
		assertTrue(heart.isended());
		return heart;
	}

	@Test
	public void ballReachesTheBoxAboveTheMachine() {
		// Sliding 0, 30 and 60 frames brings the machine under boxes 0, 1 and 2 in turn, and only
		// that box may report itself selected.
		int[] slideFrames = { 0, 30, 60 };
		for (int box = 0; box < 3; box++) {
			shoot(slideFrames[box], 20);
			for (int other = 0; other < 3; other++)
				assertEquals(other == box, GameScreen.catbox[other].isselected());
		}
	}

	@Test
	public void catAboveHalfHeightIsAHit() {
		// The hit boundary lies between heights 10 and 12.
		assertTrue(shoot(0, 12).ishit());
		assertFalse(shoot(0, 10).ishit());
	}
}
