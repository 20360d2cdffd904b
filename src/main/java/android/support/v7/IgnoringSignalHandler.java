/*
 * Signal handler whose handle method does nothing with the signal it receives.
 */
package android.support.v7;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class IgnoringSignalHandler implements SignalHandler {
    @Override // sun.misc.SignalHandler
    public final void handle(Signal signal) {
    }
}
