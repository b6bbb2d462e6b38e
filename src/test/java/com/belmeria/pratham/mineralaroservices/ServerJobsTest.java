package com.belmeria.pratham.mineralaroservices;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import portal.ServicePortal;

// Drives the screens against the web server stand-in, reached through the JVM's proxy settings
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
    private ServicePortal portal;

    @Before
    public void startServer() throws Exception {
        portal = new ServicePortal(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(portal.port()));
    }

    @After
    public void stopServer() {
        portal.stop();
    }

    // Fills the views with the given ids, in order, then clicks the button
    private static <T extends Activity> T submit(T activity, int button, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) activity.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        activity.findViewById(button).performClick();
        return activity;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    // Runs the main looper until done holds, for at most 10 s
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void awaitToast(String expected) throws InterruptedException {
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    private static ServiceRequest serviceForm() {
        return Robolectric.buildActivity(ServiceRequest.class).setup().get();
    }

    private String requestService(String mobile, String product) throws InterruptedException {
        ServiceRequest request = serviceForm();
        String regno = text(request.findViewById(R.id.serregno));
        submit(request, R.id.regserviceBtn, R.id.sercontactno, mobile, R.id.serprod, product,
                R.id.serproblems, "Leaking", R.id.sercommnets, "Call first");
        awaitToast("Service request " + regno + " registered for " + mobile);
        return regno;
    }

    @Test
    public void serviceRequestIsStoredAndBadFormsAreRefused() throws Exception {
        String regno = requestService("9876543210", "Epic");
        assertEquals(regno, portal.services.get(0).get("regno"));
        assertEquals("Leaking", portal.services.get(0).get("problem"));

        submit(serviceForm(), R.id.regserviceBtn, R.id.sercontactno, "9876543210");
        assertEquals("All fields are required.", ShadowToast.getTextOfLatestToast());
        ServiceRequest form = submit(serviceForm(), R.id.regserviceBtn, R.id.sercontactno, "98-76",
                R.id.serprod, "Epic", R.id.serproblems, "Leaking", R.id.sercommnets, "None");
        assertEquals("Your Mobile Number is Invalid.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, portal.services.size());
        submit(form, R.id.regserviceBtn, R.id.sercontactno, "9123456780");
        await(() -> portal.services.size() == 2);
        assertEquals("Epic", portal.services.get(1).get("product"));
    }

    @Test
    public void demoRequestIsStored() throws Exception {
        submit(Robolectric.buildActivity(Demo.class).setup().get(), R.id.demoBtn, R.id.demofullName, "Asha Rao",
                R.id.demoAddress, "12 Lake Road", R.id.demomobileNumber, "9876543210",
                R.id.demouserEmailId, "asha@example.com", R.id.demoproduct, "Nexus", R.id.democommnets, "Weekend");
        awaitToast("Demo request registered for Asha Rao");
        assertEquals("12 Lake Road", portal.demos.get(0).get("address"));
        assertEquals("asha@example.com", portal.demos.get(0).get("email"));
    }

    @Test
    public void traceFillsTheRequestAndRefusesEmptyOrFailedLookups() throws Exception {
        String regno = requestService("9876543210", "Inspire");
        TrackingActivity trace = Robolectric.buildActivity(TrackingActivity.class).setup().get();
        submit(trace, R.id.trackBtn);
        assertEquals("Please enter valid registration number.", ShadowToast.getTextOfLatestToast());

        submit(trace, R.id.trackBtn, R.id.trackregno, regno);
        await(() -> !text(trace.findViewById(R.id.trackprod)).isEmpty());
        assertEquals("9876543210", text(trace.findViewById(R.id.trackcontactno)));
        assertEquals("Inspire", text(trace.findViewById(R.id.trackprod)));
        assertEquals("Leaking", text(trace.findViewById(R.id.trackproblems)));
        assertEquals("Call first", text(trace.findViewById(R.id.trackcommnets)));
        assertEquals(portal.services.get(0).get("pdate"), text(trace.findViewById(R.id.trackdate)));

        portal.stop();
        submit(trace, R.id.trackBtn);
        awaitToast("Something went wrong.");
    }

    @Test
    public void updateSetsStatusAndEngineerShownInHistory() throws Exception {
        String regno = requestService("9876543210", "Epic");
        requestService("9876543210", "Nexus");
        requestService("9123456780", "Inspire");
        TrackingActivity trace = submit(Robolectric.buildActivity(TrackingActivity.class).setup().get(),
                R.id.trackBtn, R.id.trackregno, regno);
        await(() -> !text(trace.findViewById(R.id.trackprod)).isEmpty());
        submit(trace, R.id.trackserviceupdateBtn, R.id.trackstatus, "Completed", R.id.serviceengineer, "Ravi");
        awaitToast("Service request " + regno + " updated");
        assertEquals("Ravi", portal.services.get(0).get("engg"));

        RuntimeEnvironment.getApplication().getSharedPreferences("my", 0).edit().putString("mobile", "9876543210").commit();
        RecyclerView list = Robolectric.buildActivity(TrackRecord.class).setup().get().findViewById(R.id.recyclerview1);
        await(() -> list.getChildCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        String card = "";
        for (int id : new int[]{R.id.textView2, R.id.textView4, R.id.textView6, R.id.textView14, R.id.textView16}) {
            card += text(list.getChildAt(0).findViewById(id)) + " ";
        }
        assertEquals(regno + " Epic 9876543210 Completed Ravi ", card);

        portal.stop();
        Robolectric.buildActivity(TrackRecord.class).setup();
        awaitToast("Something went wrong.");
    }
}
