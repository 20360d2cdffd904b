/*
 * Decodes images at reduced size in two passes: a bounds-only decode gives the dimensions,
 * calculateInSampleSize turns them into a sample size, and a second decode produces the bitmap.
 * File images are also rotated according to their EXIF orientation. loadImage decodes on the
 * caller's thread. loadImageFromURL downloads on a new thread and posts the bitmap back to the
 * view. Both use the view's current width and height as the target.
 */
package com.dordetor.library.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Handles large image loading and decoding.
 *
 */

public class LargeImageLoader {

    /**
     * Rounds each dimension's ratio to the target and keeps the smaller one, so neither side
     * shrinks too far. For 4000x3000 to 1000x1000, round(3.0)=3 and round(4.0)=4 give 3. For
     * 300x500 to 1000x400, round(0.3)=0 gives 0.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            int halfHeight = Math.round((float)height / (float)reqHeight);
            int halfWidth = Math.round((float)width / (float)reqWidth);

            inSampleSize =  (halfHeight < halfWidth) ? halfHeight : halfWidth;
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmapFromResource(String imagePath, int reqWidth, int reqHeight) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With bounds only, decodeFile fills outWidth/outHeight without allocating pixels;
        // calculateInSampleSize depends on these.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        // Keeps the sampled size from being further scaled by density.
        options.inScaled = false;

        Bitmap rotatedBitmap = null;

        try {
            ExifInterface ei = new ExifInterface(imagePath);
            // EXIF orientation values 6, 3 and 8 map to clockwise turns of 90, 180 and 270
            // degrees; any other value leaves the image unrotated.
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            int rotationAmount = 0;
            if(orientation==6){
                //this is the rotation to correct image
                rotationAmount=90;
            }else if ( orientation == 3) {
                rotationAmount=180;
            } else if(orientation == 8){
                rotationAmount=270;
            } else{
                rotationAmount=0;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(rotationAmount);

            rotatedBitmap = BitmapFactory.decodeFile(imagePath, options);
            // Copies the decoded bitmap through the rotation matrix with filtering; with a
            // rotation of 0 the matrix is identity.
            rotatedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), matrix, true);

            return rotatedBitmap;
        } catch (IOException e) {
            Utils.printException(e);
        } catch (Exception e) {
            // fall back to the unrotated bitmap, if any
        }
        // Null if the EXIF read or decode failed. The unrotated bitmap if only the rotated copy
        // failed.
        return rotatedBitmap;
    }

    /**
     * Needs two downloads because the first stream is consumed by the bounds-only decode. Any URL
     * or I/O failure yields null.
     */
    public Bitmap decodeSampledBitmapFromURL(String imagePath, int reqWidth, int reqHeight) {

        Bitmap bmp = null ;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        URL url = null;

        try {
            url = new URL(imagePath);
            URLConnection conn = url.openConnection();

            conn.connect();
            InputStream in = conn.getInputStream();
            BitmapFactory.decodeStream(in, null, options);
            in.close();

            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

            options.inJustDecodeBounds = false;
            // the first stream is closed, so fetch the image again for the real decode
            conn = url.openConnection();
            in = conn.getInputStream();
            bmp = BitmapFactory.decodeStream(in, null, options);
            in.close();
        } catch (MalformedURLException e) {
            Utils.printException(e);
        } catch (IOException e) {
            Utils.printException(e);
        }
        return bmp;
    }

    /**
     * Only dimensions and MIME type are filled in; no bitmap is kept.
     */
    public BitmapFactory.Options readImageFile(String imagePath) {
        /* Decode image size */
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);

        return options;
    }

    public void loadImage(String imagePath, ImageView imageView) {
        Bitmap bmImg = decodeSampledBitmapFromResource(imagePath, imageView.getWidth(), imageView.getHeight());
        imageView.setImageBitmap(bmImg);
    }

    /**
     * The decode runs off the UI thread; imageView.post hands the result back to the view's thread
     * for setImageBitmap.
     */
    public void loadImageFromURL(final String imagePath, final ImageView imageView) {
        new Thread(new Runnable() {
            public void run() {
                final Bitmap bmImg = decodeSampledBitmapFromURL(imagePath, imageView.getWidth(), imageView.getHeight());
                imageView.post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(bmImg);
                    }
                });
            }
        }).start();
    }

    /**
     * The activity argument is not stored.
     */
    public LargeImageLoader(Activity activity) {
    }
}
