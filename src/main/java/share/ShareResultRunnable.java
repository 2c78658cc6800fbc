package share;

import app.ui.navigation.ChangerDelegate;

/**
 * Builds ShareParams on the handler and delivers it, then the share screen leaves. target is read
 * from the fragment when this runs, not when it is constructed.
 */
public class ShareResultRunnable implements Runnable {
    public final BaseShareFragment fragment;
    public final boolean success;
    public final String message;
    public final String filePath;

    public ShareResultRunnable(BaseShareFragment fragment, boolean success, String message, String filePath) {
        this.fragment = fragment;
        this.success = success;
        this.message = message;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        BaseShareFragment.ShareParams result = new BaseShareFragment.ShareParams(success, message, fragment.target, filePath);
        fragment.getResultHolder().deliver(result);
        ((ChangerDelegate) fragment.getHelper()).fragmentChanger.popFragment();
    }
}
