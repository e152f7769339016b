/*
 * Shows an app-update prompt on BaseDialog and manages an APK download with progress. bindViews
 * uses the button, stub, title, message and close fields that UpdateVersionDialog_ViewBinding
 * assigns. It makes the dialog non-cancelable, fills the message from the current Version and
 * hides the close button for a forced or missing version. onActivityCreated builds an
 * ApkDownloader that reports to DownloadListener, and onDetachedFromWindow destroys it. The
 * progress area sits in a ViewStub that showProgress inflates while hiding the positive button.
 */
package com.pridano.edu.widget;

import android.content.Context;
import android.edu.business.domain.Version;
import android.framework.storage.StoragePaths;
import android.framework.storage.StorageFileProvider;
import android.os.Bundle;
import android.support.v7.widget.DialogTitle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.apk.ApkDownloader;

import com.pridano.edu.base.BaseDialog;

import java.util.concurrent.atomic.AtomicBoolean;
import com.pridano.edu.R;

/**
 * 版本更新弹框
 */

public class UpdateVersionDialog extends BaseDialog {

    /**
     * Created with the dialog and handed to the downloader in onActivityCreated.
     */
    private final ApkDownloader.DownloadCallback downloadListener = new DownloadListener(this);
    private View.OnClickListener closeListener = new DismissClickListener(this);
    private View.OnClickListener confirmListener = new UpdateVersionClickListener(this);

    TextView message;
    ApkDownloader downloader;
    Button buttonPositive;
    ImageView close;
    /**
     * showProgress(false) hides the stub only while this is true.
     */
    AtomicBoolean downloading = new AtomicBoolean(false);
    ViewStub viewStub;
    Version version;
    DialogTitle title;
    private ProgressBar progressBar;
    private TextView progress;

    public UpdateVersionDialog(Context context) {
        super(context);
    }

    final void setProgressText(int value) {
        if (progress != null) {
            // The percent value fills the format string; nothing is shown before the progress
            // views are inflated.
            String text = getContext().getString(R.string.update_download_percent, value);
            progress.setText(text);
        }
    }

    private void destroy() {
        if (null != downloader) {
            // Nulling the field makes a second call a no-op.
            downloader.destroy();
            downloader = null;
        }
    }

    final void showProgress(boolean visible) {
        // The button and the progress area are opposites, so showing progress hides the update
        // button.
        setPositiveVisible(!visible);
        inflateProgress(visible);
    }

    private void setPositiveVisible(boolean visible) {
        if (buttonPositive != null) {
            buttonPositive.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void inflateProgress(boolean visible) {
        if (viewStub != null) {
            if (visible) {
                // ViewStub.inflate works only once, so showProgress(true) must be called at most
                // once per dialog.
                View view = viewStub.inflate();
                progressBar = view.findViewById(R.id.progress_bar);
                progress = view.findViewById(R.id.progress);
            } else if (downloading.get()) {
                // After inflation the stub passes this visibility on to the inflated view; the
                // step is skipped unless downloading is set.
                viewStub.setVisibility(View.GONE);
            }
        }
    }

    final void setProgress(int value) {
        // Ignored until the stub has been inflated.
        if (progressBar != null) {
            progressBar.setProgress(value);
        }
    }

    @Override
    protected void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ApkDownloader.Builder builder = new ApkDownloader.Builder(getContext());
        // The APK goes under the app's storage directory with the root name apk and
        // StorageFileProvider as the provider class.
        builder.setDestination(StoragePaths.getStorageDir(getContext()));
        builder.setRootName("apk");
        builder.setProviderClass(StorageFileProvider.class);
        builder.setCallback(downloadListener);
        downloader = builder.build();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the downloader when the dialog leaves the window.
        destroy();
    }

    @Override
    public void setTitle(CharSequence text) {
        // Writes to the bound title view, so the views must be bound first.
        title.setText(text);
    }

    @Override
    protected void bindViews(Bundle savedInstanceState) {
        super.bindViews(savedInstanceState);
        // Back presses and outside touches do not close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        buttonPositive.setOnClickListener(confirmListener);
        buttonPositive.setText(R.string.opt_update);
        title.setText(R.string.update_title_tips);
        // version must be set before this runs; without one, the message is empty and the close
        // button is hidden.
        message.setText(version != null ? version.directions : null);
        message.setMovementMethod(ScrollingMovementMethod.getInstance());
        // A forced update hides the close button, so no close control is offered.
        close.setVisibility(version == null || version.forceUpdate ? View.GONE : View.VISIBLE);
        close.setOnClickListener(closeListener);
        // The inflate listener is in place before any showProgress call can inflate the stub.
        viewStub.setOnInflateListener(new InflateListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update_version;
    }

    public void setVersion(Version version) {
        // Read only in bindViews, so a later change does not update text already shown.
        this.version = version;
    }
}
