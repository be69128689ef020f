/*
 * Contract for objects that supply a text label and accept a LabelTarget.
 */
package callback;

import label.LabelTarget;

public interface LabelSource {

	void accept(LabelTarget vgroup);


	public String getLabel();
}
