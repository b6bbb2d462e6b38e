package com.belmeria.pratham.mineralaroservices;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.regex.Pattern;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public Button loginButton;
    public EditText mobileNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved number means the user is logged in already
        if (!getSharedPreferences("my", MODE_PRIVATE).getString("mobile", "").equals("")) {
            openDashboard();
            return;
        }
        setContentView(R.layout.activity_main);
        mobileNumber = findViewById(R.id.mobileNumber);
        loginButton = findViewById(R.id.loginBtn);
        loginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String getMobileNumber = mobileNumber.getText().toString().trim();
        String phone_pattern = "^(1?(-?\\d{3})-?)?(\\d{3})(-?\\d{4})$";

        if (getMobileNumber.length() == 0)
            Toast.makeText(this, "Please enter your mobile number.", Toast.LENGTH_SHORT).show();
        else if (!Pattern.compile(phone_pattern).matcher(getMobileNumber).find())
            Toast.makeText(this, "Your Mobile Number is Invalid.", Toast.LENGTH_SHORT).show();
        else {
            SharedPreferences.Editor editor = getSharedPreferences("my", MODE_PRIVATE).edit();
            editor.putString("mobile", getMobileNumber);
            editor.commit();
            openDashboard();
        }
    }

    private void openDashboard() {
        startActivity(new Intent(getApplicationContext(), Dashboard.class));
        finish();
    }
}
