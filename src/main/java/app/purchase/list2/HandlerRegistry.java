/*
 * Wraps the map from product id to ItemBinder that rows use to find their binder, and can list the
 * product ids whose binder reports a given type.
 */
package app.purchase.list2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HandlerRegistry {
    public final Map<String, ItemBinder> binders;

    public HandlerRegistry(Map binders) {
        this.binders = binders;
    }

    public final List<String> getSkus(String type) {
        List<String> items = new ArrayList<>();
        // Result order follows the map's key iteration order.
        for (String key : binders.keySet()) {
            if (binders.get(key).getType().equals(type)) {
                items.add(key);
            }
        }
        return items;
    }

}
