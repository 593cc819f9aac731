/*
 * Draws onto a frame-buffer bitmap through one Canvas built in the constructor, and loads asset
 * images as pixmaps in a requested bitmap format. Every draw call reuses the same Paint and two
 * Rect fields, so calls must come from one thread at a time. The draw methods cast each Pixmap to
 * AndroidPixmap to reach its bitmap, so only pixmaps made by newPixmap can be drawn here.
 */
package dp.android.framework.impl;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import dp.android.framework.Graphics;
import dp.android.framework.Pixmap;

import java.io.IOException;
import java.io.InputStream;

public class AndroidGraphics implements Graphics {
	private final AssetManager assets;
	private final Canvas canvas;
	private final Paint paint = new Paint();
	private final Rect srcRect = new Rect();
	private final Rect dstRect = new Rect();

	public AndroidGraphics(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		this.canvas = new Canvas(frameBuffer);
	}

	@Override
	public Pixmap newPixmap(String fileName, PixmapFormat format) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The format only sets a preference: RGB565 and ARGB4444 map to their configs, and any
		// other value, null included, falls back to ARGB_8888.
		if (format == PixmapFormat.RGB565)
			options.inPreferredConfig = Config.RGB_565;
		else if (format == PixmapFormat.ARGB4444)
			options.inPreferredConfig = Config.ARGB_4444;
		else
			options.inPreferredConfig = Config.ARGB_8888;

		try (InputStream in = assets.open(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			// decodeStream returns null instead of throwing when the data cannot be decoded, so
			// that case and an IOException from opening or reading both end as a RuntimeException
			// naming the asset.
			if (bitmap == null)
				throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'");
			return new AndroidPixmap(bitmap);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '" + fileName + "'", e);
		}
	}

	@Override
	public void drawRect(int x, int y, int width, int height, int color) {
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		// Canvas takes right and bottom edges, so the width and height are added to the origin:
		// (10, 20, 30, 40) fills 10..40 by 20..60.
		canvas.drawRect(x, y, x + width, y + height, paint);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y) {
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, x, y, null);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight) {
		// Passes the source size as the destination size, so the region is drawn unscaled.
		drawPixmap(pixmap, x, y, srcX, srcY, srcWidth, srcHeight, srcWidth, srcHeight);
	}

	@Override
	public void drawPixmap(Pixmap pixmap, int x, int y, int srcX, int srcY, int srcWidth, int srcHeight,
			int dstWidth, int dstHeight) {
		// The two Rects are overwritten on each call; a destination size that differs from the
		// source scales the region, e.g. a 32x32 source drawn at 64x64 is doubled.
		srcRect.set(srcX, srcY, srcX + srcWidth, srcY + srcHeight);
		dstRect.set(x, y, x + dstWidth, y + dstHeight);
		canvas.drawBitmap(((AndroidPixmap) pixmap).bitmap, srcRect, dstRect, null);
	}
}
