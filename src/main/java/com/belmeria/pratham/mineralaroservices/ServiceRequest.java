/*
 * Form for a new service request: fills in today's date and a random registration number that
 * cannot be edited, then validates on the button tap. On success checkValidation passes the values
 * to BackgroundWorker with type "service" and returns true. onClick clears and disables the inputs
 * only on that result, so a failed check leaves the user's entries in place.
 */
package com.belmeria.pratham.mineralaroservices;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServiceRequest extends AppCompatActivity implements View.OnClickListener {
public Button serRequestButton;
    /**
     * Assigned and used only in onCreate.
     */
    Random myRandom;
    public EditText serproduct,serproblem,sermobileNumber,serdate,sercomments, serregnno;
    public static View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_request);

        serregnno = findViewById(R.id.serregno);
        sermobileNumber = findViewById(R.id.sercontactno);
        serproduct = findViewById(R.id.serprod);
        serproblem = findViewById(R.id.serproblems);
        serdate = findViewById(R.id.pdate);
        sercomments= findViewById(R.id.sercommnets);
        serRequestButton=findViewById(R.id.regserviceBtn);
        serRequestButton.setOnClickListener(this);
        Calendar c = Calendar.getInstance();
        // The pattern produces year, month and day separated by " / " with a trailing space.
        SimpleDateFormat mdformat = new SimpleDateFormat("yyyy / MM / dd ");
        String strDate = mdformat.format(c.getTime());
        serdate.setText(strDate);
        // Registration number: random value in 1..Integer.MAX_VALUE
        myRandom = new SecureRandom();
        // The +1 cannot overflow, because the largest value nextInt(Integer.MAX_VALUE) returns is
        // Integer.MAX_VALUE - 1.
        String result = String.valueOf(myRandom.nextInt(Integer.MAX_VALUE) + 1);

        serregnno.setText(result);
        // Disabled so the user cannot edit it; getText still reads it in checkValidation.
        serregnno.setEnabled(false);
    }
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.regserviceBtn:
                    if (!checkValidation()) break;
                    // Once a request is sent, every field is emptied and the five user inputs are
                    // disabled, and no new registration number is generated, so a further request
                    // needs the screen opened again.
                    serregnno.setText("");
                    sermobileNumber.setText("");
                    serdate.setText("");
                    serproduct.setText("");
                    serproblem.setText("");
                    sercomments.setText("");
                    sermobileNumber.setEnabled(false);
                    serdate.setEnabled(false);
                    serproblem.setEnabled(false);
                    serproduct.setEnabled(false);
                    sercomments.setEnabled(false);
                    break;
            }
        }
    private boolean checkValidation() {

            // Get all edittext texts
        String getRegnNo = serregnno.getText().toString();
        String getMobileNumber = sermobileNumber.getText().toString();
        String getProduct = serproduct.getText().toString();
        String getProblems = serproblem.getText().toString();
        String getSerDate = serdate.getText().toString();
        String getComments = sercomments.getText().toString();

        Pattern pattern;
        Matcher matcher;

        // Same anchored pattern: "5551234" and "9876543210" pass, and anything with a plus sign or
        // spaces fails.
        String phone_pattern = "^(1?(-?\\d{3})-?)?(\\d{3})(-?\\d{4})$";
        pattern = Pattern.compile(phone_pattern);
        matcher = pattern.matcher(getMobileNumber);


        // Check that no field is empty
        if (getMobileNumber.equals("") || getMobileNumber.length() == 0
                || getProduct.equals("") || getProduct.length() == 0
                || getProblems.equals("") || getProblems.length() == 0
                || getSerDate.equals("") || getSerDate.length() == 0
                || getRegnNo.equals("") || getRegnNo.length() == 0
                || getComments.equals("") || getComments.length() == 0)
            Toast.makeText(this, "All fields are required.", Toast.LENGTH_SHORT).show();


        else {

            // The ^ and $ anchors make find behave as a whole-string match.
            if (!matcher.find())
                Toast.makeText(this, "Your Mobile Number is Invalid.", Toast.LENGTH_SHORT).show();
            else
            {
                String type="service";
                BackgroundWorker backgroundWork=new BackgroundWorker(this);
                // Positional order: type, mobile, product, problems, date, comments, then the
                // registration number last.
                backgroundWork.execute(type,getMobileNumber,getProduct,getProblems,getSerDate,getComments,getRegnNo);
                Toast.makeText(this, "Service", Toast.LENGTH_SHORT).show();
                // This is the only path that returns true; both failure toasts fall through to the
                // false below.
                return true;
            }
        }
        return false;
    }
}
