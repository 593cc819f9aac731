/*
 * Reads and writes named files in the app's private storage through the Context; a file that does
 * not exist makes readFile throw.
 */
package dp.android.framework.impl;

import android.content.Context;

import dp.android.framework.FileIO;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AndroidFileIO implements FileIO {
	private final Context context;

	public AndroidFileIO(Context context) {
		this.context = context;
	}

	@Override
	public InputStream readFile(String fileName) throws IOException {
		return context.openFileInput(fileName);
	}

	@Override
	public OutputStream writeFile(String fileName) throws IOException {
		// MODE_PRIVATE overwrites any earlier file of that name.
		return context.openFileOutput(fileName, Context.MODE_PRIVATE);
	}
}
