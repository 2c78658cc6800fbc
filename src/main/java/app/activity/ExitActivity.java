/*
 * Finishes itself as soon as it is created, so starting it shows nothing.
 */
package app.activity;

import android.app.Activity;
import android.os.Bundle;

public class ExitActivity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
