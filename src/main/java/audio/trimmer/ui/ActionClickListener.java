/*
 * Routes a click to one of several behaviours chosen by the action code given at construction,
 * casting the shared target to the type that code expects, so a mismatched pair fails with a
 * ClassCastException on click. Codes 0 and 1 leave the audio and trimmed screens, stopping
 * playback first. Codes 3 and 4 act on text-field delegates, either clearing the field or
 * forwarding to the delegate's icon handler. Any other code toggles password masking.
 */
package audio.trimmer.ui;

import android.content.Intent;
import android.media.MediaPlayer;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.audio.list.SongAdapter;

import com.example.trimaudio.audiotrimmer.AudioActivity;
import com.example.trimaudio.audiotrimmer.MainActivity;
import com.example.trimaudio.audiotrimmer.TrimmedActivity;
import com.google.android.material.datepicker.l_2;

import runtime.RuntimeHelpers;
import shared.SharedObjects;
import textfield.ClearTextDelegate;
import textfield.IconClickDelegate;
import textfield.PasswordToggleDelegate;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; any value other than 0 to 4 falls to the
     * password-toggle branch.
     */
    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0 -> {
                AudioActivity activity = (AudioActivity) target;
                int START_INDEX = AudioActivity.START_INDEX;

                RuntimeHelpers.checkParameterNotNull("this$0", activity);

                // Playback is stopped before either branch below, so audio does not keep playing
                // after the overlay closes or the screen changes.
                MediaPlayer player = activity.mediaPlayer;
                if (player != null) {
                    player.stop();
                }

                // A visible container acts as an open overlay, so the click only hides it and
                // stays on this screen; otherwise the user goes to MainActivity and this activity
                // finishes, so it is not left on the back stack.
                if (SharedObjects.getContainerView().getVisibility() == View.VISIBLE) {
                    SharedObjects.getContainerView().setVisibility(View.GONE);
                } else {
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
            case 1 -> {
                TrimmedActivity activity = (TrimmedActivity) target;
                int START_INDEX = TrimmedActivity.START_INDEX;

                RuntimeHelpers.checkParameterNotNull("this$0", activity);

                // The player is static and shared through SongAdapter, so it is paused and stopped
                // here before the activity closes.
                MediaPlayer sharedPlayer = SongAdapter.player;
                if (sharedPlayer != null) {
                    sharedPlayer.pause();
                    MediaPlayer player = SongAdapter.player;
                    if (player != null) {
                        player.stop();
                    }
                }

                activity.finish();
            }
            case 2 -> {
                l_2 picker = (l_2) target;
                int code = l_2.O0;
                picker.S();
                throw null;
            }
            case 3 -> {
                ClearTextDelegate delegate = (ClearTextDelegate) target;
                EditText editText = delegate.editText;
                // With no attached field nothing happens, not even a refresh.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }

                    // Refresh runs after clearing so the delegate sees the emptied text.
                    delegate.refresh();
                }
            }
            case 4 -> {
                IconClickDelegate delegate = (IconClickDelegate) target;
                delegate.onIconClicked();

            }
            default -> {
                PasswordToggleDelegate delegate = (PasswordToggleDelegate) target;
                TextView editText = delegate.editText;
                if (editText != null) {
                    // The cursor end is saved because swapping the transformation method resets
                    // the selection; -1 means there is no selection, and nothing is restored.
                    int selectionEnd = editText.getSelectionEnd();
                    // A null method shows the text unmasked.
                    PasswordTransformationMethod method = null;

                    // A password field becomes visible; a visible one gets masked again
                    TextView current = delegate.editText;
                    TextView field;
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        field = delegate.editText;
                    } else {
                        field = delegate.editText;
                        method = PasswordTransformationMethod.getInstance();
                    }
                    field.setTransformationMethod(method);

                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }

                    delegate.refresh();
                }
            }
        }
    }
}
