/*
 * Plays riddles through the play screen. It covers letter slots sized to the answer, typing a
 * right or wrong answer, taking a letter back, and the two ruby-priced hints with where each mode
 * keeps them. It also covers the ruby screen when ruby runs short, and screenshot sharing with and
 * without a network. A fresh database in each test starts at 0 ruby and riddle 1.
 */
package alsanix.dovui.vn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import alsanix.dovui.vn.common.Config;
import alsanix.dovui.vn.database.CurrentWorkTable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PlayGameActivityTest {

	@Before
	public void setUp() {
		Game.reset();
	}

	/** Opens the hint dialog and presses "Mở câu Hỏi" (positive) or "Mở ô chữ" (negative). */
	void hint(PlayGameActivity play, int button) {
		// The hint icon opens a dialog whose two buttons choose the hint; Game.press also idles so
		// that its effects land.
		play.findViewById(R.id.imgSuggest).performClick();
		Game.press(button);
	}

	@Test
	public void theRightAnswerOpensTheCompletionScreen() throws Exception {
		PlayGameActivity play = Game.play(R.id.btnDanGiangLv1);
		assertEquals(Config.question.NameQuestion, Game.view(play, "tv_question").getText().toString());
		assertEquals("Con vật", Game.view(play, "tvType").getText().toString());
		// "CON GÀ TRỐNG" has ten letters once spaces and accents are dropped, so slots 1 to 10
		// show and slot 11 is hidden.
		assertEquals(View.VISIBLE, Game.view(play, "tvAnswer10").getVisibility());
		assertEquals(View.GONE, Game.view(play, "tvAnswer11").getVisibility());

		Game.tap(play, "C_O_N_G_A_T_R_O_N_G");
		assertEquals("G", Game.view(play, "tvAnswer10").getText().toString());
		// Completion is delayed, so the test waits until the screen is finishing.
		Game.waitFor(play);
		assertTrue(play.isFinishing());
		assertEquals(CompleteActivity.class.getName(), Game.next(play).getComponent().getClassName());
	}

	@Test
	public void aWrongAnswerReddensTheSlotsAndASlotGivesItsLetterBack() {
		PlayGameActivity play = Game.play(R.id.btnTroll);
		// The troll answer is C_A_I_H_O; these five letters fill every slot in the wrong order.
		Game.tap(play, "O_H_I_A_C");
		assertEquals("Bạn trả lời sai rồi", ShadowToast.getTextOfLatestToast());
		assertEquals(Color.RED, Game.view(play, "tvAnswer1").getCurrentTextColor());

		// Clicking a filled slot empties it and gives its letter back to the buttons.
		Game.view(play, "tvAnswer1").performClick();
		assertEquals("", Game.view(play, "tvAnswer1").getText().toString());
		// The next tapped letter goes into the emptied slot.
		Game.tap(play, "O");
		assertEquals("O", Game.view(play, "tvAnswer1").getText().toString());
		assertNull(Game.next(play));
	}

	@Test
	public void hintsCostRubyAndComeBackOnReopening() {
		// 120 ruby pays for both hints: 10 for one letter, then 100 for the whole answer.
		new CurrentWorkTable(Game.context()).updateRuby(120);
		PlayGameActivity play = Game.play(R.id.btnDanGiangLv1);
		hint(play, AlertDialog.BUTTON_NEGATIVE);
		assertEquals(110, Game.work().Ruby);
		assertEquals("110", Game.view(play, "tvRuby").getText().toString());
		assertEquals("C", Game.view(play, "tvAnswer1").getText().toString());
		// A hinted letter is marked in cyan.
		assertEquals(Color.CYAN, Game.view(play, "tvAnswer1").getCurrentTextColor());

		hint(play, AlertDialog.BUTTON_POSITIVE);
		assertEquals(10, Game.work().Ruby);
		assertEquals("Đáp án: CON GÀ TRỐNG", Game.view(play, "tv_Answer_Full").getText().toString());

		// Level 1 keeps hinted letters in preferences; the full-answer hint adds nothing to them.
		assertEquals("C", Game.preferences().getString(Config.KEYS_SUGGET_DG_LV1, ""));
		play = Game.play(R.id.btnDanGiangLv1);
		assertEquals("C", Game.view(play, "tvAnswer1").getText().toString());
		// Restored hint letters come back locked.
		assertFalse(Game.view(play, "tvAnswer1").isEnabled());
	}

	@Test
	public void levelTwoHintsPersistInTheWorkTable() {
		new CurrentWorkTable(Game.context()).updateRuby(10);
		PlayGameActivity play = Game.play(R.id.btnDanGiangLv2);
		hint(play, AlertDialog.BUTTON_NEGATIVE);
		// Level 2 stores the hint in the work table's CharSuggest instead.
		assertEquals("C", Game.work().CharSuggest);

		play = Game.play(R.id.btnDanGiangLv2);
		assertEquals("C", Game.view(play, "tvAnswer1").getText().toString());
	}

	@Test
	public void tooFewRubyLeadsToTheRubyScreen() {
		PlayGameActivity play = Game.play(R.id.btnDanGiangLv1);
		// With 0 ruby no letter is given; a second dialog appears instead.
		hint(play, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("", Game.view(play, "tvAnswer1").getText().toString());
		// That dialog's negative button leads to the ruby screen.
		Game.press(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(RubyActivity.class.getName(), Game.next(play).getComponent().getClassName());
	}

	@Test
	public void theHintThatGivesTheLastLetterCompletesTheRiddle() {
		new CurrentWorkTable(Game.context()).updateRuby(10);
		// Four of the five letters are already hinted, and 10 ruby pays for the fifth.
		Game.preferences().edit().putString(Config.KEYS_SUGGET_TROLL, "C_A_I_H").commit();
		PlayGameActivity play = Game.play(R.id.btnTroll);
		hint(play, AlertDialog.BUTTON_NEGATIVE);
		assertEquals("O", Game.view(play, "tvAnswer5").getText().toString());
		// No waitFor is needed here: the hinted last letter has started the completion screen by
		// the time the press has idled.
		assertEquals(CompleteActivity.class.getName(), Game.next(play).getComponent().getClassName());
		assertTrue(play.isFinishing());
	}

	@Test
	public void askFriendsSharesAScreenshotFromExternalStorage() {
		PlayGameActivity play = Game.play(R.id.btnTroll);
		play.findViewById(R.id.imgeShareFaceBook).performClick();
		// The screenshot is written under the app's package name in external storage.
		File screen = new File(Environment.getExternalStorageDirectory(), play.getPackageName() + "/screen.png");
		assertTrue(screen.length() > 0);
		Intent chooser = Game.next(play);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps an image send whose stream is that file.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
		assertEquals(Uri.fromFile(screen), share.getParcelableExtra(Intent.EXTRA_STREAM));

		// With no active network, the same button shows the no-internet alert and starts nothing.
		shadowOf((ConnectivityManager) play.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		play.findViewById(R.id.imgeShareFaceBook).performClick();
		assertEquals("Không có kết nối Internet. Xin kiểm tra lại mạng!", Game.message());
		assertNull(Game.next(play));
	}
}
