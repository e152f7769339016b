/*
 * Declares a view interface with one callback that receives two Date values.
 */
package app.ui.mvp;

import java.util.Date;

public interface DateRangeCallback extends BaseView {
    void onDateRangeSelected(Date date, Date date2);
}
