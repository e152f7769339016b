/*
 * Settings screen built on a static list. onViewCreated sets up the toolbar, switches off the
 * refresh layout, installs a vertical list with a line divider, creates the adapter and attaches
 * the listener, then calls notifyDataSetChanged to make the adapter build its rows. The feedback,
 * terms and about actions open their fragments through ActivityNavigator. Sign-out first asks for
 * confirmation. onDestroyView releases the adapter.
 */
package com.pridano.edu.ui.setting;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.core.agn;
import android.support.core.bd;
import android.support.core.i;
import android.support.core.jr;
import android.support.core.nc;
import android.support.core.ng;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pridano.edu.R;
import com.pridano.edu.ui.about.AboutFragment;
import com.pridano.edu.ui.feedback.FeedbackFragment;
import com.pridano.edu.ui.terms.TermsFragment;
import com.pridano.edu.util.ActivityNavigator;

public class SettingFragment
    extends agn
    implements i.a {

    private SettingAdapter adapter;
    @BindView(R.id.multiple_refresh_layout)
    MultipleRefreshLayout multipleRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    private final View.OnClickListener navigationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Calls finish() on the object a() returns.
            a().finish();
        }
    };

    private final SettingAdapter.OnSettingActionListener actionListener = new SettingAdapter
        .OnSettingActionListener() {

        @Override
        public void onFeedbackClick() {
            ActivityNavigator.navigate(SettingFragment.this, FeedbackFragment.class);
        }

        @Override
        public void onTermsClick() {
            Bundle bundle = new Bundle();
            // The terms screen receives "hide_button_bar" set to true.
            bundle.putSerializable("hide_button_bar", true);
            ActivityNavigator.navigate(SettingFragment.this, TermsFragment.class, bundle);
        }

        @Override
        public void onAboutClick() {
            ActivityNavigator.navigate(SettingFragment.this, AboutFragment.class);
        }

        @Override
        public void onSignOutClick() {
            // Confirm runs signOut and cancel only dismisses. The builder chain ends with its b()
            // call.
            new AlertDialog.Builder(getContext())
                .a(R.string.title_tips)
                .b(R.string.message_signout)
                .a(R.string.opt_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        signOut();
                    }
                })
                .b(R.string.opt_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .b();
        }
    };


    @Override
    protected int u() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setNavigationOnClickListener(navigationClickListener);
        // Refresh is turned off for this screen.
        multipleRefreshLayout.setEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.am(false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.a(new ng.a(getContext())
            .a(new nc.a(getContext())
                .a(jr.a(getContext(), R.drawable.img_line_n))
                .a(true)
                .a()
            )
            .a()
        );
        // The adapter loads its settings in the constructor, but it has no rows yet at this point.
        adapter = new SettingAdapter(getContext(), this);
        recyclerView.setAdapter(adapter);
        // Set before the notify below, so every row is bound with this listener already in place.
        adapter.setListener(actionListener);
        // Required, because the adapter builds its rows only in its observer's onChanged. Without
        // this call the list stays empty.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public String getPageName() {
        return getString(R.string.opt_setting);
    }

    private void signOut() {
        // Calls b on bd with the key "xxx" and a null value, then jX(), and only then finishes, so
        // both steps run before the screen closes.
        bd.a(getContext()).b("xxx", null);
        jX();
        a().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is null if onViewCreated never ran. destroy also unregisters its observer.
        if (adapter !=
            null) {
            adapter.destroy();
        }
    }

}
