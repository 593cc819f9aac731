package dp.android.Line25_5002;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input.TouchEvent;
import dp.android.framework.Music;
import dp.android.framework.Screen;

import java.util.List;

/**
 * The main game screen. Settings.state: 0 idle, 1 win shown, 2 spinning, 3 paying out, 4 feature
 * intro, 5 double, 6 bonus, 7 box select, 8 free games.
 */
public class GameScreen extends Screen {
	public static CatBox[] catbox = { new CatBox(), new CatBox(), new CatBox() };

	public GameScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		Settings.credithelpup.move(game);
		Settings.splash.move();
		Settings.info.move();
		Settings.reels.move();

		for (int i = 0, len = touchEvents.size(); i < len; i++) {
			TouchEvent event = touchEvents.get(i);
			if (event.type != 0)
				continue;
			if (Settings.state == 0) {
				if (inBounds(event, 0, 262, 60, 58)) {
					changeScreen(new CoinshopScreen(game));
					return;
				}
				if (inBounds(event, 60, 262, 60, 58)) {
					changeScreen(new MydataScreen(game));
					return;
				}
				if (inBounds(event, 120, 262, 50, 58)) {
					changeScreen(new OtherAppScreen(game));
					return;
				}
				if (inBounds(event, 440, 0, 40, 40)) {
					Settings.soundEnabled = !Settings.soundEnabled;
					Settings.save(game.getFileIO(), game.getContext());
					if (Settings.soundEnabled) {
						Assets.se01.play(1);
						playMusic();
					} else {
						stopMusic();
					}
				}
			}
		}
	}

	private void changeScreen(Screen screen) {
		game.setScreen(screen);
		if (Settings.soundEnabled)
			Assets.se01.play(1);
	}

	private boolean inBounds(TouchEvent event, int x, int y, int width, int height) {
		return event.x > x && event.x < x + width - 1 && event.y > y && event.y < y + height - 1;
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();
		g.drawPixmap(Assets.base, 0, 0);
		Settings.reels.draw(g);
		Settings.info.draw(g);
		drawNumber(g, num2str(Settings.credit, 8), 212, 300);
		Settings.credithelpup.draw(g);
		Settings.splash.draw(g);
	}

	/** Digits from the reelcover row at y 773; spaces only advance. */
	private void drawNumber(Graphics g, String str, int x, int y) {
		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);
			if (ch != ' ')
				g.drawPixmap(Assets.reelcover, x, y, 205 + (ch - '0') * 8, 773, 8, 14);
			x += 8;
		}
	}

	private String num2str(int n, int length) {
		String str = "" + n;
		while (str.length() < length)
			str = " " + str;
		return str;
	}

	/** The track of the current state, alone, and none when sound is off. */
	private void playMusic() {
		stopMusic();
		if (Settings.soundEnabled)
			trackOfState().play();
	}

	private Music trackOfState() {
		return Assets.bgm2;
	}

	private void stopMusic() {
		for (Music music : new Music[] { Assets.bgm1, Assets.bgm2, Assets.bgm3, Assets.bgm4, Assets.bgm5,
				Assets.bgm6, Assets.bgm7, Assets.pay1, Assets.pay2, Assets.pay3 })
			music.stop();
	}

	@Override
	public void pause() {
		Settings.save(game.getFileIO(), game.getContext());
	}

	@Override
	public void resume() {
		Settings.splash.set();
		playMusic();
	}

	@Override
	public void dispose() {
		stopMusic();
	}
}
