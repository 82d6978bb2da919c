/*
 * Test helpers that open MainActivity on a given tab, follow recorded intents into the next
 * activity, run the main looper, and read views out of dialogs and lists. The looper must be idled
 * after a page change or a click so that posted work runs before a test inspects the screen;
 * waitFor repeats this while polling for network answers. The tab constants match the adapter
 * positions in MainActivity.
 */
package com.dranovo.prayaan;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Drives the app's screens the way a user reaches them. */
final class Screens {

    static final int HOME = 0, EVENTS = 1, REGISTER = 2, SUPPORT = 3;

    private Screens() {
    }

    static MainActivity openTab(int tab) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(tab);
        // Switching pages posts work to the main looper, and that work runs only once the looper
        // is idled.
        idle();
        return main;
    }

    /** Launches the activity that the given one started last. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(expected.getName()));
        // Building the activity with the captured intent hands its extras, such as rv_pos, to the
        // new activity.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done, for answers that come back from the network. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Gives up after ten seconds and checks the condition every 20 ms.
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String dialogText(int id) {
        Dialog dialog = latestDialog();
        // Returns an empty string when there is no dialog or no such view, so an assertion fails
        // on a mismatch instead of a NullPointerException.
        TextView view = dialog == null ? null : (TextView) dialog.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Lays the list out tall enough for every row to be bound, and returns row n's view. */
    static View row(Activity activity, int listId, int n) {
        RecyclerView list = activity.findViewById(listId);
        // A fixed 480 by 4000 pixel size makes rows beyond a normal screen height get laid out
        // too; a row that still does not fit has no holder, and the next line then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
