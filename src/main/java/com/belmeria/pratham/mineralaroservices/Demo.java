/*
 * Collects a demo request form, fills in today's date, and on the button tap checks that all seven
 * fields are non-empty and that the mobile number fits a phone pattern. If both checks pass it
 * hands the values to BackgroundWorker with type "demo" and clears the form, otherwise it shows a
 * toast and keeps the entries.
 */
package com.belmeria.pratham.mineralaroservices;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class  Demo extends AppCompatActivity implements View.OnClickListener {
    public Button demoRequestButton;
    public EditText demofullname, demomobilenumber, demoemailid, demoproduct, demoaddress, democomments, demodate;
    public static View view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);

        demofullname = findViewById(R.id.demofullName);
        demoaddress = findViewById(R.id.demoAddress);
        demomobilenumber = findViewById(R.id.demomobileNumber);
        demoemailid = findViewById(R.id.demouserEmailId);
        demoproduct = findViewById(R.id.demoproduct);
        democomments = findViewById(R.id.democommnets);
        demoRequestButton = findViewById(R.id.demoBtn);
        demoRequestButton.setOnClickListener(this);
        demodate= findViewById(R.id.ddate);
        Calendar c = Calendar.getInstance();
        // The pattern produces year, month and day separated by " / " with a trailing space; the
        // field stays editable, so the user can change it.
        SimpleDateFormat mdformat = new SimpleDateFormat("yyyy / MM / dd ");
        String strDate = mdformat.format(c.getTime());
        demodate.setText(strDate);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.demoBtn:
                checkValidation();
                break;
        }
    }
    private void checkValidation() {
        // Get all edittext texts

        String getFullName = demofullname.getText().toString();
        String getDemoAddress = demoaddress.getText().toString();
        String getMobileNumber = demomobilenumber.getText().toString();
        String getEmailid = demoemailid.getText().toString();
        String getProduct = demoproduct.getText().toString();
        String getSerDate = demodate.getText().toString();
        String getComments = democomments.getText().toString();
        Pattern pattern;
        Matcher matcher;

        // Accepts seven digits or ten digits with an optional leading 1 and optional dashes:
        // "5551234", "9876543210" and "1-987-654-3210" match, while "+919876543210" does not.
        String phone_pattern = "^(1?(-?\\d{3})-?)?(\\d{3})(-?\\d{4})$";
        pattern = Pattern.compile(phone_pattern);
        matcher = pattern.matcher(getMobileNumber);

        // Check that no field is empty
        if (getMobileNumber.equals("") || getMobileNumber.length() == 0
                || getFullName.equals("") || getFullName.length() == 0
                || getProduct.equals("") || getProduct.length() == 0
                || getDemoAddress.equals("") || getDemoAddress.length() == 0
                || getEmailid.equals("") || getEmailid.length() == 0
                || getSerDate.equals("") || getSerDate.length() == 0
                || getComments.equals("") || getComments.length() == 0
                )
            Toast.makeText(this, "All fields are required.", Toast.LENGTH_SHORT).show();


        else {

            // Because the pattern is anchored with ^ and $, find succeeds only when the whole
            // input matches.
            if (!matcher.find())
                Toast.makeText(this, "Your Mobile Number is Invalid.", Toast.LENGTH_SHORT).show();
            else
            {
                String type="demo";
                BackgroundWorker backgroundWork=new BackgroundWorker(this);
                // Arguments are positional: type, then name, address, mobile, email, product, date
                // and comments, and this is the order BackgroundWorker receives.
                backgroundWork.execute(type,getFullName,getDemoAddress,getMobileNumber,getEmailid,getProduct,getSerDate,getComments);
                // The toast appears as soon as the task is started, not when it finishes.
                Toast.makeText(this, "Demo", Toast.LENGTH_SHORT).show();
                // The form is cleared without waiting for a result, and the date is emptied too,
                // so a second request needs the date typed in by hand.
                demoaddress.setText("");
                demofullname.setText("");
                democomments.setText("");
                demoemailid.setText("");
                demodate.setText("");
                demomobilenumber.setText("");
                demoproduct.setText("");
            }
        }
    }
}
