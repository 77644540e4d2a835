/*
 * Wraps a list of items that is created on the first addItem call, so getItems returns null until
 * something is added.
 */
package app.rtc2;

import java.util.ArrayList;
import java.util.List;

import app.items.Item;

public class ItemList {
    public List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public ItemList addItem(Item item) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.add(item);
        return this;
    }
}
