/*
 * Declares an empty class that LiveclassToDistributionArgs takes as a constructor argument.
 */
package app.di.module;

public class NavigationArgs {
}
