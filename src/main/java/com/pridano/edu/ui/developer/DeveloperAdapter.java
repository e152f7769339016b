/*
 * Backs the developer-settings list as a RecyclerView adapter over a flat list of DeveloperItem
 * rows, where each row's view type picks one of four holders. The adapter keeps the shared state:
 * configs, the selected index and the editable custom config. ConfigListObserver rebuilds items
 * from that state on every notifyDataSetChanged, and CallbackImpl writes user choices back into
 * it. Holders receive the callback at bind time and hand it to SelectionListener or InputWatcher,
 * so spinner and text changes return along the same path.
 */
package com.pridano.edu.ui.developer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.pridano.edu.R;
import com.pridano.edu.ui.adapter.BaseHolderAdapter;
import com.pridano.edu.ui.adapter.BaseViewHolder;
import com.pridano.edu.config.domain.Config;
import com.pridano.edu.config.AppConfigs;

import java.util.ArrayList;
import java.util.List;

class DeveloperAdapter extends BaseHolderAdapter<DeveloperAdapter.BaseHolder> {
    /**
     * An editable config appended as the last entry of configs; CallbackImpl writes typed values
     * into its fields.
     */
    final Config custom;
    final List<DeveloperItem> items;
    /**
     * Index into configs of the chosen entry, starting at 0. CallbackImpl updates it, and
     * ConfigListObserver and getConfig read it.
     */
    int selection;
    private final RecyclerView.AdapterDataObserver dataObserver;
    private final AdapterCallback callback;
    /**
     * Holds every entry of AppConfigs.ALL followed by custom, so with N built-in configs custom
     * sits at index N.
     */
    final List<Config> configs;

    DeveloperAdapter(Context context) {
        super(context);
        this.custom = AppConfigs.TEST.copy("自定义");
        this.items = new ArrayList<>();
        this.selection = 0;
        this.dataObserver = new ConfigListObserver(this);
        this.callback = new CallbackImpl(this);
        this.configs = new ArrayList<>();
        this.configs.addAll(AppConfigs.ALL);
        this.configs.add(custom);
        // Registering on itself makes every notifyDataSetChanged rebuild items through
        // ConfigListObserver. Until the first notify, items stays empty.
        registerAdapterDataObserver(dataObserver);
    }

    /**
     * Call this when the view goes away: it drops the observer registration and empties the rows.
     */
    public void destroy() {
        unregisterAdapterDataObserver(dataObserver);
        items.clear();
    }

    /**
     * Returns null rather than throwing when selection is out of range. For example, with 3
     * configs a selection of 3 or -1 gives null.
     */
    public Config getConfig() {
        return (configs != null && selection >= 0 && selection < configs.size()) ? configs.get(selection) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unknown view type leaves holder null. The item classes below only return 1 to 4.
        BaseHolder holder = null;
        // 视图类型: 1 选择, 2 分隔, 3 输入, 4 标题
        switch (viewType) {
            case 4:
                holder = new TitleHolder(context, parent);
                break;
            case 3:
                holder = new StandardHolder(context, parent);
                break;
            case 2:
                holder = new DividerHolder(context, parent);
                break;
            case 1:
                holder = new ChoiceHolder(context, parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        // Each holder's bind takes its own item class, so an item whose view type did not match
        // its holder would fail with a ClassCastException at this call.
        holder.bind(items.get(position), callback);
    }

    // 回调接口
    public interface AdapterCallback {
        /**
         * Receives the spinner position the user picked.
         */
        void onSelectionChanged(int selection);

        /**
         * type is the InputItem's input type and tells which custom field the text belongs to.
         */
        void onValueChanged(int type, String value);
    }

    /**
     * Each implementation returns a fixed view type, which onCreateViewHolder maps to exactly one
     * holder class.
     */
    public interface DeveloperItem {
        int getViewType();
    }

    static class TitleItem implements DeveloperItem {
        private final String title;

        TitleItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int getViewType() {
            return 4;
        }
    }

    static class InputItem implements DeveloperItem {
        // 标题
        private final String title;
        // 输入
        private final String input;
        // 是否可编辑
        private final boolean editable;
        // 输入类型
        private final int inputType;

        InputItem(String title, String input, boolean editable) {
            this(title, input, 0, editable);
        }

        /**
         * inputType serves two purposes. CallbackImpl uses it as the key for a custom field (1, 2
         * or 3), and StandardHolder uses it to choose the keyboard class, with 2 meaning numeric.
         */
        InputItem(String title, String input, int inputType, boolean editable) {
            this.title = title;
            this.input = input;
            this.inputType = inputType;
            this.editable = editable;
        }

        String getInput() {
            return input;
        }

        int getInputType() {
            return inputType;
        }

        public String getTitle() {
            return title;
        }

        boolean isEditable() {
            return editable;
        }

        @Override
        public int getViewType() {
            return 3;
        }
    }

    static class DividerItem implements DeveloperItem {

        @Override
        public int getViewType() {
            return 2;
        }
    }

    static class ChoiceItem implements DeveloperItem {
        private final List<Config> configs;
        private final String title;
        /**
         * Not final, because SelectionListener updates it so that a repeated report of the same
         * position is ignored.
         */
        private int selection;

        ChoiceItem(String title, List<Config> configs, int selection) {
            this.title = title;
            this.configs = configs;
            this.selection = selection;
        }

        int getSelection() {
            return selection;
        }

        public String getTitle() {
            return title;
        }

        void setSelection(int selection) {
            this.selection = selection;
        }

        List<Config> getConfigs() {
            return configs;
        }

        @Override
        public int getViewType() {
            return 1;
        }
    }

    public abstract static class BaseHolder<DI extends DeveloperItem> extends BaseViewHolder {
        BaseHolder(Context context, ViewGroup parent, int layoutId) {
            super(context, parent, layoutId);
        }

        /**
         * Does nothing by default, which is all DividerHolder needs; the other holders override it
         * to fill their views.
         */
        public void bind(DI item, AdapterCallback callback) {

        }
    }

    public static class ChoiceHolder extends BaseHolder<ChoiceItem> {
        TextView title;
        Spinner spinner;

        ChoiceHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_developer_choice);
        }

        @Override
        public void bind(ChoiceItem item, AdapterCallback callback) {
            super.bind(item, callback);
            title.setText(item.getTitle());
            final List<Config> configs = item.getConfigs();
            final List<String> names = new ArrayList<>();
            // A null or empty list leaves the spinner with no entries.
            if (configs != null && !configs.isEmpty())
                for (Config config : configs) names.add(config.alias);
            // The old listener is removed before the adapter and position are replaced, so those
            // changes are not reported as user choices against the previous item.
            spinner.setOnItemSelectedListener(null);
            spinner.setAdapter(new ArrayAdapter<>(itemView.getContext(), R.layout.adapter_developer_choice_item, R.id.text1, names));
            // The spinner may still report this position after the new listener is set.
            // SelectionListener ignores that report because it equals item.getSelection().
            spinner.setSelection(item.getSelection());
            spinner.setOnItemSelectedListener(new SelectionListener(this, item, callback));
        }
    }

    public static class DividerHolder extends BaseHolder<DividerItem> {

        DividerHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_common_separator);
        }
    }

    public static class StandardHolder extends BaseHolder<InputItem> {
        TextView title;
        EditText input;
        private TextWatcher watcher;

        public StandardHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_developer_input);
        }

        @Override
        public void bind(InputItem item, AdapterCallback callback) {
            super.bind(item, callback);
            title.setText(item.getTitle());
            // A recycled holder still carries the watcher from its previous item. Removing it
            // keeps the setText below from reporting into the wrong custom field.
            if (watcher != null) input.removeTextChangedListener(watcher);
            // 类型 0、1、3 保持输入框当前的输入类型，数字类型除外（恢复为文本）
            switch (item.inputType) {
                case 0:
                case 1:
                case 3:
                    // For example, a holder last bound to the type-2 row has class NUMBER, so a
                    // type-1 or type-3 row resets it to TEXT. Any other class is kept as it is.
                    if ((input.getInputType() & android.text.InputType.TYPE_MASK_CLASS)
                            == android.text.InputType.TYPE_CLASS_NUMBER)
                        input.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                    break;
                case 2:
                    input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                    break;
                default:
                    input.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                    break;
            }
            // The text is set before the new watcher is attached, so displaying a value does not
            // echo back as an edit.
            input.setText(item.getInput());
            input.addTextChangedListener((watcher = new InputWatcher(this, callback, item)));
            // Disabled rows still get a watcher, but the user cannot change their text.
            input.setEnabled(item.isEditable());
        }
    }

    public static class TitleHolder extends BaseHolder<TitleItem> {
        TextView title;

        TitleHolder(Context context, ViewGroup parent) {
            super(context, parent, R.layout.adapter_developer_title);
        }

        @Override
        public void bind(TitleItem item, AdapterCallback callback) {
            super.bind(item, callback);
            title.setText(item.getTitle());
        }
    }
}
