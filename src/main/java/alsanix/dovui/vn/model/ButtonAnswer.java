/*
 * Holds a Button with a chosen flag, a position and a saved position that starts at -1.
 */
package alsanix.dovui.vn.model;

import android.widget.Button;

public class ButtonAnswer {
	public Button btnAnswer;
	public boolean isChoose = false;
	public int Position;
	public int savePosition = -1;
}
