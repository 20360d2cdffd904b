/*
 * Loads an image from a URL into an ImageView on a background thread, scaled down to about the
 * view's size. downloadfile stores the target view, then starts a DownloadImageTask that captures
 * it; the task decodes the image bounds first, picks a sample size from them, rewinds the stream,
 * decodes the pixels, and sets the bitmap on the UI thread.
 */
package com.dordetor.library.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class ImageDownload {

	ImageView imageView;
	/**
	 * The target view is held in a field, and each task keeps the view that was set when it
	 * was created, so each download is written to its own view.
	 */
	public void downloadfile(String imageUrl, ImageView img) {
		imageView = img;
		DownloadImageTask downloadTask = new DownloadImageTask();
		try {
			downloadTask.execute(imageUrl);
			Utils.logOnlyInDevelopment("ImageDownload", "Img URL : "+imageUrl);
		} catch (NullPointerException e) {
			Utils.printException(e);
		} catch (Exception e) {
			Utils.printException(e);
		}
	}

	private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
		private final ImageView imageView = ImageDownload.this.imageView;
		@Override
		protected Bitmap doInBackground(String... urls) {
			Bitmap bitmap = null;
			for (String url : urls) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// The first decode only fills outWidth and outHeight and returns no bitmap, so the
				// whole image is never held at full size.
				options.inJustDecodeBounds = true;
				InputStream inputStream = null;
				URL parsedUrl;
				try {
					Utils.logOnlyInDevelopment("ImageDownload", "Do In background");
					parsedUrl = new URL(url);
					URLConnection con = parsedUrl.openConnection();
					con.connect();
					inputStream = new BufferedInputStream(con.getInputStream());
					// The mark covers the whole stream, so reset can rewind to the first byte
					// after the bounds pass, at the cost of buffering every byte read.
					inputStream.mark(Integer.MAX_VALUE);
					BitmapFactory.decodeStream(inputStream, null, options);
					options.inSampleSize = LargeImageLoader.calculateInSampleSize(options,
							imageView.getWidth(), imageView.getHeight());

					// BufferedInputStream always supports mark, so this branch always runs.
					if (inputStream.markSupported()) {
						Utils.logOnlyInDevelopment("ImageDownload", "Supported");
						inputStream.reset();
					}

					// decode the actual pixels this time, not just the bounds
					options.inJustDecodeBounds = false;
					bitmap = BitmapFactory.decodeStream(inputStream, null, options);
					inputStream.close();
				} catch (MalformedURLException e) {
					Utils.printException(e);
				} catch (IOException e) {
					Utils.printException(e);
				} finally {
					if (inputStream != null) {
						try {
							inputStream.close();
						} catch (IOException e) {
							Utils.printException(e);
						}
					}
				}
			}
			// Across several URLs, only the last bitmap that decoded is returned; a failed URL
			// keeps whatever was decoded before it.
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			Utils.logOnlyInDevelopment("ImageDownload", "onPostExecute");
			// On failure the view keeps its current image.
			if(result != null)
			{
				Utils.logOnlyInDevelopment("ImageDownload", "Result ! Null");
				imageView.setImageBitmap(result);
			}
		}
	}

}
