// Stand-in for AndEngine: a music track as a plain state machine; no audio is played.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;

	Music() {
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void stop() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void seekTo(int pMilliseconds) {
	}

	public void setLooping(boolean pLooping) {
	}

	public void setVolume(float pLeftVolume, float pRightVolume) {
	}
}
