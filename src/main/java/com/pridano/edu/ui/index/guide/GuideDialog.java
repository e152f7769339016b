/*
 * Step-by-step guide dialog. onCreate loads the step images from a resource array and shows the
 * first one. Each nextStep call shows the next image, and once the array runs out it dismisses the
 * dialog.
 */
package com.pridano.edu.ui.index.guide;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.widget.ImageView;

import butterknife.ButterKnife;
import com.pridano.edu.R;

public class GuideDialog extends AppCompatDialog {
    ImageView guide;

    private final Context context;
    private int currentStep = 0;
    private TypedArray icons;

    public GuideDialog(Context context) {
        super(context, R.style.Style_Guide_Dialog);
        this.context = context;
    }

    private void showStep(int step) {
        // getResourceId returns -1 if the entry holds no resource ID.
        guide.setImageResource(icons.getResourceId(step, -1));
    }

    void nextStep() {
        currentStep += 1;
        // With three images, steps 0 to 2 are shown, and the third call moves to step 3 and
        // dismisses. icons is set in onCreate, so this must not run before it.
        if (currentStep >= icons.length()) {
            dismiss();
        } else {
            showStep(currentStep);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guide);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        // Reset so the guide starts at its first image whenever the dialog is created.
        currentStep = 0;
        icons = context.getResources().obtainTypedArray(R.array.guideSteps);
        showStep(currentStep);
    }
}
