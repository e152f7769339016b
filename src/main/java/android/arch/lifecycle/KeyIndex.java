/*
 * Declares a private map from string keys to integer indexes, starting out empty.
 */
package android.arch.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class KeyIndex {

    private Map<String, Integer> indexByKey = new HashMap();

}
