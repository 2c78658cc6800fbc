/*
 * Empty generic holder that gets all its parceling from BaseParcelable and adds no members.
 */
package com.drabedex.android.app.data;

import android.os.Parcelable;

import com.drabedex.utils.system.android.parcelable.BaseParcelable;

public class LiveDataManager$LiveDataHolderImpl<T extends Parcelable> extends BaseParcelable implements LiveDataHolder<T> {

}
