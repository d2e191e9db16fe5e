/*
 * Lets an object supply a label string through getLabel.
 */
package wheelview.label;

public interface LabelProvider {
    String getLabel();
}
