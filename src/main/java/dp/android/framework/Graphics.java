package dp.android.framework;

public interface Graphics {
	public static enum PixmapFormat {
		ARGB8888, ARGB4444, RGB565
	}

	/** Loads an image from the app's assets. */
	public Pixmap newPixmap(String fileName, PixmapFormat format);

	public void drawRect(int x, int y, int width, int height, int color);

	public void drawPixmap(Pixmap pixmap, int x, int y);

	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight);

	/** Draws the source rectangle scaled to dstWidth x dstHeight. */
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight,
			int dstWidth, int dstHeight);
}
