/*
 * Wraps one MediaPlayer for a piece of music, prepared in the constructor, and keeps a prepared
 * flag so play can prepare again after stop.
 */
package dp.android.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import dp.android.framework.Music;

import java.io.IOException;

public class AndroidMusic implements Music {
	private final MediaPlayer mediaPlayer = new MediaPlayer();
	private boolean isPrepared = false;

	AndroidMusic(AssetFileDescriptor descriptor) throws IOException {
		try {
			mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(),
					descriptor.getLength());
			mediaPlayer.prepare();
			isPrepared = true;
		} finally {
			// The descriptor is closed whether setting the source or preparing succeeds or throws.
			descriptor.close();
		}
	}

	@Override
	public void play() {
		// A call while already playing returns at once and does not restart the track.
		if (mediaPlayer.isPlaying())
			return;
		try {
			synchronized (this) {
				// stop() leaves the player unprepared, so a later play prepares it again
				if (!isPrepared)
					mediaPlayer.prepare();
				isPrepared = true;
				mediaPlayer.start();
			}
		} catch (IOException | IllegalStateException e) {
			throw new RuntimeException("Couldn't play music", e);
		}
	}

	@Override
	public void stop() {
		synchronized (this) {
			// stop is only passed to a prepared player; the flag is cleared in both cases so the
			// next play prepares first.
			if (isPrepared)
				mediaPlayer.stop();
			isPrepared = false;
		}
	}

	@Override
	public void setLooping(boolean looping) {
		mediaPlayer.setLooping(looping);
	}

	@Override
	public void setVolume(float volume) {
		mediaPlayer.setVolume(volume, volume);
	}
}
