/*
 * Walks each screen the way a user would, through the Screens helpers, and compares what is shown
 * with the data classes and the local database, with no server involved. Each test starts a fresh
 * MainActivity on one tab. Activity launches are checked through the intents Robolectric records
 * and, where needed, replayed into the target activity. Dialogs are read through the latest one
 * shown.
 */
package com.dranovo.prayaan;

import static com.dranovo.prayaan.Screens.dialogText;
import static com.dranovo.prayaan.Screens.follow;
import static com.dranovo.prayaan.Screens.latestDialog;
import static com.dranovo.prayaan.Screens.openTab;
import static com.dranovo.prayaan.Screens.row;
import static com.dranovo.prayaan.Screens.text;
import static com.dranovo.prayaan.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens that work without the server. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private final EventDataGetter events = new EventDataGetter();

    /**
     * Robolectric records which resource a drawable was inflated from, so images are compared by
     * resource id instead of by pixels.
     */
    private static int imageRes(View parent, int id) {
        return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Consumes the next recorded intent, so calling it again reads the intent started after that
     * one.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void eventsTabListsTheEventsAndTheHeaderOpensGeneralRules() {
        MainActivity main = openTab(Screens.EVENTS);
        assertEquals(11, ((RecyclerView) main.findViewById(R.id.recycler_events)).getAdapter().getItemCount());
        // Row 0 of the events list is a header, so list row 3 shows the data at index 2, and 11
        // rows mean one header plus ten events.
        View third = row(main, R.id.recycler_events, 3);
        assertEquals(events.getTitles(2), text(third, R.id.tv_title));
        assertEquals(events.getSubTitles(2), text(third, R.id.tv_subtitle));
        assertEquals("Prize : " + events.getPrize(2), text(third, R.id.tv_hprize));
        assertEquals(Color.parseColor("#8C1BAB"), ((TextView) third.findViewById(R.id.tv_hprize)).getCurrentTextColor());
        assertEquals(R.drawable.webhunt_item_bg, imageRes(third, R.id.img_event_item_bg));
        assertTrue(((ImageView) third.findViewById(R.id.img_grad)).getDrawable() != null);

        // Clicking the header opens the general rules instead, and their text must be nine
        // paragraphs separated by blank lines, the last one numbered 9.
        row(main, R.id.recycler_events, 0).performClick();
        GeneralRulesActivity rules = follow(main, GeneralRulesActivity.class);
        String[] lines = ((TextView) rules.findViewById(R.id.tv_generalrules)).getText().toString().split("\n\n");
        assertEquals(9, lines.length);
        assertTrue(lines[8].startsWith("9. "));
    }

    private EventDetailsActivity openEvent(int index) {
        MainActivity main = openTab(Screens.EVENTS);
        // The click must put the event's own index, not its row position, into the rv_pos extra.
        row(main, R.id.recycler_events, index + 1).performClick();
        assertEquals(index, shadowOf(main).peekNextStartedActivity().getIntExtra("rv_pos", -1));
        return follow(main, EventDetailsActivity.class);
    }

    @Test
    public void tappingAnEventShowsItsDetailsAndBackClosesThem() {
        EventDetailsActivity details = openEvent(2);
        View content = details.findViewById(android.R.id.content);
        assertEquals(events.getTitles(2), text(content, R.id.tv_detail_title));
        assertEquals(events.getSubTitles(2), text(content, R.id.tv_detail_subtitle));
        assertEquals(events.getAbout(2), text(content, R.id.tv_about));
        assertEquals(events.getDetail(2), text(content, R.id.tv_detail));
        assertEquals("Prize : " + events.getPrize(2), text(content, R.id.tv_prize));
        assertEquals(R.drawable.webhunt_item_bg, imageRes(content, R.id.img_item_bg));
        assertTrue(details.findViewById(R.id.ll_detail).getBackground() != null);

        // Back must finish the activity instead of starting a new one.
        details.findViewById(R.id.btn_back).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void coordinatorsSheetDialsTheirPhones() {
        EventDetailsActivity details = openEvent(4);
        details.findViewById(R.id.fab_coord).performClick();
        // The coordinators button shows a bottom sheet, and each of its two rows starts a dial
        // intent with a tel: URI, which opens the dialer without placing a call.
        BottomSheetDialog sheet = (BottomSheetDialog) latestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(events.getStafCoord(4), dialogText(R.id.tv_staffcoord));
        assertEquals(events.getStudCoordPhone(4), dialogText(R.id.tv_studcoordphone));

        sheet.findViewById(R.id.ll_staffcoord).performClick();
        Intent dial = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + events.getStaffCoordPhone(4), dial.getDataString());
        sheet.findViewById(R.id.ll_studcoord).performClick();
        assertEquals("tel:" + events.getStudCoordPhone(4), started(details));
    }

    @Test
    public void supportTabListsContactsAndEachButtonStartsItsIntent() {
        MainActivity main = openTab(Screens.SUPPORT);
        // The support list holds four contacts; row 1 is checked for its text and photo and for
        // the dial intent that its background starts when tapped.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.recycler_support)).getAdapter().getItemCount());
        View second = row(main, R.id.recycler_support, 1);
        assertEquals("Jordan Miles", text(second, R.id.tv_support_name));
        assertEquals("Staff Coordinator", text(second, R.id.tv_suuport_type));
        assertEquals("+910000000002", text(second, R.id.tv_support_phone));
        assertEquals(R.drawable.img_sujeshsir, imageRes(second, R.id.cimg_support_person));
        second.findViewById(R.id.ll_support_item_bg).performClick();
        assertEquals("tel:+910000000002", started(main));

        // Each button's intent is checked by its data string alone; the map check uses startsWith,
        // so text after the coordinates may vary.
        main.findViewById(R.id.btn_web).performClick();
        assertEquals("http://www.events.example//", started(main));
        main.findViewById(R.id.btn_insta).performClick();
        assertEquals("https://www.instagram.com/eventpage/", started(main));
        main.findViewById(R.id.btn_yt).performClick();
        assertEquals("https://www.youtube.com/channel/CHANNEL_ID", started(main));
        main.findViewById(R.id.btn_gmap).performClick();
        assertTrue(started(main).startsWith("geo:0,0?q=10.231536,76.408859"));
        // The mail button wraps a SENDTO intent in a chooser, so the mailto data is found in the
        // chooser's EXTRA_INTENT.
        main.findViewById(R.id.btn_email).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("contact@events.example", mail.getData().getSchemeSpecificPart());

        // Before the app's package is installed on the shadow package manager the button opens a
        // web page; once it is installed, the same click must start the app's own URI.
        main.findViewById(R.id.btn_fb).performClick();
        assertEquals("https://m.facebook.com/eventpage", started(main));
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(main.getPackageManager()).installPackage(facebook);
        main.findViewById(R.id.btn_fb).performClick();
        assertEquals("fb://page/PAGE_ID", started(main));
    }

    @Test
    public void homeTabListsStoredNotificationsNewestFirst() {
        // With an empty database, the no-notifications label is visible before any rows are
        // inserted.
        MainActivity empty = openTab(Screens.HOME);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_nonotif).getVisibility());
        assertEquals(9, ((ViewGroup) empty.findViewById(R.id.custom_indicator)).getChildCount());

        // Rows go in through a separate NotifDB on the application context, which is closed before
        // the tab is reopened, so the new MainActivity reads them from the same database file.
        NotifDB db = new NotifDB(RuntimeEnvironment.getApplication());
        db.insertNotif("", "Hall B is open", "8:00");
        db.insertNotif("welcome", "Fest opens at 9", "9:00");
        db.insertNotif("results", "See http://www.events.example/results", "17:00");
        db.close();
        // The list reverses the stored order: the last insert, "results", is row 0, and the first,
        // with an empty title, is row 2 and still shows an empty string.
        MainActivity main = openTab(Screens.HOME);
        assertEquals(View.GONE, main.findViewById(R.id.tv_nonotif).getVisibility());
        View first = row(main, R.id.recycler_home, 0);
        assertEquals("results", text(first, R.id.tv_notif_head));
        assertEquals("17:00", text(first, R.id.tv_notif_time));
        assertEquals("welcome", text(row(main, R.id.recycler_home, 1), R.id.tv_notif_head));
        assertEquals("", text(row(main, R.id.recycler_home, 2), R.id.tv_notif_head));
        // The thumbnail must be a TextDrawable built in code, not an image resource.
        assertTrue(((ImageView) first.findViewById(R.id.img_notif_thumb)).getDrawable() instanceof TextDrawable);

        first.performClick();
        assertEquals("results", dialogText(R.id.tv_alert_notif_head));
        TextView body = latestDialog().findViewById(R.id.tv_alert_notif_body);
        // The URL inside the body must become a clickable link span in the notification dialog.
        assertEquals("http://www.events.example/results", body.getUrls()[0].getURL());
        latestDialog().findViewById(R.id.tv_alert_ok).performClick();
        assertFalse(latestDialog().isShowing());
    }

    private static int background(Activity activity, int id) {
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void registerTabChecksItsFieldsAndTheNetworkBeforeLogin() {
        MainActivity main = openTab(Screens.REGISTER);
        type(main, R.id.et_pid, "AB1");
        type(main, R.id.et_login_phone, "9876543210");
        main.findViewById(R.id.btn_login).performClick();
        // A three-character ID is marked as an error while the ten-digit phone keeps the normal
        // stroke; with four characters the ID passes and a nine-digit phone is marked instead.
        assertEquals(R.drawable.et_stroke_error, background(main, R.id.et_pid));
        assertEquals(R.drawable.et_stroke, background(main, R.id.et_login_phone));

        type(main, R.id.et_pid, "AB12");
        type(main, R.id.et_login_phone, "987654321");
        main.findViewById(R.id.btn_login).performClick();
        assertEquals(R.drawable.et_stroke, background(main, R.id.et_pid));
        assertEquals(R.drawable.et_stroke_error, background(main, R.id.et_login_phone));
        // Failing validation shows no dialog at all, so the network is never checked.
        assertNull(latestDialog());

        type(main, R.id.et_login_phone, "9876543210");
        // With no active network, valid input gets the offline dialog instead of a request.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.btn_login).performClick();
        assertEquals("No internet Connection", dialogText(R.id.tv_alert_title));
    }
}
