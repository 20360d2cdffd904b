/*
 * Passes transition start and end events on to the listener's one-argument callbacks. Both methods
 * ignore the transitionIsStart flag.
 */
package android.support.v7;

import androidx.transition.Transition;

public abstract class TransitionListenerDefaults {

  public static void onTransitionEnd(
      Transition.TransitionListener listener, Transition transition, boolean transitionIsStart) {
    listener.onTransitionEnd(transition);
  }

  public static void onTransitionStart(
      Transition.TransitionListener listener, Transition transition, boolean transitionIsStart) {
    listener.onTransitionStart(transition);
  }
}
