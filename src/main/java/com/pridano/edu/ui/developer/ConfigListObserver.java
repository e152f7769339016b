/*
 * Rebuilds the developer list's rows each time DeveloperAdapter reports a data-set change. It
 * reads the adapter's configs and selection and produces dividers, a spinner row, a title, and
 * input rows for the selected config's rtlPath, appVer, hostHttp and serverVer(). Input rows are
 * editable only when the config alias equals "自定义".
 */
package com.pridano.edu.ui.developer;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.pridano.edu.config.domain.Config;

import app.system.VersionUtil;

// 数据集合变更观察更新
class ConfigListObserver extends RecyclerView.AdapterDataObserver {
    final DeveloperAdapter adapter;

    ConfigListObserver(DeveloperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // Clearing first means an empty or null config list yields zero rows instead of stale
        // ones.
        adapter.items.clear();
        if (adapter.configs == null || adapter.configs.isEmpty()) return;
        adapter.items.add(new DeveloperAdapter.DividerItem());
        adapter.items.add(new DeveloperAdapter.ChoiceItem("配置列表", adapter.configs, adapter.selection));

        adapter.items.add(new DeveloperAdapter.DividerItem());
        // Here selection must index into configs, or get throws; getConfig is the range-checked
        // path.
        final Config config = adapter.configs.get(adapter.selection);
        adapter.items.add(new DeveloperAdapter.InputItem("存储路径", config.rtlPath, 1, TextUtils.equals(config.alias, "自定义")));
        // An empty appVer falls back to the installed version code. For example, a config with
        // appVer "" shows the app's own code instead.
        adapter.items.add(new DeveloperAdapter.InputItem("软件版本", !TextUtils.isEmpty(config.appVer) ? config.appVer : String.valueOf(VersionUtil.getVersionCode(adapter.context)), 2, TextUtils.equals(config.alias, "自定义")));
        adapter.items.add(new DeveloperAdapter.DividerItem());

        adapter.items.add(new DeveloperAdapter.TitleItem("服务器"));
        adapter.items.add(new DeveloperAdapter.InputItem("服务器地址", config.hostHttp, 3, TextUtils.equals(config.alias, "自定义")));
        // This row uses the three-argument constructor, so its input type is 0 and it is never
        // editable.
        adapter.items.add(new DeveloperAdapter.InputItem("服务器协议版本", String.valueOf(config.serverVer()), false));
        adapter.items.add(new DeveloperAdapter.DividerItem());
    }
}
