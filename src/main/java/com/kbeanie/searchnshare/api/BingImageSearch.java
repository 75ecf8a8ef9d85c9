package com.kbeanie.searchnshare.api;

import android.util.Base64;

import com.kbeanie.searchnshare.entity.Image;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The Bing Search API's image search; the system properties bing.url and bing.key override its
 * address and give the account key.
 */
public class BingImageSearch {
    private static final String BASE_URL = "https://api.datamarket.azure.com/Bing/Search/Image";

    /**
     * Throws when the answer's status is not 200 or its JSON is not the expected one.
     */
    public static List searchImages(String query) throws IOException, JSONException {
        String url = System.getProperty("bing.url", BASE_URL) + "?Query="
                + URLEncoder.encode("'" + query + "'", "UTF-8") + "&$format=json";
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        String key = System.getProperty("bing.key");
        if (key != null) {
            // HTTP Basic auth with the account key as both user name and password
            String credentials = Base64.encodeToString((key + ":" + key).getBytes("UTF-8"),
                    Base64.NO_WRAP);
            connection.setRequestProperty("Authorization", "Basic " + credentials);
        }
        if (connection.getResponseCode() != 200) {
            throw new IOException("Image search answered " + connection.getResponseCode());
        }
        String answer = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();

        // Every value comes as a string; the JSON getters convert the numbers.
        JSONArray results = new JSONObject(answer).getJSONObject("d").getJSONArray("results");
        List<Image> images = new ArrayList<Image>();
        for (int i = 0; i < results.length(); i++) {
            JSONObject result = results.getJSONObject(i);
            Image image = new Image();
            image.setTitle(result.getString("Title"));
            image.setUrl(result.getString("MediaUrl"));
            image.setWidth(result.getInt("Width"));
            image.setHeight(result.getInt("Height"));
            image.setFileSize(result.getLong("FileSize"));
            image.setContentType(result.getString("ContentType"));
            image.setThumbnailUrl(result.getJSONObject("Thumbnail").getString("MediaUrl"));
            images.add(image);
        }
        return images;
    }
}
