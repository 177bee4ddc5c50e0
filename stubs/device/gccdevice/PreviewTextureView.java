// Stands in for the phone's display under Robolectric (a device): a TextureView gets its
// SurfaceTexture once it is attached and laid out, as a phone's first hardware draw gives it, and
// its listener hears onSurfaceTextureAvailable. Robolectric draws no hardware layers, so without
// this the surface never comes. Registered for every run in robolectric.properties.
package gccdevice;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.SurfaceTexture;
import android.view.TextureView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(TextureView.class)
public class PreviewTextureView extends ShadowTextureView {
    @RealObject private TextureView view;

    @Implementation
    protected void onAttachedToWindow() {
        reflector(TextureViewReflector.class, view).onAttachedToWindow();
        view.post(this::makeSurface);
    }

    @Implementation
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        reflector(TextureViewReflector.class, view).onSizeChanged(width, height, oldWidth, oldHeight);
        view.post(this::makeSurface);
    }

    /** After layout, as the display would at the first frame: the texture, once. */
    private void makeSurface() {
        TextureViewReflector r = reflector(TextureViewReflector.class, view);
        int width = view.getWidth();
        int height = view.getHeight();
        if (r.getSurface() != null || !view.isAttachedToWindow() || width == 0 || height == 0) return;
        SurfaceTexture texture = new SurfaceTexture(false);
        texture.setDefaultBufferSize(width, height);
        r.setSurface(texture);
        TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
        if (listener != null) listener.onSurfaceTextureAvailable(texture, width, height);
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        void onAttachedToWindow();

        @Direct
        void onSizeChanged(int width, int height, int oldWidth, int oldHeight);

        @Accessor("mSurface")
        SurfaceTexture getSurface();

        @Accessor("mSurface")
        void setSurface(SurfaceTexture surface);
    }
}
