package android.support.v7;

import androidx.constraintlayout.core.motion.utils.TypedValues;

public abstract class Hm {
    static {
        String s = TypedValues.MotionScene.NAME;
    }

    // Maps a motion scene attribute name to its id, or -1 if unknown.
    public static int a(String keyName) {
        // The match is exact and case-sensitive; a null keyName throws NullPointerException.
        switch (keyName) {
            case "defaultDuration":
                return 600;
            case "layoutDuringTransition":
                return 601;
            default:
                return -1;
        }
    }

    /**
     * Takes ids from a: b(600) is 2, b(601) is 1, and any other value, including -1, gives -1.
     */
    public static int b(int value) {
        switch (value) {
            case 600:
                return 2;
            case 601:
                return 1;
            default:
                return -1;
        }
    }
}
