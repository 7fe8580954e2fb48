// Stand-in for AndEngine: the screen orientation option.
package org.andengine.engine.options;

public enum ScreenOrientation {
	PORTRAIT_FIXED
}
