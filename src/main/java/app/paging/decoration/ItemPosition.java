package app.paging.decoration;

/**
 * Immutable once built. Decorations read these flags to use edge sizes instead of inner spacing,
 * or to drop the trailing divider.
 */
public class ItemPosition
{
    /**
     * ITEM AT THE TOP OF ITSELF
     */
    public final boolean atTop;
    /**
     * ITEM AT THE LEFT OF ITSELF
     */
    public final boolean atLeft;
    /**
     * ITEM AT THE BOTTOM OF ITSELF
     */
    public final boolean atBottom;
    /**
     * ITEM AT THE RIGHT OF ITSELF.
     */
    public final boolean atRight;

    /**
     * The argument order is top, left, bottom, right, unlike Rect's left, top, right, bottom.
     */
    public ItemPosition(boolean atTop, boolean atLeft, boolean atBottom, boolean atRight)
    {
        this.atTop = atTop;
        this.atLeft = atLeft;
        this.atBottom = atBottom;
        this.atRight = atRight;
    }
}
