/*
 * Shows a scanned non-URL text with copy and close buttons. Copy hands the text to the
 * CopyCallback the caller set, then dismisses. Views are bound in onCreate, which runs on the
 * first show, so showResult only works after show. dismiss unbinds them, so each dialog may be
 * shown and dismissed only once, because a second unbind throws.
 */
package com.pridano.edu.ui.scan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import com.pridano.edu.R;

public class ScanOptDialog extends AppCompatDialog {
    TextView scanResult;

    Button btnCopy;

    Button btnClose;

    private CopyCallback callback;

    private Unbinder unbinder;

    public ScanOptDialog(Context context){
        this(context, R.style.Theme_Design_Edu_Sure_Dialog);
    }

    public void setCallback(CopyCallback callback){
        this.callback = callback;
    }

    public void close(){
        dismiss();
    }

    public void copy(){
        if(this.callback != null){
            // Reads the text from the view rather than a stored copy, so it copies whatever
            // showResult last set.
            this.callback.copy(this.scanResult.getText().toString());
        }
        dismiss();
    }

    @Override
    public void dismiss(){
        super.dismiss();

        unbinder.unbind();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_scan_opt);
        unbinder = ButterKnife.bind(this);
    }

    public void showResult(String result){
        if(scanResult != null){
            scanResult.setText(result);
        }
    }

    public ScanOptDialog(Context context, int themeResId){
        super(context, themeResId);
        // requestWindowFeature must run before any content is set, which is why it sits in the
        // constructor. Tapping outside the dialog does not close it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setCanceledOnTouchOutside(false);
    }

    interface CopyCallback{
        void copy(String result);
    }
}
