// Stands in for the phone's camera service under Robolectric (a device): CameraManager lists one
// back camera, as a phone has it, whose sensor is turned 90 degrees and which offers a few JPEG
// output sizes, one of them square; while the device policy disables the camera, opening it is
// refused with CAMERA_DISABLED, as the camera service does. Registered for every run in
// robolectric.properties.
package gccdevice;

import android.app.admin.DevicePolicyManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.util.Size;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Reflector;

@Implements(CameraManager.class)
public class BackCamera extends ShadowCameraManager {
    /** HAL_PIXEL_FORMAT_BLOB, the format a stream configuration map lists JPEG sizes under. */
    private static final int BLOB = 0x21;

    @RealObject private CameraManager manager;

    @Implementation
    @Override
    protected String[] getCameraIdList() throws CameraAccessException {
        if (super.getCameraIdList().length == 0) {
            // Only these three keys are set, so any other characteristic reads null here, whereas
            // a device reports every mandatory key, such as the hardware level.
            CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
            ShadowCameraCharacteristics shadow = Shadow.extract(back);
            shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
            shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
            shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                    .addOutputSize(BLOB, new Size(1920, 1080))
                    .addOutputSize(BLOB, new Size(1280, 960))
                    .addOutputSize(BLOB, new Size(960, 960))
                    .build());
            addCamera("0", back);
        }
        return super.getCameraIdList();
    }

    /**
     * Only this handler form of openCamera is refused while the camera is disabled; the platform
     * refuses the Executor form too.
     */
    @Implementation
    protected void openCamera(String cameraId, CameraDevice.StateCallback callback, Handler handler)
            throws CameraAccessException {
        if (RuntimeEnvironment.getApplication().getSystemService(DevicePolicyManager.class).getCameraDisabled(null)) {
            throw new CameraAccessException(CameraAccessException.CAMERA_DISABLED);
        }
        Reflector.reflector(Real.class, manager).openCamera(cameraId, callback, handler);
    }

    @ForType(CameraManager.class)
    interface Real {
        @Direct
        void openCamera(String cameraId, CameraDevice.StateCallback callback, Handler handler);
    }
}
