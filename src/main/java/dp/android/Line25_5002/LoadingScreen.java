/*
 * Loads every image, music track and sound effect into the shared static Assets fields in a single
 * update call, then loads saved Settings and hands control to the next screen. Each music track is
 * set to loop at full volume before any other screen can play it. The next screen depends on
 * Settings.averageDeltaTime, which is read only after Settings.load has run, so it sees whatever
 * value loading leaves there. present draws nothing, because update replaces this screen in the
 * same call that does the loading.
 */
package dp.android.Line25_5002;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Graphics.PixmapFormat;
import dp.android.framework.Screen;

public class LoadingScreen extends Screen {
	public LoadingScreen(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		// Every pixmap is decoded as RGB565, a 16-bit format with no alpha channel.
		Graphics g = game.getGraphics();

		Assets.base = g.newPixmap("base.png", PixmapFormat.RGB565);
		Assets.baseDouble = g.newPixmap("basedouble.png", PixmapFormat.RGB565);
		Assets.reel = g.newPixmap("reel.png", PixmapFormat.RGB565);
		Assets.reelcover = g.newPixmap("reelcover.png", PixmapFormat.RGB565);
		Assets.wild = g.newPixmap("wild.png", PixmapFormat.RGB565);
		Assets.wakudai = g.newPixmap("wakudai.png", PixmapFormat.RGB565);
		Assets.fairy = g.newPixmap("fairy.png", PixmapFormat.RGB565);
		Assets.fairyeffect = g.newPixmap("fairyeffect.png", PixmapFormat.RGB565);
		Assets.catmove = g.newPixmap("catmove.png", PixmapFormat.RGB565);
		Assets.cat = g.newPixmap("cat.png", PixmapFormat.RGB565);
		Assets.bomb = g.newPixmap("bomb.png", PixmapFormat.RGB565);
		Assets.asciismall = g.newPixmap("asciismall.png", PixmapFormat.RGB565);
		Assets.asciibig = g.newPixmap("asciibig.png", PixmapFormat.RGB565);
		Assets.info = g.newPixmap("info.png", PixmapFormat.RGB565);

		// The three banner fields take their files in the order 9010, 9009, 9011; OtherAppScreen
		// draws banner3.
		Assets.banner1 = g.newPixmap("9010.png", PixmapFormat.RGB565);
		Assets.banner2 = g.newPixmap("9009.png", PixmapFormat.RGB565);
		Assets.banner3 = g.newPixmap("9011.png", PixmapFormat.RGB565);

		// Field numbers do not follow file numbers: bgm1 gets BGM_02 and bgm2 gets BGM_01.
		// MydataScreen and OtherAppScreen start bgm1 when they resume.
		Assets.bgm1 = game.getAudio().newMusic("BGM_02.ogg");
		Assets.bgm2 = game.getAudio().newMusic("BGM_01.ogg");
		Assets.bgm3 = game.getAudio().newMusic("BGM_03.ogg");
		Assets.bgm4 = game.getAudio().newMusic("BGM_04.ogg");
		Assets.bgm5 = game.getAudio().newMusic("BGM10_121003.ogg");
		Assets.bgm6 = game.getAudio().newMusic("BGM12_121003.ogg");
		Assets.bgm7 = game.getAudio().newMusic("BGM11_121003.ogg");
		// All seven BGM tracks loop at volume 1, so a track keeps playing until some screen calls
		// stop on it.
		Assets.bgm1.setLooping(true);
		Assets.bgm1.setVolume(1);
		Assets.bgm2.setLooping(true);
		Assets.bgm2.setVolume(1);
		Assets.bgm3.setLooping(true);
		Assets.bgm3.setVolume(1);
		Assets.bgm4.setLooping(true);
		Assets.bgm4.setVolume(1);
		Assets.bgm5.setLooping(true);
		Assets.bgm5.setVolume(1);
		Assets.bgm6.setLooping(true);
		Assets.bgm6.setVolume(1);
		Assets.bgm7.setLooping(true);
		Assets.bgm7.setVolume(1);

		// pay2 and pay3 also swap file numbers (PAY_03 and PAY_02). PAY_01.ogg is loaded a second
		// time below as the one-shot Sound Assets.pay.
		Assets.pay1 = game.getAudio().newMusic("PAY_01.ogg");
		Assets.pay1.setLooping(true);
		Assets.pay1.setVolume(1);
		Assets.pay2 = game.getAudio().newMusic("PAY_03.ogg");
		Assets.pay2.setLooping(true);
		Assets.pay2.setVolume(1);
		Assets.pay3 = game.getAudio().newMusic("PAY_02.ogg");
		Assets.pay3.setLooping(true);
		Assets.pay3.setVolume(1);

		// Sounds are one-shot effects that take a volume on play, as in se01.play(1.0f) and
		// se02.play(1.0f) in the data screens.
		Assets.hit1 = game.getAudio().newSound("HIT_01.ogg");
		Assets.hit2 = game.getAudio().newSound("HIT_02.ogg");
		Assets.hit3 = game.getAudio().newSound("HIT_03.ogg");
		Assets.hit4 = game.getAudio().newSound("HIT_04.ogg");
		Assets.hit5 = game.getAudio().newSound("HIT_05.ogg");
		Assets.hit6 = game.getAudio().newSound("HIT_06.ogg");
		Assets.pay = game.getAudio().newSound("PAY_01.ogg");
		Assets.se01 = game.getAudio().newSound("SE_01.ogg");
		Assets.se02 = game.getAudio().newSound("SE_02.ogg");
		Assets.se03 = game.getAudio().newSound("SE_03.ogg");
		Assets.se04 = game.getAudio().newSound("SE_04.ogg");
		Assets.se05 = game.getAudio().newSound("SE_05.ogg");
		Assets.se06 = game.getAudio().newSound("SE_06.ogg");
		Assets.start01 = game.getAudio().newSound("START_01.ogg");
		Assets.stop01 = game.getAudio().newSound("STOP_01.ogg");
		Assets.fan1 = game.getAudio().newSound("FAN04_121003.ogg");
		Assets.fan2 = game.getAudio().newSound("FAN06_121003.ogg");
		Assets.fan3 = game.getAudio().newSound("FAN05_121003.ogg");
		Assets.yokoku1 = game.getAudio().newSound("YOKOKU_01.ogg");
		Assets.yokoku2 = game.getAudio().newSound("YOKOKU_02.ogg");
		Assets.yokoku3 = game.getAudio().newSound("YOKOKU_03.ogg");
		Assets.yokoku4 = game.getAudio().newSound("YOKOKU_04.ogg");
		Assets.yokoku5 = game.getAudio().newSound("YOKOKU_05.ogg");
		Assets.yokoku6 = game.getAudio().newSound("YOKOKU_06.ogg");
		Assets.yokoku7 = game.getAudio().newSound("YOKOKU_07.ogg");
		Assets.yokoku8 = game.getAudio().newSound("YOKOKU_08.ogg");

		// Must run before the frame-time check below, which reads a Settings field.
		Settings.load(game.getFileIO(),game.getContext());

		// Primes credithelpup; the data screens then call credithelpup.move(game) on every update.
		Settings.credithelpup.set();

		// Run the benchmark unless a usable frame time has already been measured
		if (Settings.averageDeltaTime <= 0.096f && Settings.averageDeltaTime >= 0.032f) {
			game.setScreen(new TitleScreen(game));
		} else {
			game.setScreen(new BenchMark(game));
		}

	}

	/**
	 * Nothing to draw, since update loads everything and switches screens on its first call.
	 */
	@Override
	public void present(float deltaTime) {

	}

	/**
	 * Assets loaded here live in static fields, so they outlive this screen and nothing is
	 * released on pause or dispose.
	 */
	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
