package com.dordetor.core.chat;

/**
 * Type of ChatActivity's sharedPreference field. The chat screen keeps no settings of its own, so
 * nothing is stored through it.
 */
public class SharedPreference {
}
