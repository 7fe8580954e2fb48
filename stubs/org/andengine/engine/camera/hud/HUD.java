// Stand-in for AndEngine: the layer drawn above the scene; it updates and takes touches first.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
