/*
 * Callback that receives the index of the currently selected wheel item.
 */
package wheelview.listener;

public interface SelectionListener {
    void onSelected(int currentItem);
}
