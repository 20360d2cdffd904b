package com.dordetor.library.common;

/**
 * State of an Activity/Fragment
 */
public class ActivityStates {
    public enum States {RUNNING, IN_BACKGROUND, FINISHED}
}
