package dp.android.framework;

public interface Audio {
	/** Streams a track from the app's assets. */
	public Music newMusic(String fileName);

	/** Loads a short effect from the app's assets. */
	public Sound newSound(String fileName);
}
