package android.lbs.map;

/**
 * Has no methods; the AMap implementation only holds references.
 */
public interface MapSettings {
}
