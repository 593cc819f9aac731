/*
 * Measures the frame time before the title screen. Each update records deltaTime, and after 100
 * frames the mean is clamped, stored in Settings and saved, and the screen switches to
 * TitleScreen.
 */
package dp.android.Line25_5002;

import dp.android.framework.Game;
import dp.android.framework.Screen;

public class BenchMark extends Screen {
	
	private float[] historyDeltaTime = new float[1000];
	private int ptHistory = 0;
	private float averageDeltaTime = 0f;

	
	public BenchMark(Game game) {
		super(game);
	}

	@Override
	public void update(float deltaTime) {
		
		// drain pending input while measuring
		game.getInput().getTouchEvents();
		game.getInput().getKeyEvents();

		// ptHistory wraps at 100, so only slots 0 to 99 are ever written. The sum is complete only
		// on the 100th frame, which is the only frame whose average is kept.
		historyDeltaTime[ptHistory] = deltaTime;
		float sumDt = 0f;
		for (int i=0; i<100; i++) {
			sumDt += historyDeltaTime[i];
		}
		averageDeltaTime = sumDt / 100;
		
		ptHistory++;
		if (ptHistory > 100 - 1) {
			ptHistory = 0;
			// clamp the measured frame time
			if (averageDeltaTime > 0.064f) averageDeltaTime = 0.064f;
			if (averageDeltaTime < 0.032f) averageDeltaTime = 0.032f;
			
			Settings.averageDeltaTime = averageDeltaTime;
			Settings.save(game.getFileIO(), game.getContext());
			game.setScreen(new TitleScreen(game));
		}
	}

	@Override
	public void present(float deltaTime) {
	}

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
