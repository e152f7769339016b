/*
 * Shows a dialog with no title bar, scrollable text and one button that dismisses it; touching
 * outside the dialog does not close it. The layout is inflated and its views are bound in
 * onCreate, so the view fields stay null until the dialog is first shown, and setContent does
 * nothing before then. The scroll area's height is capped from a dimension resource.
 */
package com.pridano.edu.ui.counseling.review;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.pridano.edu.R;

public class AdviseDialog extends AppCompatDialog {
    Button sure;
    TextView content;
    DialogScrollView scrollView;

    public AdviseDialog(Context context) {
        this(context, R.style.Review_Dialog_Advise);
    }

    public AdviseDialog(Context context, int theme) {
        super(context, theme);
        // Must run before the content view is set, which happens later in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_psy_advise);
        ButterKnife.bind(this);

        // Caps the scroll area so long text scrolls inside the dialog instead of stretching it;
        // the value is in pixels, as DialogScrollView.setMaxHeight expects.
        scrollView.setMaxHeight(getContext().getResources().getDimensionPixelSize(R.dimen.dialog_max_height));
    }

    public void sure() {
        dismiss();
    }

    public void setContent(String content) {
        if (this.content != null) {
            this.content.setText(content);
        }
    }
}
