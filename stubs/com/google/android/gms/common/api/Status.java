// Stand-in for Play services' Status (not served): the outcome of a call; code 0 is success.
package com.google.android.gms.common.api;

import b.e.b.b.e.k.j;

public class Status implements j {
    private final int code;
    private final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** Status code. */
    public int a() {
        return code;
    }

    /** Status message. */
    public String b() {
        return message;
    }

    /** Whether the call succeeded. */
    public boolean c() {
        return code <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return "Status{code=" + code + ", message=" + message + "}";
    }
}
