/*
 * Tests a Reels object directly, started in setup, with each stop taking the next scripted strip
 * position.
 */
package dp.android.Line25_5002;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reel set's own rules, apart from the screen. */
@RunWith(RobolectricTestRunner.class)
public class ReelsTest {
	private Reels reels;

	@Before
	public void quietReels() {
		Settings.soundEnabled = false;
		reels = new Reels();
		reels.start();
	}

	@Test
	public void reelKindChangeMovesOnlyTheReelsStillRolling() {
		GameHarness.script(Reels.class, 1, 1, 1, 1, 1);
		reels.stop(0);
		reels.stop(1);
		// The change comes after reels 0 and 1 have stopped, so at position 1 reel 1 keeps 0x400
		// while reel 2, stopped later, shows the wild.
		reels.reelKindChg(1);
		for (int reel = 2; reel < 5; reel++)
			reels.stop(reel);
		assertEquals("normal strip", 0x400, reels.getSymbol(1, 0));
		assertEquals("richer strip", Reels.WILD, reels.getSymbol(2, 0));

		GameHarness.script(Reels.class, 1);
		// A new start returns every reel to the normal strip, so reel 2 at position 1 shows 0x400
		// again.
		reels.start();
		reels.stop(2);
		assertEquals("a new spin is back on the normal strip", 0x400, reels.getSymbol(2, 0));
	}

	@Test
	public void ctReelCountsOnceWhateverItsRows() {
		GameHarness.script(Reels.class, 0, 2, 3, 0, 0); // CT on reels 1 and 2
		for (int reel = 0; reel < 5; reel++)
			reels.stop(reel);
		assertEquals(2, reels.ctReels());
		// A big CT symbol on reel 0 makes that reel count as well, raising the count to 3.
		reels.bigsymbol[0].reflying(0x8000);
		assertEquals(3, reels.ctReels());
	}
}
