/*
 * Lets the user filter the cached contacts by typing. onViewCreated loads ContactCache's list into
 * a SearchAdapter and attaches SearchTextWatcher, and each edit posts a SearchRunnable on the
 * main-thread handler. The runnable sets the keyword, refreshes the adapter and shows the empty
 * view when a non-empty keyword matches nothing. The handler is created in onActivityCreated, and
 * onDestroyView drops its pending runnables and destroys the adapter.
 */
package com.pridano.edu.ui.imcontact;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.ui.multiple.MultipleRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.im.list.ItemActionListener;
import app.contact.adapter.SearchAdapter;
import app.stats.PageHitBuilder;
import app.paging.decoration.CompositeItemDecoration;
import app.paging.decoration.DividerItemDecoration;
import com.pridano.edu.R;
import com.pridano.edu.base.BaseFragment;
import com.pridano.edu.util.ContactCache;

public class IMSearchFragment extends BaseFragment implements PageHitBuilder.PageNameProvider {
    EditText searchEditText;
    View textClear;

    /**
     * Main-looper handler used to delay searches. It is null before onActivityCreated, so edits
     * made before then start no search.
     */
    Handler handler;

    MultipleRefreshLayout multipleRefreshLayout;
    RecyclerView recyclerView;
    TextView optCancel;

    private SearchAdapter searchAdapter;

    private ItemActionListener callback = new SearchCallback(this);

    private TextWatcher textWatcher = new SearchTextWatcher(this);

    /**
     * Inner class so it can reach the fragment's adapter and refresh layout; it holds the
     * CharSequence it was posted with.
     */
    class SearchRunnable implements Runnable {
        private CharSequence text;

        SearchRunnable(CharSequence text) {
            this.text = text;
        }

        @Override
        public void run() {
            // Does nothing when either the adapter or the refresh layout is null.
            if (searchAdapter != null && multipleRefreshLayout != null) {
                // Content is shown first so an earlier empty view is cleared. A keyword matching
                // nothing then brings the empty view back, while an empty keyword never shows it.
                multipleRefreshLayout.showContent();
                searchAdapter.setKeyword(text);
                searchAdapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(text) && !searchAdapter.hasResults()) {
                    multipleRefreshLayout.showEmpty();
                }
            }
        }
    }

    @Override
    public String getPageName() {
        return getString(R.string.page_contact_list_s);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.im_contact_search_page;
    }

    /**
     * Empty input shows the cancel label and any text shows the send label.
     */
    final void updateCancelText(boolean isTextEmpty) {
        if (optCancel != null) {
            optCancel.setText(getString(isTextEmpty
                    ? R.string.cc_title_cancel
                    : R.string.cc_title_send));
        }
    }

    void cancel() {
        getActivity().finish();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Drops any pending SearchRunnable so none runs after the view is gone, then releases
            // the adapter.
            handler.removeCallbacksAndMessages(null);
        }
        if (searchAdapter != null) {
            searchAdapter.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the host activity and reports the key as handled; every other key goes to
        // the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getActivity().finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new SearchLayoutManager(this, getContext());
        layoutManager.setReverseLayout(false);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        CompositeItemDecoration.ImageLoaderBuilder decorationBuilder = new CompositeItemDecoration.ImageLoaderBuilder(getContext());
        DividerItemDecoration.Builder dividerBuilder = new DividerItemDecoration.Builder(getContext());
        dividerBuilder.setDividerResource(R.drawable.shape_message_divider_line);
        // Unlike the relatives list, this list also draws a divider after its last row.
        dividerBuilder.setShowLastDivider(true);
        decorationBuilder.add(dividerBuilder.build());
        recyclerView.addItemDecoration(decorationBuilder.build());

        searchAdapter = new SearchAdapter(getContext());
        recyclerView.setAdapter(searchAdapter);
        // ContactCache is read only here, when the view is created.
        searchAdapter.setContacts(ContactCache.get().getContacts());
        searchAdapter.notifyDataSetChanged();
        searchAdapter.setListener(this.callback);

        // The clear button starts hidden until SearchTextWatcher sees text.
        textClear.setVisibility(View.GONE);
        searchEditText.addTextChangedListener(this.textWatcher);
    }

    /**
     * Setting null empties the field, which fires the watcher: the clear button hides and a search
     * with an empty keyword is scheduled.
     */
    void textClear() {
        if (searchEditText != null) {
            searchEditText.setText(null);
        }
    }
}
