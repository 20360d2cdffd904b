/*
 * Starts the system camera so that it writes a photo into a freshly created file in the public
 * Pictures directory. It also asks the media scanner to index an image file so that the file
 * appears in galleries. dispatchTakePictureIntent relies on createImageFile, and the camera result
 * comes back to the fragment under ChatFragment.CAMERA_KEY.
 */
package com.ixveria.dordetor.messaging;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.dordetor.library.util.Utils;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageHelper {
    /**
     * Returns the file the camera was told to write to, or null when no camera app resolves the
     * intent or the file could not be created; in both cases no activity is started.
     */
    public static File dispatchTakePictureIntent(Fragment fragment) {
        // Ensure that there's a camera activity to handle the intent
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
// Create a file to save the image
        File photoFile = null;
        if (takePictureIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {

            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Crouton.makeText(fragment.getActivity(), "Can't create a file to save the new image.", Style.ALERT).show();
                Utils.printException(ex);
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // EXTRA_OUTPUT asks the camera app to write the full image into photoFile rather
                // than returning it in the result intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
                fragment.startActivityForResult(takePictureIntent, ChatFragment.CAMERA_KEY);
            }
        }

        return photoFile;
    }

    /**
     * The name prefix is "JPEG_" plus a timestamp to the second and an underscore. createTempFile
     * then appends its own unique digits and ".jpg", so two photos taken in the same second still
     * get distinct files.
     */
    public static File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        return File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)      /* directory */
        );
    }

    public static void galleryAddPic(Activity activity, String pathToFile) {
        try {
            // Any failure while building or sending the scan broadcast is only logged, and the
            // method returns normally.
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File f = new File(pathToFile);
            Uri contentUri = Uri.fromFile(f);
            mediaScanIntent.setData(contentUri);
            activity.sendBroadcast(mediaScanIntent);
        } catch (Exception e) {
            Utils.printException(e);
        }
    }
}
