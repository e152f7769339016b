/*
 * Builds one list item whose kind, plain, text or clickable, follows two mode flags, and maps each
 * view type code to a holder. A click on a clickable holder fires refreshTrigger, which clears the
 * modes and calls notifyDataSetChanged, so the parent's observer clears and, with auto refresh on,
 * rebuilds the items. It also posts delayedRefresh, which after delayMillis fires the trigger last
 * passed to createViewHolder.
 */
package com.pridano.edu.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.pridano.edu.adapter.holder.ClickableHolder;
import com.pridano.edu.adapter.holder.ClickableItem;
import com.pridano.edu.adapter.holder.PlainHolder;
import com.pridano.edu.adapter.holder.PlainItem;
import com.pridano.edu.adapter.holder.TextHolder;
import com.pridano.edu.adapter.holder.TextItem;
import com.pridano.edu.adapter.item.ViewTyped;
import com.pridano.edu.ui.adapter.BaseViewHolder;

public abstract class DelayedAdapter extends GroupedAdapter<DelayedAdapter.BaseHolder> {

  public abstract static class BaseHolder<II extends ViewTyped> extends BaseViewHolder {

    public BaseHolder(ViewGroup parent, int layoutRes) {
      super(parent, layoutRes);
    }

    public void bind(II i) {
    }
  }

  // 普通项.
  private int plainSpan;

  // 文本项.
  private int textSpan;

  // 可点击项.
  private int clickableSpan;

  // 是否文本项模式?
  private boolean textMode;

  // 是否可点击项模式?
  private boolean clickableMode;

  // 待触发的触发器.
  Trigger pendingTrigger;

  long delayMillis = 50;

  private final Trigger refreshTrigger = new DelayedTrigger(this);

  final Runnable delayedRefresh = new DelayedRunnable(this);

  Handler handler;

  public DelayedAdapter(Context context) {
    super(context);
    // The delayed refresh runs on the looper of the thread that builds the adapter.
    this.handler = new Handler(Looper.myLooper());
    this.setAutoRefresh(true);
  }

  final void resetModes() {
    textMode = false;
    clickableMode = false;
  }

  /**
   * Also clears clickable mode; either flag only takes effect on the next rebuild.
   */
  public final void setTextMode(boolean textMode) {
    this.textMode = textMode;
    this.clickableMode = false;
  }

  @Override
  public void destroy() {
    super.destroy();
    // Removes a queued delayedRefresh so it cannot fire after teardown.
    if (handler != null) {
      handler.removeCallbacks(delayedRefresh);
    }
  }

  @Override
  protected void buildItems() {
    // Clickable is checked first, so it wins if setClickableMode followed setTextMode(true).
    if (clickableMode) {
      // 创建新的可点击项.
      addItem(ClickableItem.newInstance());
    } else if (textMode) {
      // 创建新的文本项.
      addItem(TextItem.newInstance());
    } else {
      // 创建新的普通项.
      addItem(PlainItem.newInstance());
    }
  }

  public final void setClickableMode() {
    this.clickableMode = true;
  }

  // 视图类型: 10001 普通项, 10002 可点击项, 10003 文本项.
  private BaseHolder createHolder(ViewGroup parent, int viewType) {
    BaseHolder holder = null;
    switch (viewType) {
      case 10001:
        // The span fields serve as layout resources; a zero value makes each holder use its
        // default layout.
        holder = PlainHolder.newBuilder(parent)
            .setOptions(Options.create()
                    .setLayoutRes(plainSpan)
                    .builder()
            )
            .builder();
        break;
      case 10003:
        holder = TextHolder.newBuilder(parent)
            .setOptions(Options.create()
                    .setLayoutRes(textSpan)
                    .builder()
            )
            .builder();
        break;
      case 10002:
        holder = ClickableHolder.newBuilder(parent)
            .setOptions(
                Options.create()
                    .setLayoutRes(clickableSpan)
                    .setListener(refreshTrigger)
                    .builder()
            )
            .builder();
        break;
    }
    return holder;
  }

  protected BaseHolder createViewHolder(ViewGroup parent, int viewType, Trigger trigger) {
    // Stored before the holder exists, so passing null clears any earlier trigger and the delayed
    // runnable then does nothing.
    this.pendingTrigger = trigger;
    return createHolder(parent, viewType);
  }

  @SuppressWarnings("unchecked")
  protected void bindViewHolder(BaseHolder holder, ViewTyped item) {
    // The holder's view type picks the casts, so it must match the bound item's class; a mismatch
    // throws ClassCastException and an unknown type binds nothing.
    switch (holder.getItemViewType()) {
      case 10001:
        ((PlainHolder) holder).bind((PlainItem) item);
        break;
      case 10002:
        ((ClickableHolder) holder).bind((ClickableItem) item);
        break;
      case 10003:
        ((TextHolder) holder).bind((TextItem) item);
        break;
    }
  }
}
