/*
 * Robolectric tests of the ad package: AdController's forwarding and error reporting,
 * BannerAdContainer with no screen, BitmapSprite drawing and hit testing, and LaunchHelper's
 * dialog count. Handlers and ads are dynamic proxies that record each method name and may throw,
 * so the tests see the calls themselves.
 */
package com.cs.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;

import com.cs.adkit.Ad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	@Test
	public void controllerForwardsOnlyWithHandlerAndConfigAndReportsHandlerErrors(){
		List<String> calls = new ArrayList<String>();
		AdConfig config = new AdConfig(){};
		// Without a config here, and without a handler on the next line, nothing may reach a
		// handler, so calls stays empty.
		new AdController(null, handler(calls, null), null).show(null, null, null, 0);
		new AdController(null, null, config).pause();
		assertEquals(0, calls.size());
		runAll(new AdController(null, handler(calls, null), config));
		// runAll calls show, pause, resume, stop and destroy in that order, and the proxy records
		// each name as it arrives.
		assertEquals(Arrays.asList("show", "pause", "resume", "stop", "destroy"), calls);
		// Cleared so that only logs from the failing run below are counted.
		ShadowLog.clear();
		runAll(new AdController(null, handler(calls, new IllegalStateException("no fill")), config));
		// Every one of the five calls throws. Each must be caught and logged under Reporter with
		// the exception attached, giving exactly five entries.
		assertEquals(5, ShadowLog.getLogsForTag("Reporter").stream()
				.filter(item -> item.throwable != null && "no fill".equals(item.throwable.getMessage())).count());
	}

	@Test
	public void bannerContainerShowsNothingWithoutScreen(){
		// These fields are static, so they are reset here to keep earlier tests from leaving a
		// screen or banner behind.
		BannerAdContainer.container = null;
		BannerAdContainer.adView = null;
		new BannerAdContainer(null).show((Ad) proxy(Ad.class, new ArrayList<String>(), null), null, null, 0);
		// With no container, show must not keep the ad.
		assertNull(BannerAdContainer.adView);
	}

	@Test
	public void spriteDrawsOnlyWhileEnabledAndHitsInsideLastRectOnlyWhileVisible(){
		final List<Rect> drawn = new ArrayList<Rect>();
		Canvas canvas = new Canvas(){
			@Override
			public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint){
				drawn.add(dst);
			}
		};
		BitmapSprite sprite = new BitmapSprite(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		Rect first = new Rect(0, 0, 100, 50);
		sprite.draw(canvas, first);
		sprite.setEnabled(false);
		sprite.draw(canvas, new Rect(0, 0, 10, 10));
		// The disabled draw adds nothing, so only the first rect reached the canvas.
		assertEquals(Arrays.asList(first), drawn);
		// Hits are tested against the last rect given, 0,0 to 10,10, even though that draw was
		// disabled: (10, 5) lies inside the first rect but is expected to miss. The asserts also
		// expect x of 0 or 10 and y of 10 to miss, while (1, 9) hits.
		assertTrue(sprite.hitTest(1, 9));
		assertFalse(sprite.hitTest(0, 5) || sprite.hitTest(10, 5) || sprite.hitTest(5, 10) || sprite.hitTest(50, 20));
		sprite.setVisible(false);
		// Once the sprite is invisible, even the centre misses.
		assertFalse(sprite.hitTest(5, 5));
	}

	@Test
	public void remindStartsCountOverAndNoRemindNeverAsksAgain(){
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Launch counts 1 to 3 show the first dialog, and remind puts the count back to 0.
		launch(activity, 3);
		answer(AlertDialog.BUTTON_NEUTRAL);
		// Two more launches bring the count to 1 and 2, so the dialog is still only the first one.
		launch(activity, 2);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		launch(activity, 1);
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		// No-remind sets never-ask, so three more launches show nothing new.
		answer(AlertDialog.BUTTON_NEGATIVE);
		launch(activity, 3);
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	private static void launch(Activity activity, int times){
		for(int i = 0; i < times; i++)
			LaunchHelper.onLaunch(activity);
	}

	private static void answer(int button){
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// The button's listener runs from a message posted to the main looper, so idling runs it
		// before the next launch.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void runAll(AdController controller){
		controller.show(null, null, null, 0);
		controller.pause();
		controller.resume();
		controller.stop();
		controller.destroy();
	}

	private static AdLifecycle handler(List<String> calls, RuntimeException failure){
		return (AdLifecycle) proxy(AdLifecycle.class, calls, failure);
	}

	/** Records each call by name, then throws the failure, if any. */
	private static Object proxy(Class<?> type, List<String> calls, RuntimeException failure){
		// Every method returns null, which suits the void methods these tests call.
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
			calls.add(method.getName());
			if(failure != null)
				throw failure;
			return null;
		});
	}
}
