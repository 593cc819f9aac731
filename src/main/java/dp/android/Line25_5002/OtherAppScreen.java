package dp.android.Line25_5002;

import android.content.Intent;
import android.net.Uri;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Graphics.PixmapFormat;
import dp.android.framework.Input.TouchEvent;
import dp.android.framework.Screen;

import java.util.List;

public class OtherAppScreen extends Screen {
	/**
	 * There is only one page, so either edge tap leaves. Left gives page -1, which is below 0, and
	 * right gives page 1, which is above 0; both return to GameScreen.
	 */
	int page = 0;

	public OtherAppScreen(Game game) {
		super(game);
	}

	/**
	 * Loads other.png whatever page is passed, after freeing the previous image in the shared
	 * field.
	 */
	private void LoadAsset(int page) {
		Graphics g = game.getGraphics();

		if (Assets.datasbase != null)
			Assets.datasbase.dispose();

		Assets.datasbase = g.newPixmap("other.png", PixmapFormat.RGB565);

	}

	@Override
	public void update(float deltaTime) {
		Settings.credithelpup.move(game);
		Settings.splash.move();
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			TouchEvent event = touchEvents.get(i);

			// 0: touch down
			if (event.type == 0) {
				// The left strip matches x from 1 to 98 and the right strip x from 381 to 478,
				// both for y from 1 to 318.
				if (inBounds(event, 0, 0, 100, 320)) {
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
					}
				}
				if (inBounds(event, 380, 0, 100, 320)) {
					page++;
					if (page > 0) {
						page = 0;
						game.setScreen(new GameScreen(game));
						if (Settings.soundEnabled )
							Assets.se02.play(1.0f);
						return;

					} else {
						if (Settings.soundEnabled )
							Assets.se01.play(1.0f);
					}
				}

				// The five rows span x 136 to 343 and are 35 pixels tall, starting at y 75, 130,
				// 170, 210 and 250. Each one starts an activity and returns, and this screen stays
				// current.
				if (inBounds(event, 135, 75, 210, 35)) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id=dp.android.DoubleRoulette"));
					game.getContext().startActivity(intent);
					return;

				}
				if (inBounds(event, 135, 130, 210, 35)) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id=dp.android.Line8_9001"));
					game.getContext().startActivity(intent);
					return;

				}
				if (inBounds(event, 135, 170, 210, 35)) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id=dp.android.Line8_9002"));
					game.getContext().startActivity(intent);
					return;

				}
				if (inBounds(event, 135, 210, 210, 35)) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id=dp.android.Line8_9003"));
					game.getContext().startActivity(intent);
					return;

				}
				if (inBounds(event, 135, 250, 210, 35)) {
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id=dp.android.Line8_9004"));
					game.getContext().startActivity(intent);
					return;

				}

			}
		}
	}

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

		g.drawPixmap(Assets.datasbase, 0, 0);

		// Draws banner3's 0,0 to 320 by 48 region at (136,75) with 209 by 33 as the last
		// arguments, which fits inside the first link row.
		g.drawPixmap(Assets.banner3, 136, 75, 0, 0, 320, 48, 209,33);

		Settings.splash.draw(g);

	}

	@Override
	public void pause() {
	}

	/**
	 * Resets to page 0, reloads other.png and stops all ten music tracks. bgm1 then plays only
	 * when sound is enabled.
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
	 * Stops the same ten tracks and frees the page image held in the shared field.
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
	 * Uses the same digit strip as MydataScreen: each digit d comes from reelcover at x 205 + 8d,
	 * y 773, as an 8 by 14 cell.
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
	 * Left-pads with spaces to checklen without truncating longer numbers.
	 */
	private String num2str(int n, int checklen) {
		String string = n + "";
		while (string.length() < checklen) {
			string = " " + string;
		}
		return string;
	}

	/**
	 * Returns a truncated integer percentage, or 0 when b is 0.
	 */
	private int getpercent(int a, int b) {
		if (b != 0)
			return (a * 100 / b);
		else
			return 0;
	}

}
