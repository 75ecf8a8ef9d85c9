/*
 * Opens the preview and full-screen photo screens with an Image taken from a real search of the
 * local search service. It then checks the ad request, the logged screen name, sharing, the
 * wallpaper action and a failed download. Every test must call served() first, because that starts
 * the server that stop() closes after the test. The shadow's static field catches the wallpaper
 * bitmap in place of the device.
 */
package com.kbeanie.searchnshare;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.crashlytics.android.answers.Answers;
import com.kbeanie.searchnshare.api.BingImageSearch;
import com.kbeanie.searchnshare.entity.Image;
import com.kbeanie.searchnshare.utils.ImageUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PreviewTest.WallpaperShadow.class)
public class PreviewTest {

    /** Robolectric's own needs API 36 classes. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static because Robolectric makes the shadow instances itself; the last bitmap stays here
         * across tests.
         */
        static Bitmap wallpaper;

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            wallpaper = bitmap;
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;

    @After
    public void stop() {
        server.stop(0);
    }

    /** The stand-in's answer for a 4x3 "cat.png". */
    private Image served() throws Exception {
        TestSupport.writePng(folder.getRoot(), "cat.png", 4, 3);
        server = TestSupport.startSearchService(folder.getRoot());
        // The fresh folder holds only cat.png, so result 0 is its Image.
        return (Image) BingImageSearch.searchImages("cat").get(0);
    }

    /** Job 9: the ad is requested and the screen tracked by its name. */
    private <T extends SSActivity> T open(Class<T> screen, Image image) {
        // The image title taken from cat.png and the query are both "cat", so the title check
        // below can't tell which of them the toolbar shows.
        Intent intent = new Intent().putExtra("image", image).putExtra("q", "cat");
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // setup() runs through resume, so by now the screen has called loadAd on the AdView stub
        // and logged its name to the Answers stub.
        assertNotNull(activity.adView.request);
        assertTrue(Answers.getInstance().contentViews.contains(screen.getSimpleName()));
        return activity;
    }

    /** Shares the downloaded PNG; the up arrow then closes the screen. */
    private void share(SSActivity activity) throws Exception {
        activity.findViewById(R.id.btnShare).performClick();
        // The share intent starts only once the download finishes, so this polls for it.
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        // The intent's data is a file URI to the downloaded copy, which must exist on disk.
        assertTrue(new File(share.getData().getPath()).exists());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewOpensThePhotoViewAndShares() throws Exception {
        PreviewImage preview = open(PreviewImage.class, served());
        assertEquals("cat", preview.getSupportActionBar().getTitle());
        preview.ivImage.performClick();
        Intent photo = shadowOf(preview).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("cat", ((Image) photo.getSerializableExtra("image")).getTitle());
        share(preview);
    }

    @Test
    public void photoViewTogglesActionsSetsTheWallpaperAndShares() throws Exception {
        PhotoViewActivity photo = open(PhotoViewActivity.class, served());
        // Each tap toggles the actions layout: the first hides it and the second shows it again.
        photo.photoView.getOnPhotoTapListener().onPhotoTap(photo.photoView, 0, 0);
        assertEquals(View.GONE, photo.layoutActions.getVisibility());
        photo.photoView.getOnPhotoTapListener().onPhotoTap(photo.photoView, 0, 0);
        assertEquals(View.VISIBLE, photo.layoutActions.getVisibility());

        photo.findViewById(R.id.btnWallpaper).performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(photo.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
        // Width 4 shows that the bitmap handed over is the served 4x3 image.
        assertEquals(4, WallpaperShadow.wallpaper.getWidth());
        // Setting the wallpaper starts no activity, so the next one share() sees is its own
        // intent.
        assertNull(shadowOf(photo).getNextStartedActivity());
        share(photo);
    }

    @Test
    public void cachedFileIsReusedAndAFailedDownloadSharesNothing() throws Exception {
        Image image = ImageUtils.convert(served());
        // With the server down, the image can come only from the cached file.
        server.stop(0);
        assertTrue(ImageUtils.convert(image).isCached());
        // Deleting the cache leaves no source at all, so the share below must fail.
        new File(image.getCachedPath()).delete();
        PreviewImage preview = open(PreviewImage.class, image);
        preview.findViewById(R.id.btnShare).performClick();
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(preview.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(preview).getNextStartedActivity());
    }
}
