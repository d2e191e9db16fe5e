/*
 * Supplies a wheel with its number of items and the item at a given index.
 */
package wheelview.adapter;

public interface WheelAdapter<T> {


    int getItemCount();

    T getItem(int index);
}
