/*
 * Abstract timer for one named page; PageNameProvider lets a page supply that name.
 */
package app.stats;

public abstract class PageHitBuilder {

    public interface PageNameProvider {
        String getPageName();
    }

    public PageHitBuilder(String pageName) {
    }

    public abstract PageHitBuilder startTiming();

    public abstract PageHitBuilder stopTiming();

}
