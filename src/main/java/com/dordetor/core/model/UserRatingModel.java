/*
 * Reads a feedback score and a positive-feedback percentage from a map of public user info into
 * two string fields.
 */
package com.dordetor.core.model;

import java.util.HashMap;

public class UserRatingModel extends BaseModel {

    private static final String SCORE = "FeedbackScore";

    private static final String POSITIVE = "Positive Feedback";

    String feedbackScore;
    String positiveFeedback;

    public UserRatingModel(HashMap<?, ?> publicUserInfo) {

        // These locals shadow the fields; the values reach the fields only through
        // userRatingModel. A value that is not a String throws ClassCastException.
        String feedbackScore = (String) publicUserInfo
                .get(SCORE);
        String positiveFeedback = (String) publicUserInfo
                .get(POSITIVE);
        // Appends a percent sign, e.g. "98.5" becomes "98.5%"; a missing key gives "null%".
        positiveFeedback += "%";
        userRatingModel(feedbackScore, positiveFeedback);
    }

    public String getFeedbackScore() {
        return feedbackScore;
    }

    public String getPositiveFeedback() {
        return positiveFeedback;
    }

    public void setFeedbackScore(String feedbackScore) {
        this.feedbackScore = feedbackScore;
    }

    public void setPositiveFeedback(String positiveFeedback) {
        this.positiveFeedback = positiveFeedback;
    }

    @Override
    public String toString() {
        return (new StringBuilder())
                .append("{UserRatingModel: {feedbackScore:")
                .append(feedbackScore).append(", positiveFeedback:")
                .append(positiveFeedback).append("}}").toString();
    }

    void userRatingModel(String FeedbackScore, String PositiveFeedback) {
        feedbackScore = FeedbackScore;
        positiveFeedback = PositiveFeedback;
    }

}
