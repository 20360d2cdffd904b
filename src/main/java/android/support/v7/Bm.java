package android.support.v7;

import androidx.transition.Transition;

public abstract class Bm {

  /**
   * Always calls onTransitionEnd; transitionIsStart is not read.
   */
  public static void a(
      Transition.TransitionListener listener, Transition transition, boolean transitionIsStart) {
    listener.onTransitionEnd(transition);
  }

  /**
   * Always calls onTransitionStart; transitionIsStart is not read.
   */
  public static void b(
      Transition.TransitionListener listener, Transition transition, boolean transitionIsStart) {
    listener.onTransitionStart(transition);
  }
}
