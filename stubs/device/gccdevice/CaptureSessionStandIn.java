// Stands in for the phone's camera answering a capture session under Robolectric (a device): each
// capture first reports a partial result that holds no 3A state yet (a camera may send such partials
// before its 3A results), then completes on the handler given (the calling thread's looper when
// none) with focus locked and exposure converged, and gives a JPEG frame to any ImageReader it targets (JpegImageReader);
// repeating requests, stopRepeating and abortCaptures are accepted. Registered for every run in
// robolectric.properties.
package gccdevice;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.atomic.AtomicInteger;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.TotalCaptureResultBuilder;

@Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
public class CaptureSessionStandIn extends ShadowCameraCaptureSessionImpl {
    private static final AtomicInteger SEQUENCE = new AtomicInteger();

    @RealObject private CameraCaptureSession session;

    @Implementation
    @Override
    protected int capture(CaptureRequest request, CameraCaptureSession.CaptureCallback callback, Handler handler)
            throws CameraAccessException {
        int sequence = SEQUENCE.incrementAndGet();
        // Every capture succeeds at once with fixed 3A states, whatever the request asks;
        // onCaptureStarted, which a device sends first, never comes.
        JpegImageReader.capture(request);
        if (callback != null) {
            TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder()
                    .set(CaptureResult.CONTROL_AF_STATE, CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED)
                    .set(CaptureResult.CONTROL_AE_STATE, CaptureResult.CONTROL_AE_STATE_CONVERGED)
                    .setSequenceId(sequence)
                    .build();
            TotalCaptureResult partial = TotalCaptureResultBuilder.newBuilder().setSequenceId(sequence).build();
            Handler h = handler != null ? handler : new Handler(Looper.myLooper());
            h.post(() -> callback.onCaptureProgressed(session, request, partial));
            h.post(() -> callback.onCaptureCompleted(session, request, result));
        }
        return sequence;
    }

    /**
     * Both do nothing here; on a device stopRepeating ends the repeating request and abortCaptures
     * fails captures in flight, each reported through the callbacks.
     */
    @Implementation
    protected void stopRepeating() throws CameraAccessException {}

    @Implementation
    protected void abortCaptures() throws CameraAccessException {}
}
