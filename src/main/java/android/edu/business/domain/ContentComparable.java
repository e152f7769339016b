/*
 * Content-equality check, separate from equals, that the domain items here implement.
 */
package android.edu.business.domain;

public interface ContentComparable {
    boolean areContentEqual(ContentComparable contentComparable);
}
