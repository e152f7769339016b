/*
 * View contract that receives either a relatives list or an error text.
 */
package im.presenter;

import android.im.repository.domain.Relative;

import java.util.List;

public interface RelativeView extends BaseView {

    void showError(String msg);
    void showRelatives(List<Relative> relatives);
}
