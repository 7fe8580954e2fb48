// Stand-in for AndEngine: a text keeps its string, up to its capacity, and its size: the width
// measured with android.graphics.Paint at the font's typeface and size, the font's line height.
package org.andengine.entity.text;

import android.graphics.Paint;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
	private final IFont mFont;
	private final int mCharactersMaximum;
	private CharSequence mText;

	public Text(float pX, float pY, IFont pFont, CharSequence pText, int pCharactersMaximum, TextOptions pTextOptions, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, measure(pFont, fit(pText, pCharactersMaximum)), pFont.getLineHeight());
		mFont = pFont;
		mCharactersMaximum = pCharactersMaximum;
		mText = fit(pText, pCharactersMaximum);
	}

	/**
	 * Text past the capacity is cut off here, where AndEngine throws OutOfCharactersException.
	 */
	private static CharSequence fit(CharSequence pText, int pCharactersMaximum) {
		return pText.length() > pCharactersMaximum ? pText.subSequence(0, pCharactersMaximum) : pText;
	}

	private static float measure(IFont pFont, CharSequence pText) {
		Paint paint = new Paint();
		paint.setTypeface(pFont.getTypeface());
		paint.setTextSize(pFont.getSize());
		return paint.measureText(pText.toString());
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(CharSequence pText) {
		mText = fit(pText, mCharactersMaximum);
		mWidth = measure(mFont, mText);
	}
}
