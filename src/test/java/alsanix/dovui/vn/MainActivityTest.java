/*
 * Opens the main menu with the ranking address pointing at a local port that refuses connections.
 * It then checks that the failed fetch yields an empty list and that each button does its job.
 */
package alsanix.dovui.vn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import alsanix.dovui.vn.common.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity main;

	@Before
	public void setUp() {
		Game.reset();
		// Nothing listens on port 1 of this machine.
		Config.API_GET_USER = "http://127.0.0.1:1/dovui/Index.php";
		main = Game.open(MainActivity.class, null);
		// Runs the posted result of the inline fetch, which sets the adapter.
		Game.idle();
	}

	@Test
	public void unreachableRankingServerLeavesTheListEmpty() {
		// A refused connection takes the exception path, which hands an empty list to the adapter.
		assertEquals(0, ((ListView) main.findViewById(R.id.lvUser)).getAdapter().getCount());
	}

	@Test
	public void playOpensTheLevelPickerAndShareOpensTheDialog() {
		main.findViewById(R.id.btnPlay).performClick();
		assertEquals(OptionPlayActivity.class.getName(), Game.next(main).getComponent().getClassName());

		main.findViewById(R.id.btnShare).performClick();
		// The share button shows a dailog, and it is visible.
		assertTrue(ShadowDialog.getLatestDialog() instanceof dailog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
