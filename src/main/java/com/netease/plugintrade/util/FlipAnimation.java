/*
 * Rotates a view about the vertical axis through a given centre over 300 ms, pushing it away from
 * the viewer at mid-flip. Each frame's interpolated time is also passed to an optional listener.
 * initialize creates the Camera that applyTransformation uses, so it has to run first.
 */
package com.netease.plugintrade.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {

  private final float centerX;
  private final float centerY;
  private final boolean reverse;
  private final View view;
  private FlipListener listener;
  private Camera camera;

  public FlipAnimation(float centerX, float centerY, boolean reverse, View view) {
    this.centerX = centerX;
    this.centerY = centerY;
    this.reverse = reverse;
    this.view = view;
    setDuration(300);
  }

  public void setListener(FlipListener listener) {
    this.listener = listener;
  }

  @Override
  protected void applyTransformation(float interpolatedTime, Transformation t) {
    if (null != listener) {
      listener.interpolatedTime(view, interpolatedTime);
    }
    float fromDegrees;
    float toDegrees;

    // When reverse is set the angle sweeps from 0 to 180 degrees; otherwise it sweeps from 360
    // down to 180.
    if (reverse) {
      fromDegrees = 0;
      toDegrees = 180;
    } else {
      if (!reverse) {
        fromDegrees = 360;
        toDegrees = 180;
      } else {
        fromDegrees = 0;
        toDegrees = 0;
      }
    }

    float rotateY = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
    // Past halfway, 180 is subtracted so the angle stays within 90 degrees of facing the viewer.
    // For example, reverse at t=0.75 gives 135, which becomes -45.
    if (interpolatedTime > 0.5f) {
      rotateY -= 180;
    }

    float zStartFactor = 0.5f;
    float zEndFactor = 0.5f;
    float totalDepth = 310.0f;
    // Depth peaks at the midpoint of the flip and is zero at both ends
    float zFactor = zStartFactor - Math.abs(interpolatedTime - zEndFactor);
    // With a depth of 310, t=0.25 gives zFactor 0.25 and a push of 77.5. The push peaks at 155
    // when t=0.5.
    float translateZ = zFactor * totalDepth;

    Matrix matrix = t.getMatrix();
    camera.save();
    camera.translate(0.0f, 0.0f, translateZ);
    camera.rotateY(rotateY);
    camera.getMatrix(matrix);
    camera.restore();

    // The pre- and post-translation move the rotation pivot from the view's origin to (centerX,
    // centerY).
    matrix.preTranslate(-centerX, -centerY);
    matrix.postTranslate(centerX, centerY);
  }

  @Override
  public void initialize(int width, int height, int parentWidth, int parentHeight) {
    super.initialize(width, height, parentWidth, parentHeight);
    camera = new Camera();
  }

  public interface FlipListener {

    void interpolatedTime(View view, float interpolatedTime);

  }
}
