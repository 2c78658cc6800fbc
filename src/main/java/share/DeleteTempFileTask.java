/*
 * Deletes whatever file the fragment's tempFile holds when this runs, not when it is posted;
 * exceptions are printed and swallowed.
 */
package share;

public class DeleteTempFileTask implements Runnable {
    public final BaseShareFragment fragment;

    public DeleteTempFileTask(BaseShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.tempFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
