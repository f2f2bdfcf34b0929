/*
 * A GLSurfaceView set up for OpenGL ES 2.0 whose renderer keeps the viewport matched to the
 * surface and clears the color buffer on every frame.
 */
package com.lantavel;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL view that setupViews(1) puts on the screen. Frames are the engine's to draw: the
 * renderer only sets the viewport and clears.
 */
public class FoundGL extends GLSurfaceView {
	public FoundGL(Context context) {
		super(context);
		// Must come before setRenderer, since GLSurfaceView refuses a client version change once a
		// renderer is set.
		setEGLContextClientVersion(2);
		setRenderer(new GLSurfaceView.Renderer() {
			@Override
			public void onSurfaceCreated(GL10 gl, EGLConfig config) {
			}

			@Override
			public void onSurfaceChanged(GL10 gl, int width, int height) {
				// Runs on every size change, so drawing covers the whole new surface after a
				// resize or rotation.
				GLES20.glViewport(0, 0, width, height);
			}

			@Override
			public void onDrawFrame(GL10 gl) {
				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
			}
		});
	}
}
