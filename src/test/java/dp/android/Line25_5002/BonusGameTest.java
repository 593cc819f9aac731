package dp.android.Line25_5002;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The bonus game: the heart machine's ball against the three cat boxes. */
public class BonusGameTest extends GameHarness {
	/** Round 0's three boxes: type, then a wait of 15 ticks before the cat rises. */
	private static final int[] ROUND_0 = { 0, 15, 0, 15, 0, 15 };

	/** Wins three cats on a line (5), collects it and waits for the first round. */
	private void reachBonus(int... catBoxValues) {
		frameMillis = 5;
		script(CatBox.class, catBoxValues);
		startGame();
		spinTo(0, 0, 2, 1, 0);
		tap(435, 290);
		waitFor("bonus", () -> Settings.state == 6);
	}

	/** Pushes when the next round has begun and waits for the ball's end. */
	private void pushInNextRound(int paidBefore) {
		waitFrames(52);
		tap(240, 160);
		waitFor("ball", () -> Settings.state != 6 || Settings.datasBonusGame[1] != paidBefore);
	}

	@Test
	public void catLineLeadsToBonusWhereAHitPaysAndAMissEndsIt() {
		// round 1: every cat waits 99 ticks, so the ball finds them all down
		reachBonus(0, 15, 0, 15, 0, 15, 0, 99, 0, 0, 99, 0, 0, 99, 0);
		assertEquals(1, Settings.datasBonusGame[0]);
		pushInNextRound(0);
		assertEquals(50, Settings.datasBonusGame[1]);
		assertEquals(6, Settings.state);

		pushInNextRound(50);
		waitFor("payout", () -> Settings.state == 0);
		assertArrayEquals(new int[] { 1, 50 }, Settings.datasBonusGame);
		assertEquals(500 - 25 + 5 + 50, Settings.credit);
	}

	@Test
	public void sixthHitEndsTheBonus() {
		int[] values = new int[6 + 5 * 12];
		System.arraycopy(ROUND_0, 0, values, 0, 6);
		for (int round = 1; round <= 5; round++) // rise after 15 ticks, stay up, never stop halfway
			System.arraycopy(new int[] { 0, 15, 9, 0, 15, 9, 0, 15, 9, 1, 1, 1 }, 0, values, 6 + 12 * (round - 1), 12);
		reachBonus(values);
		for (int round = 0; round < 6; round++)
			pushInNextRound(Settings.datasBonusGame[1]);
		waitFor("payout", () -> Settings.state == 0);
		assertArrayEquals(new int[] { 1, 50 * 21 }, Settings.datasBonusGame);
		assertEquals(500 - 25 + 5 + 50 * 21, Settings.credit);
	}
}
