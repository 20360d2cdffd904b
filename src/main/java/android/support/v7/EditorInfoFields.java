/*
 * Stores the given array, as passed, in the EditorInfo's contentMimeTypes field.
 */
package android.support.v7;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoFields {
  public static void setContentMimeTypes(EditorInfo editorInfo, String[] contentMimeTypes) {
    editorInfo.contentMimeTypes = contentMimeTypes;
  }
}
