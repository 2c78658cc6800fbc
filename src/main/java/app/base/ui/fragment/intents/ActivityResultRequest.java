package app.base.ui.fragment.intents;

/**
 * One request code claimed from an IntentManager; its results go to the handler's delegate.
 */
public interface ActivityResultRequest
{

}
