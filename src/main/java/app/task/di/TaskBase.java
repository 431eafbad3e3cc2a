/*
 * Application subclass that adds nothing to BaseApplication and inherits all its behaviour.
 */
package app.task.di;

import app.base.BaseApplication;

public final class TaskBase extends BaseApplication {}
