package dp.android.Line25_5002;

import dp.android.framework.Graphics;

import java.util.Random;

/**
 * The five reels of three rows. Symbols are the bits 0x10 .. 0x8000; WILD matches 0x10 .. 0x400.
 * A reel with a flying BigSymbol shows that symbol in all three rows.
 */
public class Reels {
	public static final int WILD = 0x107F0;
	private static final int W = WILD;
	/** One strip per reel kind: 0 normal, 1 richer in wilds and high symbols. */
	private static final int[][] STRIPS = {
			{ 0x10, 0x400, 0x800, 0x20, 0x8000, 0x400, 0x1000, 0x40, W, 0x80, 0x2000, 0x400, 0x100, 0x4000, 0x200, W },
			{ 0x10, W, 0x20, 0x800, 0x40, 0x10, 0x1000, W, 0x80, 0x100, 0x2000, 0x20, 0x200, W, 0x4000, 0x400, 0x8000 } };
	/** The row (0 = top) of each reel for each of the 25 lines. */
	public static final int[][] LINES = { { 1, 1, 1, 1, 1 }, { 0, 0, 0, 0, 0 }, { 2, 2, 2, 2, 2 }, { 0, 1, 2, 1, 0 },
			{ 2, 1, 0, 1, 2 }, { 0, 0, 1, 2, 2 }, { 2, 2, 1, 0, 0 }, { 1, 0, 0, 0, 1 }, { 1, 2, 2, 2, 1 },
			{ 1, 0, 1, 2, 1 }, { 1, 2, 1, 0, 1 }, { 0, 1, 0, 1, 0 }, { 2, 1, 2, 1, 2 }, { 0, 1, 1, 1, 0 },
			{ 2, 1, 1, 1, 2 }, { 1, 1, 0, 1, 1 }, { 1, 1, 2, 1, 1 }, { 0, 0, 2, 0, 0 }, { 2, 2, 0, 2, 2 },
			{ 0, 2, 0, 2, 0 }, { 2, 0, 2, 0, 2 }, { 0, 2, 2, 2, 0 }, { 2, 0, 0, 0, 2 }, { 1, 0, 2, 0, 1 },
			{ 1, 2, 0, 2, 1 } };
	/** Pay per line for 3, 4 and 5 of a kind of symbol index 0 .. 11. */
	public static final int[][] PAY = { { 20, 100, 500 }, { 15, 50, 200 }, { 10, 30, 100 }, { 8, 20, 80 },
			{ 5, 10, 50 }, { 4, 8, 40 }, { 3, 6, 30 }, { 5, 15, 60 }, { 6, 20, 80 }, { 8, 25, 100 },
			{ 10, 30, 150 }, { 2, 10, 50 } };
	private static final int ROLL_SPEED = 29;
	private static Random rand = new Random();

	public BigSymbol[] bigsymbol = new BigSymbol[5];
	public SmallSymbol[][] smallsymbol = new SmallSymbol[5][3];

	private int[] reelKind = new int[5];
	private int[] pos = new int[5];
	private int[] offset = new int[5];
	private boolean[] rolling = new boolean[5];

	public Reels() {
		for (int i = 0; i < 5; i++) {
			bigsymbol[i] = new BigSymbol();
			for (int j = 0; j < 3; j++)
				smallsymbol[i][j] = new SmallSymbol();
			pos[i] = rand(STRIPS[0].length);
		}
	}

	/** Starts all five reels rolling on the normal strip, with no symbol flying. */
	public void start() {
		for (int i = 0; i < 5; i++) {
			reelKind[i] = 0;
			rolling[i] = true;
			bigsymbol[i].init();
			for (int j = 0; j < 3; j++)
				smallsymbol[i][j].init();
		}
	}

	/** The reels that have not stopped yet will stop on the strip of this kind. */
	public void reelKindChg(int kind) {
		for (int i = 0; i < 5; i++)
			if (rolling[i])
				reelKind[i] = kind;
	}

	public void stop(int reel) {
		int[] strip = STRIPS[reelKind[reel]];
		pos[reel] = rand(strip.length);
		offset[reel] = 0;
		rolling[reel] = false;
		if (Settings.soundEnabled)
			Assets.stop01.play(1);
	}

	public boolean isRolling(int reel) {
		return rolling[reel];
	}

	/** The symbol at (reel, row 0 = top), a flying BigSymbol standing for the whole reel. */
	public int getSymbol(int reel, int row) {
		if (bigsymbol[reel].isFlying())
			return bigsymbol[reel].getType();
		int[] strip = STRIPS[reelKind[reel]];
		return strip[(pos[reel] + row) % strip.length];
	}

	/** How many reels show CT (0x8000) in any row. */
	public int ctReels() {
		int count = 0;
		for (int reel = 0; reel < 5; reel++)
			if (getSymbol(reel, 0) == 0x8000 || getSymbol(reel, 1) == 0x8000 || getSymbol(reel, 2) == 0x8000)
				count++;
		return count;
	}

	public void move() {
		for (int i = 0; i < 5; i++) {
			if (rolling[i]) {
				int[] strip = STRIPS[reelKind[i]];
				offset[i] += ROLL_SPEED;
				if (offset[i] >= 58) {
					offset[i] -= 58;
					pos[i] = (pos[i] + strip.length - 1) % strip.length;
				}
			}
			bigsymbol[i].move();
			for (int j = 0; j < 3; j++)
				smallsymbol[i][j].move();
		}
	}

	public void draw(Graphics g) {
		for (int i = 0; i < 5; i++) {
			int[] strip = STRIPS[reelKind[i]];
			for (int row = -1; row < 3; row++) {
				int top = 73 + 58 * row + offset[i];
				int visTop = Math.max(top, 73);
				int visBottom = Math.min(top + 58, 73 + 58 * 3);
				if (visBottom <= visTop)
					continue;
				int symbol = strip[(pos[i] + row + strip.length) % strip.length];
				g.drawPixmap(Assets.reel, 18 + 90 * i, visTop, 0, 58 * symbolIndex(symbol) + visTop - top, 87,
						visBottom - visTop);
			}
			for (int j = 0; j < 3; j++)
				smallsymbol[i][j].draw(g, i, j);
			bigsymbol[i].draw(g, i);
		}
	}

	/**
	 * A line's five symbols from the left: {count, symbol index, pay}. It pays when the AND of
	 * its symbols stays non-zero over 3, 4 or 5 reels; a line of wilds alone pays as the best
	 * symbol it matches. Count 0 when it does not pay.
	 */
	public static int[] lineResult(int[] symbols) {
		int match = symbols[0];
		int count = 1;
		while (count < 5 && (match & symbols[count]) != 0)
			match &= symbols[count++];
		if (count < 3)
			return new int[] { 0, 0, 0 };
		int best = -1;
		for (int k = 0; k < 12; k++)
			if ((match & (0x10 << k)) != 0 && (best < 0 || PAY[k][count - 3] > PAY[best][count - 3]))
				best = k;
		return new int[] { count, best, PAY[best][count - 3] };
	}

	/** 0 .. 11 for the bits 0x10 .. 0x8000, 12 for the wild. */
	private static int symbolIndex(int symbol) {
		if (symbol == WILD)
			return 12;
		return Integer.numberOfTrailingZeros(symbol) - 4;
	}

	private static int rand(int n) {
		return (rand.nextInt() >>> 1) % n;
	}
}
