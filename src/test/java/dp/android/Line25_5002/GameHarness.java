package dp.android.Line25_5002;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import billing.StoreBilling;
import dp.android.framework.impl.AndroidFileIO;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

/**
 * Runs MAINActivity in Robolectric, landscape, with its real render thread. The render view's
 * holder reports a valid surface whose canvas draws into {@link #surface}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land", shadows = GameHarness.ShadowRenderSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameHarness {
	/** What the render thread last copied to the surface: the 480x320 frame. */
	static final Bitmap surface = Bitmap.createBitmap(480, 320, Bitmap.Config.RGB_565);
	static final AtomicLong frames = new AtomicLong();
	/** Pause after each frame, as a display's refresh would. */
	static volatile long frameMillis = 0;

	protected ActivityController<MAINActivity> controller;
	protected MAINActivity activity;

	@Implements(SurfaceView.class)
	public static class ShadowRenderSurface extends ShadowSurfaceView {
		private final Surface validSurface = new Surface() {
			@Override
			public boolean isValid() {
				return true;
			}
		};
		private final SurfaceHolder holder = new SurfaceHolder() {
			public void addCallback(Callback callback) {}
			public void removeCallback(Callback callback) {}
			public boolean isCreating() { return false; }
			public void setType(int type) {}
			public void setFixedSize(int width, int height) {}
			public void setSizeFromLayout() {}
			public void setFormat(int format) {}
			public void setKeepScreenOn(boolean screenOn) {}
			public Canvas lockCanvas() { return new Canvas(surface); }
			public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
			public Rect getSurfaceFrame() { return new Rect(0, 0, 480, 320); }
			public Surface getSurface() { return validSurface; }

			public void unlockCanvasAndPost(Canvas canvas) {
				frames.incrementAndGet();
				if (frameMillis > 0) {
					try {
						Thread.sleep(frameMillis);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
					}
				}
			}
		};

		@Implementation
		@Override
		protected SurfaceHolder getHolder() {
			return holder;
		}
	}

	/** Settings back to a new player's values; the app's files are new for every test. */
	@Before
	public void newPlayer() {
		frameMillis = 0;
		StoreBilling.answerPaid(false);
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Settings.soundEnabled = true;
		Settings.credit = 500;
		Settings.win = 0;
		Settings.paid = 0;
		Settings.state = 0;
		Settings.nextservicetime = 0;
		Settings.averageDeltaTime = 0;
		Settings.ctSymbol = 0;
		Settings.ctFreeGame = 0;
		for (int[] data : new int[][] { Settings.datasNormal, Settings.datasDouble, Settings.datasBonusGame,
				Settings.datasScatterGame, Settings.datasWildGame })
			java.util.Arrays.fill(data, 0);
		for (int i = 0; i < 3; i++) {
			java.util.Arrays.fill(Settings.datasLineYaku[i], 0);
			java.util.Arrays.fill(Settings.datasExtraYaku[i], 0);
		}
	}

	@After
	public void stop() {
		if (controller != null)
			controller.pause().stop().destroy();
		controller = null;
	}

	protected void start() {
		controller = Robolectric.buildActivity(MAINActivity.class).setup();
		activity = controller.get();
	}

	/** Stops the app, forgets what Settings holds in memory and starts it again. */
	protected void restart() {
		stop();
		newPlayer();
		start();
	}

	protected AndroidFileIO files() {
		return new AndroidFileIO(activity);
	}

	/** A Random whose rand(n) gives the scripted values first, then random ones. */
	static class Scripted extends Random {
		private final java.util.ArrayDeque<Integer> values = new java.util.ArrayDeque<>();

		@Override
		public synchronized int nextInt() {
			return values.isEmpty() ? super.nextInt() : values.poll() << 1;
		}
	}

	/** The next values that the class's own rand(n) gives. */
	protected static void script(Class<?> owner, int... values) {
		try {
			java.lang.reflect.Field field = owner.getDeclaredField("rand");
			field.setAccessible(true);
			Scripted scripted = new Scripted();
			for (int value : values)
				scripted.values.add(value);
			field.set(null, scripted);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Taps SPIN with no premonition and the reels scripted to stop at these strip positions, and
	 * waits for the result.
	 */
	protected void spinTo(int... positions) {
		script(GameScreen.class, 1, 1);
		script(Reels.class, positions);
		tap(435, 290);
		waitFor("reels stopped", () -> Settings.state != 2);
	}

	protected void waitFor(String what, BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(2);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected void waitForScreen(Class<?> screen) {
		waitFor(screen.getSimpleName(), () -> screen.isInstance(activity.getCurrentScreen()));
	}

	protected void waitFrames(long count) {
		long target = frames.get() + count;
		waitFor(count + " frames", () -> frames.get() >= target);
	}

	/** Starts the app and taps the title, to reach GameScreen. */
	protected void startGame() {
		start();
		waitForScreen(TitleScreen.class);
		tap(240, 160);
		waitForScreen(GameScreen.class);
	}

	/** A touch down and up at (x, y) of the 480x320 frame. */
	protected void tap(int x, int y) {
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		Point size = new Point();
		activity.getWindowManager().getDefaultDisplay().getSize(size);
		float viewX = (x + 0.5f) * size.x / 480f;
		float viewY = (y + 0.5f) * size.y / 320f;
		long now = SystemClock.uptimeMillis();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(now, now, action, viewX, viewY, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		waitFrames(3);
	}
}
