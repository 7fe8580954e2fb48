// Stand-in for AndEngine: what a text needs of its font to measure itself.
package org.andengine.opengl.font;

import android.graphics.Typeface;

public interface IFont {
	Typeface getTypeface();

	float getSize();

	float getLineHeight();
}
