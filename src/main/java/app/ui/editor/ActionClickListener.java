/*
 * Dialog button handler whose action code selects both the target type and the effect: finish the
 * editor, record the chosen index, report to an AdPrompt, or open a fixed help page.
 */
package app.ui.editor;

import android.content.DialogInterface;
import android.net.Uri;

import com.example.trimaudio.audiotrimmer.temporary.RingdroidEditActivity;

import adsutil.AdDebugHelper;
import adsutil.AdPrompt;
import adsutil.AdUtils;

import java.util.concurrent.atomic.AtomicInteger;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                ((RingdroidEditActivity) target).finish();
                break;
            case 1:
                ((AtomicInteger) target).set(which);
                break;
            case 2:
                ((AdPrompt) target).onResult();
                break;
            default: {
                // Any code above 2 lands here; the target must be an AdDebugHelper, whose context
                // launches the URI.
                AdUtils.openUri(((AdDebugHelper) target).context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
            }
        }
    }
}
