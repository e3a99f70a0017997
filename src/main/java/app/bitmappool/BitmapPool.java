/*
 * Contract for storing bitmaps and taking them back by width, height and config, with size
 * trimming.
 */
package app.bitmappool;

import android.graphics.Bitmap;

public interface BitmapPool{

  void put(Bitmap bitmap);

  Bitmap get(int width, int height, Bitmap.Config config);

  Bitmap getDirty(int width, int height, Bitmap.Config config);

  void trimToSize(int size);
}
