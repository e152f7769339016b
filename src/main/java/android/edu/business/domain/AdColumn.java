/*
 * List of ad items whose content can be compared item by item with another AdColumn.
 */
package android.edu.business.domain;

import java.io.Serializable;
import java.util.List;

public class AdColumn implements Serializable, ContentComparable {
    public List<AdColumnItem> ads;

    /**
     * Equal only when both lists are non-null, of the same size, and every position holds non-null
     * items that match under AdColumnItem.areContentEqual. Two empty lists are equal, while null
     * lists or a null entry at the same index count as different.
     */
    public boolean areContentEqual(ContentComparable newItem) {
        if (!(newItem instanceof AdColumn)) {
            return false;
        }
        List<AdColumnItem> ads2 = ((AdColumn) newItem).ads;
        if (this.ads == null || ads2 == null || this.ads.size() != ads2.size()) {
            return false;
        }
        int i = 0;
        while (i < this.ads.size()) {
            AdColumnItem adColumnItem = (AdColumnItem) this.ads.get(i);
            AdColumnItem adColumnItem2 = (AdColumnItem) ads2.get(i);
            if (adColumnItem == null || adColumnItem2 == null || !adColumnItem.areContentEqual(adColumnItem2)) {
                return false;
            }
            i++;
        }
        return true;
    }
}
