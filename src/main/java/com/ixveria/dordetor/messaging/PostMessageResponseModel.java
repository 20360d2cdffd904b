/*
 * Holds the thread id, error code and error type read from a post-message reply, as
 * package-private fields.
 */
package com.ixveria.dordetor.messaging;

public class PostMessageResponseModel {
    public PostMessageResponseModel(String threadId, String errorCode, String errorType) {
        this.threadId = threadId;
        this.errorCode = errorCode;
        this.errorType = errorType;
    }

    String threadId;
    String errorCode;
    String errorType;
}
