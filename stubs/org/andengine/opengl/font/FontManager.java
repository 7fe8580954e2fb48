// Stand-in for AndEngine: the font manager, only handed to FontFactory.
package org.andengine.opengl.font;

public class FontManager {
}
