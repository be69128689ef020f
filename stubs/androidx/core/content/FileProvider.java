// Stand-in for AndroidX Core's FileProvider: content Uris for files under the roots named in the
// provider's paths xml (external-path), their MIME type, and opening them.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class FileProvider extends ContentProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            String path = file.getCanonicalPath();
            for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
                String rootPath = root.getValue().getPath();
                if (path.startsWith(rootPath + "/")) {
                    return new Uri.Builder().scheme("content").authority(authority).encodedPath(
                            Uri.encode(root.getKey()) + '/' + Uri.encode(path.substring(rootPath.length() + 1), "/")).build();
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to read the paths of " + authority, e);
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + file);
    }

    private static HashMap<String, File> roots(Context context, String authority) throws Exception {
        PackageManager packageManager = context.getPackageManager();
        XmlResourceParser parser = packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA)
                .loadXmlMetaData(packageManager, "android.support.FILE_PROVIDER_PATHS");
        HashMap<String, File> roots = new HashMap<>();
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            // This stub reads only external-path roots; AndroidX also accepts files-path,
            // cache-path, root-path and other tags.
            if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("external-path")) {
                roots.put(parser.getAttributeValue(null, "name"), new File(Environment.getExternalStorageDirectory(),
                        parser.getAttributeValue(null, "path")).getCanonicalFile());
            }
        }
        return roots;
    }

    private File fileOf(Uri uri) throws FileNotFoundException {
        try {
            String path = uri.getEncodedPath();
            int split = path.indexOf('/', 1);
            File root = roots(getContext(), uri.getAuthority()).get(Uri.decode(path.substring(1, split)));
            return new File(root, Uri.decode(path.substring(split + 1)));
        } catch (Exception e) {
            throw new FileNotFoundException(uri + ": " + e);
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode is ignored and the file always opens read-only; AndroidX opens it in the
        // requested mode.
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Always null in this stub; AndroidX returns a cursor with the display name and size.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // AndroidX deletes the file and returns 1 or 0; this stub throws.
        throw new UnsupportedOperationException("No external deletes");
    }
}
