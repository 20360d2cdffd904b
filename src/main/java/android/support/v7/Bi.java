package android.support.v7;

import com.google.android.material.slider.RangeSlider;

public abstract class Bi {

  /**
   * a reports touch start, b touch stop; each throws ClassCastException unless slider is a
   * RangeSlider.
   */
  public static void a(RangeSlider.OnSliderTouchListener listener, Object slider) {
    listener.onStartTrackingTouch((RangeSlider) slider);
  }

  public static void b(RangeSlider.OnSliderTouchListener listener, Object slider) {
    listener.onStopTrackingTouch((RangeSlider) slider);
  }
}
