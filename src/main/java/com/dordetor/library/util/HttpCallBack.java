/*
 * Receives an HTTP response body with its originating request code.
 */
package com.dordetor.library.util;

public interface HttpCallBack {
	public void onReceiveHttpCallBack(String response, int requestCode);
}
