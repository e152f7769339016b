/*
 * Keeps view models by string key and calls onCleared on every model it drops, either one
 * overwritten in put or all of them in clear.
 */
package android.arch.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    private final HashMap<String, ViewModel> map = new HashMap();

    final void put(String str, ViewModel viewModel) {
        // Putting the same instance under its own key again returns it as the previous value, so
        // onCleared runs on a model that stays stored.
        ViewModel viewModel2 = (ViewModel) this.map.put(str, viewModel);
        if (viewModel2 != null) {
            viewModel2.onCleared();
        }
    }

    final ViewModel get(String str) {
        return (ViewModel) this.map.get(str);
    }

    public final void clear() {
        for (ViewModel onCleared : this.map.values()) {
            onCleared.onCleared();
        }
        this.map.clear();
    }
}
