/*
 * Turns version-check results into dialogs. A found version is stored statically and shown in an
 * update dialog; the show methods display a one-line message only when their flag is true. Each
 * dialog uses its own fragment tag, and any exception while building or showing it is printed and
 * ignored.
 */
package app.ui.dialog;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.res.ids2.ResourceIds;
import app.security.CommonUtils;
import app.version.VersionCallback;
import app.version.VersionInfo;
import app.workout.dialog.MessageDialogFragment;
import app.workout.dialog.TitledDialogFragment;

public class AppUpdateChecker implements VersionCallback
{
  public FragmentActivity activity;
  /**
   * Static, so the most recent found version outlives this checker; each onVersionFound call
   * overwrites it.
   */
  public static VersionInfo latestVersionInfo;

  public AppUpdateChecker(FragmentActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onVersionFound(VersionInfo versionInfo)
  {
    AppUpdateChecker.latestVersionInfo = versionInfo;

    String title = activity.getString(ResourceIds.cx_appVersionUtils_NewAppVersionAvailable);
    // Three lines: current version, new version, then the change log. With current 1.2 and new 1.3
    // it reads "<current label> 1.2", "<new label> 1.3", then the change log text.
    String message = activity.getString(ResourceIds.cx_appVersionUtils_CurrentAppVersion) + " " +
            CommonUtils.getAppVersionInfo(activity).versionName + "\n" +
            activity.getString(ResourceIds.cx_appVersionUtils_NewAppVersion) + " " + versionInfo.versionName + "\n" + versionInfo.changeLog;

    // An empty or null link gives the market button label and tag "ab"; any other link gives the
    // download label and tag "ac". Both dialogs can be cancelled.
    if (TextUtils.isEmpty(versionInfo.link))
    {
      try
      {
        TitledDialogFragment dlg = TitledDialogFragment.newInstance(title, message);
        dlg.positiveText = activity.getString(ResourceIds.cx_appVersionUtils_GoToMarket);
        dlg.cancelable = true;
        dlg.show(activity.getSupportFragmentManager(), "ab");
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    else
    {
      try
      {
        TitledDialogFragment dlg = TitledDialogFragment.newInstance(title, message);
        dlg.positiveText = activity.getString(ResourceIds.cx_appVersionUtils_Download);
        dlg.cancelable = true;
        dlg.show(activity.getSupportFragmentManager(), "ac");
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * The dismissal, no-version and failure callbacks take no action in this class.
   */
  @Override
  public void onDismissed()
  {
  }

  @Override
  public void onNoVersion()
  {
  }

  public void showUpToDate(boolean val)
  {
    // When val is false nothing is shown; showInfoFailed and showNoInternet follow the same rule
    // with tags "af" and "ae".
    if (val)
    {
      try
      {
        MessageDialogFragment dlg = MessageDialogFragment.newInstance("", activity.getString(ResourceIds.cx_appVersionUtils_CurrentAppVersionIsUpToDate));
        dlg.show(activity.getSupportFragmentManager(), "ad");
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  public void showInfoFailed(boolean val)
  {
    if (val)
    {
      try
      {
        MessageDialogFragment dlg = MessageDialogFragment.newInstance("", activity.getString(ResourceIds.cx_appVersionUtils_GettingNewAppVersionInfoFailed));
        dlg.show(activity.getSupportFragmentManager(), "af");
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }

    }
  }

  public void showNoInternet(boolean val)
  {
    if (val)
    {
      try
      {
        MessageDialogFragment dlg = MessageDialogFragment.newInstance("", activity.getString(ResourceIds.cx_appVersionUtils_ThereIsNoInternetConnection));
        dlg.show(activity.getSupportFragmentManager(), "ae");
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onFailure()
  {
  }
}
