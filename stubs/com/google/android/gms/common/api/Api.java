// Stand-in for Play services' Api (not served): names an API a client is built for.
package com.google.android.gms.common.api;

public class Api {
    public final String name;

    public Api(String name) {
        this.name = name;
    }
}
