// Stand-in for AndEngine: a scene runs its update handlers before its children, and hands a touch
// to its registered touch areas, then to its scene touch listener.
package org.andengine.entity.scene;

import android.view.MotionEvent;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;

public class Scene extends Entity {
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Entity> mTouchAreas = new ArrayList<Entity>();
	private Background mBackground;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mTouchAreaBindingOnActionDown;
	private boolean mTouchAreaBindingOnActionMove;
	private Entity mBoundTouchArea;

	public Scene() {
		super(0, 0, 0, 0);
	}

	public void setBackground(Background pBackground) {
		mBackground = pBackground;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerTouchArea(Entity pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(Entity pTouchArea) {
		if (mBoundTouchArea == pTouchArea) {
			mBoundTouchArea = null;
		}
		return mTouchAreas.remove(pTouchArea);
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	/** With binding, the area that took a down (or a move) also gets the following events. */
	public void setTouchAreaBindingOnActionDownEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionDown = pEnabled;
	}

	public void setTouchAreaBindingOnActionMoveEnabled(boolean pEnabled) {
		mTouchAreaBindingOnActionMove = pEnabled;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(pSecondsElapsed);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	/**
	 * Offers the event to the bound area, or else to the touch areas holding the point from the
	 * last registered to the first, until one takes it; an event none takes goes to the listener.
	 */
	public boolean onSceneTouchEvent(TouchEvent pSceneTouchEvent) {
		float x = pSceneTouchEvent.getX();
		float y = pSceneTouchEvent.getY();
		int action = pSceneTouchEvent.getAction();
		Entity bound = mBoundTouchArea;
		if (action == TouchEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			mBoundTouchArea = null;
		}
		if (bound != null) {
			float[] local = bound.convertSceneToLocalCoordinates(x, y);
			if (bound.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
				return true;
			}
		} else {
			ArrayList<Entity> touchAreas = new ArrayList<Entity>(mTouchAreas);
			for (int i = touchAreas.size() - 1; i >= 0; i--) {
				Entity area = touchAreas.get(i);
				if (area.contains(x, y)) {
					float[] local = area.convertSceneToLocalCoordinates(x, y);
					if (area.onAreaTouched(pSceneTouchEvent, local[0], local[1])) {
						if ((action == TouchEvent.ACTION_DOWN && mTouchAreaBindingOnActionDown)
								|| (action == TouchEvent.ACTION_MOVE && mTouchAreaBindingOnActionMove)) {
							mBoundTouchArea = area;
						}
						return true;
					}
				}
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}
}
