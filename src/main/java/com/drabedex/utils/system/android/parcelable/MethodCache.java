package com.drabedex.utils.system.android.parcelable;

import app.parcelable.ParcelContext;

/**
 * The context one top-level write shares with its nested writes.
 */
public class MethodCache extends ParcelContext {
}
