// Stands in for what a phone's camera writes into an ImageReader, under Robolectric (a device): a
// capture request aimed at a reader's surface gives that reader one JPEG frame, a plain solid-colour
// picture of the reader's size, really JPEG-encoded and carried whole in plane 0 as a phone's JPEG
// Image carries it, announced to the reader's OnImageAvailableListener. Robolectric's own reader
// shadow (legacy or native graphics, whichever the run uses) does the rest. Registered for every
// run in robolectric.properties.
package gccdevice;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.ImageFormat;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.view.Surface;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.Executor;
import javax.imageio.ImageIO;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.GraphicsShadowPicker;
import org.robolectric.shadows.ShadowImageReader;
import org.robolectric.shadows.ShadowNativeImageReader;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(value = ImageReader.class, shadowPicker = JpegImageReader.Picker.class)
public class JpegImageReader extends ShadowImageReader {
    /** Each open reader and the frames it holds that the app has not acquired yet. */
    private static final Map<ImageReader, Deque<byte[]>> FRAMES = Collections.synchronizedMap(new WeakHashMap<>());

    @RealObject private ImageReader reader;

    @Implementation
    @Override
    protected Surface nativeGetSurface() {
        FRAMES.put(reader, new ConcurrentLinkedDeque<>());
        return super.nativeGetSurface();
    }

    @Implementation
    protected Image acquireNextImage() {
        // Frames handed out here never count against the reader's maxImages, so acquiring never
        // throws for too many open images. Android throws IllegalStateException once maxImages
        // images are acquired and not yet closed.
        return next(reader);
    }

    /** The same, for runs under native graphics. */
    @Implements(value = ImageReader.class, minSdk = 28, isInAndroidSdk = false, shadowPicker = JpegImageReader.Picker.class,
            callNativeMethodsByDefault = true)
    public static class Native extends ShadowNativeImageReader {
        @RealObject private ImageReader reader;

        // Robolectric finds a shadow's static methods on the shadow class itself only.
        @Implementation(minSdk = 35)
        protected static void __staticInitializer__() {
            ShadowNativeImageReader.__staticInitializer__();
        }

        @Implementation
        @Override
        protected Surface getSurface() {
            FRAMES.putIfAbsent(reader, new ConcurrentLinkedDeque<>());
            return super.getSurface();
        }

        @Implementation
        protected Image acquireNextImage() {
            return next(reader);
        }
    }

    public static final class Picker extends GraphicsShadowPicker<Object> {
        public Picker() {
            super(JpegImageReader.class, Native.class);
        }

        @Override
        protected int getMinApiLevel() {
            return 28;
        }
    }

    /** What the camera does with a capture request: one JPEG frame for each reader it targets. */
    static void capture(CaptureRequest request) {
        ArrayList<ImageReader> readers;
        synchronized (FRAMES) {
            readers = new ArrayList<>(FRAMES.keySet());
        }
        for (ImageReader reader : readers) {
            // Each targeted reader gets a JPEG frame whatever format it was created with, whereas
            // a camera writes each output surface in that surface's own format.
            if (!request.containsTarget(reader.getSurface())) continue;
            byte[] jpeg = jpeg(reader.getWidth(), reader.getHeight());
            FRAMES.get(reader).add(jpeg);
            ReaderReflector r = reflector(ReaderReflector.class, reader);
            ImageReader.OnImageAvailableListener listener = r.getListener();
            Executor executor = r.getListenerExecutor();
            if (listener != null && executor != null) executor.execute(() -> listener.onImageAvailable(reader));
        }
    }

    private static Image next(ImageReader reader) {
        Deque<byte[]> frames = FRAMES.get(reader);
        byte[] jpeg = frames == null ? null : frames.poll();
        return jpeg == null ? reflector(ReaderReflector.class, reader).acquireNextImage() : new JpegImage(reader, jpeg);
    }

    private static byte[] jpeg(int width, int height) {
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(new Color(0x4f, 0x8a, 0x5b));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A JPEG Image as a phone's camera gives it: the whole file in plane 0. */
    private static final class JpegImage extends Image {
        private final int width;
        private final int height;
        private final long timestamp = System.nanoTime();
        private final Plane plane;

        JpegImage(ImageReader reader, byte[] jpeg) {
            width = reader.getWidth();
            height = reader.getHeight();
            ByteBuffer buffer = ByteBuffer.wrap(jpeg);
            plane = new Plane() {
                @Override public int getRowStride() { return 0; }
                @Override public int getPixelStride() { return 0; }
                @Override public ByteBuffer getBuffer() { return buffer; }
            };
        }

        @Override public int getFormat() { return ImageFormat.JPEG; }
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        /**
         * The timestamp is taken when the app acquires the frame, not at capture. A camera image's
         * timestamp is the sensor timestamp of its capture.
         */
        @Override public long getTimestamp() { return timestamp; }
        @Override public int getTransform() { return 0; }
        @Override public int getScalingMode() { return 0; }
        @Override public Plane[] getPlanes() { return new Plane[] {plane}; }
        /**
         * Closing does nothing here, so the image stays readable afterwards. On Android, calling
         * methods on a closed Image throws IllegalStateException.
         */
        @Override public void close() {}
    }

    @ForType(ImageReader.class)
    interface ReaderReflector {
        @Direct
        Image acquireNextImage();

        @Accessor("mListener")
        ImageReader.OnImageAvailableListener getListener();

        @Accessor("mListenerExecutor")
        Executor getListenerExecutor();
    }
}
