/*
 * Declares a final subclass of BaseDialog that adds no members.
 */
package dialog.base;

public final class DefaultDialog extends BaseDialog 
{

}
