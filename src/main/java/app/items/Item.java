package app.items;

/**
 * One entry of an app.rtc2.ItemList; the list only holds and returns them.
 */
public class Item {
}
