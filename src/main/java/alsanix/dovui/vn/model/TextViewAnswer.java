/*
 * Pairs a TextView with a chosen flag, a position and a saved position that starts at -1.
 */
package alsanix.dovui.vn.model;

import android.widget.TextView;

public class TextViewAnswer {
	
 public boolean isChoose = false;
 public TextView tvAnswer;
 public int Position;
 public int savePosition = -1;
}
