/*
 * Shows linked family members in a RecyclerView list. The caller hands over raw Relative records
 * with setRelatives and then reports a full data change. The RelativeDataObserver registered in
 * the constructor reacts by rebuilding items as RelativeItem wrappers, and onCreateViewHolder and
 * onBindViewHolder then read those wrappers. Every row is a RelativeViewHolder, which takes its
 * display name, manager flag and default avatar from the RelativeItem and sends avatar loading and
 * clicks through the ItemActionListener.
 */
package app.contact.adapter;

import android.content.Context;
import android.im.repository.domain.HeadImgType;
import android.im.repository.domain.Relative;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.im.res.DrawableRes;
import app.im.res.IdRes;
import app.im.res.LayoutRes;
import app.im.res.StringRes;
import app.im.list.ItemActionListener;
import app.im.list.ListItem;
import app.contact.holder.ItemViewHolder;

import java.util.List;

/**
 * 关联家庭成员Adapter
 */
public class RelativeAdapter extends BaseContactAdapter<ItemViewHolder> {
    List<Relative> relatives;
    /**
     * Built with this adapter so the observer can read relatives and write items directly.
     */
    RecyclerView.AdapterDataObserver dataObserver = new RelativeDataObserver(this);

    public RelativeAdapter(Context context) {
        super(context);
        // Registering here makes every notifyDataSetChanged rebuild items; the finer-grained
        // notify calls do not reach onChanged, so they do not rebuild anything.
        registerAdapterDataObserver(dataObserver);
    }

    public void setRelatives(List<Relative> relatives) {
        // Only stores the list; nothing changes on screen until the adapter reports a full data
        // change.
        this.relatives = relatives;
    }

    static class RelativeViewHolder extends ItemViewHolder<RelativeItem> {
        private ImageView imgHeader;
        private TextView name;
        private TextView managerName;
        private TextView phone;

        RelativeViewHolder(Context context, ViewGroup parent) {
            super(context, parent, LayoutRes.im_adapter_relative_standard);

            imgHeader = (ImageView) itemView.findViewById(IdRes.img_header);
            name = (TextView) itemView.findViewById(IdRes.txt_name);
            managerName = (TextView) itemView.findViewById(IdRes.txt_manager);
            phone = (TextView) itemView.findViewById(IdRes.phone);
        }

        @Override
        public void bind(Context context, RelativeItem item, ItemActionListener listener) {
            super.bind(context, item, listener);

            int headRes = item.getHeaderResId();
            Relative relative = item.relative;

            // 管理者标签
            managerName.setVisibility(item.isManager() ? View.VISIBLE : View.GONE);
            name.setText(item.getDisplayName(context));

            phone.setText(context.getString(StringRes.im_relative_phone, relative != null ? relative.phone : null));
            // 加载头像
            if (listener != null) {
                // The drawable picked from headImgType is the fallback image for the avatar;
                // without a listener no avatar is loaded.
                listener.loadAvatar(imgHeader, relative != null ? relative.avatar : null, headRes);
            }

            // A fresh click listener is set on every bind because holders are recycled and must
            // not keep the previous row's Relative.
            itemView.setOnClickListener(new RelativeClickListener(this, listener, relative));
        }
    }

    static class RelativeItem implements ListItem {
        private Relative relative;

        RelativeItem(Relative relative) {
            this.relative = relative;
        }

        String getDisplayName(Context context) {
            // 如果是我自己的话 那么显示“我”
            if ((relative.getFriendType() & 1) == 1) {
                return context.getString(StringRes.im_relative_me);
            }

            return relative.nickname;
        }

        boolean isManager() {
            // 第二位为管理者标志
            return (relative.getFriendType() & 2) == 2;
        }

        int getHeaderResId() {
            // Father is the fallback both when headImgType is null and when it matches none of the
            // cases below; MALE, for instance, maps to the default boy drawable.
            int res = DrawableRes.im_img_head_father;
            HeadImgType type = relative.headImgType;
            if (type != null) {
                switch (type) {
                    case FATHER:
                        res = DrawableRes.im_img_head_father;
                        break;
                    case GRANDFATHER:
                        res = DrawableRes.im_img_head_grandfather;
                        break;
                    case MATERNAL_GRANDFATHER:
                        res = DrawableRes.im_img_head_maternal_grandfather;
                        break;
                    case MATERNAL_GRANDMOTHER:
                        res = DrawableRes.im_img_head_maternal_grandmother;
                        break;
                    case GRANDMOTHER:
                        res = DrawableRes.im_img_head_grandmother;
                        break;
                    case AUNT:
                        res = DrawableRes.im_img_head_aunt;
                        break;
                    case AUNTIE:
                        res = DrawableRes.im_img_head_auntie;
                        break;
                    case UNCLE:
                        res = DrawableRes.im_img_head_uncle;
                        break;
                    case UNCLE_M:
                        res = DrawableRes.im_img_head_uncle_m;
                        break;
                    case MOTHER:
                        res = DrawableRes.im_img_head_mother;
                        break;
                    case MALE:
                        res = DrawableRes.im_img_head_default_boy;
                        break;
                    case FEMALE:
                        res = DrawableRes.im_img_head_default_girl;
                        break;
                }
            }

            return res;
        }

        @Override
        public int getViewType() {
            // Every RelativeItem reports view type 1, and onCreateViewHolder ignores the type, so
            // all rows share one holder class.
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Reads the wrapper built by RelativeDataObserver, not the raw relatives list.
        holder.bind(context, items.get(position), listener);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RelativeViewHolder(context, parent);
    }
}
