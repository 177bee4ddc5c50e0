// Stands in for the phone's MediaStore picture reading under Robolectric (a device):
// MediaStore.Images.Media.getBitmap decodes the picture from the content resolver's stream, as the
// platform does, where Robolectric's own shadow gives a blank 100x100 bitmap. Registered for every
// run in robolectric.properties.
package gccdevice;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import java.io.IOException;
import java.io.InputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaStore.Images.Media.class)
public class MediaStoreDecoding {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
