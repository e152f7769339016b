/*
 * Contract for a page indicator: attach it to the banner, then highlight a real item index.
 */
package com.pridano.edu.ui.counseling.main.banner;

import android.view.ViewGroup;

public interface Indicator {

    void attachTo(ViewGroup viewGroup);

    void setCurrentItem(int index);
}
