package dp.android.framework;

public interface Music {
	/** Starts the track, again after stop() too. */
	public void play();

	public void stop();

	public void setLooping(boolean looping);

	public void setVolume(float volume);
}
