/*
 * Shows a referral's progress as a horizontal nested list. Each holder owns one ApplyAdapter, and
 * bind hands it the item's ReferProgress and then calls notifyDataSetChanged so the adapter's
 * observer rebuilds the step cells.
 */
package com.pridano.edu.ui.counseling.main.apply;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.pridano.edu.ui.counseling.main.CounselingAdapter;
import com.pridano.edu.R;

public class ApplyHolder extends CounselingAdapter.ItemHolder<ProgressItem> {
    private Context context;
    private ApplyAdapter adapter;

    RecyclerView recyclerView;

    public ApplyHolder(Context context, ViewGroup parent, CounselingAdapter.CounselingListener callback) {
        super(context, parent, R.layout.adapter_counsel_reservation_progress);
        this.context = context;
        this.adapter = new ApplyAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // recyclerView must already be bound when the super constructor returns, because it is
        // used right away.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(ProgressItem item) {
        super.bind(item);
        adapter.setProgress(item.progress);
        // Needed after setProgress, because the adapter's items are only rebuilt in its data
        // observer.
        adapter.notifyDataSetChanged();
    }
}
