/*
 * Two separate uses share the same fields. The activity constructor fills title, artist, album,
 * genre and year for one audio path from the media store, dropping any exception so whatever was
 * set before it stays. The other constructor stores an ad request, callback and format code in
 * those fields for loadAd, which builds an ad manager, applies the format option, attaches a load
 * callback and submits the request. The fields are typed Object because their contents depend on
 * which constructor ran, and each method casts them back.
 */
package audio.trimmer.ui;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.support.v4.media.d_2;

import com.google.android.gms.internal.ads.bd0;
import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.hb;
import com.google.android.gms.internal.ads.ml;

import adclient.AdClientRegistry;
import adclient.AdManager;
import adclient.AdManagerBuilder;
import adclient.AdRequestData;
import adclient.AdSizeInfo;
import adclient.FormatOption;

import adlog.AdLogger;

import java.util.HashMap;
import java.util.Iterator;

public final class MediaInfoLoader {

	public Context context;
	public String path;
	/**
	 * The song title on the metadata path; the request data on the ad path.
	 */
	public Object title;
	/**
	 * Artist name on the metadata path; the load callback on the ad path.
	 */
	public Object artist;
	public Object album;
	public Object genre;
	/**
	 * Year, -1 when unknown, on the metadata path; the format code on the ad path.
	 */
	public int year;
	/**
	 * The genre table URI at first; loadAd replaces it with the built ad manager.
	 */
	public Object uri;

	public MediaInfoLoader(Activity activity, String str) {
		this.uri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI;
		this.context = null;
		this.path = "";
		this.title = "";
		this.artist = "";
		this.album = "";
		this.genre = "";
		this.year = -1;
		this.context = activity;
		this.path = str;
		// The title starts as the base name, so a failed load still leaves a name.
		this.title = baseName(str);
		try {
			// Any exception is caught and dropped, so fields may hold partly loaded values.
			loadMetadata();
		} catch (Exception e) {
		}
	}

	public MediaInfoLoader(Context context, String str, AdRequestData request, int i, bd0 callback) {
		this.album = new ml();
		this.context = context;
		this.path = str;
		this.title = request;
		this.year = i;
		this.artist = callback;
		this.genre = bl.C;
	}

	public static String baseName(String str) {
		// 47 is '/' and 46 is '.'. For example, "/m/song.mp3" gives "song". A name with no dot
		// after the last slash is kept whole, so "/a.b/c" gives "c".
		int slash = str.lastIndexOf(47);
		int dot = str.lastIndexOf(46);
		return str.substring(slash + 1, dot > slash ? dot : str.length());
	}

	public static String getStringColumn(Cursor cursor, String str) {
		String string = cursor.getString(cursor.getColumnIndexOrThrow(str));
		// Both SQL NULL and an empty string come back as null; getColumnIndexOrThrow throws if the
		// column is absent.
		if (string == null || string.length() <= 0) {
			return null;
		}
		return string;
	}

	public final void loadMetadata() {
		HashMap hashMap = new HashMap();
		// Reads every genre id and name into a map; the context must be an Activity, or the cast
		// throws.
		Cursor query = ((Activity) this.context).getContentResolver().query((Uri) this.uri, new String[]{"_id", "name"}, null, null, null);
		// On an empty cursor, isAfterLast is true at once, so the loop ends with an empty map.
		query.moveToFirst();
		while(true) {
			if (query.isAfterLast()) {
				break;
			}
			hashMap.put(query.getString(0), query.getString(1));
			query.moveToNext();
		}
		query.close();
		Cursor cursor;
		this.genre = "";
		// The genre is the first one whose member list contains this file
		Iterator it = hashMap.keySet().iterator();
		while (true) {
			if (!it.hasNext()) {
				break;
			}
			String str = (String) it.next();
			ContentResolver contentResolver = ((Activity) this.context).getContentResolver();
			// The path is used as the LIKE pattern, so % or _ in a file name act as wildcards;
			// HashMap order decides which genre wins when the file belongs to several.
			cursor = contentResolver.query(Uri.parse(((Uri) this.uri).toString() + "/" + str + "/members"), new String[]{"_data"}, "_data LIKE ?", new String[]{this.path}, null);
			// Stops at the first matching genre; with no match, genre stays empty.
			if (cursor.getCount() != 0) {
				this.genre = (String) hashMap.get(str);
				cursor.close();
				break;
			}
			cursor.close();
		}
		// Chooses the internal or external media table from the path's prefix.
		Uri contentUriForPath = MediaStore.Audio.Media.getContentUriForPath(this.path);
		ContentResolver mediaResolver = ((Activity) this.context).getContentResolver();
		cursor = mediaResolver.query(contentUriForPath, new String[]{"_id", "title", "artist", "album", "year", "_data"}, "_data LIKE ?", new String[]{this.path}, null);
		// No matching row resets the tags to their defaults and keeps only the genre found above.
		if (cursor.getCount() == 0) {
			this.title = baseName(this.path);
			this.artist = "";
			this.album = "";
			this.year = -1;
			cursor.close();
			return;
		}
		cursor.moveToFirst();
		String stringColumn = getStringColumn(cursor, "title");
		this.title = stringColumn;
		// The title falls back to the base name, while artist and album may stay null.
		if (stringColumn == null || stringColumn.length() == 0) {
			this.title = baseName(this.path);
		}

		this.artist = getStringColumn(cursor, "artist");
		this.album = getStringColumn(cursor, "album");
		// A NULL year reads as no year, -1.
		int yearColumn = cursor.getColumnIndexOrThrow("year");
		Integer integer = cursor.isNull(yearColumn) ? null : cursor.getInt(yearColumn);
		this.year = integer != null ? integer.intValue() : -1;

		cursor.close();
	}

	public final void loadAd() {
		try {
			AdSizeInfo sizeInfo = AdSizeInfo.create();
			d_2 remoteApi = AdClientRegistry.instance.remoteApi;
			Context context = this.context;
			String str = this.path;
			ml options = (ml) this.album;
			AdManager adManager = (AdManager) new AdManagerBuilder(remoteApi, context, sizeInfo, str, options).build(context, false);
			// The built manager replaces the genre URI in uri, where the steps below read it back.
			this.uri = adManager;
			if (adManager != null) {
				int i = this.year;
				// A format code of 3 leaves the manager's default; any other value is wrapped in a
				// FormatOption.
				if (i != 3) {
					adManager.setFormatOption(new FormatOption(i));
				}
				hb loadCallback = new hb((bd0) this.artist, this.path);
				((AdManager) this.uri).setLoadCallback(loadCallback);
				AdManager requestManager = (AdManager) this.uri;
				Context requestContext = this.context;
				AdRequestData request = (AdRequestData) this.title;
				requestManager.submitRequest(bl.y(requestContext, request));
			}
		} catch (RemoteException e) {
			AdLogger.error("#007 Could not call remote method.", e);
		}
	}
}
