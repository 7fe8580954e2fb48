// Stand-in for AndEngine: audio options; no audio is played, so they change nothing.
package org.andengine.engine.options;

public class AudioOptions {
	public void setNeedsMusic(boolean pNeedsMusic) {
	}

	public void setNeedsSound(boolean pNeedsSound) {
	}
}
