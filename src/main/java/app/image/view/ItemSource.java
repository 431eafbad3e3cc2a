/*
 * Abstract indexed source of Tab items: count gives the number of items and itemAt returns one by
 * position.
 */
package app.image.view;

public abstract class ItemSource
{
    public abstract int count();

    public abstract Tab itemAt(int position);
}
