/*
 * Carries out the profile page's row actions for MineFragment. A long click opens the avatar
 * picker. onItemClick maps a row type from 0 to 8 to one of four kinds of action: opening a link
 * from the portal config, opening another screen, opening the share sheet or showing a sign-out
 * prompt. Types outside 0 to 8 do nothing.
 */
package com.pridano.edu.ui.mine;

import android.edu.business.domain.PortalConfig;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.pridano.edu.ui.about.AboutFragment;
import com.pridano.edu.ui.check.CheckRelationFragment;
import com.pridano.edu.ui.feedback.FeedbackFragment;
import com.pridano.edu.ui.terms.TermsFragment;
import com.pridano.edu.util.AppRouter;
import com.pridano.edu.util.IntentNavigator;
import com.pridano.edu.R;

class MineItemListener implements MineAdapter.ItemActionListener {
    final MineFragment fragment;

    MineItemListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemLongClick(int position) {
        // The picker exists only after onActivityCreated, so until then the click is ignored.
        if (fragment.shareHelper != null) {
            fragment.shareHelper.showPickerDialog();
        }
    }

    @Override
    public void onItemClick(int type) {
        switch (type) {
            case 0: {
                // Link actions need both config and the matching entry; with either null the tap
                // is dropped.
                if (fragment.config != null) {
                    PortalConfig.Href myZone = fragment.config.myZone;
                    if (myZone != null) {
                        AppRouter.openLink(fragment.getContext(), myZone.url);
                    }
                }
                break;
            }
            case 1:
                // Types 1, 3, 5 and 7 each open a fixed screen through IntentNavigator with no
                // arguments.
                IntentNavigator.openFragment(fragment, MineCollectionFragment.class);
                break;
            case 2: {
                if (fragment.config != null) {
                    PortalConfig.Share appLink = fragment.config.appLink;
                    if (appLink != null) {
                        // The share values come from the config's app link, and the sheet passes
                        // the chosen platform to MineShareListener.
                        fragment.shareWebPage(appLink.title, appLink.desc, appLink.url, appLink.thumbUrl);
                    }
                }
                break;
            }
            case 3: {
                IntentNavigator.openFragment(fragment, CheckRelationFragment.class);
                break;
            }
            case 4: {
                if (fragment.config != null) {
                    PortalConfig.Href faq = fragment.config.faq;
                    if (faq != null) {
                        AppRouter.openLink(fragment.getContext(), faq.url);
                    }
                }
                break;
            }
            case 5: {
                IntentNavigator.openFragment(fragment, FeedbackFragment.class);
                break;
            }
            case 6: {
                Bundle extras = new Bundle();
                // The terms screen gets hide_button_bar set to true, stored as a Serializable
                // Boolean.
                extras.putSerializable("hide_button_bar", true);
                IntentNavigator.openFragmentWithArgs(fragment, TermsFragment.class, extras);
                break;
            }
            case 7: {
                IntentNavigator.openFragment(fragment, AboutFragment.class);
                break;
            }
            case 8: {
                // Confirm runs LogoutClickListener, which calls fragment.clearCache, and cancel
                // only dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                builder.setTitle(R.string.title_tips);
                builder.setMessage(R.string.message_signout);
                builder.setPositiveButton(R.string.opt_confirm, new LogoutClickListener(this));
                builder.setNegativeButton(R.string.opt_cancel, new DismissListener(this));
                builder.show();
                break;
            }
        }
    }
}
