// Stand-in for AndEngine: a typeface at a size; no glyph is drawn into a texture.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font implements IFont {
	private final Typeface mTypeface;
	private final float mSize;
	private final float mLineHeight;

	Font(Typeface pTypeface, float pSize) {
		mTypeface = pTypeface;
		mSize = pSize;
		Paint paint = new Paint();
		paint.setTypeface(pTypeface);
		paint.setTextSize(pSize);
		mLineHeight = paint.getFontMetricsInt(null);
	}

	@Override
	public Typeface getTypeface() {
		return mTypeface;
	}

	@Override
	public float getSize() {
		return mSize;
	}

	@Override
	public float getLineHeight() {
		return mLineHeight;
	}

	/** Would upload the glyph texture; nothing is drawn, so it does nothing. */
	public void load() {
	}
}
