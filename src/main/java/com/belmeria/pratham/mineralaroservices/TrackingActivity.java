/*
 * Looks up a service request by registration number and sends updates to it. The track button
 * calls checkValidation, which sends a GET for the encoded number through the Volley queue from
 * MySingleton and, from the JSON array it gets back, fills and locks five fields. The update
 * button reads all eight fields, status and engineer included, passes them to BackgroundWorker
 * with type "trackserviceupdate" and clears the form. The get* fields are shared by both paths and
 * overwritten on every tap.
 */
package com.belmeria.pratham.mineralaroservices;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrackingActivity extends AppCompatActivity implements View.OnClickListener {
public Button serTrackButton;
    public Button serUpdateButton;
    public  EditText trackproduct,trackproblem,trackcomments, trackmobileNumber, trackstatus, trackregno, trackdate, serviceengg;
    public static View view;
    // Values read from the form by the lookup and the update buttons
    String getComments;
    String getEngg;
    String getMobileNumber;
    String getProblems;
    String getProduct;
    String getRegnno;
    String getSerDate;
    String getStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking);
        trackmobileNumber = findViewById(R.id.trackcontactno);
        trackproduct = findViewById(R.id.trackprod);
        trackproblem = findViewById(R.id.trackproblems);
        trackcomments= findViewById(R.id.trackcommnets);
        trackregno = findViewById(R.id.trackregno);
        trackdate = findViewById(R.id.trackdate);
        trackstatus = findViewById(R.id.trackstatus);
        serviceengg = findViewById(R.id.serviceengineer);
        serTrackButton=findViewById(R.id.trackBtn);
        serTrackButton.setOnClickListener(this);
        serUpdateButton=findViewById(R.id.trackserviceupdateBtn);
        serUpdateButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.trackBtn:
                checkValidation();
                break;
            case R.id.trackserviceupdateBtn:
                // Only the registration number is trimmed, and this path checks no field, so blank
                // values are sent as they stand.
                getRegnno = trackregno.getText().toString().trim();
                getStatus = trackstatus.getText().toString();
                getEngg = serviceengg.getText().toString();
                getMobileNumber = trackmobileNumber.getText().toString();
                getProduct = trackproduct.getText().toString();
                getProblems = trackproblem.getText().toString();
                getSerDate = trackdate.getText().toString();
                getComments = trackcomments.getText().toString();

                String type="trackserviceupdate";
                BackgroundWorker backgroundWork=new BackgroundWorker(this);
                // Positional order: type, mobile, product, problems, date, comments, registration
                // number, status, engineer.
                backgroundWork.execute(type, getMobileNumber, getProduct, getProblems, getSerDate, getComments, getRegnno, getStatus, getEngg);
                // The toast appears when the task starts, not when the update is confirmed.
                Toast.makeText(this, "Tracking Service Updated", Toast.LENGTH_SHORT).show();
                // Fields that a lookup disabled stay disabled after this clears them.
                trackregno.setText("");
                trackstatus.setText("");
                trackproblem.setText("");
                trackcomments.setText("");
                trackdate.setText("");
                trackmobileNumber.setText("");
                trackproduct.setText("");
                serviceengg.setText("");
                break;
        }
    }
    private void checkValidation() {

        // Get all edittext texts
        getRegnno = trackregno.getText().toString().trim();
        // Uri.encode escapes reserved characters, so a space becomes %20 and "&" cannot start a
        // new query parameter. The URL is built before the emptiness check but is sent only when
        // the number is non-empty.
        String traceservice_url="http://www.service-portal.example/trackingservice.php?trackregno="+Uri.encode(getRegnno);
        // These reads are not part of the lookup request; they only refresh the shared fields.
        getMobileNumber = trackmobileNumber.getText().toString();
        getProduct = trackproduct.getText().toString();
        getProblems = trackproblem.getText().toString();
        getSerDate = trackdate.getText().toString();
        getComments = trackcomments.getText().toString();
        getStatus = trackstatus.getText().toString();
        getEngg = serviceengg.getText().toString();


        // Only the registration number is required for a lookup
        if (getRegnno.equals("") || getRegnno.length() == 0
                )
            Toast.makeText(this, "Please enter valid registration number.", Toast.LENGTH_SHORT).show();


        else {
                StringRequest stringRequest = new StringRequest(Request.Method.GET, traceservice_url,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                try {
                                    // The response must be a JSON array; anything else throws
                                    // JSONException, which the catch below turns into a toast.
                                    JSONArray jsonarray = new JSONArray(response);
                                    // Each element overwrites the same fields, so with several
                                    // matches the last one stays on screen; an empty array leaves
                                    // the form unchanged and shows no message.
                                    for (int i = 0; i < jsonarray.length(); i++) {
                                        JSONObject jsonobject = jsonarray.getJSONObject(i);
                                        // getString throws when a key is missing, which stops the
                                        // loop at that element; fields set from earlier elements
                                        // keep their values.
                                        String contactno = jsonobject.getString("contactno");
                                        String product = jsonobject.getString("product");
                                        String comments = jsonobject.getString("comments");
                                        String problem = jsonobject.getString("problem");
                                        String date = jsonobject.getString("pdate");

                                        trackmobileNumber.setText(contactno);
                                        trackproduct.setText(product);
                                        trackcomments.setText(comments);
                                        trackproblem.setText(problem);
                                        trackdate.setText(date);
                                        // Locks the looked-up fields, while status, engineer and
                                        // the registration number stay editable for the update
                                        // button.
                                        trackmobileNumber.setEnabled(false);
                                        trackproduct.setEnabled(false);
                                        trackcomments.setEnabled(false);
                                        trackproblem.setEnabled(false);
                                        trackdate.setEnabled(false);
                                    }


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(getApplicationContext(), "Something went wrong.", Toast.LENGTH_LONG).show();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                                if (error != null) {
                                    Toast.makeText(getApplicationContext(), "Something went wrong.", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                );

                // Queuing through the singleton with the application context keeps one shared
                // queue; Volley delivers both listeners on the main thread, so they can touch the
                // views directly.
                MySingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);


        }

    }

}
