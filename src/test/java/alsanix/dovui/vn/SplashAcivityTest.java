/*
 * Runs the app from its launch screen. The splash records the screen size with the shorter side as
 * width, creates the ads object and starts the main menu. The menu then loads the ranking from a
 * local RankingServer that serves users.json.
 */
package alsanix.dovui.vn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import alsanix.dovui.vn.common.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import ranking.RankingServer;

/**
 * The start, as the launcher runs it: splash, then the main menu with the ranking.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashAcivityTest {
	RankingServer server;

	@Before
	public void setUp() throws Exception {
		Game.reset();
		// The server is given the current ranking address and the file, and Config.API_GET_USER is
		// then pointed at server.url().
		server = new RankingServer(Config.API_GET_USER, new File("src/test/resources/users.json"));
		Config.API_GET_USER = server.url();
	}

	@After
	public void tearDown() {
		// Stops the server so the next test can start its own.
		server.stop();
	}

	@Test
	public void splashMeasuresCreatesAdsAndHandsOverToTheMenu() throws Exception {
		SplashAcivity splash = Game.open(SplashAcivity.class, null);
		assertTrue(Config.screenWidth > 0 && Config.screenWidth <= Config.screenHeight);
		assertNotNull(Config.ads_Colony);

		// The splash hands over on a timer, so the test waits for it to finish.
		Game.waitFor(splash);
		assertTrue(splash.isFinishing());
		Intent next = Game.next(splash);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		MainActivity main = Game.open(MainActivity.class, next);
		// Runs the posted result of the inline ranking fetch.
		Game.idle();
		ListView ranking = (ListView) main.findViewById(R.id.lvUser);
		// users.json yields three rows, in the server's order.
		assertEquals(3, ranking.getAdapter().getCount());
		TextView name = (TextView) ranking.getAdapter().getView(0, null, ranking).findViewById(R.id.tvNguoiChoi);
		System.out.println("Bảng xếp hạng: 1. " + name.getText());
		assertEquals("Minh", name.getText().toString());
	}

	@Test
	@org.robolectric.annotation.Config(qualifiers = "land")
	public void inLandscapeTheShorterSideIsStillTheWidth() throws Exception {
		SplashAcivity splash = Game.open(SplashAcivity.class, null);
		// In landscape the width still holds the shorter side.
		assertTrue(Config.screenWidth < Config.screenHeight);
		Game.waitFor(splash);
	}
}
