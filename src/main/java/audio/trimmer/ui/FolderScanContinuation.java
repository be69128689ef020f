/*
 * Scans the device's external audio media, newest first, and adds one FolderItem per distinct
 * parent folder to the owner fragment's folders list. create and invoke build a new task bound to
 * the same owner and run its body at once; the body never suspends and returns Empty.INSTANCE when
 * it finishes.
 */
package audio.trimmer.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

import completion.Completion;
import functions.TwoArgFunction;
import model.FolderItem;
import runtime.Checks;
import scheduling.TaskScope;
import states.TaskState;
import suspension.SuspendTask;
import values.Empty;

public final class FolderScanContinuation extends SuspendTask implements TwoArgFunction {

	public final FolderListFragment owner;

	public FolderScanContinuation(FolderListFragment fragment, Completion completion) {
		super(completion);
		this.owner = fragment;
	}

	@Override
	public Completion create(Object value, Completion completion) {
		return new FolderScanContinuation(owner, completion);
	}

	@Override
	public Object invoke(Object scope, Object completion) {
		return ((FolderScanContinuation) create((TaskScope) scope, (Completion) completion)).invokeSuspend(Empty.INSTANCE);
	}

	@Override
	public Object invokeSuspend(Object obj) {

		TaskState suspended = TaskState.COROUTINE_SUSPENDED;
		Checks.throwOnFailure(obj);
		FolderListFragment fragment = owner;
		// requireContext throws if the fragment is no longer attached, which ends the scan before
		// the query.
		Context context = fragment.requireContext();
		// Holds the parent paths already seen; contains on an ArrayList is a linear search, so the
		// cost grows with the square of the folder count.
		ArrayList arrayList = new ArrayList();
		ContentResolver contentResolver = context.getContentResolver();
		Uri EXTERNAL_CONTENT_URI = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
		String[] strArr = {"_data", "date_modified"};
		Cursor query = contentResolver.query(EXTERNAL_CONTENT_URI, strArr, "mime_type != 'audio/mp3'  AND mime_type != 'audio/*' ", null, "date_modified DESC");

		// One entry per parent folder, newest first
		if (query != null && query.moveToFirst()) {
			do {
				// A row with a null _data value is passed over.
				String string = query.getString(query.getColumnIndexOrThrow(strArr[0]));
				// Example: "/m/a/x.mp3" then "/m/a/y.mp3" adds only the first, since both have the
				// parent "/m/a".
				if (string != null && !arrayList.contains(new File(string).getParent())) {
					arrayList.add(new File(string).getParent());
					String name = new File(string).getName();
					Checks.checkNotNullExpressionValue("getName(...)", name);
					String absolutePath = new File(string).getAbsolutePath();
					Checks.checkNotNullExpressionValue("getAbsolutePath(...)", absolutePath);
					// The item holds the file name and full path of that first file, not the
					// folder's own path.
					FolderItem folderItem = new FolderItem(name, absolutePath);
					// Items go straight into the fragment's list; the local list only tracks the
					// parents already seen.
					fragment.folders.add(folderItem);
				}
			} while (query.moveToNext());
		}
		// Closed whether or not any row was read.
		if (query != null) {
			query.close();
		}
		return Empty.INSTANCE;
	}
}
