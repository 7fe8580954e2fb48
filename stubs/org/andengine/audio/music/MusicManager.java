// Stand-in for AndEngine: the engine's music manager, only handed to MusicFactory.
package org.andengine.audio.music;

public class MusicManager {
}
