package android.support.v7;

import androidx.constraintlayout.core.motion.utils.TypedValues;

public abstract class MotionSceneTypedValues {
    static {
        String s = TypedValues.MotionScene.NAME;
    }

    // Maps a motion scene attribute name to its id, or -1 if unknown.
    public static int getId(String keyName) {
        // The match is exact and case-sensitive; a null keyName throws NullPointerException.
        switch (keyName) {
            case "defaultDuration":
                return TypedValues.MotionScene.TYPE_DEFAULT_DURATION;
            case "layoutDuringTransition":
                return TypedValues.MotionScene.TYPE_LAYOUT_DURING_TRANSITION;
            default:
                return -1;
        }
    }

    /**
     * Takes ids from getId: getType(600) is 2, getType(601) is 1, and any other value, including -1,
     * gives -1.
     */
    public static int getType(int value) {
        switch (value) {
            case TypedValues.MotionScene.TYPE_DEFAULT_DURATION:
                return TypedValues.INT_MASK;
            case TypedValues.MotionScene.TYPE_LAYOUT_DURING_TRANSITION:
                return TypedValues.BOOLEAN_MASK;
            default:
                return -1;
        }
    }
}
