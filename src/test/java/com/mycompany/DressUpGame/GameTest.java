package com.mycompany.DressUpGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.littlesailorgirl.moondressup.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** What the dress-up screen does, and the rules that it rests on. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * CATEGORIES and STRIPS pair by index: the menu named CATEGORIES[i] + "Menu" must show only
	 * STRIPS[i]; both are looked up as resource ids, so each spelling must match its id exactly.
	 */
	static final String[] CATEGORIES = {"Hair", "Shirt", "Dress", "Trouser", "Shoe", "Accesoire"};
	static final String[] STRIPS = {"HairIteam", "ShirtItem", "DressItem", "TrouserIteam", "ShoeIteam", "AccesoireIteam"};
	/**
	 * Kept so lifecycle tests pause, stop or destroy the very activity that game points to.
	 */
	ActivityController<game> controller;
	game game;

	/** Robolectric's MediaPlayer plays only sources that it has been told of. */
	static void registerSounds() {
		// Each raw sound is registered under an android.resource URI made of the package name and
		// numeric resource id.
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		for (int id : new int[] {R.raw.bg_sound, R.raw.btnsound}) {
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + pkg + "/" + id), new ShadowMediaPlayer.MediaInfo());
		}
	}

	@Before
	public void open() {
		registerSounds();
		// setup() runs create, start and resume and makes the window visible, so views are laid
		// out and music has started before any test body runs.
		controller = Robolectric.buildActivity(game.class).setup();
		game = controller.get();
	}

	/**
	 * Looks a view up by its id name; an unknown name gives id 0, which finds no view, so the test
	 * fails on the null.
	 */
	View view(String name) {
		return game.findViewById(game.getResources().getIdentifier(name, "id", game.getPackageName()));
	}

	int drawable(String name) {
		return game.getResources().getIdentifier(name, "drawable", game.getPackageName());
	}

	/**
	 * Gives 0 for an empty ImageView, otherwise the resource id Robolectric recorded for its
	 * drawable, e.g. R.drawable.hair4 after Hair4 is clicked.
	 */
	static int shown(ImageView view) {
		return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	static long adLogs(String what) {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.startsWith(what)).count();
	}

	/** Clicks a view and tells whether it made a click sound. */
	boolean clickSounds(View view) {
		// Cleared first so a player left over from an earlier click cannot make a silent click
		// pass.
		game.soundbtn = null;
		view.performClick();
		return game.soundbtn != null && game.soundbtn.isPlaying() && shadowOf(game.soundbtn).getSourceResId() == R.raw.btnsound;
	}

	void assertOutfitReset() {
		assertEquals(R.drawable.hair1, shown(game.Hair));
		for (ImageView layer : new ImageView[] {game.Shirt, game.Dress, game.Trouser, game.Shoe, game.Accesoire}) {
			assertNull(layer.getDrawable());
		}
	}

	@Test
	public void opensFullScreenWithMusicAdsAndFirstOutfit() {
		assertTrue(game.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(R.drawable.gamebackground, shown(game.FinalPic_Background));
		assertOutfitReset();
		assertEquals(R.raw.bg_sound, shadowOf(game.mp).getSourceResId());
		assertTrue(game.mp.isPlaying() && game.mp.isLooping());
		// After setup and one idle, exactly one banner request, one interstitial request and one
		// show are logged.
		assertEquals(1, adLogs("banner requested"));
		assertEquals(1, adLogs("interstitial requested"));
		assertEquals(1, adLogs("interstitial shown"));
		// Robolectric's first frames may already clear the fade-in: look at a screen that is only created.
		game created = Robolectric.buildActivity(game.class).create().get();
		assertTrue(created.Control.getAnimation() instanceof AlphaAnimation);
		assertTrue(created.clothesMenu.getAnimation() instanceof AlphaAnimation);
	}

	@Test
	public void eachMenuShowsOnlyItsStripWithClick() {
		for (int c = 0; c < CATEGORIES.length; c++) {
			// All six strips are checked after every click, so a strip left visible by an earlier
			// menu fails.
			assertTrue(clickSounds(view(CATEGORIES[c] + "Menu")));
			for (int s = 0; s < STRIPS.length; s++) {
				assertEquals(STRIPS[s], s == c ? View.VISIBLE : View.GONE, view(STRIPS[s]).getVisibility());
			}
		}
		MediaPlayer click = game.soundbtn;
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// END is the state a released player reaches, so the last click player must be released
		// within two seconds.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(click).getState());
	}

	@Test
	public void eachThumbnailDressesItsLayerWithClick() {
		ImageView[] layers = {game.Hair, game.Shirt, game.Dress, game.Trouser, game.Shoe, game.Accesoire};
		for (int c = 0; c < CATEGORIES.length; c++) {
			// Six thumbnails per category, e.g. "Shoe3" must put drawable shoe3 on the Shoe layer.
			for (int n = 1; n <= 6; n++) {
				String item = CATEGORIES[c] + n;
				assertTrue(item, clickSounds(view(item)));
				assertEquals(item, drawable(item.toLowerCase()), shown(layers[c]));
			}
		}
	}

	@Test
	public void doneShowsFinishViewAndAsksForAnAd() {
		// Setup already logged requests, so only the increase made by the click is compared.
		long before = adLogs("interstitial requested");
		assertTrue(clickSounds(game.Done));
		assertEquals(View.GONE, game.LinearLayout2.getVisibility());
		assertEquals(R.drawable.bgfinish, shown(game.FinalPic_Background));
		assertEquals(View.VISIBLE, game.New1.getVisibility());
		assertEquals(before + 1, adLogs("interstitial requested"));
	}

	@Test
	public void newResetsOutfitAndAsksForAnAd() {
		// Dressing three layers first makes the reset observable.
		game.Hair3.performClick();
		game.Shirt2.performClick();
		game.Shoe5.performClick();
		long before = adLogs("interstitial requested");
		assertTrue(clickSounds(game.New));
		assertOutfitReset();
		assertEquals(before + 1, adLogs("interstitial requested"));
	}

	@Test
	public void new1DressesAgainAndAsksForASecondAdOnEvenCountsUpTo16() {
		// The loop value is what game.indi must hold after each New1 click, starting at 2; the
		// expected extra requests are 2 for even counts up to 16 and 1 otherwise, e.g. 2 gives 2,
		// 3 gives 1, 16 gives 2, 17 gives 1, so 17 checks the cut-off.
		for (int indi = 2; indi <= 17; indi++) {
			// Each pass reaches the finish view and dresses a layer again, so New1 has something
			// to reset.
			game.Done.performClick();
			game.Dress4.performClick();
			long before = adLogs("interstitial requested");
			assertTrue(clickSounds(game.New1));
			assertEquals(indi, game.indi);
			assertEquals("count " + indi, before + (indi % 2 == 0 && indi <= 16 ? 2 : 1), adLogs("interstitial requested"));
			assertOutfitReset();
			assertEquals(R.drawable.gamebackground, shown(game.FinalPic_Background));
			assertEquals(View.VISIBLE, game.LinearLayout2.getVisibility());
			assertEquals(View.GONE, game.New1.getVisibility());
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void saveWritesFinishedPictureAsPng() throws Exception {
		// Save is clicked twice with a short idle between, and the two clicks must leave two
		// distinct files named DressUpGame followed by digits.
		game.Hair4.performClick();
		game.Save.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
		assertTrue(clickSounds(game.Save));

		File[] saved = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.matches("DressUpGame\\d+\\.png"));
		assertEquals(2, saved.length);
		Bitmap picture = BitmapFactory.decodeStream(new ByteArrayInputStream(Files.readAllBytes(saved[0].toPath())));
		assertNotNull(picture);
		// The picture has the size of the FinalPic view.
		assertEquals(game.FinalPic.getWidth(), picture.getWidth());
		assertEquals(game.FinalPic.getHeight(), picture.getHeight());
		// The menus sat at the top left corner: the finish background shows there now.
		assertEquals(BitmapFactory.decodeResource(game.getResources(), R.drawable.bgfinish).getPixel(0, 0), picture.getPixel(0, 0));
		// The pixel at the Hair layer's top left corner must match the first pixel of hair4, so
		// the layer was drawn in its place.
		assertEquals(BitmapFactory.decodeResource(game.getResources(), R.drawable.hair4).getPixel(0, 0), picture.getPixel(game.Hair.getLeft(), game.Hair.getTop()));
		assertEquals("Image Saved successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, game.New1.getVisibility());
	}

	@Test
	public void soundButtonTogglesMusicAndClicks() {
		// Muting pauses the music, shows the soundoff icon and silences both menu and thumbnail
		// clicks.
		game.Sound.performClick();
		assertFalse(game.mp.isPlaying());
		assertEquals(R.drawable.soundoff, shown(game.Sound));
		assertFalse(clickSounds(game.HairMenu));
		assertFalse(clickSounds(game.Shirt2));

		game.Sound.performClick();
		assertTrue(game.mp.isPlaying());
		assertEquals(R.drawable.soundon, shown(game.Sound));
		assertTrue(clickSounds(game.HairMenu));
	}

	@Test
	public void eyeBlinksEverySecond() {
		ImageView eye = (ImageView) view("eyeanima");
		// One second per step: hidden, shown, hidden; after destroy a further second must leave
		// the eye hidden, so the blinking stopped.
		for (int visibility : new int[] {View.GONE, View.VISIBLE, View.GONE}) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			assertEquals(visibility, eye.getVisibility());
		}
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.GONE, eye.getVisibility());
	}

	@Test
	public void stopPausesMusicButKeepsClickSounds() {
		// Stopping pauses music and shows the soundoff icon, yet after restart and resume clicks
		// still sound, unlike muting with the Sound button.
		controller.pause().stop();
		assertFalse(game.mp.isPlaying());
		assertEquals(R.drawable.soundoff, shown(game.Sound));
		controller.restart().resume();
		assertTrue(clickSounds(game.DressMenu));
	}

	@Test
	public void backPausesMusicAndGoesHome() {
		// Back must pause the music, start home and finish this screen.
		game.onBackPressed();
		assertFalse(game.mp.isPlaying());
		assertEquals(home.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		assertTrue(game.isFinishing());
	}
}
