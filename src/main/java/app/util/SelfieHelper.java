/*
 * Takes a front-camera photo when the unlock view asks for one and stores it as a JPEG in the
 * intruder folder from FileVault. CameraUnlockListener forwards the unlock view's callback to
 * takeSelfie, which throttles requests and starts a CaptureTask. The task binds the camera preview
 * to the given SurfaceView and takes a picture; its callback hides the surface, releases the
 * camera and saves the bytes on a background thread. savePicture reads the EXIF orientation from
 * the captured bytes, rotates the bitmap to match, writes it and passes the file to MediaScanner.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import androidx.exifinterface.media.ExifInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;

import app.files.MediaScanner;
import vault.storage.FileVault;
import logging.DebugLog;

import com.apps.locker.fingerprint.lock.views.customviews.lockviews.UnlockAppView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class SelfieHelper {

    /**
     * Wall-clock time of the last accepted capture request, used by takeSelfie to drop requests
     * that arrive too soon.
     */
    private static long lastCaptureTime;

    public static class CameraUnlockListener implements UnlockAppView.OnSelfieCaptureListener {

        private Context context;

        public CameraUnlockListener(Context context) {
            this.context = context;
        }

        @Override
        public void onSelfieCapture(Camera camera, SurfaceView surfaceView) {
            takeSelfie(context, camera, surfaceView);
        }
    }

    public static void takeSelfie(Context context, Camera camera, SurfaceView surfaceView) {
        long timeInMillis = System.currentTimeMillis();
        // toMillis(2) is 2000 ms, so a request 1500 ms after the last one is ignored and one at
        // 2500 ms goes ahead. The time is stored before the capture starts, so a failed capture
        // still blocks requests for the next 2 seconds.
        if (timeInMillis - lastCaptureTime > TimeUtils.toMillis(2)) {
            lastCaptureTime = timeInMillis;
            if (surfaceView != null) {
                // The surface is shown so the camera has a display for its preview; the picture
                // callback sets it back to INVISIBLE.
                surfaceView.setVisibility(View.VISIBLE);
            }

            CaptureTask task = new CaptureTask(context, camera, surfaceView);
            task.execute();
        }
    }

    public static class CaptureTask extends AsyncTask {
        Context context;
        SurfaceView surfaceView;
        Camera camera;

        public CaptureTask(Context context, Camera camera, SurfaceView surfaceView) {
            this.context = context;
            this.camera = camera;
            this.surfaceView = surfaceView;

        }

        /**
         * Runs the capture off the calling thread. Any exception from it, including a runtime one,
         * is caught here and nothing is reported back.
         */
        @Override
        public Void doInBackground(Object... params) {
            try {
                capture(context, camera, surfaceView);
            } catch (Exception e) {

            }
            return null;
        }

    }

    public static void capture(Context context, Camera mCamera, SurfaceView surfaceView) {
        // When no camera is passed in, the front camera is opened here; openCamera returns null if
        // opening fails.
        if (mCamera == null) {
            mCamera = openCamera();
        }

        try {
            // The preview must be attached and started before takePicture, which is called last.
            // surfaceView must be non-null on this path, since its holder is read here.
            mCamera.setPreviewDisplay((surfaceView).getHolder());
            mCamera.startPreview();
            takePicture(context, mCamera, surfaceView);
        } catch (IOException e) {
            DebugLog.log("SelfieHelper capture", e.getMessage());
            e.printStackTrace();
        }
    }

    public static Camera openCamera() {
        Camera camera = null;
        try {
            camera = Camera.open(findFrontCameraId());
            DebugLog.log("SelfieHelper checkDeviceCamera", "open");
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.log("SelfieHelper checkDeviceCamera", "error");
        }
        return camera;
    }

    /**
     * Returns the index of the first front-facing camera, or -1 when there is none; openCamera
     * passes that index to Camera.open and catches any exception from opening.
     */
    private static int findFrontCameraId() {
        int cameraId = -1;
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                Log.d("MainHomeActivity", "Camera found");
                break;
            }
        }
        return cameraId;
    }

    private static File getPictureDir(Context context) {
        return FileVault.getIntruderFile(context);
    }

    public static Bitmap rotateBitmap(Bitmap src, int degrees) {
        final int w = src.getWidth();
        final int h = src.getHeight();

        final Matrix mtx = new Matrix();
        // The matrix turns the image by 360 minus the given angle, so 90 becomes 270 and 180 stays
        // 180; filtering is on for a smoother result.
        mtx.setRotate(360 - degrees);

        return Bitmap.createBitmap(src, 0, 0, w, h, mtx, true);
    }

    public static void savePicture(Context context, byte[] data) {
        DebugLog.log("SelfieHelper savePicture");
        File pictureFileDir = getPictureDir(context);
        // Returns without saving when the folder is missing and can't be created.
        if (!pictureFileDir.exists() && !pictureFileDir.mkdirs()) {
            Log.d("MainHomeActivity", "Can't create directory to save image.");
            return;
        }
        // HH is the 24-hour clock with second resolution.
        String photoFile = "Picture_" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".jpg";
        String filename = pictureFileDir.getPath() + File.separator + photoFile;
        File pictureFile = new File(filename);

        try {
            FileOutputStream fos = new FileOutputStream(pictureFile);
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

            // The orientation comes with the captured picture; the output file is still empty here.
            String orientation = String.valueOf(new ExifInterface(new ByteArrayInputStream(data)).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
            Log.d("EXIF value", orientation);
            // EXIF value 6 rotates by 90, 8 by 270 and 3 by 180 through rotateBitmap; 0 (the
            // default when the tag is absent) and every other value leave the bitmap as decoded.
            if (orientation.equalsIgnoreCase("6")) {
                bitmap = rotateBitmap(bitmap, 90);

            } else if (orientation.equalsIgnoreCase("8")) {
                bitmap = rotateBitmap(bitmap, 270);
            } else if (orientation.equalsIgnoreCase("3")) {
                bitmap = rotateBitmap(bitmap, 180);
            } else if (orientation.equalsIgnoreCase("0")) {

            }

            // Quality is 100. The compress result is only logged, and scanning follows either way.
            boolean saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            Log.d("Info", "" + saved);

            // Lets the media index pick up the new file.
            MediaScanner.scanFile(pictureFile);

            DebugLog.log("SelfieHelper savePicture saved");


        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.log("SelfieHelper savePicture failed", e.getMessage());
        }

    }

    /**
     * The shutter and raw callbacks are null, so only the JPEG callback runs.
     */
    private static void takePicture(final Context context, Camera mCamera, final SurfaceView surfaceView) {
        DebugLog.log("SelfieHelper takePicture");

        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(final byte[] data, Camera camera) {
                // set surface back to invisible
                if (surfaceView != null) {
                    surfaceView.setVisibility(View.INVISIBLE);
                }
                // The camera is released inside the callback once the picture bytes are in hand,
                // so it can't be used after this.
                camera.release();
                // Saving runs on AsyncTask's shared executor, so decoding and writing stay off the
                // callback's thread.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        savePicture(context, data);
                    }
                });
            }
        });
    }
}
