/*
 * Binds the core collect-point map screen into this package and adds nothing beyond the inherited
 * onCreate.
 */
package com.ixveria.dordetor.shoppingcart;

import android.os.Bundle;

public class CollectCoGoogleMapActivity extends
  com.dordetor.core.shoppingcart.CollectCoGoogleMapActivity {
 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
 }
}
