/*
 * An image that Graphics loads and draws; dispose ends its use.
 */
package dp.android.framework;

public interface Pixmap {
	public void dispose();
}
