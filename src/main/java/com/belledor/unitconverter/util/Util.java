package com.belledor.unitconverter.util;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Common helper methods.
 * 
 */
public final class Util {

	/**
	 * Not instantiable; every member is static.
	 */
	private Util() {
	}

	/**
	 * Holds the result of the last isConnected call and is overwritten on each call.
	 */
	private static NetworkInfo networkInfo;

	/**
	 * Copies input stream to output stream
	 * 
	 * @param is
	 *            InputStream
	 * @param os
	 *            OutputStream
	 * @throws IOException
	 */
	public static void copyStream(InputStream is, OutputStream os) throws IOException {
		// Copies in 1 KB chunks until read returns -1. Neither stream is closed here; the caller
		// owns both.
		try {
			byte[] buffer = new byte[1024];
			int length;
			while ((length = is.read(buffer, 0, buffer.length)) != -1) {
				os.write(buffer, 0, length);
			}
		} catch (IOException ioe) {
			Log.e("Util.java", ioe.getMessage());
			throw ioe;
		}
	}

	/**
	 * Removes every tab and line feed. Carriage returns are left in place.
	 */
	public static String stripTabsAndNewLines(String s){
		s = s.replaceAll("\\t", "");
		s = s.replaceAll("\\n", "");

		return s;
	}

	/**
	 * Returns a value from min to min + max - 1, so max is the number of possible values. For
	 * example, (5, 10) gives 5 to 14. max must be positive or nextInt throws
	 * IllegalArgumentException.
	 */
	public static int getRandom(int min, int max){
		Random r = new Random();
		return min + r.nextInt(max);

	}

	// Pseudo-random number derived from the current time
	public static int getTimeBasedRandom(int a, int b){
		long currentTime=System.currentTimeMillis();
		// The result is a + (time mod (a - b + 1)), and a negative result has its sign flipped.
		// With a=10 and b=1 this gives 10 to 19. When a - b + 1 is 0, this line throws
		// ArithmeticException.
		int random = (int)(currentTime % (a - b + 1) + a);


		if (random < 0) {
			random = random * -1 ;
		}

		return random;
	}

	/*
	 * Decode file from sdcard and check size based on width and height while
	 * decoding
	 */
	public static Bitmap decodeBitmapFromFileSystem(String filepath, int reqWidth, int reqHeight) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the image size and allocates no pixels, so inSampleSize can be
		// chosen before the full decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filepath, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filepath, options);

	}

	/*
	 * Decode file from assets and check size based on width and height while
	 * decoding
	 */
	public static Bitmap decodeBitmapFromAssets(final Context context, final String filepath,
			final int reqWidth, final int reqHeight) throws IOException {

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		// calculate image size based on opened stream
		try (InputStream stream = context.getAssets().open(filepath)) {
			BitmapFactory.decodeStream(stream, null, options);
		}

		// The first stream was consumed by the size pass, so the decode below opens the asset
		// again.
		options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		// after the above figure out the image size and scaling start to load
		// image

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;

		Log.e("SCALING FACTOR", filepath + "...." + options.inSampleSize + reqHeight + "--" + reqWidth);

		try (InputStream stream = context.getAssets().open(filepath)) {
			return BitmapFactory.decodeStream(stream, null, options);
		}

	}

	/**
	 * Example: a 4000x3000 image with a 800x600 request is wider than tall, so the result is
	 * round(3000/600) = 5. Because of rounding, a 1000x800 image with a 900x900 request gets
	 * round(800/900) = 1, which means no scaling.
	 */
	private static int calculateInSampleSize(final BitmapFactory.Options options, final int reqWidth,
			final int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {
			// Whichever is smallest will give max image in the provided
			// dimensions
			if (width > height) {
				inSampleSize = Math.round((float) height / (float) reqHeight);
			} else {
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}

		}
		return inSampleSize;
	}
	
	/**
	 * Joins string into one
	 * 
	 * @param part1
	 *            First part
	 * @param part2
	 *            Second part
	 * @return String
	 */
	public static String joinString(String part1, String part2) {
		// Throws NullPointerException if part1 is null or part2 is null.
		return part1.concat(part2);
	}

	/**
	 * Parses a string to an int
	 * 
	 * @param s
	 *            String to parse
	 * @return The parsed value
	 * @throws NumberFormatException
	 */
	public static int toInt(String s) throws NumberFormatException {
		// Logs the failure and rethrows it, so callers still have to handle NumberFormatException.
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException nfe) {
			Log.e(Util.class.getName(), nfe.getLocalizedMessage());
			throw nfe;
		}
	}

	/**
	 * Capitalizes the string
	 * 
	 * @param s
	 *            String to capitalize
	 * @return The capitalized string
	 */
	public static String capitalizeString(String s) {
		// Locale.US keeps upper-casing independent of the device language. An empty string throws
		// StringIndexOutOfBoundsException.
		return s.substring(0, 1).toUpperCase(Locale.US) + s.substring(1);
	}

	/**
	 * Shorten the string to the specified amount of characters to display and
	 * add "..."
	 * 
	 * @param s
	 *            The string
	 * @param amount
	 *            Amount of character to show
	 * @return The string with a maximum length. If the provided string.length()
	 *         is less then amount then the string is left intact.
	 */
	public static String limitString(String s, int amount) {
		// The result can be up to amount + 3 characters long; for example, ("abcdef", 3) gives
		// "abc...". A negative amount makes setLength throw.
		StringBuilder ss = new StringBuilder(s);
		if (ss.length() > amount) {
			ss.setLength(amount);
			ss.append("...");
		}
		return ss.toString();
	}

	/**
	 * Returns true if we are connected to some network (mobile and/or wifi
	 * 
	 * @param ctx
	 * @return True if we are connected to one or many networks, else false.
	 */
	public static boolean isConnected(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null result means there is no active network, and this method then returns false.
		networkInfo = cm.getActiveNetworkInfo();
		return (networkInfo != null && networkInfo.isConnected());
	}

	/**
	 * Strip html tags
	 * 
	 * @param html
	 *            String containing html tags
	 * @return String without html tags
	 */
	public static String stripHtmlTags(String html) {
		// The non-greedy match removes each tag separately, so the text between tags is kept.
		// Entities such as &amp; are not decoded.
		return html.replaceAll("\\<.*?\\>", "");
	}

	public static String asString(Address a) {
		StringBuffer sb = new StringBuffer("");
		// getMaxAddressLineIndex is -1 when the address has no lines, so the loop does not run and
		// "" is returned.
		int maxLines = a.getMaxAddressLineIndex() + 1;
		for (int i = 0; i < maxLines; i++) {
			sb.append(a.getAddressLine(i));
			if (i != maxLines - 1) {
				sb.append(", ");
			}
		}
		return sb.toString();
	}

	public static void closeAsyncTask(AsyncTask<?, ?, ?> asyncTask) {
		// cancel(true) also interrupts the task's thread if it is running.
		if (asyncTask != null && (asyncTask.getStatus() != AsyncTask.Status.FINISHED)) {
			asyncTask.cancel(true);
		}
	}

	public static String locationToString(Location l) {
		// Locale.US forces '.' as the decimal separator whatever the device locale. The output
		// starts with a space.
		return String.format(Locale.US, " lat: %f long: %f", l.getLatitude(), l.getLongitude());
	}

	/**
	 * Load an image from web
	 * 
	 * @param url
	 *            Image URL
	 * @return Drawable
	 * @throws MalformedURLException
	 * @throws IOException
	 */
	public static Drawable loadImageFromWebOperations(String url) throws MalformedURLException,
			IOException {
		InputStream is = (InputStream) new URL(url).getContent();
		Drawable d = null;
		if (is != null) {
			try {
				d = Drawable.createFromStream(is, "image");
			} finally {
				is.close();
			}
		}
		return d;
	}

	/**
	 * Share html content as plain text
	 * 
	 * @param ctx
	 *            context
	 * @param address
	 *            recipient, not used
	 * @param subject
	 *            subject
	 * @param body
	 *            body to send in html format
	 * @throws ActivityNotFoundException
	 */
	public static void sendHtmlInemail(Context ctx, String address, String subject, String body)
			throws ActivityNotFoundException {
		Intent intent = new Intent(Intent.ACTION_SEND);
		// Needed so the chooser can be started from a context that is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		// Html.fromHtml turns the markup into plain text, matching the text/plain type. The
		// address argument is never used.
		intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(body).toString());
		ctx.startActivity(Intent.createChooser(intent, "Choose an application to share"));
	}

	/**
	 * Creates a dialog with a single button
	 * 
	 * @param ctx
	 * @param title
	 *            pass in empty string "" if no title wanted
	 * @param body
	 * @param strBtn
	 *            "OK"
	 */

	public static AlertDialog showSingleButtonAlertDialog(Context ctx, String title, String body,
			String strBtn) {

		AlertDialog.Builder builder = Util.createSimpleAlertDialog(ctx, title, body);
		if (!"".equals(title)) {
			builder.setTitle(title);
		}
		builder.setMessage(body);
		// A null listener makes this button only close the dialog.
		builder.setNegativeButton(strBtn, null);
		builder.setCancelable(true);
		return builder.create();
	}

	/**
	 * Creates a dialog with two buttons
	 * 
	 * @param ctx
	 * @param title
	 *            pass in empty string "" if no title wanted
	 * @param body
	 * @param strYesBtn
	 *            "yes_wireless_settings"
	 * @param strNoBtn
	 *            "no"
	 */
	public static AlertDialog showWirelessAlertDialog(Context ctx, String title, String body,
			String strYesBtn, String strNoBtn) {
		AlertDialog.Builder builder = Util.createWirelessAlertDialog(ctx, title, body, strYesBtn);
		builder.setNegativeButton(strNoBtn, null);
		builder.setCancelable(true);
		return builder.create();
	}

	/**
	 * Creates a builder for the wireless settings dialog
	 * 
	 * @param ctx
	 *            Context
	 * @param title
	 *            pass in empty string "" if no title wanted
	 * @param body
	 *            Body of the dialog to show
	 * @param strYesBtn
	 *            Positive btn text
	 * @return Alert Dialog Builder
	 */
	public static AlertDialog.Builder createWirelessAlertDialog(final Context ctx, String title,
			String body, String strYesBtn) {
		AlertDialog.Builder builder = Util.createSimpleAlertDialog(ctx, title, body);
		builder.setPositiveButton(strYesBtn, new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				new Thread() {

					@Override
					public void run() {
						ctx.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
					}
				}.start();
			}
		});
		return builder;
	}

	/**
	 * Creates A standard Alert Dialog
	 * 
	 * @param ctx
	 *            Context
	 * @param title
	 *            pass in empty string "" if no title wanted
	 * @param body
	 *            Body ofthe dialog
	 * @return An AlertDialog.Builder
	 */
	public static AlertDialog.Builder createSimpleAlertDialog(Context ctx, String title, String body) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		// Only an empty string skips the title; null is not equal to "", so a null title is still
		// passed to setTitle.
		if (!"".equals(title)) {
			builder.setTitle(title);
		}
		builder.setMessage(body);
		return builder;
	}

	/**
	 * @return Current timestamp
	 */
	@Deprecated
	public static String getCurrentTimeStamp() {

		Date date = new Date();
		// The format follows the device's default locale.
		return new Timestamp(date.getTime()).toLocaleString();

	}

	/**
	 * Downloads and decodes an image
	 * 
	 * @param urlimage
	 *            Image URL
	 * @return Decoded bitmap
	 * @throws IOException
	 */
	public static Bitmap decodeImage(String urlimage) throws IOException {

		URL url = new URL(urlimage);
		InputStream is = url.openStream();

		// decodeStream returns null if the data cannot be decoded as an image.
		Bitmap bitmap = BitmapFactory.decodeStream(is);
		is.close();

		return bitmap;
	}

}
