/*
 * Handles the main screen's buttons and dialog entries, with the action code picking the branch
 * and every branch acting on the one MainActivity. Codes 0 to 2 drive the exit and rate dialogs,
 * and 3 opens the audio list after a permission check. Code 4 opens the trimmed files screen, and
 * 5 builds a menu dialog whose two buttons get new listeners with codes 6 and 7. Code 6 shows the
 * rate dialog, and any other code opens a share chooser.
 */
package audio.trimmer.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.example.trimaudio.audiotrimmer.AudioActivity;
import com.example.trimaudio.audiotrimmer.MainActivity;
import com.example.trimaudio.audiotrimmer.TrimmedActivity;
import com.mp3.cutter.audio.trimmer.music.editor.R;

import permissions.PermissionHelper;
import runtime.RuntimeHelpers;

public final class MainMenuClickListener implements View.OnClickListener {
    
    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                int DEFAULT_FLAG = MainActivity.DEFAULT_FLAG;
                RuntimeHelpers.checkParameterNotNull("this$0", activity);
                // Finishes this activity and those below it with the same affinity, then dismisses
                // the exit dialog if one is held.
                activity.finishAffinity();
                Dialog exitWindow = activity.exitDialog;
                if (exitWindow != null) {
                    exitWindow.dismiss();
                }
            }
            case 1 -> {
                int DEFAULT_FLAG = MainActivity.DEFAULT_FLAG;
                RuntimeHelpers.checkParameterNotNull("this$0", activity);
                // Only closes the exit dialog, leaving the app open.
                Dialog exitWindow = activity.exitDialog;
                if (exitWindow != null) {
                    exitWindow.dismiss();
                }
            }
            case 2 -> {
                int DEFAULT_FLAG = MainActivity.DEFAULT_FLAG;

                RuntimeHelpers.checkParameterNotNull("this$0", activity);

                // The rate dialog is closed before the exit dialog opens, so the two are never
                // shown at once.
                Dialog rateWindow = activity.rateDialog;
                if (rateWindow != null) {
                    rateWindow.dismiss();
                }

                activity.showExitDialog();
            }
            case 3 -> {
                int DEFAULT_FLAG = MainActivity.DEFAULT_FLAG;

                RuntimeHelpers.checkParameterNotNull("this$0", activity);
                // Android 13 (API 33) and later use the media audio permission; older versions ask
                // for write access to external storage.
                String permission = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_AUDIO" : "android.permission.WRITE_EXTERNAL_STORAGE";

                // On -1 the permission is requested under request code 101 and nothing opens yet;
                // any other result goes straight to the audio screen and finishes this one.
                if (PermissionHelper.checkPermission(activity, permission) == -1) // if permission not granted then ask for permission
                {
                    String[] array = {permission};
                    PermissionHelper.requestPermissions(activity, array, 101);

                } else
                {
                    Intent intent = new Intent(activity, AudioActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
            case 4 -> {
                int DEFAULT_FLAG = MainActivity.DEFAULT_FLAG;
                RuntimeHelpers.checkParameterNotNull("this$0", activity);
                Intent intent = new Intent(activity, TrimmedActivity.class);
                // This activity is not finished, so going back returns to the main screen.
                activity.startActivity(intent);
            }
            case 5 -> {

                int DEFAULT_FLAG = MainActivity.DEFAULT_FLAG;
                RuntimeHelpers.checkParameterNotNull("this$0", activity);
                Dialog dialog = new Dialog(activity);

                // The dialog is stored on the activity, and each step below reads it back from
                // that field.
                activity.pendingDialog = dialog;
                dialog.setContentView(R.layout.menu_layout);

                Dialog current = activity.pendingDialog;
                if (current != null) {
                    Window window = current.getWindow();
                    if (window != null) {
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and a
                        // height that fits the content.
                        window.setLayout(-1, -2);
                    }
                }

                current = activity.pendingDialog;
                if (current != null) {
                    current.show();
                }

                current = activity.pendingDialog;
                View shareButton = null;

                LinearLayout rateButton;
                if (current != null) {
                    rateButton = (LinearLayout) current.findViewById(R.id.rateButton);
                } else {
                    rateButton = null;
                }

                current = activity.pendingDialog;
                if (current != null) {
                    shareButton = (LinearLayout) current.findViewById(R.id.shareButton);
                }

                // The rate button gets this listener with code 6 and the share button with code 7,
                // which lands in the default share branch.
                if (rateButton != null) {
                    rateButton.setOnClickListener(new MainMenuClickListener(activity, 6));
                }

                if (shareButton != null) {
                    shareButton.setOnClickListener(new MainMenuClickListener(activity, 7));
                }

            }
            case 6 -> {
                int DEFAULT_FLAG = MainActivity.DEFAULT_FLAG;

                RuntimeHelpers.checkParameterNotNull("this$0", activity);
                activity.showRateDialog();
            }
            default -> {
                int DEFAULT_FLAG = MainActivity.DEFAULT_FLAG;
                RuntimeHelpers.checkParameterNotNull("this$0", activity);

                String title = activity.getString(R.string.app_name);
                RuntimeHelpers.checkExpressionNotNull("getString(...)", title);

                // Plain-text share carrying the app name as title and the store page link as text,
                // sent through a chooser with no title.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TITLE", title);
                shareIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.mp3.cutter.audio.trimmer.music.editor");
                activity.startActivity(Intent.createChooser(shareIntent, null));
            }
        }
    }
}
