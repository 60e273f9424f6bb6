// Stand-in for the host's application class.
package net.fusionapp.core;

import android.app.Application;

public class FusionApplication extends Application {
}
