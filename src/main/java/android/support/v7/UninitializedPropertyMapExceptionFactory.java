/*
 * Creates a new InspectionCompanion.UninitializedPropertyMapException and returns it without
 * throwing.
 */
package android.support.v7;

import android.view.inspector.InspectionCompanion;

public abstract class UninitializedPropertyMapExceptionFactory {
    public static InspectionCompanion.UninitializedPropertyMapException create() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }
}
