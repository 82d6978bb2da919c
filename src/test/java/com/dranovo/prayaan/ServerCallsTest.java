package com.dranovo.prayaan;

import static com.dranovo.prayaan.Screens.dialogText;
import static com.dranovo.prayaan.Screens.follow;
import static com.dranovo.prayaan.Screens.latestDialog;
import static com.dranovo.prayaan.Screens.openTab;
import static com.dranovo.prayaan.Screens.row;
import static com.dranovo.prayaan.Screens.text;
import static com.dranovo.prayaan.Screens.type;
import static com.dranovo.prayaan.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import festserver.FestServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The screens that talk to the fest's server, against the stand-in on this machine's port 80. */
@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {

    /**
     * A new instance per test, with an empty registrations map, which is why every login test
     * registers first.
     */
    private FestServer server;

    @Before
    public void startServer() throws Exception {
        // Welcome and Again share the body "Fest opens at 9", so skipping bodies already stored
        // leaves two of the three. FestServer returns the entries from index last_id on, which is
        // all three when last_id is 0 or absent.
        JSONArray notifications = new JSONArray();
        notifications.put(new JSONObject().put("title", "Welcome").put("body", "Fest opens at 9").put("time", "9:00"));
        notifications.put(new JSONObject().put("title", "Quiz").put("body", "Quiz moved to hall B").put("time", "10:00"));
        notifications.put(new JSONObject().put("title", "Again").put("body", "Fest opens at 9").put("time", "11:00"));
        server = new FestServer(notifications);
        server.start(80);
    }

    @After
    public void stopServer() {
        // Tests that stop the server themselves set this field to null, and this check keeps it
        // from being stopped twice.
        if (server != null) server.stop();
    }

    /** Pulls to refresh: the layout shows its spinner and calls the Home tab's listener. */
    private static SwipeRefreshLayout pullToRefresh(MainActivity main) throws Exception {
        SwipeRefreshLayout refresh = main.findViewById(R.id.str_notif);
        // setRefreshing(true) only shows the spinner and never calls the listener, so the private
        // mListener field is read by reflection and its onRefresh is called directly.
        // getDeclaredField throws NoSuchFieldException if the field is absent.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        return refresh;
    }

    @Test
    public void refreshShowsNewNotificationsNewestFirstAndSkipsStoredBodies() throws Exception {
        MainActivity main = openTab(Screens.HOME);
        SwipeRefreshLayout refresh = pullToRefresh(main);
        waitFor(() -> !refresh.isRefreshing());
        RecyclerView list = main.findViewById(R.id.recycler_home);
        // Again repeats Welcome's body and is dropped, so two rows remain, and newest first puts
        // Quiz (10:00) above Welcome (9:00).
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.tv_nonotif).getVisibility());
        assertEquals("Quiz", text(row(main, R.id.recycler_home, 0), R.id.tv_notif_head));

        // A second refresh brings back only entries already seen, so the stored body count must
        // stay at 2 and nothing is saved twice.
        pullToRefresh(main);
        waitFor(() -> !refresh.isRefreshing());
        NotifDB db = new NotifDB(main);
        assertEquals(2, db.getNotifBody().size());
        db.close();
    }

    @Test
    public void refreshWithoutServerStopsTheSpinner() throws Exception {
        // The server is stopped before the tab opens, so the request fails, and the spinner must
        // still stop and the empty-state text must show.
        server.stop();
        server = null;
        MainActivity main = openTab(Screens.HOME);
        SwipeRefreshLayout refresh = pullToRefresh(main);
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recycler_home)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_nonotif).getVisibility());
    }

    /** Registers through the Register button's form and returns the Prayaan ID it shows. */
    private static String register(String phone) throws Exception {
        MainActivity main = openTab(Screens.REGISTER);
        main.findViewById(R.id.btn_register).performClick();
        RegisterActivity form = follow(main, RegisterActivity.class);
        type(form, R.id.et_name, "Asha");
        type(form, R.id.et_email, "asha@college.example");
        type(form, R.id.et_phone, phone);
        type(form, R.id.et_course, "MCA");
        type(form, R.id.et_college, "City College");
        form.findViewById(R.id.cb_coding).performClick();
        form.findViewById(R.id.btn_submit).performClick();
        // Waiting on the title prefix ends the wait on any registration outcome, and the exact
        // assert then tells success from failure. Ticking coding above lets the login test expect
        // cb_coding checked.
        waitFor(() -> dialogText(R.id.tv_alert_title).startsWith("Registration"));
        assertEquals("Registration successful", dialogText(R.id.tv_alert_title));
        // FestServer draws this ID as four characters from A-Z and 0-9, and it redraws until the
        // code is unused, so two registrations always differ.
        return dialogText(R.id.tv_alert_subtitle).replace("Your Prayaan ID is ", "");
    }

    private static MainActivity login(String pid, String phone) throws Exception {
        // Returns right after the click, so each caller waits for its own outcome: a started
        // activity, an error dialog, or nothing.
        MainActivity main = openTab(Screens.REGISTER);
        type(main, R.id.et_pid, pid);
        type(main, R.id.et_login_phone, phone);
        main.findViewById(R.id.btn_login).performClick();
        return main;
    }

    @Test
    public void registerGivesANewPrayaanId() throws Exception {
        String first = register("9876543210");
        assertTrue(first, first.matches("[A-Z0-9]{4}"));
        assertFalse(first.equals(register("9876543211")));
    }

    @Test
    public void registerWithShortPhoneMarksItAndSendsNothing() {
        MainActivity main = openTab(Screens.REGISTER);
        main.findViewById(R.id.btn_register).performClick();
        RegisterActivity form = follow(main, RegisterActivity.class);
        type(form, R.id.et_name, "Asha");
        type(form, R.id.et_email, "asha@college.example");
        type(form, R.id.et_phone, "98765");
        type(form, R.id.et_course, "MCA");
        type(form, R.id.et_college, "City College");
        form.findViewById(R.id.btn_submit).performClick();
        // getCreatedFromResId names the drawable a background came from: the error stroke on the
        // five-digit phone field, the plain stroke on the valid name field.
        assertEquals(R.drawable.et_stroke_error, shadowOf(form.findViewById(R.id.et_phone).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.et_stroke, shadowOf(form.findViewById(R.id.et_name).getBackground()).getCreatedFromResId());
        // No dialog at all, not even a progress one, shows that nothing was sent.
        assertNull(latestDialog());
    }

    @Test
    public void loginOpensUpdateFilledAndUpdateIsSaved() throws Exception {
        String pid = register("9876543210");
        MainActivity main = login(pid, "9876543210");
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        UpdateActivity update = follow(main, UpdateActivity.class);
        assertEquals("Prayaan ID : " + pid, ((TextView) update.findViewById(R.id.tv_pid)).getText().toString());
        // The fields come from the record FestServer returns on a match of ID and contact_num,
        // which is the JSON sent at registration plus prayaan_code.
        assertEquals("Asha", text(update.findViewById(android.R.id.content), R.id.et_name));
        assertTrue(((CheckBox) update.findViewById(R.id.cb_coding)).isChecked());
        assertFalse(((CheckBox) update.findViewById(R.id.cb_quiz)).isChecked());

        update.findViewById(R.id.cb_quiz).performClick();
        update.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> dialogText(R.id.tv_alert_title).startsWith("Update"));
        assertEquals("Update successful", dialogText(R.id.tv_alert_title));

        // The holder is read through getInstance across both logins, so quiz is reset to 0 here. A
        // 1 after the next login can then only come from the record that the update replaced on
        // the server.
        LogintoUpdateHolder.getInstance().setQuiz(0);
        MainActivity again = login(pid, "9876543210");
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(1, LogintoUpdateHolder.getInstance().getQuiz());
        assertEquals(1, LogintoUpdateHolder.getInstance().getCoding());
    }

    @Test
    public void loginFailures() throws Exception {
        String pid = register("9876543210");
        // The ID exists but its contact_num differs, so FestServer answers "0 results", and the
        // app must show Error and start nothing.
        MainActivity wrongPhone = login(pid, "9876543299");
        waitFor(() -> dialogText(R.id.tv_alert_title).equals("Error"));
        assertEquals("Invalid Prayaan ID or Phone Number", dialogText(R.id.tv_alert_subtitle));
        assertNull(shadowOf(wrongPhone).getNextStartedActivity());

        // With the server stopped, the connection itself fails, which is expected to give the
        // different title Login failed.
        server.stop();
        server = null;
        login(pid, "9876543210");
        waitFor(() -> dialogText(R.id.tv_alert_title).equals("Login failed"));
    }

    /** The screen turns while a refresh and then a login are pending; their answers come after. */
    @Test
    public void answersAfterTheScreenTurnsAreDropped() throws Exception {
        MainActivity home = openTab(Screens.HOME);
        home.recreate();
        pullToRefresh(home);
        String pid = register("9876543210");
        MainActivity main = openTab(Screens.REGISTER);
        type(main, R.id.et_pid, pid);
        type(main, R.id.et_login_phone, "9876543210");
        main.recreate();
        main.findViewById(R.id.btn_login).performClick();
        // The sleep lets the local server answer, and idle then runs the work posted to the main
        // thread. No activity may start from that late answer.
        Thread.sleep(500);
        Screens.idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void cancellingTheProgressDialogStopsTheLogin() throws Exception {
        String pid = register("9876543210");
        MainActivity main = login(pid, "9876543210");
        // login does not wait, so the latest dialog is still the login's progress dialog.
        latestDialog().findViewById(R.id.tv_alert_cancel).performClick();
        assertFalse(latestDialog().isShowing());
        Thread.sleep(500);
        Screens.idle();
        assertNull(shadowOf(main).getNextStartedActivity());
        // Still not showing after idle means no success or error dialog replaced the cancelled
        // one.
        assertFalse(latestDialog().isShowing());
    }
}
