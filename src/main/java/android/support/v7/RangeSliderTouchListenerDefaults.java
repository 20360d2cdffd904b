/*
 * Forwards touch start and stop events to a RangeSlider listener after casting the untyped slider
 * argument.
 */
package android.support.v7;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderTouchListenerDefaults {

  /**
   * Each throws ClassCastException unless slider is a
   * RangeSlider.
   */
  public static void onStartTrackingTouch(RangeSlider.OnSliderTouchListener listener, Object slider) {
    // A null slider passes the cast and reaches the listener as null.
    listener.onStartTrackingTouch((RangeSlider) slider);
  }

  public static void onStopTrackingTouch(RangeSlider.OnSliderTouchListener listener, Object slider) {
    listener.onStopTrackingTouch((RangeSlider) slider);
  }
}
