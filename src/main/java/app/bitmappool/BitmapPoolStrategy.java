/*
 * Contract to add, test for and remove a bitmap in a backing store.
 */
package app.bitmappool;

import android.graphics.Bitmap;

public interface BitmapPoolStrategy{
  void put(Bitmap bitmap, boolean isDecode);

  boolean contains(Bitmap bitmap);

  void remove(Bitmap bitmap);
}
