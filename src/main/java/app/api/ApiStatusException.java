package app.api;

import com.google.android.gms.common.api.Status;

public class ApiStatusException extends Exception {
    public final Status status;

    public ApiStatusException(Status status) {
        // The message joins the status code and message with ": ", using empty text when there is
        // no message.
        super(status.getStatusCode() + ": "
                + (status.getStatusMessage() == null ? "" : status.getStatusMessage()));
        this.status = status;
    }
}
