package dp.android.framework;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Files in the app's private storage. */
public interface FileIO {
	public InputStream readFile(String fileName) throws IOException;

	public OutputStream writeFile(String fileName) throws IOException;
}
