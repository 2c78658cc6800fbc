// Stand-in for Play services' Scope (not served): an OAuth scope a client asks for.
package com.google.android.gms.common.api;

public class Scope {
    public final int version;
    public final String uri;

    public Scope(int version, String uri) {
        this.version = version;
        this.uri = uri;
    }
}
