/*
 * Sets up the message list layout so that each default item spans the parent's full width and is
 * as tall as its content. It also holds the presenter it was built with.
 */
package app.chat.list;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

class ChatLayoutManager extends LinearLayoutManager {
    final MessageListPresenter presenter;

    ChatLayoutManager(MessageListPresenter presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
