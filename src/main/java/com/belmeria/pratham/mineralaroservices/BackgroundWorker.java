package com.belmeria.pratham.mineralaroservices;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

// Posts a form to the server's script for the given type and shows the server's reply
public class BackgroundWorker extends AsyncTask<String, Void, String> {
    Context context;

    BackgroundWorker(Context ctx) {
        context = ctx;
    }

    @Override
    protected String doInBackground(String... params) {
        String type = params[0];
        String script;
        String[] names;
        if (type.equals("service")) {
            script = "servicerequest.php";
            names = new String[]{"contactno", "product", "problem", "pdate", "comments", "regno"};
        } else if (type.equals("demo")) {
            script = "demo.php";
            names = new String[]{"fullname", "address", "contactno", "email", "product", "pdate", "comments"};
        } else if (type.equals("trackserviceupdate")) {
            script = "trackserviceupdate.php";
            names = new String[]{"contactno", "product", "problem", "pdate", "comments", "regno", "status", "engg"};
        } else {
            return null;
        }
        try {
            StringBuilder post_data = new StringBuilder();
            for (int i = 0; i < names.length; i++) {
                String value = params[i + 1] == null ? "" : params[i + 1];
                post_data.append(i == 0 ? "" : "&").append(names[i]).append("=").append(URLEncoder.encode(value, "UTF-8"));
            }
            URL url = new URL("http://www.service-portal.example/" + script);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setDoOutput(true);
            OutputStream outputStream = httpURLConnection.getOutputStream();
            outputStream.write(post_data.toString().getBytes("UTF-8"));
            outputStream.close();
            BufferedReader bufferedReader = new BufferedReader(
                    new InputStreamReader(httpURLConnection.getInputStream(), "UTF-8"));
            StringBuilder result = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                result.append(line);
            }
            bufferedReader.close();
            httpURLConnection.disconnect();
            return result.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "Something went wrong.";
        }
    }

    @Override
    protected void onPostExecute(String result) {
        Toast.makeText(context, result, Toast.LENGTH_LONG).show();
    }
}
