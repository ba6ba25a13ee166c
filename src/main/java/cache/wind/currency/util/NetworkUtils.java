/*
 * Network helpers: a connectivity check and a blocking form-encoded POST that returns the response
 * body as one string.
 */
package cache.wind.currency.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        boolean available = false;
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the info is null, so the result stays false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        if(info != null) {
            available = info.isAvailable();
        }

        return available;
    }

    /**
     * Blocks the calling thread for the whole exchange, so on Android it must run off the main
     * thread. Any exception is caught and printed, and the method returns whatever text was read
     * so far, which is "" when connecting fails or the server answers with an error status.
     */
    public static String postRequest(String url, String body) {
        BufferedReader reader = null;
        PrintWriter writer = null;
        String response = "";

        try {
            URL target = new URL(url);
            HttpURLConnection connection = (HttpURLConnection)target.openConnection();
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("charset", "utf-8");
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            // Connecting and reading each wait at most 5000 ms before failing into the catch.
            connection.setReadTimeout(5000);
            connection.setConnectTimeout(5000);
            // A null or blank body sends nothing, though the request stays a POST.
            if(body != null && !body.trim().equals("")) {
                writer = new PrintWriter(connection.getOutputStream());
                writer.print(body);
                writer.flush();
            }

            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

            while(true) {
                String line = reader.readLine();
                if(line == null) {
                    break;
                }

                // Lines are joined without separators, so a body "a\nb" comes back as "ab".
                response = response + line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(writer != null) {
                writer.close();
            }

            if(reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return response;
    }
}
