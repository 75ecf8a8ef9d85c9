/*
 * Click handler that makes PreviewImage load its image when the bound view is clicked.
 */
package com.kbeanie.searchnshare;

import android.view.View;

class PreviewShareListener implements View.OnClickListener {

    final PreviewImage preview;

    PreviewShareListener(PreviewImage target) {
        preview = target;
    }

    @Override
    public void onClick(View v) {
        preview.loadImage();
    }
}
