/*
 * Shows a welcome toast with the stored "mobile" value, builds a circular menu of seven icons, and
 * opens a screen for whichever icon is chosen. The listener gets only a position, looks up its
 * label in menuItems, and picks the target activity by comparing that label, so the array order
 * must follow the addSubMenu order. Log Out empties the "my" preferences file, starts MainActivity
 * and finishes this activity.
 */
package com.belmeria.pratham.mineralaroservices;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.hitomi.cmlibrary.CircleMenu;
import com.hitomi.cmlibrary.OnMenuSelectedListener;

public class Dashboard extends AppCompatActivity {
    /**
     * Labels indexed by the selected menu position, in the same order as the addSubMenu calls
     * below; for example index 4 is "Demo", the fifth icon. An icon added without a matching label
     * here makes menuItems[index] throw.
     */
    String menuItems[] = {"Service Request", "Service Trace", "Service History", "Products", "Demo", "Customer Care", "Log Out"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        SharedPreferences sp = getSharedPreferences("my", MODE_PRIVATE);
        // Falls back to an empty string when no "mobile" key is stored, so the toast then reads
        // just "welcome  ".
        String name = sp.getString("mobile", "");
        Toast.makeText(Dashboard.this, "welcome  "+name, Toast.LENGTH_SHORT).show();

        CircleMenu circleMenu = findViewById(R.id.circular_menu);
        // The grey main button swaps between the open and close icons, and every sub-menu button
        // is white.
        circleMenu.setMainMenu(Color.parseColor("#CDCDCD"), R.mipmap.open, R.mipmap.close1)
                .addSubMenu(Color.parseColor("#FFFFFF"), R.mipmap.servicerequest)
                .addSubMenu(Color.parseColor("#FFFFFF"), R.mipmap.servicetracing)
                .addSubMenu(Color.parseColor("#FFFFFF"), R.mipmap.servicehistory)
                .addSubMenu(Color.parseColor("#FFFFFF"), R.mipmap.products)
                .addSubMenu(Color.parseColor("#FFFFFF"), R.mipmap.demo)
                .addSubMenu(Color.parseColor("#FFFFFF"), R.mipmap.customercare)
                .addSubMenu(Color.parseColor("#FFFFFF"), R.mipmap.signout)

                 .setOnMenuSelectedListener(new OnMenuSelectedListener() {


                    @Override
                    public void onMenuSelected(int index) {
                        // Label and prefix are joined with no space, so choosing Demo shows "You
                        // selectedDemo".
                        Toast.makeText(Dashboard.this, "You selected" + menuItems[index], Toast.LENGTH_SHORT).show();
                        // Branches compare label text, not indices, so a label renamed here
                        // without updating its branch only shows the toast and opens nothing.
                        if (menuItems[index].equals("Demo")){
                            Intent intent = new Intent(getApplicationContext(),Demo.class);
                            startActivity(intent);
                        }
                        else if (menuItems[index].equals("Service History")){
                            Intent intent = new Intent(getApplicationContext(),TrackRecord.class);
                            startActivity(intent);
                        }
                        else if (menuItems[index].equals("Products")){
                            Intent intent = new Intent(getApplicationContext(),Products.class);
                            startActivity(intent);
                        }
                        else if (menuItems[index].equals("Service Trace")){
                            Intent intent = new Intent(getApplicationContext(),TrackingActivity.class);
                            startActivity(intent);
                        }
                        else if (menuItems[index].equals("Service Request")){
                            Intent intent = new Intent(getApplicationContext(),ServiceRequest.class);
                            startActivity(intent);
                        }
                        else if (menuItems[index].equals("Customer Care")){
                            Intent intent = new Intent(getApplicationContext(),Contactus.class);
                            startActivity(intent);
                        }
                      else if (menuItems[index].equals("Log Out")){

                          // Uses the same "my" file that onCreate reads the mobile value from.
                          SharedPreferences preferences = getSharedPreferences("my",
                                  MODE_PRIVATE);
                          SharedPreferences.Editor editor = preferences.edit();
                          // Removes every key in the file, "mobile" included; commit writes
                          // synchronously, so the data is gone before MainActivity starts.
                          editor.clear();
                          editor.commit();
                            Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                            startActivity(intent);
                            // Finishing removes the dashboard from the back stack, so Back after
                            // logging out does not return here.
                            finish();
                        }
                    }
                });
    }
}
