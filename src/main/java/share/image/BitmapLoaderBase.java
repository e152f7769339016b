/*
 * Contract for loading a bitmap from a path and cancelling it.
 */
package share.image;

public abstract class BitmapLoaderBase {

    public abstract void load(String path, BitmapListener listener);

    public abstract void cancel();

}
