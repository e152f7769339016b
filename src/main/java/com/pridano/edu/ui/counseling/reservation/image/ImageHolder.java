/*
 * Reservation-list row for attached photos: a nested RecyclerView in a 4-column grid backed by an
 * ImagesAdapter, plus a separate empty view for when there are none. The grid's holders and the
 * empty view both reach the same ReservationCallback, which is handed to the adapter as its
 * ImageCallback.
 */
package com.pridano.edu.ui.counseling.reservation.image;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.pridano.edu.ui.counseling.reservation.ReservationAdapter;
import com.pridano.edu.util.ListUtil;
import com.pridano.edu.R;

public class ImageHolder extends ReservationAdapter.ItemHolder<PhotosItem> {
    final ReservationAdapter.ReservationCallback callback;
    private ImagesAdapter adapter;
    RecyclerView imagesGroup;
    View empty;
    private final Context context;

    public ImageHolder(Context context, ViewGroup parent, ReservationAdapter.ReservationCallback callback) {
        super(context, parent, R.layout.counsel_item_reservation_images);
        this.context = context;
        this.callback = callback;
        adapter = new ImagesAdapter(context);
        // imagesGroup is dereferenced right after super returns, so it must already be assigned by
        // then; ImageHolder_ViewBinding is the code that assigns it.
        imagesGroup.setLayoutManager(new GridLayoutManager(context, 4));
        // This must be set before the grid creates holders, because onCreateViewHolder gives each
        // new holder the callback current at that moment.
        adapter.setCallback(callback);
        imagesGroup.setAdapter(adapter);
    }

    @Override
    public void bind(PhotosItem item) {
        super.bind(item);
        if (ListUtil.isNotEmpty(item.uris)) {
            adapter.setUris(item.uris);
            // This triggers ImagesDataObserver, which rebuilds the adapter's items from the uris
            // set just above, so the order of these two calls matters.
            adapter.notifyDataSetChanged();
            imagesGroup.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.VISIBLE);
            imagesGroup.setVisibility(View.GONE);
        }
        // The listener is attached on every bind, whichever branch ran.
        empty.setOnClickListener(new EmptyViewClickListener(this));
    }
}
