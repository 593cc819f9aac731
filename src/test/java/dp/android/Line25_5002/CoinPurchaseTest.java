/*
 * Buys coin packs through the shop: a tap at (30, 290) opens it, a tap on a pack starts the
 * purchase, and the game screen returns when it is done. StoreBilling.answerPaid decides whether
 * the purchase counts as paid.
 */
package dp.android.Line25_5002;

import static org.junit.Assert.assertEquals;

import billing.StoreBilling;

import org.junit.Test;

/** The coin shop's five packs, bought through the store stand-in. */
public class CoinPurchaseTest extends GameHarness {
	/** The centres of the five packs, SKU_1 .. SKU_5. */
	private static final int[][] PACKS = { { 240, 117 }, { 365, 117 }, { 110, 240 }, { 240, 240 }, { 365, 240 } };

	private void buy(int pack) {
		tap(30, 290);
		waitForScreen(CoinshopScreen.class);
		tap(PACKS[pack][0], PACKS[pack][1]);
		waitForScreen(GameScreen.class);
	}

	@Test
	public void unpaidPurchaseReturnsToGameWithCreditUnchanged() {
		startGame();
		buy(0);
		// The harness resets the billing answer to unpaid before every test, so credit stays at
		// 500.
		assertEquals(500, Settings.credit);
	}

	@Test
	public void paidPurchaseAddsEachPacksCreditsAndSurvivesARestart() {
		StoreBilling.answerPaid(true);
		startGame();
		int[] items = { Consts.ITEM_1, Consts.ITEM_2, Consts.ITEM_3, Consts.ITEM_4, Consts.ITEM_5 };
		int expected = 500;
		for (int pack = 0; pack < 5; pack++) {
			buy(pack);
			expected += items[pack];
			assertEquals(expected, Settings.credit);
		}
		// restart sets the credit in memory back to 500, so the total read after it must come from
		// what the app saved.
		restart();
		waitForScreen(TitleScreen.class);
		assertEquals(expected, Settings.credit);
	}
}
