/*
 * Stand-in for the ad mediation SDK's AdApplication, the Application base class the app extends.
 * The stand-in needs no set-up of its own.
 */
package android.coloring.tm.monetize;

import android.app.Application;

public class AdApplication extends Application {
}
