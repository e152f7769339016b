/*
 * Builds and shows a bottom sheet whose rows come from the enabled platform codes, each labelled
 * through PLATFORM_NAMES. Call the setters before show(), because show() reads platforms once to
 * build the rows. The row handlers read shareListener and shareInfo only when a row is tapped, so
 * a value set while the sheet is open is the one delivered.
 */
package com.pridano.edu.widget.share;

import android.content.Context;
import android.social.domain.ShareInfo;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridano.edu.R;

/**
 * Bottom sheet listing the enabled share platforms, in the order given; a tap hands the platform
 * and the share info to the listener and closes the sheet.
 */
public class ShareSheet {
    /**
     * Platform codes double as indexes into PLATFORM_NAMES, so they must stay 0 to 4 and follow
     * that array's order.
     */
    public static final int PLATFORM_COPY_URL = 0;
    public static final int PLATFORM_QQ = 1;
    public static final int PLATFORM_WEIBO = 2;
    public static final int PLATFORM_WEIXIN = 3;
    public static final int PLATFORM_WEIXIN_CIRCLE = 4;

    private static final int[] PLATFORM_NAMES = {
            R.string.share_platform_copy_url,
            R.string.share_platform_qq,
            R.string.share_platform_weibo,
            R.string.share_platform_weixin,
            R.string.share_platform_weixin_circle,
    };

    private final Context context;
    /**
     * Row order used when setEnabledPlatforms is never called; it differs from the numeric order
     * of the codes.
     */
    private int[] platforms = {PLATFORM_WEIXIN, PLATFORM_WEIXIN_CIRCLE, PLATFORM_QQ, PLATFORM_WEIBO, PLATFORM_COPY_URL};
    private ShareInfo shareInfo;
    private ShareListener shareListener;

    public ShareSheet(Context context) {
        this.context = context;
    }

    /**
     * The array is kept as passed. Any code outside 0 to 4 fails with
     * ArrayIndexOutOfBoundsException in show(), and an empty call leaves only the cancel row.
     */
    public void setEnabledPlatforms(int... platforms) {
        this.platforms = platforms;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Each call inflates a new dialog, so calling it twice shows two sheets.
     */
    public void show() {
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_share_sheet, null, false);
        ViewGroup list = view.findViewById(R.id.share_platforms);
        for (final int platform : platforms) {
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_share_platform, list, false);
            item.setText(PLATFORM_NAMES[platform]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (shareListener != null) {
                        shareListener.onShare(platform, shareInfo);
                    }
                }
            });
            list.addView(item);
        }
        view.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
