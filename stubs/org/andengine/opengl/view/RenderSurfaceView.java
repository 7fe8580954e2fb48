// Stand-in for AndEngine: the view the game is shown in; it draws nothing and hands its touches to
// the engine, scaled from the view's size to the camera's.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	public void setRenderer(Engine pEngine, SimpleBaseGameActivity pActivity) {
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		if (mEngine == null) {
			return false;
		}
		Camera camera = mEngine.getCamera();
		float scaleX = getWidth() > 0 ? camera.getWidth() / getWidth() : 1;
		float scaleY = getHeight() > 0 ? camera.getHeight() / getHeight() : 1;
		int index = pEvent.getActionIndex();
		int action = pEvent.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN) {
			action = TouchEvent.ACTION_DOWN;
		} else if (action == MotionEvent.ACTION_POINTER_UP) {
			action = TouchEvent.ACTION_UP;
		}
		mEngine.onTouchEvent(TouchEvent.obtain(pEvent.getX(index) * scaleX, pEvent.getY(index) * scaleY, action, pEvent.getPointerId(index), pEvent));
		return true;
	}
}
