/*
 * Shows five pages of statistics and reference images. Pages 0 to 2 draw counters from Settings
 * arrays over a page image, and pages 3 and 4 show only their image. Tapping the left half steps
 * back a page and the right half steps forward; stepping past either end returns to GameScreen.
 * The current page image is held in the shared Assets.datasbase, which LoadAsset replaces and
 * dispose releases. Numbers are drawn as digit cells cut from Assets.reelcover.
 */
package dp.android.Line25_5002;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Graphics.PixmapFormat;
import dp.android.framework.Input.TouchEvent;
import dp.android.framework.Screen;

import java.util.List;

public class MydataScreen extends Screen {
	/**
	 * Ranges from 0 to 4. It selects both the image that LoadAsset loads and the counters that
	 * present draws.
	 */
	int page = 0;

	public MydataScreen(Game game) {
		super(game);
	}

	/**
	 * Maps each page to one image: 0 is mydata1, 1 is mydata2, 2 is mydata3, 3 is odds and 4 is
	 * payline.
	 */
	private void LoadAsset(int page) {
		Graphics g = game.getGraphics();

		// The old page image is freed first, so only one page image is held at a time.
		// OtherAppScreen also stores its image in this field.
		if (Assets.datasbase != null)
			Assets.datasbase.dispose();

		switch (page) {
		case 0:
			Assets.datasbase = g.newPixmap("mydata1.png", PixmapFormat.RGB565);
			break;
		case 1:
			Assets.datasbase = g.newPixmap("mydata2.png", PixmapFormat.RGB565);
			break;
		case 2:
			Assets.datasbase = g.newPixmap("mydata3.png", PixmapFormat.RGB565);
			break;
		case 3:
			Assets.datasbase = g.newPixmap("odds.png", PixmapFormat.RGB565);
			break;
		case 4:
			Assets.datasbase = g.newPixmap("payline.png", PixmapFormat.RGB565);
			break;
		}

	}

	@Override
	public void update(float deltaTime) {
		// The shared credithelpup and splash animations advance every frame, whether or not there
		// is input.
		Settings.credithelpup.move(game);
		Settings.splash.move();
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched only to drain the queue; none are handled.
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);

			// 0: touch down
			if (event.type == 0) {
				// Left half. On page 0, page becomes -1, so it is reset to 0 and the game goes to
				// GameScreen with se02. The return skips the rest of the batch because the screen
				// has been replaced.
				if (inBounds(event, 0, 0, 240, 320)) {
					page--;
					if (page < 0) {
						page = 0;
						game.setScreen(new GameScreen(game));
						if (Settings.soundEnabled )
							Assets.se02.play(1.0f);
						return;
					} else {
						if (Settings.soundEnabled )
							Assets.se01.play(1.0f);

						LoadAsset(page);
					}
				}
				// Right half. It does not overlap the left half, given inBounds' strict bounds. On
				// page 4, page becomes 5 and is above 4, so it is reset to 0 and the game leaves
				// for GameScreen. Otherwise the next page image is loaded and se01 plays.
				if (inBounds(event, 240, 0, 240, 320)) {
					page++;
					if (page > 4) {
						page = 0;
						game.setScreen(new GameScreen(game));
						if (Settings.soundEnabled )
							Assets.se02.play(1.0f);
						return;

					} else {
						if (Settings.soundEnabled )
							Assets.se01.play(1.0f);

						LoadAsset(page);

					}
				}

			}
		}
	}

	/**
	 * Both edges are excluded and the last pixel is dropped. For (0,0,240,320), only x from 1 to
	 * 238 and y from 1 to 318 match, so x = 239 or 240 hits neither half.
	 */
	private boolean inBounds(TouchEvent event, int x, int y, int width,
			int height) {
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();

		switch (page) {
		case 0:

			// The first value sums datasNormal[1] and datasDouble[7]. The second sums index 2 of
			// Normal, index 8 of Double and index 1 of BonusGame, ScatterGame and WildGame. The
			// third is the second as a percentage of the first.
			g.drawPixmap(Assets.datasbase, 0, 0);
			// Padding to 8 characters right-aligns the digits in an 8 × 8 = 64 pixel field
			// starting at x 150.
			drawNumber(g, num2str(Settings.datasNormal[1]+Settings.datasDouble[7], 8), 150, 70);
			drawNumber(g, num2str(Settings.datasNormal[2]+Settings.datasDouble[8]+Settings.datasBonusGame[1]+Settings.datasScatterGame[1]+Settings.datasWildGame[1], 8), 150, 94);
			drawNumber(g, num2str(getpercent(Settings.datasNormal[2]+Settings.datasDouble[8]+Settings.datasBonusGame[1]+Settings.datasScatterGame[1]+Settings.datasWildGame[1],Settings.datasNormal[1]+Settings.datasDouble[7]), 6), 150, 118);

			drawNumber(g, num2str(Settings.datasNormal[0], 8), 150, 154);
			drawNumber(g, num2str(Settings.datasNormal[1], 8), 150, 178);
			drawNumber(g, num2str(Settings.datasNormal[2], 8), 150, 202);
			drawNumber(g, num2str(Settings.datasNormal[3], 8), 150, 226);
			drawNumber(g, num2str(getpercent(Settings.datasNormal[2],Settings.datasNormal[1]), 6), 150, 250);

			// The right column shows indexes 0 and 1 of the BonusGame, ScatterGame and WildGame
			// arrays, without combining them.
			drawNumber(g, num2str(Settings.datasBonusGame[0], 8), 365, 70);
			drawNumber(g, num2str(Settings.datasBonusGame[1], 8), 365, 94);
			drawNumber(g, num2str(Settings.datasScatterGame[0], 8), 365, 148);
			drawNumber(g, num2str(Settings.datasScatterGame[1], 8), 365, 172);
			drawNumber(g, num2str(Settings.datasWildGame[0], 8), 365, 226);
			drawNumber(g, num2str(Settings.datasWildGame[1], 8), 365, 250);
			break;

		case 1:
			g.drawPixmap(Assets.datasbase, 0, 0);
			drawNumber(g, num2str(Settings.datasNormal[0], 8), 150, 97);
			drawNumber(g, num2str(Settings.datasNormal[1], 8), 150, 121);
			drawNumber(g, num2str(Settings.datasNormal[2], 8), 150, 145);
			drawNumber(g, num2str(Settings.datasNormal[3], 8), 150, 169);
			drawNumber(g, num2str(getpercent(Settings.datasNormal[2],Settings.datasNormal[1]), 6), 150, 193);

			// This is a 3-column grid at x 325, 365 and 405, with 12 rows from y 25 to 289 in
			// steps of 24. Each value is padded to 4 characters; longer numbers are not cut, so
			// they run into the next column.
			for (int i = 0; i < 3; i++) {
				drawNumber(g, num2str(Settings.datasLineYaku[i][0],4), i * 40 + 325, 25);
				drawNumber(g, num2str(Settings.datasLineYaku[i][1],4), i * 40 + 325, 49);
				drawNumber(g, num2str(Settings.datasLineYaku[i][2],4), i * 40 + 325, 73);
				drawNumber(g, num2str(Settings.datasLineYaku[i][3],4), i * 40 + 325, 97);
				drawNumber(g, num2str(Settings.datasLineYaku[i][4],4), i * 40 + 325, 121);
				drawNumber(g, num2str(Settings.datasLineYaku[i][5],4), i * 40 + 325, 145);
				drawNumber(g, num2str(Settings.datasLineYaku[i][6],4), i * 40 + 325, 169);
				drawNumber(g, num2str(Settings.datasLineYaku[i][7],4), i * 40 + 325, 193);
				drawNumber(g, num2str(Settings.datasLineYaku[i][8],4), i * 40 + 325, 217);
				drawNumber(g, num2str(Settings.datasLineYaku[i][9],4), i * 40 + 325, 241);
				drawNumber(g, num2str(Settings.datasLineYaku[i][10],4), i * 40 + 325, 265);
				drawNumber(g, num2str(Settings.datasLineYaku[i][11],4), i * 40 + 325, 289);

			}
			break;

		case 2:
			g.drawPixmap(Assets.datasbase, 0, 0);
			drawNumber(g, num2str(Settings.datasDouble[0], 8), 150, 73);
			drawNumber(g, num2str(Settings.datasDouble[1], 8), 150, 97);
			drawNumber(g, num2str(Settings.datasDouble[2], 8), 150, 121);
			drawNumber(g, num2str(Settings.datasDouble[3], 8), 150, 145);
			drawNumber(g, num2str(Settings.datasDouble[4], 8), 150, 169);
			drawNumber(g, num2str(Settings.datasDouble[5], 8), 150, 193);
			drawNumber(g, num2str(Settings.datasDouble[6], 8), 150, 217);
			drawNumber(g, num2str(Settings.datasDouble[7], 8), 150, 241);
			drawNumber(g, num2str(Settings.datasDouble[8], 8), 150, 265);
			// Shows datasDouble[8] as a whole-number percentage of datasDouble[7].
			drawNumber(g, num2str(getpercent(Settings.datasDouble[8],Settings.datasDouble[7]), 6), 150, 289);

			for (int i = 0; i < 3; i++) {
				drawNumber(g, num2str(Settings.datasExtraYaku[i][0],4), i * 40 + 325, 25);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][1],4), i * 40 + 325, 49);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][2],4), i * 40 + 325, 73);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][3],4), i * 40 + 325, 97);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][4],4), i * 40 + 325, 121);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][5],4), i * 40 + 325, 145);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][6],4), i * 40 + 325, 169);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][7],4), i * 40 + 325, 193);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][8],4), i * 40 + 325, 217);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][9],4), i * 40 + 325, 241);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][10],4), i * 40 + 325, 265);
				drawNumber(g, num2str(Settings.datasExtraYaku[i][11],4), i * 40 + 325, 289);
			}

			break;
		// Pages 3 and 4 show only their image.
		case 3:
			g.drawPixmap(Assets.datasbase, 0, 0);
			break;
		case 4:
			g.drawPixmap(Assets.datasbase, 0, 0);
			break;

		}

		// Drawn last so the splash overlay sits on top of the page.
		Settings.splash.draw(g);

	}

	@Override
	public void pause() {
	}

	/**
	 * Resets to page 0 and loads its image. All ten music tracks are stopped so that only bgm1
	 * plays, and only if sound is enabled.
	 */
	@Override
	public void resume() {
		Settings.splash.set();

		page = 0;

		LoadAsset(0);

		Assets.bgm1.stop();
		Assets.bgm2.stop();
		Assets.bgm3.stop();
		Assets.bgm4.stop();
		Assets.bgm5.stop();
		Assets.bgm6.stop();
		Assets.bgm7.stop();
		Assets.pay1.stop();
		Assets.pay2.stop();
		Assets.pay3.stop();

		if (Settings.soundEnabled )
			Assets.bgm1.play();

	}

	/**
	 * Stops the same ten tracks and frees the current page image.
	 */
	@Override
	public void dispose() {
		Assets.bgm1.stop();
		Assets.bgm2.stop();
		Assets.bgm3.stop();
		Assets.bgm4.stop();
		Assets.bgm5.stop();
		Assets.bgm6.stop();
		Assets.bgm7.stop();
		Assets.pay1.stop();
		Assets.pay2.stop();
		Assets.pay3.stop();
		if (Assets.datasbase != null)
			Assets.datasbase.dispose();
	}

	/**
	 * Each character after the first moves 8 pixels right, and spaces are skipped but still take
	 * their 8 pixels. A digit d is cut from reelcover at source x 205 + 8d, y 773, as an 8 by 14
	 * cell; for example, '3' comes from x 229.
	 */
	private void drawNumber(Graphics g, String string, int x, int y) {
		int len = string.length();
		for (int i = 0; i < len; i++) {
			int num = string.charAt(i);
			if (num != ' ') {
				num = num - '0';
				g.drawPixmap(Assets.reelcover, x, y, 205 + num * 8, 773, 8, 14);
			}
			x += 8;
		}
	}

	/**
	 * Left-pads with spaces up to checklen and never truncates. For example, 42 with a length of 6
	 * becomes "    42", while 1234567 with a length of 4 stays seven characters.
	 */
	private String num2str(int n, int checklen) {
		String string = n + "";
		while (string.length() < checklen) {
			string = " " + string;
		}
		return string;
	}

	/**
	 * Uses integer division, so the result is truncated; 37 of 120 gives 3700 / 120 = 30. A zero b
	 * gives 0. a * 100 is computed in int, so a above 21474836 wraps.
	 */
	private int getpercent(int a,int b){
		if(b!=0)
			return (a*100/b) ;
		else
			return 0;
		
	}

}
