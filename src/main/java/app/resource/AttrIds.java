/*
 * Integer identifiers for attribute resources, kept as named constants so code can refer to each
 * attribute by name. The values are fixed numbers listed in ascending order, and nothing here
 * computes or checks them.
 */
package app.resource;

public final class AttrIds {
    public static final int alpha =2130968616;
    public static final int font =2130968797;
    public static final int fontProviderAuthority =2130968799;
    public static final int fontProviderCerts =2130968800;
    public static final int fontProviderFetchStrategy =2130968801;
    public static final int fontProviderFetchTimeout =2130968802;
    public static final int fontProviderPackage =2130968803;
    public static final int fontProviderQuery =2130968804;
    public static final int fontStyle =2130968805;
    public static final int fontVariationSettings =2130968806;
    public static final int fontWeight =2130968807;
    public static final int ttcIndex =2130969189;
}
