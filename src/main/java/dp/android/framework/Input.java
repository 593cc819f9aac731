package dp.android.framework;

import java.util.List;

public interface Input {
	public static class KeyEvent {
		public static final int KEY_DOWN = 0;
		public static final int KEY_UP = 1;

		public int type;
		public int keyCode;
	}

	public static class TouchEvent {
		public static final int TOUCH_DOWN = 0;
		public static final int TOUCH_UP = 1;
		public static final int TOUCH_DRAGGED = 2;

		public int type;
		/** Coordinates in the 480x320 frame buffer. */
		public int x, y;
	}

	/** The touch events that arrived since the last call. */
	public List<TouchEvent> getTouchEvents();

	/** The key events that arrived since the last call. */
	public List<KeyEvent> getKeyEvents();
}
