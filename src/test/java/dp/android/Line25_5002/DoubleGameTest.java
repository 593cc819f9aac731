package dp.android.Line25_5002;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The double game: the player's reel against another one, middle row. */
public class DoubleGameTest extends GameHarness {
	// strip positions whose middle row shows the wild (highest value) or a cherry
	private static final int WILD = 7, CHERRY = 0;

	/** Wins five cherries on one line: 30. */
	private void win() {
		spinTo(0, 0, 3, 0, 0);
		assertEquals(30, Settings.win);
	}

	/** DOUBLE, then reel 0 against reel 1, stopping reels 0 and 1 at these positions. */
	private void doubleOn(int playerStop, int otherStop) {
		script(DoubleSelectObj.class, 0); // the other reel is reel 1
		tap(345, 290);
		assertEquals(5, Settings.state);
		script(Reels.class, playerStop, otherStop, 0, 0, 0);
		tap(61, 160);
		waitFor("double ends", () -> Settings.state != 5);
	}

	@Test
	public void doubleWinsKeepsOrLosesByTheMiddleSymbols() {
		startGame();
		win();
		doubleOn(WILD, CHERRY);
		assertEquals(60, Settings.win);
		assertEquals(1, Settings.state);
		doubleOn(CHERRY, CHERRY);
		assertEquals(60, Settings.win);
		doubleOn(CHERRY, WILD);
		assertEquals(0, Settings.win);
		assertEquals(0, Settings.state);
		assertEquals(475, Settings.credit);
		assertArrayEquals(new int[] { 3, 1, 1, 1, 0, 0, 0, 150, 120 }, Settings.datasDouble);
	}

	@Test
	public void winsInARowAreCountedAndDoubleIsIgnoredWithoutAWin() {
		startGame();
		tap(345, 290);
		assertEquals(0, Settings.state);
		win();
		for (int i = 0; i < 4; i++)
			doubleOn(WILD, CHERRY);
		assertEquals(480, Settings.win);
		assertArrayEquals(new int[] { 4, 4, 0, 0, 1, 1, 1, 450, 900 }, Settings.datasDouble);
		tap(435, 290);
		waitFor("payout", () -> Settings.state == 0);
		assertEquals(475 + 480, Settings.credit);
	}
}
