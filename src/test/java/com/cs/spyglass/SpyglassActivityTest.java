/*
 * End-to-end Robolectric tests of SpyglassActivity: window flags and orientation, the lens and
 * banner layout, the rate dialog, pinch zooming, the options menu, the lifecycle and the referrer
 * broadcast. Effects with nothing to inspect are checked through log lines under the tags AdView,
 * Tracker, AdManager and Reporter.
 */
package com.cs.spyglass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.cs.ads.ResourceIds;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SpyglassActivityTest {

	/**
	 * This is the URL LaunchHelper builds for package com.cs.spyglass; the rate dialog, the rate
	 * menu item and the share text are all expected to use it.
	 */
	private static final String STORE = "http://www.samsungapps.com/appquery/appDetail.as?appId=com.cs.spyglass&cntyTxt=214&equipID=SM-T210";

	@Before
	public void clearLog(){
		// Tests match logs by content, so each one starts from an empty log.
		ShadowLog.clear();
	}

	@Test
	public void startShowsLensFullScreenInLandscapeWithBannerAndSendsScreenView(){
		SpyglassActivity activity = start().get();
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
		RelativeLayout screen = screen(activity);
		assertTrue(screen.getChildAt(0) instanceof ZoomGestureView);
		// Exactly one AdView must sit among the screen's children, next to the lens at index 0.
		assertEquals(1, adViews(screen));
		// The line comes from Tracker.send and holds both the screen name and the hit map.
		assertTrue(logged("Tracker", "screen=SpyglassActivity {&t=screenview}"));
	}

	@Test
	public void thirdLaunchAsksToRateAndRateOpensStoreOnce(){
		// These two launches bring the count to 1 and 2, below 3, so no dialog shows; this relies
		// on preferences starting empty in each test.
		start();
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		SpyglassActivity activity = start().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.rate_desc1), shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling runs the positive button's listener, which sets never-ask and starts the store.
		idle();
		assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
		start();
		// Rating set never-ask, so the fourth launch adds no dialog and the latest one is still
		// the same.
		assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pinchOutZoomsLensAndCommitsAfterInterstitial(){
		SpyglassActivity activity = start().get();
		ZoomGestureView lens = (ZoomGestureView) screen(activity).getChildAt(0);
		// The lit rows down the centre column, counted before zooming.
		int before = imageHeight(lens);
		pinch(lens, 200, 300, 360);
		// The expected 6 matches one step of 5 × 360/300 = 1.2.
		assertEquals(6, lens.zoomLevel, 0.01);
		assertTrue(imageHeight(lens) > before);
		// AdManager logs the unit id it was asked for, so finding the inter_face string shows
		// which network's interstitial was asked for before the commit.
		assertTrue(logged("AdManager", activity.getString(R.string.inter_face)));
	}

	@Test
	public void gestureStepsAreFiveTimesTheFactorWithinZeroToHundred(){
		ZoomGestureView lens = (ZoomGestureView) screen(start().get()).getChildAt(0);
		pinch(lens, 400, 300, 260);
		// Pinching in from level 0 is held at 0.
		assertEquals(0, lens.zoomLevel, 0);
		pinch(lens, 200, 300, 330, 300);
		// The expected value counts steps only from the 330 and 300 spans: +5 × 330/300 = 5.5,
		// then −5 × 300/330 ≈ 4.55, leaving about 0.95.
		assertEquals(5.5 - 5 * 300 / 330f, lens.zoomLevel, 0.01);
		for(int i = 0; i < 10; i++)
			pinch(lens, 200, 300, 900);
		// Each spread to 900 from 300 is a step of 5 × 3 = 15, so ten of them would reach 150; the
		// level is held at 100.
		assertEquals(100, lens.zoomLevel, 0);
	}

	@Test
	public void menuRateOpensStoreAndIsIgnoredWithoutApp(){
		SpyglassActivity activity = start().get();
		// With checks on, startActivity throws when nothing resolves the intent. The item must
		// still be handled, returning true, and nothing is recorded as started.
		shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
		assertTrue(select(activity, R.id.rate));
		assertNull(shadowOf(activity).getNextStartedActivity());
		// With checks off, the started intent is recorded and can be inspected.
		shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(false);
		select(activity, R.id.rate);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(STORE, intent.getDataString());
		// Reporter writes events as "category / action".
		assertTrue(logged("Reporter", "Spyglass / comments"));
	}

	@Test
	public void menuShareShowsInterstitialThenOpensChooser(){
		SpyglassActivity activity = start().get();
		select(activity, R.id.share);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser wraps the share intent itself under EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertEquals("Spyglass", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
		// Share asks for the AdMob interstitial, whereas the zoom commit asks for the other unit.
		assertTrue(logged("AdManager", activity.getString(R.string.inter_admob)));
		assertTrue(logged("Reporter", "Spyglass / share"));
	}

	@Test
	public void menuExitFinishes(){
		SpyglassActivity activity = start().get();
		select(activity, R.id.exit);
		assertTrue(activity.isFinishing());
		assertTrue(logged("Reporter", "Spyglass / exit"));
	}

	@Test
	public void bannerIsShownAtOnceAndAgainWhenLoadedAtTheBottom(){
		SpyglassActivity activity = start().get();
		RelativeLayout screen = screen(activity);
		// Showing again must not add a second banner.
		activity.loadBanner(null, null);
		assertEquals(1, adViews(screen));
		// The lens covers the banner until the load shows it again.
		screen.getChildAt(0).bringToFront();
		// Idling runs the banner's posted loaded call, which must bring the banner back in front
		// as the last child.
		idle();
		View banner = screen.getChildAt(screen.getChildCount() - 1);
		assertEquals(2, screen.getChildCount());
		assertTrue(banner instanceof AdView);
		assertEquals(ResourceIds.ViewIds.adbaner_view, banner.getId());
		// The banner's RelativeLayout rule pins it to the bottom of the screen.
		assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
	}

	@Test
	public void lifecycleReachesBannerAndRestartRebuildsScreen(){
		ActivityController<SpyglassActivity> controller = start();
		RelativeLayout first = screen(controller.get());
		ShadowLog.clear();
		controller.pause().stop();
		// Pausing the activity reaches the banner's AdView.
		assertTrue(logged("AdView", "pause"));
		// Restarting builds a new screen rather than reusing the first.
		controller.restart().start().resume();
		RelativeLayout second = screen(controller.get());
		assertNotSame(first, second);
		assertTrue(second.getChildAt(0) instanceof ZoomGestureView);
		assertEquals(1, adViews(second));
		assertTrue(logged("AdView", "resume"));
		// The old controller and banner are released before the rebuild.
		assertTrue(logged("AdView", "destroy"));
		// The old screen is emptied, so the views it held are released.
		assertEquals(0, first.getChildCount());
		ShadowLog.clear();
		controller.pause().stop().destroy();
		// Destroying the activity destroys the second banner too and empties its screen.
		assertTrue(logged("AdView", "destroy"));
		assertEquals(0, second.getChildCount());
	}

	@Test
	@Config(application = Application.class)
	public void failedCreateIsLoggedAndRebuilt(){
		SpyglassActivity activity = start().get();
		assertTrue(logged("Reporter", "onCreate1"));
		assertTrue(screen(activity).getChildAt(0) instanceof ZoomGestureView);
	}

	@Test
	public void referrerBroadcastIsLoggedWithItsValueOrNull(){
		Application app = RuntimeEnvironment.getApplication();
		// One broadcast carries a referrer and one has none; idling lets both receivers run.
		app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=test"));
		app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER"));
		idle();
		assertTrue(logged("Reporter", "Referrer:  / utm_source=test"));
		// A missing extra is logged as the text "null".
		assertTrue(logged("Reporter", "Referrer:  / null"));
	}

	private static ActivityController<SpyglassActivity> start(){
		return Robolectric.buildActivity(SpyglassActivity.class).setup();
	}

	private static void idle(){
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static RelativeLayout screen(SpyglassActivity activity){
		// The screen is the first child of the activity's content frame.
		return (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static int adViews(ViewGroup screen){
		int count = 0;
		for(int i = 0; i < screen.getChildCount(); i++)
			if(screen.getChildAt(i) instanceof AdView)
				count++;
		return count;
	}

	private static boolean logged(String tag, String text){
		// The match is on part of the message, so prefixes such as "hit " or the tracking id don't
		// matter.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
	}

	private static boolean select(SpyglassActivity activity, int id){
		RoboMenu menu = new RoboMenu(activity);
		// The menu is filled into a RoboMenu and the item is selected directly, with no menu shown
		// on screen.
		activity.onCreateOptionsMenu(menu);
		return activity.onOptionsItemSelected(menu.findItem(id));
	}

	/** Height of the drawn image down the lens's centre column. */
	private static int imageHeight(View lens){
		Bitmap bitmap = Bitmap.createBitmap(lens.getWidth(), lens.getHeight(), Bitmap.Config.ARGB_8888);
		lens.draw(new Canvas(bitmap));
		int height = 0;
		// Rows whose centre pixel has alpha above 128 count as image, so a magnified image gives a
		// larger count.
		for(int y = 0; y < bitmap.getHeight(); y++)
			if(bitmap.getPixel(bitmap.getWidth() / 2, y) >>> 24 > 128)
				height++;
		return height;
	}

	/** Two fingers, the second at each given distance from the first in turn. */
	private static void pinch(View view, float... spans){
		// This puts pointer index 1 into the action bits, marking the second finger in the down
		// and up events.
		int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		touch(view, MotionEvent.ACTION_DOWN);
		// The second finger lands at the first span, then each span, the first included, becomes a
		// move, and it lifts at the last span.
		touch(view, MotionEvent.ACTION_POINTER_DOWN | second, spans[0]);
		for(float span : spans)
			touch(view, MotionEvent.ACTION_MOVE, span);
		touch(view, MotionEvent.ACTION_POINTER_UP | second, spans[spans.length - 1]);
		touch(view, MotionEvent.ACTION_UP);
	}

	private static void touch(View view, int action, float... spans){
		// With no spans this gives one finger and with one span two. Only spans[0] is read, since
		// each call passes at most one span.
		int count = spans.length + 1;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for(int i = 0; i < count; i++){
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			// The first finger stays at (100, 100) and the second sits span pixels to its right,
			// so their distance is the span.
			coords[i].x = 100 + (i > 0 ? spans[0] : 0);
			coords[i].y = 100;
		}
		// Both times are 0, precision is 1 and the source is a touchscreen.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0));
	}
}
