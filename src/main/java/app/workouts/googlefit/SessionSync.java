/*
 * Sends a finished workout to Google Fit as a session. insertSession starts an AsyncTask that
 * shows a progress dialog, then builds the session and insert request in the background. The task
 * waits up to five seconds for the insert and records any failure in its own fields. onPostExecute
 * dismisses the dialog, then either shows a Snackbar with the error or notifies a
 * WorkoutResultFragment; every task shares the constructor's fitnessClient and activity.
 */
package app.workouts.googlefit;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.security.CommonUtils;
import app.helper.AppHelper;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.workout.screens.WorkoutResultFragment;
import app.util.TextBuilder;

import b.e.b.b.e.k.e_2;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.internal.fitness.zzcm;
import com.google.android.material.snackbar.Snackbar;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * Inserts finished workouts as sessions into Google Fit.
 */


public class SessionSync {
    /**
     * Read by each task after the insert: when true and fitnessClient.d() holds, the task calls
     * fitnessClient.b(), whether or not the insert succeeded.
     */
    public boolean shouldDisconnect;

    public e_2 fitnessClient;
    public FragmentActivity activity;

    public SessionSync(e_2 fitnessClient, FragmentActivity activity) {
        this.fitnessClient = fitnessClient;
        this.activity = activity;
    }

    /** Inserts a fitness session into Google Fit  **/
    public void insertSession(SessionData sessionData) {
      new InsertSessionTask().execute(sessionData);
    }

  public class InsertSessionTask extends  AsyncTask<SessionData, Void, Void> {
      public ProgressDialog progressDialog;
      /**
       * failed, errorMessage and errorCode are written in doInBackground and read in
       * onPostExecute, which AsyncTask runs afterwards on the UI thread.
       */
      public  boolean    failed = false;
      public String     errorMessage;
      public int     errorCode;

      @Override
      public void onPreExecute() {

          // Errors while building or showing the dialog are logged to Crashlytics and do not stop
          // the task; onPostExecute checks for a null dialog.
          try {
              progressDialog = new ProgressDialog(activity);
              progressDialog.setMessage(AppHelper.getString(ResourceIds.sessionInsertProgress, activity));
              progressDialog.setCancelable(true);
              progressDialog.setCanceledOnTouchOutside(false);
              progressDialog.show();
          } catch (Exception ex) {
              Crashlytics.logException(ex);
          }

          super.onPreExecute();
      }

      @Override
      public Void doInBackground(SessionData... sessions) {
          try {
              // The background work begins after a one-second pause; an interrupted sleep is
              // ignored.
              Thread.sleep(1000);
          } catch (Exception ex) { }

          // Create a session with metadata about the activity.

          SessionData data = sessions[0];
          String activityType;
          // Identifiers are matched exactly: these three map to Google Fit's high-intensity
          // interval training type, and any other, such as "tabata", maps to aerobics.
          if ("High Intensity Circuit Training".equals(data.identifier) || "Tabata Cardio".equals(data.identifier) || "Tabata".equals(data.identifier)) {
              activityType = "interval_training.high_intensity";
          }
          else {
              activityType = "aerobics";
          }

          com.google.android.gms.fitness.data.Session session;
          // Both branches build a session from the name, a "hw"-prefixed identifier, the activity
          // type and the start and end times; only the branch with a description also sets
          // builder.e. With currentTimeMillis 12345 the identifier is "hw12345".
          if (TextUtils.isEmpty(data.description)) {
              Session.a_2 builder = new Session.a_2();
              builder.c(data.name);
              builder.b("hw" + System.currentTimeMillis());
              builder.a(activityType);
              builder.b(data.startTime, TimeUnit.MILLISECONDS);
              builder.a(data.endTime, TimeUnit.MILLISECONDS);
              session = builder.a();
          }
          else {
              Session.a_2 builder = new Session.a_2();
              builder.c(data.name);
              // Only descriptions of at most 1000 characters pass this check before being stored
              // in builder.e.
              CommonUtils.checkArgumentFormatted(data.description.length() <= 1000, "Session description cannot exceed %d characters", new Object[]{1000});
              builder.e = data.description;
              builder.b(TextBuilder
                      .begin("hw")
                      .append(System.currentTimeMillis())
                      .toString());
              builder.a(activityType);
              builder.b(data.startTime, TimeUnit.MILLISECONDS);
              builder.a(data.endTime, TimeUnit.MILLISECONDS);
              session = builder.a();
          }

          // Build a session insert request
          SessionInsertRequest.a_2 insertRequest = new SessionInsertRequest.a_2();
          insertRequest.a = session;

          SessionInsertRequest _request = null;
          {
              // The messages state the preconditions: a session must be set, and
              // insertRequest.a.a(MILLISECONDS) must be non-zero, which the message ties to the
              // end time.
              CommonUtils.checkStateWithMessage(insertRequest.a != null, "Must specify a valid session.");
              CommonUtils.checkStateWithMessage(insertRequest.a.a(TimeUnit.MILLISECONDS) != 0L, "Must specify a valid end time, cannot insert a continuing session.");

              // Every DataPoint of every DataSet in b_4, and then every point in c, is passed to
              // insertRequest.a before the request is constructed from a, b_4 and c.
              Iterator iterator = insertRequest.b_4.iterator();
              while (true) {
                  if (!iterator.hasNext()) {
                      iterator = insertRequest.c.iterator();

                      while (iterator.hasNext()) {
                          DataPoint point = (DataPoint) iterator.next();
                          insertRequest.a(point);
                      }

                      _request = new SessionInsertRequest(insertRequest.a, insertRequest.b_4, insertRequest.c, (zzcm) null);
                      break;
                  }

                  DataSet set = (DataSet) iterator.next();
                  Iterator pointIterator = set.a().iterator();

                  while (pointIterator.hasNext()) {
                      DataPoint dataPoint = (DataPoint) pointIterator.next();
                      insertRequest.a(dataPoint);
                  }
              }
          }

          // The insert below blocks this background thread for at most five seconds while it
          // awaits the Status.
          SessionInsertRequest request = _request;

          // Insert the Session into the Sessions API
          com.google.android.gms.common.api.Status status = b.e.b.b.h.b_2.b.insertSession(fitnessClient, request).await(5L, TimeUnit.SECONDS);

          // When status.c() is false, the task sets failed and copies status.a() into errorCode
          // and status.b() into errorMessage for onPostExecute.
          if (!status.c()) {
              TextBuilder
                      .begin("There was a problem inserting Session API: ")
                      .append(status.b())
                      .toString();

              failed = true;
              errorCode = status.a();
              errorMessage = status.b();
          }
          if (shouldDisconnect && fitnessClient != null && fitnessClient.d()) {
              fitnessClient.b();
          }

          return null;
      }

      @Override
      public void onPostExecute(Void response) {
          try {
              if (progressDialog != null) {
                  progressDialog.dismiss();
              }
              // Dismissal errors are printed and swallowed, and the reference is cleared so the
              // dialog is not touched again.
              progressDialog = null;
          } catch (Exception ex) {
              ex.printStackTrace();
          }
          super.onPostExecute(response);

          if (failed) {
              try {
                  String s = AppHelper.getString(ResourceIds.sessionInsertFailed, activity);
                  // The message is the failure text, then the code in parentheses, then the error
                  // text if there is one: code 4 with message "x" gives "<failure text> (4) x".
                  s += " (" + Integer.toString(errorCode) + ") ";
                  if (!TextUtils.isEmpty(errorMessage)) {
                      s += errorMessage;
                  }
                  Snackbar.make(activity.findViewById(ViewIds.cxMainCoordinatorLayout), s, Snackbar.LENGTH_LONG).show();
              }
              catch (Exception ex) { }
          }
          else if (activity != null && !activity.isFinishing() && !activity.isDestroyed()){
              // Success is reported only while the activity is alive, and the fragment in
              // mainFragmentContainer is notified only if it is a WorkoutResultFragment.
              FragmentManager fm = activity.getSupportFragmentManager();
              Fragment resultFragment = fm.findFragmentById(ViewIds.mainFragmentContainer);
              if(resultFragment instanceof WorkoutResultFragment) {
                  ((WorkoutResultFragment)resultFragment).onSessionInserted();
              }
          }
      }
  }
}
