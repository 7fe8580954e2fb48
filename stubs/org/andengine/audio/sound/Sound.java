// Stand-in for AndEngine: a sound effect; no audio is played.
package org.andengine.audio.sound;

public class Sound {
	Sound() {
	}

	public void play() {
	}

	public void stop() {
	}

	public void setVolume(float pLeftVolume, float pRightVolume) {
	}
}
