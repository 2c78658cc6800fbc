/*
 * Keeps pending results by DialogTag plus one pending fragment; the static map holds one such
 * state per tag for the whole process.
 */
package app.fragment;

import com.drabedex.android.app.BaseFragmentChanger;

import app.dialog.DialogTag;

import java.util.HashMap;
import java.util.Map;

public class PendingState {
    /**
     * Static and unsynchronised, shared by every user in the process; entries stay until something
     * removes them.
     */
    public static final Map<DialogTag, PendingState> instances = new HashMap<>();

    public Map<DialogTag, BaseFragmentChanger.PendingResult> pendingResults = new HashMap<>();
    public BaseFragmentChanger.PendingFragment pendingFragment;
}
