/*
 * Solves a riddle and checks the completion screen: the reward, the progress saved per mode
 * (preferences for level 1, the work table for level 2), the ad on passing, where play leads next,
 * and the release of its sounds.
 */
package alsanix.dovui.vn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import alsanix.dovui.vn.common.Config;
import alsanix.dovui.vn.database.CurrentWorkTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CompleteActivityTest {

	@Before
	public void setUp() {
		Game.reset();
	}

	/** Solves the riddle that a mode's button opens and shows the completion screen. */
	CompleteActivity solve(int modeButton) throws Exception {
		// After this call, Config.question holds the riddle of the chosen mode.
		PlayGameActivity play = Game.play(modeButton);
		// AnswerSystem is the answer's letters joined by underscores, so tapping them in order
		// spells the right answer.
		Game.tap(play, Config.question.AnswerSystem);
		// The play screen moves on from its own timer or thread, so the test waits until it is
		// finishing before reading the next intent.
		Game.waitFor(play);
		return Game.open(CompleteActivity.class, Game.next(play));
	}

	@Test
	public void solvedAddsRubyAdvancesTheModeAndNextOpensTheNextRiddle() throws Exception {
		Game.preferences().edit().putString(Config.KEYS_SUGGET_DG_LV1, "C").commit();
		CompleteActivity complete = solve(R.id.btnDanGiangLv1);
		// A fresh work table holds 0 ruby, so 10 is the reward for one riddle.
		assertEquals(10, Game.work().Ruby);
		assertEquals("CON GÀ TRỐNG", Game.view(complete, "tvDapAn").getText().toString());
		assertTrue(Arrays.asList(complete.loichucdg).contains(Game.view(complete, "tvChucMung").getText().toString()));
		assertEquals(2, Game.preferences().getInt(Config.KEYS_NUMBER_QUESTION_DG_LV1, 1));
		assertEquals("", Game.preferences().getString(Config.KEYS_SUGGET_DG_LV1, null));
		Game.idle();
		// Config.NumberPass is still 0 from reset, so no ad is logged; the second test sets it to
		// 1 and expects one log.
		assertTrue(ShadowLog.getLogsForTag("StartAppAd").isEmpty());

		complete.findViewById(R.id.btnPlay).performClick();
		assertEquals(PlayGameActivity.class.getName(), Game.next(complete).getComponent().getClassName());
		assertEquals(2, Config.question.NumberQuestion);
		assertTrue(complete.isFinishing());
	}

	@Test
	public void theLastRiddleOfAModeLeadsBackToTheLevelPicker() throws Exception {
		CurrentWorkTable table = new CurrentWorkTable(Game.context());
		// Level 2 keeps its place in the work table: riddle 3, with hint "C".
		table.updateCurrentQuestion(3);
		table.updateSuggest("C");
		Config.NumberPass = 1;
		CompleteActivity complete = solve(R.id.btnDanGiangLv2);
		// Solving riddle 3 moves CurrentAnswer to 4, past this mode's last riddle.
		assertEquals(4, Game.work().CurrentAnswer);
		assertEquals("", Game.work().CharSuggest);
		Game.idle();
		assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());

		complete.findViewById(R.id.btnPlay).performClick();
		// With no riddle 4, play returns to the level picker instead of opening a play screen.
		assertEquals(OptionPlayActivity.class.getName(), Game.next(complete).getComponent().getClassName());
	}

	@Test
	public void theSoundsOfASolvedRiddleAreReleasedWhenTheyEnd() throws Exception {
		ArrayList<ShadowMediaPlayer> sounds = new ArrayList<ShadowMediaPlayer>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
		solve(R.id.btnDanGiangLv1);
		// Game.reset gives each sound 300 ms, so one second lets both sounds reach their end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(2, sounds.size());
		for (ShadowMediaPlayer sound : sounds) {
			assertEquals(ShadowMediaPlayer.State.END, sound.getState());
		}
	}
}
