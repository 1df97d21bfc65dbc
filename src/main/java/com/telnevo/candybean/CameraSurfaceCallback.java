/*
 * Binds RActivity's camera to its preview surface: it opens, configures and starts a preview when
 * the surface appears, and releases the camera when the surface goes away. It reads and writes the
 * activity's camera and surfaceHolder fields directly, so both classes share that state.
 */
package com.telnevo.candybean;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.IOException;

public class CameraSurfaceCallback implements SurfaceHolder.Callback {
    final RActivity activity;

    public CameraSurfaceCallback(RActivity activity) {
	this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
	activity.surfaceHolder = holder;
	// The camera is opened only when none is held, so a repeated create does not open a second
	// one.
	if (activity.camera == null) {
	    try {
		activity.camera = Camera.open();
		if (activity.cameraCount < 2) {
		    activity.switchButton.setVisibility(View.GONE);
		}
		activity.configureCamera();
		activity.camera.setDisplayOrientation(90);
		activity.camera.setPreviewDisplay(activity.surfaceHolder);
		activity.camera.startPreview();
	    } catch (IOException e) {
		// Any failure during setup releases the camera so it is not left half-open.
		activity.releaseCamera();
		e.printStackTrace();
	    } catch (Exception e) {
		activity.releaseCamera();
		e.printStackTrace();
	    }
	}
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
	    int height) {
	activity.surfaceHolder = holder;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
	if (activity.camera != null) {
	    activity.releaseCamera();
	}
    }
}
