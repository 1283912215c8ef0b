/*
 * Robolectric tests drive the app's main screen and its presentation on a second display through
 * clicks and direct calls. launch() builds MainActivity from the package's launch intent and
 * stores the controller and activity, which every helper and test then shares. press() clicks a
 * child of one_tv's parent by index, and showOnSecondScreen() adds a display before launching,
 * presses show and returns the newest dialog. Tests then use that presentation to check picture
 * and caption pairing and each way of closing it.
 */
package com.test.twoscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

@RunWith(RobolectricTestRunner.class)
public class TwoScreenTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    /** Starts the app from its launch intent, as the launcher does. */
    private void launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.test.twoscreen");
        // Checks that the launcher intent resolves to MainActivity; setup() then runs the activity
        // through create, start and resume.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
    }

    /** The main screen's layout: one_tv, then the show, exit and change buttons. */
    private ViewGroup mainScreen() {
        // Works only while one_tv and the three buttons share one parent, with one_tv at index 0.
        return (ViewGroup) activity.findViewById(R.id.one_tv).getParent();
    }

    /** Presses the main screen's button: 1 shows, 2 exits, 3 changes the second screen. */
    private void press(int button) {
        mainScreen().getChildAt(button).performClick();
    }

    /** Adds a second display, starts the app and presses the main screen's show button. */
    private MyPresentation showOnSecondScreen() {
        // The display is added before launch, so it already exists when show is pressed.
        int displayId = ShadowDisplayManager.addDisplay("w480dp-h320dp");
        launch();
        press(1);
        MyPresentation presentation = (MyPresentation) ShadowDialog.getLatestDialog();
        assertTrue(presentation.isShowing());
        // The presentation must sit on the display just added, the only extra one.
        assertEquals(displayId, presentation.getDisplay().getDisplayId());
        return presentation;
    }

    /**
     * PICTURES and CAPTIONS pair by position: index 2 is cherry in one and 樱桃 in the other.
     */
    private static final List<String> PICTURES = Arrays.asList(
            "apple banana cherry grape mango orange pear pineapple strawberry watermelon".split(" "));
    private static final List<String> CAPTIONS = Arrays.asList("苹果 香蕉 樱桃 葡萄 芒果 橙子 梨子 菠萝 草莓 西瓜".split(" "));

    /** The picture and the caption come from one index, e.g. img_cherry with 樱桃. */
    private static void assertPictureMatchesCaption(MyPresentation presentation) {
        ImageView image = presentation.findViewById(R.id.imageAD);
        int resId = shadowOf(image.getDrawable()).getCreatedFromResId();
        image.setImageDrawable(null); // so that the next check needs a new picture
        // Drops the four-character prefix of the entry name, so img_cherry gives cherry.
        String picture = presentation.getResources().getResourceEntryName(resId).substring(4);
        String caption = ((TextView) presentation.findViewById(R.id.content_tv)).getText().toString();
        assertEquals(PICTURES.indexOf(picture), CAPTIONS.indexOf(caption));
        // Equal indices alone would pass when both are -1, so this rules out an unknown caption.
        assertNotEquals(-1, CAPTIONS.indexOf(caption));
    }

    @Test
    public void launcherStartsMainScreen() {
        launch();
        assertSame(RuntimeEnvironment.getApplication(), MposApplication.getInstance());
        assertSame(activity, MainActivity.instance);
        // Expects one_tv plus three buttons; the loop requires all four shown and only index 0 to
        // be a non-Button.
        assertEquals(4, mainScreen().getChildCount());
        for (int i = 0; i < 4; i++) {
            assertTrue(mainScreen().getChildAt(i).isShown());
            assertEquals(i > 0, mainScreen().getChildAt(i) instanceof Button);
        }
    }

    @Test
    public void randomTextShowsOneOfTheFruitNames() {
        launch();
        List<String> names = Arrays.asList(("香蕉 苹果 西瓜 草莓 梨子 桃子 菠萝 哈密瓜 橙子 黄杏 樱桃 葡萄 "
                + "芒果 甘蔗 甜瓜 柚子 橘子 李子 荔枝 杨桃 石榴 椰子 榴莲").split(" "));
        // Thirty calls give the random choice many chances to produce a name outside the 23-name
        // list.
        for (int i = 0; i < 30; i++) {
            activity.randomText();
            assertTrue(names.contains(((TextView) activity.findViewById(R.id.one_tv)).getText().toString()));
        }
    }

    @Test
    public void showButtonPutsPresentationOnLastDisplayOnce() {
        MyPresentation presentation = showOnSecondScreen();
        // A second press of show must reuse the presentation rather than open another dialog.
        press(1);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(presentation.isShowing());
    }

    @Test
    public void eachChangeShowsPictureWithItsCaption() {
        MyPresentation presentation = showOnSecondScreen();
        for (int i = 0; i < 10; i++) {
            // Covers three routes to a change: the main screen's button 3, the presentation's
            // change_btn and a direct changeMain(null).
            press(3);
            assertPictureMatchesCaption(presentation);
            presentation.findViewById(R.id.change_btn).performClick();
            assertPictureMatchesCaption(presentation);
            presentation.changeMain(null);
            assertPictureMatchesCaption(presentation);
        }
    }

    @Test
    public void eachCloseDismissesPresentation() {
        MyPresentation presentation = showOnSecondScreen();
        // Covers four routes to closing: exit, close_btn, a direct closePre(null) and destroying
        // the activity, with show pressed again before each.
        press(2);
        assertFalse(presentation.isShowing());
        press(1);
        presentation.findViewById(R.id.close_btn).performClick();
        assertFalse(presentation.isShowing());
        press(1);
        presentation.closePre(null);
        assertFalse(presentation.isShowing());
        press(1);
        controller.destroy();
        assertFalse(presentation.isShowing());
    }

    @Test
    public void changeAndExitWhileNothingShownDoNothing() {
        // A display exists but show is never pressed, so change and exit must not create any
        // dialog.
        ShadowDisplayManager.addDisplay("w480dp-h320dp");
        launch();
        press(3);
        press(2);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
