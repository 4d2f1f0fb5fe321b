/* Stand-in for the openmobilemaps map SDK (not served by any registry here): the members this app calls, no renderer. */
package io.openmobilemaps.mapscore.graphics;

import android.graphics.Bitmap;

public class BitmapTextureHolder {
    private final Bitmap bitmap;

    public BitmapTextureHolder(Bitmap bitmap) { this.bitmap = bitmap; }

    public Bitmap getBitmap() { return bitmap; }
}
