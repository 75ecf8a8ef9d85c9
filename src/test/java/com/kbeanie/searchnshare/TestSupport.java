/*
 * Tests use await to let background work finish. It sleeps so the worker thread can make progress,
 * then idles the main looper so results posted there run on the test thread. startSearchService
 * overwrites the bing.url system property, which stays set after the server stops.
 */
package com.kbeanie.searchnshare;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import search.ImageSearchService;

/**
 * The search stand-in on images written to a folder, and a wait for the app's AsyncTasks.
 */
class TestSupport {

    /** Starts the stand-in on a free port and points BingImageSearch at it. */
    static HttpServer startSearchService(File folder) throws IOException {
        // Port 0 lets the system pick a free port, which is then read back from the bound address.
        HttpServer server = ImageSearchService.start(0, folder);
        System.setProperty("bing.url", "http://127.0.0.1:" + server.getAddress().getPort()
                + "/Bing/Search/Image");
        return server;
    }

    static File writePng(File folder, String name, int width, int height) throws IOException {
        File file = new File(folder, name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** AsyncTasks work on a background thread and post their result to the main looper. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // After ten seconds an AssertionError fails the test instead of letting it hang.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
