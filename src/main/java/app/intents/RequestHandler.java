package app.intents;

/**
 * A handle on the results of one activity request code, as IntentManager hands it out.
 */
public interface RequestHandler {
}
