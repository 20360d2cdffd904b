/*
 * Forwards a value change to the listener after casting the untyped slider to Slider, so other
 * non-null types throw ClassCastException.
 */
package android.support.v7;

import com.google.android.material.slider.Slider;

public abstract class SliderChangeListenerDefaults {

  public static void onValueChange(
      Slider.OnChangeListener listener, Object slider, float value, boolean fromUser) {
    listener.onValueChange((Slider) slider, value, fromUser);
  }
}
