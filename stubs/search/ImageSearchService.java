package search;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;

// SKELETON: to be written (issue 3).
public class ImageSearchService {

    public static HttpServer start(int port, File folder) throws IOException {
        throw new IOException("not written");
    }
}
