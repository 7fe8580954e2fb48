// Stand-in for AndEngine: the engine's sound manager, only handed to SoundFactory.
package org.andengine.audio.sound;

public class SoundManager {
}
