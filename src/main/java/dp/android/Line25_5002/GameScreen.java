package dp.android.Line25_5002;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input.TouchEvent;
import dp.android.framework.Music;
import dp.android.framework.Screen;
import dp.android.framework.Sound;

import java.util.List;
import java.util.Random;

/**
 * The main game screen. Settings.state: 0 idle, 1 win shown, 2 spinning, 3 paying out, 4 feature
 * intro, 5 double, 6 bonus, 7 box select, 8 free games.
 */
public class GameScreen extends Screen {
	public static CatBox[] catbox = { new CatBox(), new CatBox(), new CatBox() };
	private static final int BET = 25;
	private static Random rand = new Random();

	private DispWin dispWin = new DispWin();
	private DispCoin[] coins = new DispCoin[20];
	private Fairy fairy = new Fairy();
	private CatMove catMove = new CatMove();
	/** A premonition ran at the start of this spin; bgm7 plays until its payout ends. */
	private boolean premonitionSpin;
	private Music playing;
	private Effect effect = new Effect();
	/** The feature that the intro (state 4) leads to: 6 bonus or 7 box select. */
	private int feature;
	private boolean ctQueued;
	private boolean bonusQueued;
	private HeartMachine heart = new HeartMachine();
	private int bonusRound;
	/** Frames until the next bonus round, -1 while its ball may still fly. */
	private int bonusWait;
	private CtGameBox[] ctbox = { new CtGameBox(), new CtGameBox(), new CtGameBox() };
	private boolean boxSelected;
	private int featureWait;
	private DoubleSelectObj doubleSelect = new DoubleSelectObj();
	/** Double games won in a row on the current win. */
	private int doubleChain;
	/** Free games still to come, and whether the current spin is one. */
	private int freeGames;
	private boolean freeGame;
	private int nextStop;
	private int stopWait;
	private int payStep;

	public GameScreen(Game game) {
		super(game);
		for (int i = 0; i < coins.length; i++)
			coins[i] = new DispCoin();
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		Settings.credithelpup.move(game);
		Settings.splash.move();
		Settings.info.move();
		Settings.reels.move();
		dispWin.move();
		fairy.move();
		catMove.move();
		effect.move();
		for (CtGameBox box : ctbox)
			box.move();
		for (CatBox box : catbox)
			box.move();
		heart.move();
		doubleSelect.move();
		for (DispCoin coin : coins)
			coin.move();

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
				if (inBounds(event, 390, 262, 90, 58))
					spin();
			} else if (Settings.state == 1) {
				if (inBounds(event, 390, 262, 90, 58))
					payOut();
				else if (inBounds(event, 300, 262, 90, 58))
					startDouble();
			} else if (Settings.state == 5 && !doubleSelect.isSelected()) {
				for (int reel = 0; reel < 5; reel++) {
					if (inBounds(event, 18 + 90 * reel, 73, 87, 174)) {
						doubleSelect.select(reel);
						for (int stop = 0; stop < 5; stop++)
							Settings.reels.stop(stop);
						break;
					}
				}
			} else if (Settings.state == 6 && bonusWait < 0) {
				heart.push();
			} else if (Settings.state == 7 && !boxSelected) {
				for (int box = 0; box < 3; box++) {
					if (inBounds(event, ctbox[box].reelZahyo[box][0], 180, 112, 94)) {
						selectBox(box);
						break;
					}
				}
			}
		}

		switch (Settings.state) {
		case 2:
		case 8:
			updateSpin();
			break;
		case 3:
			updatePayOut();
			break;
		case 4:
			if (effect.isDispEnd()) {
				effect.dispOff();
				if (feature == 7)
					startBoxSelect();
				else
					startBonus();
			}
			break;
		case 5:
			if (doubleSelect.isSelected() && doubleSelect.isDispEnd())
				endDouble();
			break;
		case 6:
			updateBonus();
			break;
		case 7:
			if (Settings.ctFreeGame > 0 && --featureWait < 0) {
				freeGames = Settings.ctFreeGame;
				next();
			}
			break;
		}
	}

	/** A base spin: bets 25 credits, or says that there are not enough. */
	private void spin() {
		if (Settings.credit < BET) {
			Settings.info.set("NOT ENOUGH CREDIT", 1);
			return;
		}
		Settings.credit -= BET;
		Settings.datasNormal[0]++;
		Settings.datasNormal[1] += BET;
		startReels();
		if (rand(40) == 0)
			fairy.setEffect();
		else if (rand(25) == 0)
			catMove.set();
		premonitionSpin = fairy.isDisping() || catMove.isDisping();
		updateMusic();
	}

	/** A free game: no bet, no premonition. */
	private void freeSpin() {
		freeGames--;
		freeGame = true;
		startReels();
		Settings.state = 8;
	}

	private void startReels() {
		Settings.reels.start();
		dispWin.init();
		nextStop = 0;
		stopWait = 15;
		Settings.state = 2;
		if (Settings.soundEnabled)
			Assets.start01.play(1);
	}

	/** The reels stop left to right, but not while a premonition shows. */
	private void updateSpin() {
		if (fairy.isDisping() || catMove.isDisping())
			return;
		if (nextStop < 5) {
			if (--stopWait <= 0) {
				Settings.reels.stop(nextStop++);
				stopWait = 5;
			}
			return;
		}
		result();
	}

	/** Pays the lines of the stopped reels and moves on. */
	private void result() {
		Reels reels = Settings.reels;
		int win = 0;
		for (int[] line : Reels.LINES) {
			int[] symbols = new int[5];
			for (int reel = 0; reel < 5; reel++)
				symbols[reel] = reels.getSymbol(reel, line[reel]);
			int[] result = Reels.lineResult(symbols);
			int count = result[0];
			if (count == 0)
				continue;
			win += result[2];
			(freeGame ? Settings.datasExtraYaku : Settings.datasLineYaku)[count - 3][result[1]]++;
			if (!freeGame && result[1] >= 7 && result[1] <= 10)
				bonusQueued = true;
			for (int reel = 0; reel < count; reel++)
				reels.smallsymbol[reel][line[reel]].flying(symbols[reel]);
		}
		Settings.win = win;
		if (freeGame) {
			Settings.datasScatterGame[1] += win;
		} else {
			int ctReels = reels.ctReels();
			if (ctReels >= 3) {
				Settings.ctSymbol = ctReels;
				ctQueued = true;
			}
			boolean wildGame = false;
			for (BigSymbol big : reels.bigsymbol)
				wildGame |= big.isFlying();
			if (wildGame) {
				Settings.datasWildGame[0]++;
				Settings.datasWildGame[1] += win;
			} else {
				Settings.datasNormal[2] += win;
			}
			if (win > 0)
				Settings.datasNormal[3]++;
		}
		Settings.save(game.getFileIO(), game.getContext());
		if (win == 0) {
			next();
			return;
		}
		dispWin.set("WIN");
		doubleChain = 0;
		// a free game's win is paid at once, a base win waits for SPIN or DOUBLE
		if (freeGame)
			payOut();
		else
			Settings.state = 1;
	}

	/** Stakes the win shown on the middle-row symbol of a reel that the player picks. */
	private void startDouble() {
		Settings.datasDouble[0]++;
		Settings.datasDouble[7] += Settings.win;
		doubleSelect.setEffect();
		Settings.reels.start();
		Settings.state = 5;
		updateMusic();
	}

	/** Higher than the other reel doubles the win, equal keeps it, lower loses it. */
	private void endDouble() {
		int player = Settings.reels.getSymbol(doubleSelect.getp(), 1);
		int other = Settings.reels.getSymbol(doubleSelect.getd(), 1);
		doubleSelect.dispOff();
		if (player > other) {
			Settings.win *= 2;
			Settings.datasDouble[1]++;
			doubleChain++;
			if (doubleChain >= 2)
				Settings.datasDouble[Math.min(doubleChain + 2, 6)]++;
		} else if (player == other) {
			Settings.datasDouble[2]++;
		} else {
			Settings.datasDouble[3]++;
			Settings.win = 0;
		}
		Settings.datasDouble[8] += Settings.win;
		Settings.save(game.getFileIO(), game.getContext());
		if (Settings.win > 0) {
			Settings.state = 1;
			updateMusic();
		} else {
			dispWin.init();
			next();
		}
	}

	private void payOut() {
		Settings.paid = 0;
		payStep = Math.max(1, (Settings.win + 29) / 30);
		Settings.state = 3;
		playMusic(Settings.win < 100 ? Assets.pay1 : Settings.win < 500 ? Assets.pay2 : Assets.pay3);
	}

	/** paid counts up to win over about a second, each step added to credit. */
	private void updatePayOut() {
		int step = Math.min(payStep, Settings.win - Settings.paid);
		Settings.paid += step;
		Settings.credit = Settings.addSettings(Settings.credit, step);
		for (DispCoin coin : coins) {
			if (!coin.isFlying()) {
				coin.flying();
				break;
			}
		}
		if (Settings.paid >= Settings.win) {
			Settings.win = 0;
			Settings.paid = 0;
			dispWin.init();
			Settings.save(game.getFileIO(), game.getContext());
			next();
		}
	}

	/** After a spin or a payout: the CT game, its next free game, the bonus game, or idle. */
	private void next() {
		premonitionSpin = false;
		freeGame = false;
		if (ctQueued) {
			ctQueued = false;
			intro(7, "CT GAME", Assets.fan1);
		} else if (freeGames > 0) {
			freeSpin();
		} else if (bonusQueued) {
			bonusQueued = false;
			intro(6, "BONUS GAME", Assets.fan2);
		} else {
			Settings.state = 0;
		}
		updateMusic();
	}

	/** The effect, a fanfare and the feature's name; the feature starts when the effect ends. */
	private void intro(int feature, String name, Sound fanfare) {
		this.feature = feature;
		Settings.state = 4;
		effect.setEffect();
		Settings.info.set(name, 1);
		if (Settings.soundEnabled)
			fanfare.play(1);
	}

	private void startBonus() {
		Settings.datasBonusGame[0]++;
		bonusRound = 0;
		startBonusRound();
		Settings.state = 6;
		updateMusic();
	}

	private void startBonusRound() {
		for (CatBox box : catbox) {
			box.init();
			box.set(bonusRound);
		}
		heart.set(0);
		bonusWait = -1;
	}

	/** A hit pays 50 per round and leads to the next round; a miss or the sixth hit ends it. */
	private void updateBonus() {
		if (!heart.isended())
			return;
		if (bonusWait < 0) {
			if (heart.ishit()) {
				int pay = 50 * (bonusRound + 1);
				Settings.win += pay;
				Settings.datasBonusGame[1] += pay;
				bonusRound++;
			}
			bonusWait = 40;
		} else if (--bonusWait == 0) {
			if (heart.ishit() && bonusRound < 6) {
				startBonusRound();
			} else if (Settings.win > 0) {
				dispWin.set("WIN");
				payOut();
			} else {
				next();
			}
		}
	}

	private void startBoxSelect() {
		Settings.datasScatterGame[0]++;
		Settings.ctFreeGame = 0;
		boxSelected = false;
		featureWait = 30;
		for (CtGameBox box : ctbox) {
			box.init();
			box.set();
		}
		Settings.state = 7;
		updateMusic();
	}

	private void selectBox(int selected) {
		boxSelected = true;
		ctbox[selected].select();
		for (CtGameBox box : ctbox)
			box.open();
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
		fairy.draw(g);
		catMove.draw(g);
		if (Settings.state == 7)
			for (int box = 0; box < 3; box++)
				ctbox[box].draw(g, box);
		doubleSelect.draw(g);
		if (Settings.state == 6) {
			for (int box = 0; box < 3; box++)
				catbox[box].draw(g, box);
			heart.draw(g);
		}
		for (DispCoin coin : coins)
			coin.draw(g);
		dispWin.draw(g);
		Settings.info.draw(g);
		// the credit in the reelcover digits that the boxes draw their numbers with
		ctbox[0].drawNumber(g, ctbox[0].num2str(Settings.credit, 8), 212, 300);
		Settings.credithelpup.draw(g);
		Settings.splash.draw(g);
	}

	/** The track of the current state, alone, and none when sound is off. */
	private void playMusic() {
		playMusic(trackOfState());
	}

	/** Changes to the track of the current state unless it is playing already. */
	private void updateMusic() {
		if (trackOfState() != playing)
			playMusic();
	}

	private void playMusic(Music music) {
		stopMusic();
		if (Settings.soundEnabled && music != null) {
			music.play();
			playing = music;
		}
	}

	private Music trackOfState() {
		switch (Settings.state) {
		case 4:
			return null;
		case 5:
			return Assets.bgm5;
		case 6:
			return Assets.bgm4;
		case 7:
			return Assets.bgm3;
		case 8:
			return Assets.bgm6;
		}
		if (freeGame)
			return Assets.bgm6;
		return premonitionSpin ? Assets.bgm7 : Assets.bgm2;
	}

	private void stopMusic() {
		for (Music music : new Music[] { Assets.bgm1, Assets.bgm2, Assets.bgm3, Assets.bgm4, Assets.bgm5,
				Assets.bgm6, Assets.bgm7, Assets.pay1, Assets.pay2, Assets.pay3 })
			music.stop();
		playing = null;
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

	private static int rand(int n) {
		return (rand.nextInt() >>> 1) % n;
	}
}
