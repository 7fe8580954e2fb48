// Stand-in for AndEngine: touch options; touches always reach the engine, so they change nothing.
package org.andengine.engine.options;

public class TouchOptions {
	public void setNeedsMultiTouch(boolean pNeedsMultiTouch) {
	}
}
