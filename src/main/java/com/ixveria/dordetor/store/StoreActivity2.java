package com.ixveria.dordetor.store;

import android.app.Activity;
import android.os.Bundle;

/**
 * Plain platform activity that does nothing beyond the default onCreate.
 */
public class StoreActivity2 extends Activity {
 @Override
 protected void onCreate(final Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
 }
}
