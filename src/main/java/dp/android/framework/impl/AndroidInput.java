/*
 * Turns touches and key presses on a view into the framework's events, with scaled touch
 * coordinates, and queues them for another thread to fetch. The listeners add under the instance
 * lock, and each synchronized getter takes the whole list and puts a fresh one in its place, so
 * each event is handed out exactly once and the caller owns the returned list.
 */
package dp.android.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import dp.android.framework.Input;

import java.util.ArrayList;
import java.util.List;

/** Collects touch and key events on the UI thread for the render thread to take. */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
	private final float scaleX;
	private final float scaleY;
	private List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
	private List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();

	public AndroidInput(View view, float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		// Registering both listeners and taking focus in touch mode lets the view receive key
		// events as well as touches.
		view.setOnTouchListener(this);
		view.setOnKeyListener(this);
		view.setFocusableInTouchMode(true);
		view.requestFocus();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		TouchEvent touchEvent = new TouchEvent();
		// The masked action drops the pointer index, so only down, move, up and cancel become
		// events; other actions, such as a second finger going down, are consumed without being
		// queued.
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touchEvent.type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_MOVE:
			touchEvent.type = TouchEvent.TOUCH_DRAGGED;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			touchEvent.type = TouchEvent.TOUCH_UP;
			break;
		default:
			return true;
		}
		// Scaled and then truncated: a raw x of 301 with scaleX 0.5 gives 150.
		touchEvent.x = (int) (event.getX() * scaleX);
		touchEvent.y = (int) (event.getY() * scaleY);
		synchronized (this) {
			touchEvents.add(touchEvent);
		}
		return true;
	}

	@Override
	public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
		// Returning false here and at the end leaves each key to the view's own handling, so keys
		// are recorded but never consumed.
		if (event.getAction() == android.view.KeyEvent.ACTION_MULTIPLE)
			return false;
		KeyEvent keyEvent = new KeyEvent();
		keyEvent.keyCode = keyCode;
		keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN ? KeyEvent.KEY_DOWN
				: KeyEvent.KEY_UP;
		synchronized (this) {
			keyEvents.add(keyEvent);
		}
		return false;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		List<TouchEvent> events = touchEvents;
		touchEvents = new ArrayList<TouchEvent>();
		return events;
	}

	@Override
	public synchronized List<KeyEvent> getKeyEvents() {
		List<KeyEvent> events = keyEvents;
		keyEvents = new ArrayList<KeyEvent>();
		return events;
	}
}
