/*
 * Drives base-game spins through the harness: reels are scripted to strip positions, SPIN is
 * tapped at (435, 290), and each test reads state, credit, win and statistics from Settings.
 */
package dp.android.Line25_5002;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Spins of the base game through GameScreen. */
public class BaseGameTest extends GameHarness {

	@Test
	public void spinBetsAndStopsAllFiveReels() {
		startGame();
		spinTo(0, 0, 12, 0, 0);
		assertEquals(0, Settings.state);
		for (int reel = 0; reel < 5; reel++)
			assertFalse(Settings.reels.isRolling(reel));
		// The bet of 25 comes out of the starting 500; the statistics read one spin, 25 bet,
		// nothing paid and no win.
		assertEquals(475, Settings.credit);
		assertArrayEquals(new int[] { 1, 25, 0, 0 }, Settings.datasNormal);
	}

	@Test
	public void winningSpinPaysThePaytableIntoCreditWhenCollected() {
		startGame();
		// line 17 (rows 1 1 2 1 1) holds five cherries, the only winning line
		spinTo(0, 0, 3, 0, 0);
		assertEquals(1, Settings.state);
		assertEquals(30, Settings.win);
		assertEquals(475, Settings.credit);
		assertTrue(Settings.reels.smallsymbol[2][2].isFlying());
		assertFalse(Settings.reels.smallsymbol[2][1].isFlying());

		// In state 1 the same SPIN tap collects the win: 475 + 30 = 505, and the statistics add 30
		// paid and one win.
		tap(435, 290);
		waitFor("payout", () -> Settings.state == 0);
		assertEquals(505, Settings.credit);
		assertEquals(0, Settings.win);
		assertArrayEquals(new int[] { 1, 25, 30, 1 }, Settings.datasNormal);
		assertEquals(1, Settings.datasLineYaku[2][6]);
	}

	@Test
	public void spinWithLessThanABetBetsNothing() {
		Settings.credit = 24;
		startGame();
		// With 24 credits, one short of the 25 bet, the tap changes neither state nor credit,
		// counts no spin, and Settings.info reports isdisping.
		tap(435, 290);
		waitFrames(5);
		assertEquals(0, Settings.state);
		assertEquals(24, Settings.credit);
		assertEquals(0, Settings.datasNormal[0]);
		assertTrue(Settings.info.isdisping());
	}
}
