/*
 * Builds graphics, files, audio and input around one RGB_565 frame buffer, then asks the subclass
 * for the start screen. onResume and onPause start and stop the render thread around the screen's
 * own resume and pause. setScreen swaps screens in place. A paid store purchase adds credits to
 * Settings and saves them.
 */
package dp.android.framework.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import billing.StoreBilling;
import dp.android.Line25_5002.Consts;
import dp.android.Line25_5002.Settings;
import dp.android.framework.Audio;
import dp.android.framework.FileIO;
import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

/** Full-screen activity that runs the game's screens in a 480x320 frame buffer. */
public abstract class AndroidGame extends Activity implements Game {
	private AndroidFastRenderView renderView;
	private Graphics graphics;
	private Audio audio;
	private Input input;
	private FileIO fileIO;
	private Screen screen;
	private final StoreBilling store = new StoreBilling();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		Bitmap frameBuffer = Bitmap.createBitmap(480, 320, Bitmap.Config.RGB_565);
		Point size = new Point();
		getWindowManager().getDefaultDisplay().getSize(size);

		renderView = new AndroidFastRenderView(this, frameBuffer);
		graphics = new AndroidGraphics(getAssets(), frameBuffer);
		fileIO = new AndroidFileIO(this);
		audio = new AndroidAudio(this);
		// The factors are 480 and 320 over the display size; a 960x640 display gives 0.5 on both
		// axes.
		input = new AndroidInput(renderView, 480f / size.x, 320f / size.y);
		screen = getStartScreen();
		setContentView(renderView);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The screen resumes before the render thread starts calling its update and present.
		screen.resume();
		renderView.resume();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The render thread is stopped and joined first, so no update or present runs while the
		// screen pauses and saves.
		renderView.pause();
		screen.pause();
		// Only a finishing activity disposes its screen; a plain pause keeps it for onResume.
		if (isFinishing())
			screen.dispose();
	}

	@Override
	public Input getInput() {
		return input;
	}

	@Override
	public FileIO getFileIO() {
		return fileIO;
	}

	@Override
	public Graphics getGraphics() {
		return graphics;
	}

	@Override
	public Audio getAudio() {
		return audio;
	}

	@Override
	public void setScreen(Screen screen) {
		if (screen == null)
			throw new IllegalArgumentException("Screen must not be null");
		// The old screen is paused and disposed before the new one resumes; update(0) then runs
		// the new screen once at once.
		this.screen.pause();
		this.screen.dispose();
		this.screen = screen;
		screen.resume();
		screen.update(0);
	}

	@Override
	public Screen getCurrentScreen() {
		return screen;
	}

	@Override
	public Context getContext() {
		return this;
	}

	/** Asks the store for sku; a paid answer adds that pack's credits and saves. */
	@Override
	public void onBuyButtonClicked(String sku) {
		store.launchPurchaseFlow(this, sku, Consts.RC_REQUEST, Consts.payload, (boughtSku, paid) -> {
			if (!paid)
				return;
			Settings.credit = Settings.addSettings(Settings.credit, creditsOf(boughtSku));
			Settings.save(fileIO, this);
		});
	}

	private static int creditsOf(String sku) {
		if (sku.equals(Consts.SKU_1))
			return Consts.ITEM_1;
		if (sku.equals(Consts.SKU_2))
			return Consts.ITEM_2;
		if (sku.equals(Consts.SKU_3))
			return Consts.ITEM_3;
		if (sku.equals(Consts.SKU_4))
			return Consts.ITEM_4;
		if (sku.equals(Consts.SKU_5))
			return Consts.ITEM_5;
		// An unknown sku adds 0 credits, though the caller still saves.
		return 0;
	}
}
