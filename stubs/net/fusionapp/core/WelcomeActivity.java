// Stand-in for the host's welcome screen.
package net.fusionapp.core;

import android.app.Activity;

public class WelcomeActivity extends Activity {
}
