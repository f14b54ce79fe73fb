/*
 * Marker interface extending ItemTypeProvider without adding any members.
 */
package app.adapter.item;

public interface MultiItem extends ItemTypeProvider {
}
