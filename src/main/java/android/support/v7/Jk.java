package android.support.v7;

import com.google.android.material.slider.Slider;

public abstract class Jk {

  /**
   * a reports touch start, b touch stop; each throws ClassCastException unless slider is a Slider.
   */
  public static void a(Slider.OnSliderTouchListener listener, Object slider) {
    listener.onStartTrackingTouch((Slider) slider);
  }

  public static void b(Slider.OnSliderTouchListener listener, Object slider) {
    listener.onStopTrackingTouch((Slider) slider);
  }
}
