package app.workouts.googlefit;

/** Holds data related to a Fit Session object
 **/
public class SessionData {
  public String identifier;
  public String name;
  public String description;
  /**
   * Start and end are epoch milliseconds. They are read with TimeUnit.MILLISECONDS when the
   * session is built.
   */
  public long startTime;
  public long endTime;
}
