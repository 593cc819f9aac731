/*
 * Runs the CT feature end to end. A spin showing CT on three or four reels leads to state 7; a tap
 * on a box then draws the number of free games from scripted values, and scripted cherry spins
 * play those games without betting.
 */
package dp.android.Line25_5002;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The CT game: three CT reels, a box to pick, then free games. */
public class CtGameTest extends GameHarness {
	/**
	 * Stops that give five cherries on one line, which pays 30.
	 */
	private static final int[] FIVE_CHERRIES = { 0, 0, 3, 0, 0 };

	private void spinCt(int... stops) {
		startGame();
		spinTo(stops);
		waitFor("box select", () -> Settings.state == 7);
	}

	@Test
	public void threeCtReelsLeadToFreeGamesThatPayWithoutABet() {
		script(CtGameBox.class, 10, 0, 10, 0, 10, 0); // on the table for three CT: 10 free games
		// 55 stops: five for the triggering spin and five for each of the ten free spins.
		int[] stops = new int[55];
		System.arraycopy(new int[] { 2, 4, 3, 0, 0 }, 0, stops, 0, 5); // CT on reels 0, 1 and 2, no line
		for (int spin = 1; spin <= 10; spin++)
			System.arraycopy(FIVE_CHERRIES, 0, stops, 5 * spin, 5);
		spinCt(stops);
		assertEquals(3, Settings.ctSymbol);

		tap(20, 230);
		waitFrames(40);
		assertEquals("a touch outside the boxes selects none", 7, Settings.state);
		assertEquals(0, Settings.ctFreeGame);

		tap(240, 230);
		waitFor("free games over", () -> Settings.state == 0);
		assertEquals(10, Settings.ctFreeGame);
		// Only the triggering spin was bet: 500 - 25, plus ten free wins of 30.
		assertEquals(475 + 10 * 30, Settings.credit);
		assertArrayEquals(new int[] { 1, 300 }, Settings.datasScatterGame);
		assertEquals(10, Settings.datasExtraYaku[2][6]);
		assertArrayEquals("free games are no base spins", new int[] { 1, 25, 0, 0 }, Settings.datasNormal);
		// Free-game wins are counted in the extra statistics, so row 2 of the line table stays all
		// zero.
		assertArrayEquals(new int[12], Settings.datasLineYaku[2]);
	}

	@Test
	public void fourCtReelsPickTheTableForFourOrFive() {
		script(CtGameBox.class, 10, 10, 10); // on that table: 5 free games
		spinCt(2, 4, 3, 2, 0);
		assertEquals(4, Settings.ctSymbol);
		tap(90, 230);
		waitFor("box opened", () -> Settings.ctFreeGame > 0);
		assertEquals(5, Settings.ctFreeGame);
	}
}
