/*
 * Casts the untyped slider argument and forwards touch start or stop to a Slider listener.
 */
package android.support.v7;

import com.google.android.material.slider.Slider;

public abstract class SliderTouchListenerDefaults {

  /**
   * Each throws ClassCastException unless slider is a Slider.
   */
  public static void onStartTrackingTouch(Slider.OnSliderTouchListener listener, Object slider) {
    listener.onStartTrackingTouch((Slider) slider);
  }

  public static void onStopTrackingTouch(Slider.OnSliderTouchListener listener, Object slider) {
    // Casting null succeeds, so a null slider reaches the listener unchanged.
    listener.onStopTrackingTouch((Slider) slider);
  }
}
