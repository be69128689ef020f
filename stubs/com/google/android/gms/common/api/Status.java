// Stand-in for Play services' Status: a status code (l) and an optional message (m).
package com.google.android.gms.common.api;

public final class Status {
    public final int l;
    public final String m;

    public Status(int statusCode, String statusMessage) {
        this.l = statusCode;
        this.m = statusMessage;
    }
}
