/*
 * Feeds Reels.lineResult single lines of five symbol bit values and checks runs counted from the
 * leftmost reel, where the wild may stand in, as well as lines that pay nothing.
 */
package dp.android.Line25_5002;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** How one line of five symbols pays: {count, symbol index, pay}. */
public class LineRulesTest {
	private static final int W = Reels.WILD;
	/**
	 * All zeros marks a line that pays nothing.
	 */
	private static final int[] NONE = { 0, 0, 0 };

	@Test
	public void threeFourAndFiveOfAKindFromTheLeft() {
		assertArrayEquals(new int[] { 3, 0, 20 }, Reels.lineResult(new int[] { 0x10, 0x10, 0x10, 0x20, 0x10 }));
		assertArrayEquals(new int[] { 4, 3, 20 }, Reels.lineResult(new int[] { 0x80, 0x80, 0x80, 0x80, 0x10 }));
		assertArrayEquals(new int[] { 5, 11, 50 }, Reels.lineResult(new int[] { 0x8000, 0x8000, 0x8000, 0x8000, 0x8000 }));
		// The run breaks at the third reel, leaving two of a kind, which pays nothing.
		assertArrayEquals(NONE, Reels.lineResult(new int[] { 0x10, 0x10, 0x20, 0x10, 0x10 }));
		assertArrayEquals("not from the leftmost reel", NONE,
				Reels.lineResult(new int[] { 0x20, 0x10, 0x10, 0x10, 0x10 }));
	}

	@Test
	public void wildStandsInForTheSevenSymbolsOnly() {
		// Wilds on reels 0 and 2 join the 0x400 on reels 1 and 3 for a run of four, which the 0x10
		// on reel 4 ends.
		assertArrayEquals(new int[] { 4, 6, 6 }, Reels.lineResult(new int[] { W, 0x400, W, 0x400, 0x10 }));
		assertArrayEquals(new int[] { 3, 1, 15 }, Reels.lineResult(new int[] { 0x20, W, W, 0x40, 0x20 }));
		assertArrayEquals("no wild for a cat", NONE, Reels.lineResult(new int[] { 0x800, W, 0x800, 0x800, 0x800 }));
		assertArrayEquals("no wild for CT", NONE, Reels.lineResult(new int[] { W, 0x8000, 0x8000, 0x8000, 0x8000 }));
	}

	@Test
	public void lineOfWildsPaysAsTheBestSymbol() {
		assertArrayEquals(new int[] { 5, 0, 500 }, Reels.lineResult(new int[] { W, W, W, W, W }));
		// Three wilds broken by 0x800 pay as three of index 0; the wild does not take on the 0x800
		// symbol.
		assertArrayEquals(new int[] { 3, 0, 20 }, Reels.lineResult(new int[] { W, W, W, 0x800, W }));
	}
}
