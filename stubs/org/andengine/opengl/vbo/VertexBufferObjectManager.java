// Stand-in for AndEngine: the vertex buffer manager, only handed to entities; nothing is drawn.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
