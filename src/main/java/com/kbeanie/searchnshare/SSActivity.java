/*
 * Base for the app's screens. setContentView binds the views, loads an ad and installs the
 * toolbar, so subclasses must call it before using toolbar, adView or the title setter. Around
 * that it offers helpers that start other screens, share or return files, and drive one progress
 * dialog shared by showProgress, hideProgress and the download path. downloadImage starts
 * ImageDownloadTask, whose result comes back through the abstract onListLoaded, where a subclass
 * can call downloadedImage to close the dialog and check the outcome.
 */
package com.kbeanie.searchnshare;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.appinvite.AppInviteInvitation;
import com.kbeanie.searchnshare.entity.Image;

import java.io.File;
import java.util.List;

public abstract class SSActivity extends AppCompatActivity {

    /**
     * Devices registered as ad test devices in loadAds, alongside the emulator.
     */
    private static final String[] TEST_DEVICE_IDS = {
            "6B7B033AC9940497E369C02B714E9483",
            "55958F02BF66EEC31424761A58B1733B",
            "79B7F70DBE55777CD06F8FE2EBEB92A1",
            "E83F73F907EE7CBDDE5F97BD3A901D4A",
            "4D770FE855ACB535BBC528C73DDB872A",
            "9A0C06FEDD6ACC454FB884B429A78D3F",
            "7DDBAE0C8141CE2B7E4246EEB2A618EF",
            "EEAEE535D859D6F87E56B88B7A65D984"
    };

    /**
     * Set in setContentView; setActionBarTitle relies on it being set first.
     */
    private ActionBar actionBar;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.adView)
    AdView adView;

    protected void openPreview(Image image, String query) {
        Intent intent = new Intent(this, PreviewImage.class);
        intent.putExtra("image", image);
        intent.putExtra("q", query);
        startActivity(intent);
    }

    /**
     * Each call replaces progressDialog with a new non-cancelable dialog, and hideProgress
     * dismisses only the most recent one.
     */
    protected void showProgress(String title, String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void returnImages(String[] paths, String[] keywords) {
        Intent result = new Intent();
        ClipData data = null;
        for (int i = 0; i < paths.length; i++) {
            ClipData.Item item = new ClipData.Item(Uri.fromFile(new File(paths[i])));
            if (data == null) {
                data = new ClipData("AMP - Image", new String[]{keywords[i]}, item);
            } else {
                data.addItem(item);
            }
        }
        result.setClipData(data);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    protected void openPhotoView(Image image, String query) {
        Intent intent = new Intent(this, PhotoViewActivity.class);
        intent.putExtra("image", image);
        intent.putExtra("q", query);
        startActivity(intent);
    }

    protected void setActionBarTitle(String title) {
        actionBar.setTitle(title);
    }

    /**
     * The file URI goes both in the intent data and in EXTRA_STREAM, as it does in returnFile.
     */
    protected void shareFile(String path, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setDataAndType(Uri.fromFile(new File(path)), mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));

        startActivity(intent);
    }

    protected abstract void onListLoaded(List result);

    /**
     * Shows the progress and downloads the image; onListLoaded receives it.
     */
    protected void downloadImage(Image image) {
        showProgress(getString(R.string.please_wait), getString(R.string.getting_images));
        new ImageDownloadTask(this).execute(image);
    }

    /**
     * For onListLoaded after downloadImage: hides the progress and returns the downloaded image,
     * or null after a toast when the download failed.
     */
    protected Image downloadedImage(List result) {
        hideProgress();
        // downloadImage passes one image and ImageDownloadTask returns one result per argument, so
        // index 0 is that image.
        Image image = (Image) result.get(0);
        // isCached is the test for a successful download.
        if (image.isCached()) {
            return image;
        }
        showToastRes(R.string.download_failed);
        return null;
    }

    protected void showToastRes(int resId) {
        showToast(getString(resId));
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    protected void returnFile(String path, String mimeType) {
        Intent result = new Intent();
        result.setDataAndType(Uri.fromFile(new File(path)), mimeType);
        result.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * Analytics errors are caught so they do not reach the caller.
     */
    protected void trackScreen(String screen) {
        try {
            Answers.getInstance().logContentView(new ContentViewEvent().putContentName(screen));
        } catch (Exception e) {
            // Ignore
        }
    }

    /**
     * Marks the emulator and each listed device as test devices; it runs from setContentView once
     * adView is bound.
     */
    protected void loadAds() {
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        for (String testDeviceId : TEST_DEVICE_IDS) {
            builder.addTestDevice(testDeviceId);
        }
        AdRequest adRequest = builder.build();
        adView.loadAd(adRequest);
    }

    protected void hideProgress() {
        // progressDialog is null until showProgress first runs, and dismissing only a showing
        // dialog lets this be called more than once.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private ProgressDialog progressDialog;

    @Override
    public void onDestroy() {
        // adView is null when the views were never bound.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow, enabled in setContentView for every screen but HomeActivity, closes the
        // current screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    protected void openRecentSearches() {
        // RecentSearchesActivity answers with RESULT_OK and the id and q extras of the chosen
        // search.
        startActivityForResult(new Intent(this, RecentSearchesActivity.class), 304);
    }

    protected void onPostSetup() {

    }

    protected void onPostCreate() {

    }

    protected void openPlayStore() {
        // Errors such as no app being able to handle the intent are ignored.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=com.kbeanie.searchnshare"));
            startActivity(intent);
        } catch (Exception e) {
            // Ignore
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Views must be bound before loadAds and before the toolbar is installed. actionBar is
        // only available after setSupportActionBar(toolbar).
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        loadAds();
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        // HomeActivity gets no up arrow; every other screen does, and onOptionsItemSelected
        // handles it.
        if (!(this instanceof HomeActivity)) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void shareApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.invitation_title));
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.invitation_message) + " " + "https://play.google.com/store/apps/details?id=com.kbeanie.searchnshare&referrer=app_share");
            startActivity(intent);
        } catch (Exception e) {
            // Ignore
        }
    }

    protected void sendInvite() {
        try {
            Intent intent = new AppInviteInvitation.IntentBuilder(getString(R.string.invitation_title))
                    .setCustomImage(Uri.parse(getString(R.string.uri_app_icon)))
                    .setMessage(getString(R.string.invitation_message))
                    .setCallToActionText(getString(R.string.invitation_cta))
                    .build();
            // Request code 300 marks the invite result.
            startActivityForResult(intent, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the soft keyboard from the focused view's window, only while an input method is
        // taking text.
        if (imm.isAcceptingText()) {
            imm.hideSoftInputFromWindow(getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }
}
