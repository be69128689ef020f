package app.api;

import com.google.android.gms.common.api.Status;

public class ApiStatusException extends Exception {
    public final Status status;

    public ApiStatusException(Status status) {
        // The message joins the two status fields with ": ", using empty text when the second
        // field is null.
        super(status.l + ": " + (status.m == null ? "" : status.m));
        this.status = status;
    }
}
