package android.support.v7;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

public abstract class j0 {
    /**
     * Hands map straight to the platform constructor, which does any checking.
     */
    public static AccessibilityNodeInfo.TouchDelegateInfo a(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }
}
