/*
 * Dialog that asks for a file name. The constructor inflates the save layout, sets the title, and
 * attaches two SaveDialogListener instances, code 0 to the save button and 1 to cancel. The
 * message passed in is kept so the save listener can fill it with the trimmed name and send it to
 * its handler.
 */
package audio.trimmer.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.mp3.cutter.audio.trimmer.music.editor.R;

import java.util.ArrayList;

public final class SaveFileDialog extends Dialog {

    public final EditText filenameInput;
    public final Message resultMessage;

    public SaveFileDialog(Context context, Resources resources, String title, Message msg) {
        super(context);

        // Created before the views exist; the listeners read filenameInput and resultMessage only
        // on click, after construction has set both.
        SaveDialogListener save = new SaveDialogListener(this, 0);
        SaveDialogListener cancel = new SaveDialogListener(this, 1);

        setContentView(R.layout.file_save);
        setTitle(resources.getString(R.string.file_save_title));

        ArrayList<String> default_list = new ArrayList<>();
        default_list.add(resources.getString(R.string.type_music));
        default_list.add(resources.getString(R.string.type_alarm));
        default_list.add(resources.getString(R.string.type_notification));
        default_list.add(resources.getString(R.string.type_ringtone));

        ArrayAdapter<String> aa =
                new ArrayAdapter<>(context,
                        android.R.layout.simple_spinner_item,
                        default_list);

        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        TextView okBtn = (TextView) findViewById(R.id.save);
        filenameInput = findViewById(R.id.filename);

        String filename = filenameInput.getText().toString();

        filenameInput.setVisibility(View.VISIBLE);
        okBtn.setOnClickListener(save);

        TextView cancelBtn = (TextView) findViewById(R.id.cancel);
        cancelBtn.setOnClickListener(cancel);

        // A Message can be sent only once, and the save path dismisses the dialog right after
        // sending it.
        resultMessage = msg; // to output
    }
}
