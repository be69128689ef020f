/*
 * Callback holding a Context and a path; each call to d forwards both, plus the given file string,
 * to AdUtils.handleUrl.
 */
package app.cache;

import android.content.Context;

import com.google.android.gms.internal.ads.es;

import adsutil.AdUtils;

public final class FileDeleteCallback implements es {
    public final Context context;
    public final String path;

    public FileDeleteCallback(Context context, String path) {
        this.context = context;
        this.path = path;
    }

    @Override
    public final boolean d(String file) {
        AdUtils.handleUrl(context, path, file);
        return true;
    }
}
