/*
 * Keeps one process-wide front and back bitmap in an eagerly created single instance, so one
 * screen can store them and another can read them. Each recycle method frees its bitmap and clears
 * the slot, after which the matching getter returns null.
 */
package com.netease.plugintrade.util;

import android.graphics.Bitmap;

public class BitmapHolder {

  private static BitmapHolder instance = new BitmapHolder();

  public static BitmapHolder getInstance() {
    return instance;
  }

  private Bitmap backBitmap;

  private Bitmap frontBitmap;

  private BitmapHolder() {
  }

  public void setBackBitmap(Bitmap backBitmap) {
    this.backBitmap = backBitmap;
  }

  public Bitmap getBackBitmap() {
    return backBitmap;
  }

  public void setFrontBitmap(Bitmap frontBitmap) {
    this.frontBitmap = frontBitmap;
  }

  public void recycleBackBitmap() {
    // Setting the slot to null after recycling stops a second call from recycling again and keeps
    // readers from getting a recycled bitmap.
    if (backBitmap != null) {
      backBitmap.recycle();
      backBitmap = null;
    }
  }

  public Bitmap getFrontBitmap() {
    return frontBitmap;
  }

  public void recycleFrontBitmap() {
    if (frontBitmap != null) {
      frontBitmap.recycle();
      frontBitmap = null;
    }
  }

}
