package app.http.cache;

/**
 * The legacy version of the {@link CacheControlRewriteInterceptor}.
 *
 * @deprecated Use {@link CacheControlRewriteInterceptor}
 */
@Deprecated
public class LegacyCacheControlInterceptor extends CacheControlRewriteInterceptor {
}
