/*
 * A dialog fragment that loads an image from a stored path into its layout through Picasso with a
 * rounded-corner transformation, and dismisses itself when the close image is tapped. The path
 * must be set through its setter before the view is created, because the image loads only once, in
 * onCreateView.
 */
package com.app.general.utils;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.general.General;
import com.app.general.R;
import com.app.general.general.AbstractDialog;
import com.squareup.picasso.Picasso;

/**
 *
 * Used to show an image enlarged in a dialog
 */
public class ZoomImageDialog extends AbstractDialog {


    private String imageViewPath;
    private int placeHolderId;
    private int errorId;
    private Picasso mPicasso;

    public String getImageViewPath() {
        return imageViewPath;
    }

    public void setImageViewPath(String imageViewPath) {
        this.imageViewPath = imageViewPath;
    }

    public int getPlaceHolderId() {
        return placeHolderId;
    }

    public void setPlaceHolderId(int placeHolderId) {
        this.placeHolderId = placeHolderId;
    }

    public int getErrorId() {
        return errorId;
    }

    public void setErrorId(int errorId) {
        this.errorId = errorId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zoom_image_dialog, container, false);
        ImageView imageViewZoom = (ImageView) view.findViewById(R.id.imageViewZoomImage);
        // Picasso is fetched from the app-wide injector each time the view is created instead of
        // being passed in.
        mPicasso = General.getInstance().getInjector().prvideMePicasso();
        mPicasso.load(imageViewPath)
                .transform(new RoundedTransformation(5, 5)).into(imageViewZoom);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() returns the layout that onCreateView returned, so this lookup depends on that
        // layout containing imageViewClose.
        ImageView imageViewClose = (ImageView) getView().findViewById(R.id.imageViewClose);
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
