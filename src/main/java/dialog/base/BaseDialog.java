/*
 * Declares an abstract class with no fields or methods, used only as a supertype.
 */
package dialog.base;

public abstract class BaseDialog {
}
