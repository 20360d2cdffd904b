/*
 * Builds an AccessibilityNodeInfo.TouchDelegateInfo from the given map, which is passed to the
 * constructor as a raw type.
 */
package android.support.v7;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Map;

public abstract class TouchDelegateInfoFactory {
    public static AccessibilityNodeInfo.TouchDelegateInfo create(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }
}
