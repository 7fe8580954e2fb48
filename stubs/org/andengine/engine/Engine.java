// Stand-in for AndEngine: runs the frames on the main looper and hands touches to the HUD and
// the scene; nothing is rendered.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;

public class Engine {
	private static final long FRAME_MILLIS = 1000 / 60;

	private final Camera mCamera;
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	/**
	 * Frames are posted to the main looper, so updates run on the main thread, unlike AndEngine,
	 * which runs them on its own update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastFrameMillis;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			// Elapsed time comes from uptimeMillis, so it moves in whole milliseconds, unlike
			// AndEngine, which measures it with System.nanoTime.
			onUpdate((now - mLastFrameMillis) * 1000000L);
			mLastFrameMillis = now;
			if (mRunning) {
				mHandler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() {
		return mCamera;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public void registerUpdateHandler(IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastFrameMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mFrame, FRAME_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	/** One frame: the engine's update handlers, then the scene, then the camera's HUD. */
	public void onUpdate(long pNanosecondsElapsed) {
		float secondsElapsed = pNanosecondsElapsed / 1000000000f;
		for (IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
			updateHandler.onUpdate(secondsElapsed);
		}
		if (mScene != null) {
			mScene.onUpdate(secondsElapsed);
		}
		HUD hud = mCamera.getHUD();
		if (hud != null) {
			hud.onUpdate(secondsElapsed);
		}
	}

	/** Offers the event, in camera coordinates, to the HUD first and then to the scene. */
	public boolean onTouchEvent(TouchEvent pTouchEvent) {
		HUD hud = mCamera.getHUD();
		if (hud != null && hud.onSceneTouchEvent(pTouchEvent)) {
			return true;
		}
		return mScene != null && mScene.onSceneTouchEvent(pTouchEvent);
	}
}
