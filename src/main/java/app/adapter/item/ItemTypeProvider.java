/*
 * Lets an item report an integer type used to pick its view type.
 */
package app.adapter.item;

public interface ItemTypeProvider {
    int getItemType();
}
