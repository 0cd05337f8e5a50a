/*
 * Checks the level picker: its three progress counters, the background music, and what each mode
 * button does. A button either loads that mode's current riddle into Config.question, sets
 * Config.STARE_GAME to the mode's index and starts the play screen, or shows an end notice when no
 * riddle is left.
 */
package alsanix.dovui.vn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import alsanix.dovui.vn.common.Config;
import alsanix.dovui.vn.database.CurrentWorkTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionPlayActivityTest {

	@Before
	public void setUp() {
		Game.reset();
	}

	@Test
	public void showsCountersPlaysMusicAndEachModeOpensItsRiddle() {
		// Level 2 reads its place from the work table; the other two counters fall back to 1.
		new CurrentWorkTable(Game.context()).updateCurrentQuestion(2);
		OptionPlayActivity option = Game.open(OptionPlayActivity.class, null);
		assertEquals("1", Game.view(option, "tvLevelDGL1").getText().toString());
		assertEquals("2", Game.view(option, "tvLevelDGLv2").getText().toString());
		assertEquals("1", Game.view(option, "tvLevelTroll").getText().toString());
		assertTrue(Config.player.isPlaying());

		int[] buttons = { R.id.btnDanGiangLv1, R.id.btnDanGiangLv2, R.id.btnTroll };
		String[] answers = { "CON GÀ TRỐNG", "CÁI KHĂN", "CÁI HỐ" };
		// A new picker is opened for each mode, because a press finishes the previous one.
		for (int mode = 0; mode < 3; mode++) {
			option = Game.open(OptionPlayActivity.class, null);
			option.findViewById(buttons[mode]).performClick();
			// Modes are numbered 0, 1 and 2 in button order.
			assertEquals(mode, Config.STARE_GAME);
			assertEquals(answers[mode], Config.question.Answer);
			Intent next = Game.next(option);
			assertEquals(PlayGameActivity.class.getName(), next.getComponent().getClassName());
			assertTrue(option.isFinishing());
		}
	}

	@Test
	public void aModeWithNoRiddleLeftShowsTheEndNotice() {
		// The troll table has three riddles, so riddle 4 does not exist.
		Game.preferences().edit().putInt(Config.KEYS_NUMBER_QUESTION_TROLL, 4).commit();
		OptionPlayActivity option = Game.open(OptionPlayActivity.class, null);
		option.findViewById(R.id.btnTroll).performClick();
		assertEquals(option.getString(R.string.ket_thuc), Game.message());
		// With no riddle, no play screen starts and the picker stays open.
		assertNull(Game.next(option));
		assertFalse(option.isFinishing());
	}
}
