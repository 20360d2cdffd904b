/*
 * Forwards a value change to the listener after casting the untyped slider to RangeSlider, so any
 * other non-null type throws ClassCastException.
 */
package android.support.v7;

import com.google.android.material.slider.RangeSlider;

public abstract class RangeSliderChangeListenerDefaults {

  public static void onValueChange(
      RangeSlider.OnChangeListener listener, Object slider, float value, boolean fromUser) {
    listener.onValueChange((RangeSlider) slider, value, fromUser);
  }
}
