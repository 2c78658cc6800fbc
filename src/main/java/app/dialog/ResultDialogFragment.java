/*
 * Dialog fragment that hands its result to the hosting activity's dispatcher, together with the
 * params restored from its arguments under "ARG_FRAGMENT_PARAMS" and the root of its DialogTag.
 */
package app.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

@SuppressWarnings("all")
public class ResultDialogFragment<Param, Result> extends DialogFragment
{
    public boolean handled = false;
    public Param fragmentParams;

    public void deliverResultSupport(Result result) {
        if(!isUsable()) return;
        // The handled flag lets only the first delivery through; later calls do nothing, and an
        // activity that isn't a DialogManagerProvider gets an exception.
        if(!handled){
          if(getActivity() instanceof DialogManagerProvider){
              handled = true;
              ((DialogManagerProvider) getActivity()).getDialogDispatcher().dispatch(DialogTag.fromFragment(this).root, fragmentParams, result);
          } else {
              throw new RuntimeException("Activity must implement DialogManagerProvider");
          }
        }
    }

    @Override public void onCreate(Bundle savedInstanceState){
        Bundle args = getArguments();
        if(args != null) {
            if(args.containsKey("ARG_FRAGMENT_PARAMS")) {
                fragmentParams = (Param) args.get("ARG_FRAGMENT_PARAMS");
            }
        }
        super.onCreate(savedInstanceState);
    }

    public boolean isUsable(){
        // Usable means attached to an activity that is neither finishing nor destroyed, while the
        // fragment itself isn't being removed.
        return !(getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) && !isRemoving();
    }
}
