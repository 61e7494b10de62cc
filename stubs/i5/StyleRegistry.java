/*
 * Stand-in for the toast library's entry point: the application, the show strategy and the style
 * that the app installs at start.
 */
package i5;

import android.app.Application;

import j5.ShowStrategy;
import k5.ViewStyle;

public final class StyleRegistry {
    public static Application application;
    public static ShowStrategy strategy;
    public static ViewStyle style;

    private StyleRegistry() {
    }
}
