package com.dordetor.library.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Starts the system speech recogniser. The spoken text comes back in onActivityResult under
 * REQUEST_CODE, as the RecognizerIntent.EXTRA_RESULTS list, best match first.
 */
public class SpeechHelper {

    /** The request code of the recogniser result; SearchFragment checks for it. */
    public static final int REQUEST_CODE = 4325;

    /** Starts the recogniser for the activity, which receives the result. */
    public static void run(Activity activity) {
        try {
            activity.startActivityForResult(createIntent(), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            showNotSupported(activity);
        }
    }

    /** Starts the recogniser for the fragment, which receives the result. */
    @SuppressWarnings("deprecation")
    public static void run(Activity activity, Fragment fragment) {
        try {
            fragment.startActivityForResult(createIntent(), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            showNotSupported(activity);
        }
    }

    private static Intent createIntent() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        return intent;
    }

    private static void showNotSupported(Activity activity) {
        Toast.makeText(activity, "Speech recognition is not available on this device",
                Toast.LENGTH_SHORT).show();
    }
}
