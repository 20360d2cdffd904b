/*
 * Returns a new ShortcutInfo.Builder for the given context and shortcut id on each call.
 */
package android.support.v7;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public abstract class ShortcutInfoBuilderFactory {
  public static ShortcutInfo.Builder create(Context context, String id) {
    return new ShortcutInfo.Builder(context, id);
  }
}
