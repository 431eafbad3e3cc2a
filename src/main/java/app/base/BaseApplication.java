/*
 * Abstract Application base with no members; concrete subclasses supply the behaviour.
 */
package app.base;

import android.app.Application;

public abstract class BaseApplication extends Application {
}
