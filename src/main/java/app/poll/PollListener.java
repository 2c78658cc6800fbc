package app.poll;

/** Receives poll send results. */
public interface PollListener {
}
