/*
 * Handles two click actions chosen by the action code given at construction: code 0 treats the
 * view as the rating bar of the main activity's rating dialog, and any other code treats it as the
 * empty-state label of the trimmed-files activity. The host and view are cast inside each branch,
 * so the caller must pair the code with the matching activity and view type, or the cast throws
 * ClassCastException.
 */
package audio.trimmer.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.trimaudio.audiotrimmer.MainActivity;
import com.example.trimaudio.audiotrimmer.TrimmedActivity;

import java.io.File;

import adapter.FileListHolder;
import app.AppActivity;
import runtime.Checks;

public final class ActionClickListener2 implements View.OnClickListener {

	/**
	 * Selects the branch in onClick: 0 for the rating flow, any other value for deleting every
	 * trimmed file.
	 */
	public final int action;
	public final AppActivity host;
	public final View view;

	public ActionClickListener2(View view, AppActivity host, int action) {
		this.action = action;
		this.view = view;
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		int action = this.action;
		AppActivity host = this.host;
		View view = this.view;
		switch (action) {

			case 0: {
				// Rating dialog: high ratings open the store page, lower ones open a feedback mail
				RatingBar ratingBar = (RatingBar) view;
				MainActivity mainActivity = (MainActivity) host;
				Checks.checkNotNullParameter("this$0", mainActivity);
				// The rating is truncated to an int, so 3.5 stars counts as 3 and takes the mail
				// branch; a null bar yields a null rating, which goes to the not-null check below
				// rather than to the toast branch.
				Integer rating = ratingBar != null ? Integer.valueOf((int) ratingBar.getRating()) : null;
				if (rating == null || rating.intValue() != 0) {
					Checks.checkNotNull(rating);
					// Only 4 or 5 stars open the store page; 1 to 3 stars open the mail chooser.
					if (rating.intValue() > 3) {
						try {
							// The market: scheme needs an app that handles it; when none does,
							// ActivityNotFoundException falls back to the web page for the same
							// package.
							mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + mainActivity.getPackageName())));
						} catch (ActivityNotFoundException e) {
							mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName())));
						}
					} else {
						Intent intent = new Intent("android.intent.action.SEND");
						intent.setType("message/rfc822");
						intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
						intent.putExtra("android.intent.extra.SUBJECT", "trimaudio");
						try {
							mainActivity.startActivity(Intent.createChooser(intent, "Send mail..."));
						} catch (ActivityNotFoundException e) {
							Toast.makeText(mainActivity, "There are no email clients installed.", 0).show();
						}
					}
					// The flag is written after either branch but not after a zero rating; commit
					// writes it synchronously.
					SharedPreferences.Editor editor = mainActivity.getPrefsEditor();
					Checks.checkNotNull(editor);
					editor.putInt("chack", 1);
					SharedPreferences.Editor commitEditor = mainActivity.getPrefsEditor();
					Checks.checkNotNull(commitEditor);
					commitEditor.commit();
				} else {
					Toast.makeText(mainActivity, "no stars print", 0).show();
				}
				// The dialog is dismissed on every path of this branch, including the zero-star
				// toast.
				Dialog dialog = mainActivity.rateDialog;
				if (dialog != null) {
					dialog.dismiss();
				}
			}
			return;

			default: {
				// Deletes every trimmed file and empties the list
				TextView textView = (TextView) view;
				TrimmedActivity trimmedActivity = (TrimmedActivity) host;
				Checks.checkNotNullParameter("$NofileText", textView);
				Checks.checkNotNullParameter("this$0", trimmedActivity);
				// The target is the "trim audio" folder under the public Music directory; if it is
				// missing or cannot be listed, nothing changes, not even the label.
				String str = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString() + "/trim audio";
				File file = new File(str);
				if (file.exists()) {
					File[] listFiles = file.listFiles();
					if (listFiles != null) {
						for (File child : listFiles) {
							// Only direct children are visited, and the outcome of each delete is
							// not checked before the label is shown and the list is cleared.
							child.delete();
						}
						textView.setText("No Files");
						// 0 is View.VISIBLE, which shows the empty-state label.
						textView.setVisibility(0);
						// The backing list is cleared before the adapter's observers are
						// refreshed, so the shown list matches the emptied folder; a null adapter
						// only skips the refresh.
						trimmedActivity.fileList.clear();
						FileListHolder fileListHolder = trimmedActivity.fileListAdapter;
						if (fileListHolder != null) {
							fileListHolder.observers.refresh();
						}
					}
				}
			}
			return;
		}
	}
}
