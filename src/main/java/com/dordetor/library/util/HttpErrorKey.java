/*
 * Builds error responses for failed HTTP requests, either as an XML property list carrying a
 * message or as a JSON object carrying a response code.
 */
package com.dordetor.library.util;

public class HttpErrorKey {
	
	public static final String timeoutKey = "timeout";
	public static final String connectKey = "connection";
	
	
	/**
	 * Only timeoutKey changes the message; connectKey and any other value keep the default
	 * connection message, and a null errorType throws NullPointerException.
	 */
	public static String getErrorResponse(String errorType) {
		String returnStr = "";
		String message = "Problem connecting to server. Please check network connection.";
		
		if(errorType.equals(HttpErrorKey.timeoutKey)) {
			message = "Connection timed out - please try again.";
		}
			
			
		// The message is placed in a dict inside the array stored under the Error key of the root
		// dict.
		returnStr += "<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>";
		returnStr += "<!DOCTYPE plist PUBLIC \"-//Apple//DTD PLIST 1.0//EN\" \"http://www.apple.com/DTDs/PropertyList-1.0.dtd\">";
		returnStr += "<plist version=\"1.0\">";
		returnStr += "<dict>";
		returnStr += "<key>Error</key>";
		returnStr += "<array>";
		returnStr += "<dict>";
		returnStr += "<key>Message</key>";
		returnStr += "<string>" + message + "</string>";
		returnStr += "</dict>";
		returnStr += "</array>";
		returnStr += "</dict>";
		returnStr += "</plist>";
		
		return returnStr;
	}

	/**
	 * For responseCode 504 this returns {"response_code":504}.
	 */
	public static String getErrorResponseJSON(int responseCode) {
		String returnStr = "";
		returnStr += "{\"response_code\":"+responseCode+"}";
		return returnStr;
	}
}
