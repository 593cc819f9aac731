/*
 * The title screen scrolls the title image, blinks two overlays and starts GameScreen on the first
 * touch event of type 0 inside the screen.
 */
package dp.android.Line25_5002;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class TitleScreen extends Screen {
	int pat;
	//タイトル画像のスクロール位置
	int pt;

	public TitleScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		Settings.splash.move();
		
		pat++;
		
		pt += 2;
		// The clamp is hit after 204 updates; pt passes 403 after 202, when present() starts
		// showing the reel cover.
		if( pt > 407 ) pt = 407;
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// Key events are fetched and dropped so they do not pile up.
		game.getInput().getKeyEvents();
		
		int len = touchEvents.size();
		for (int i = 0; i < len; i++) {
			Input.TouchEvent event = touchEvents.get(i);
			if (event.type == 0) {
				if (inBounds(event, 0, 0, 480, 320)) {
					game.setScreen(new GameScreen(game));

					if (Settings.soundEnabled)
						Assets.se01.play(1);
					// Returning skips the remaining events once the screen has been replaced.
					return;
				}
			}
		}
	}

	private boolean inBounds(Input.TouchEvent event, int x, int y, int width,
			int height) {
		// Comparisons are strict on both sides, so only x 1 to 478 and y 1 to 318 count as inside.
		if (event.x > x && event.x < x + width - 1 && event.y > y
				&& event.y < y + height - 1)
			return true;
		else
			return false;
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();

		g.drawPixmap(Assets.datasbase, 0, 0, 0, pt, 480, 320);
		
		// Toggles every 8 frames between source y 600 and 788.
		int sycov = ((pat / 8) %2);
		g.drawPixmap(Assets.reel, 0, -15, 20, 600 + sycov * 188, 480, 188);
		
		g.drawPixmap(Assets.reel, 160, 130, 180, 240, 180, 100);

		//終盤ならリールカバーが見える
		if( pt > 403  ) {
			int coverpat = ((pat / 16) % 2);
			g.drawPixmap(Assets.reelcover, 175, 230, 245, coverpat * 49, 131, 50);	//リールカバー
		}
		
		Settings.splash.draw(g);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {
		Graphics g = game.getGraphics();

		// Frees any earlier title pixmap before loading a new one, since resume can run more than
		// once.
		if( Assets.datasbase != null ) Assets.datasbase.dispose();
		Assets.datasbase = g.newPixmap("title.png",
				Graphics.PixmapFormat.RGB565);
		
		if (Settings.soundEnabled)
			Assets.bgm1.play();
	}

	@Override
	public void dispose() {
		Assets.bgm1.stop();
		
		if( Assets.datasbase != null ) Assets.datasbase.dispose();
	}
}
