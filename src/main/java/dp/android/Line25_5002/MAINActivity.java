/*
 * Android entry activity whose start screen is LoadingScreen, which loads assets.
 */
package dp.android.Line25_5002;

import dp.android.framework.Screen;
import dp.android.framework.impl.AndroidGame;

public class MAINActivity extends AndroidGame {
	@Override
	public Screen getStartScreen() {
			return new LoadingScreen(this);
			
	}
}
