// Part of the replacement for the com.libin.mylibrary library (not served by any registry).
package com.libin.mylibrary.localimage.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.libin.mylibrary.localimage.PhotoPickerActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Lets the user take a photo with the camera or pick one from the gallery. The camera result
 * comes back to the activity under the request code given to showPhotoSelectDialog, with the
 * photo at getCurrentPhotoPath(); the gallery result comes back under REQUEST_PICK_PHOTO with the
 * picked path in the ArrayList<String> extra PhotoPickerActivity.EXTRA_SELECTED_PHOTOS.
 */
public class ImageCaptureManager {

    public static final int REQUEST_PICK_PHOTO = 2;

    private static final String KEY_PHOTO_PATH = "ImageCaptureManager.currentPhotoPath";

    private final Context context;
    private String currentPhotoPath;

    public ImageCaptureManager(Context context) {
        this.context = context;
    }

    /** Offers 拍照 (camera, result under requestCode), 从相册选择 (gallery) and 取消. */
    public void showPhotoSelectDialog(final int requestCode) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"拍照", "从相册选择", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == 0) {
                            takePhoto(requestCode);
                        } else if (which == 1) {
                            pickPhoto();
                        }
                    }
                })
                .show();
    }

    private void takePhoto(int requestCode) {
        try {
            File photo = createImageFile();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
            currentPhotoPath = photo.getAbsolutePath();
            ((Activity) context).startActivityForResult(intent, requestCode);
        } catch (IOException e) {
            currentPhotoPath = null;
            Toast.makeText(context, "无法创建图片文件", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
            currentPhotoPath = null;
            Toast.makeText(context, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    private void pickPhoto() {
        ((Activity) context).startActivityForResult(new Intent(context, PhotoPickerActivity.class), REQUEST_PICK_PHOTO);
    }

    private File createImageFile() throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + "_";
        return File.createTempFile(name, ".jpg", dir);
    }

    /** Path of the last photo file handed to the camera, or null if none. */
    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    /** Asks the media scanner to add the current photo to the gallery. */
    public void galleryAddPic() {
        if (currentPhotoPath == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(currentPhotoPath)));
        context.sendBroadcast(intent);
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState != null && currentPhotoPath != null) {
            outState.putString(KEY_PHOTO_PATH, currentPhotoPath);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_PHOTO_PATH)) {
            currentPhotoPath = savedInstanceState.getString(KEY_PHOTO_PATH);
        }
    }
}
