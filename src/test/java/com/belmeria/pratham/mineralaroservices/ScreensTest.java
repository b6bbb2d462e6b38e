package com.belmeria.pratham.mineralaroservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.hitomi.cmlibrary.CircleMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("my", Context.MODE_PRIVATE);
    }

    private Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private MainActivity login(String number) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.mobileNumber)).setText(number);
        main.findViewById(R.id.loginBtn).performClick();
        return main;
    }

    @Test
    public void loginSavesTheNumberAndOpensDashboard() {
        MainActivity main = login("9876543210");
        assertEquals("9876543210", prefs().getString("mobile", ""));
        Intent dashboard = next(main);
        assertEquals(Dashboard.class.getName(), dashboard.getComponent().getClassName());
        assertTrue(main.isFinishing());
        Robolectric.buildActivity(Dashboard.class, dashboard).setup();
        assertEquals("welcome  9876543210", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedNumberOpensDashboardStraightAway() {
        prefs().edit().putString("mobile", "9876543210").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Dashboard.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void emptyOrInvalidNumberIsRefused() {
        assertEquals(null, next(login("")));
        assertEquals("Please enter your mobile number.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, next(login("12ab")));
        assertEquals("Your Mobile Number is Invalid.", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getString("mobile", ""));
    }

    @Test
    public void menuItemsOpenTheirScreensAndLogOutClearsTheNumber() {
        prefs().edit().putString("mobile", "9876543210").commit();
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        CircleMenu menu = dashboard.findViewById(R.id.circular_menu);
        Class<?>[] screens = {ServiceRequest.class, TrackingActivity.class, TrackRecord.class, Products.class,
                Demo.class, Contactus.class, MainActivity.class};
        for (int i = 0; i < screens.length; i++) {
            menu.getChildAt(0).performClick();
            menu.getChildAt(i + 1).performClick();
            assertEquals(screens[i].getName(), next(dashboard).getComponent().getClassName());
        }
        assertEquals("", prefs().getString("mobile", ""));
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void productsGridShowsTheThreeProducts() {
        GridView grid = Robolectric.buildActivity(Products.class).setup().get().findViewById(R.id.customgrid);
        assertEquals(3, grid.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.productName);
            assertEquals(Products.productNames[i], name.getText().toString());
        }
    }

    @Test
    public void customerCareShowsItsDetails() {
        Contactus contactus = Robolectric.buildActivity(Contactus.class).setup().get();
        TextView details = contactus.findViewById(R.id.contactDetails);
        assertEquals(contactus.getString(R.string.contact_details), details.getText().toString());
    }
}
