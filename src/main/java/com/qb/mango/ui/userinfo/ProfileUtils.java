/*
 * Maps profile values to row texts and colour resources, and holds a photo selector that runs the
 * camera or the gallery, then an optional square crop, each through startActivityForResult. The
 * selector keeps the files it created between launch and result, so the same instance must receive
 * the activity's results. Files go in the app's external pictures folder and reach other apps as
 * FileProvider uris.
 */
package com.qb.mango.ui.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.qb.mango.helper.PrefHelper;
import com.qb.mango.ui.dialog.GenderPickerDialog;
import com.qb.mango.utils.CommonUtils;

import java.io.File;

/**
 * Texts and colours of the profile rows, and the photo source of the avatar.
 */
public class ProfileUtils {

    /**
     * 0 secret, 1 male, 2 female; anything else is not set yet.
     */
    public static String getGender(int gender) {
        switch (gender) {
            case GenderPickerDialog.GENDER_SECRET:
                return "保密";
            case GenderPickerDialog.GENDER_MALE:
                return "男";
            case GenderPickerDialog.GENDER_FEMALE:
                return "女";
            default:
                return "未设置";
        }
    }

    public static int getGenderTxtColor(int gender) {
        // 0 to 2 get the darker colour: 1 gives color_333333, while -1 or 3 give color_999999.
        return gender >= 0 && gender <= 2 ? R.color.color_333333 : R.color.color_999999;
    }

    public static String getPhoneTxt(String phone) {
        // Null or empty both count as unbound.
        return TextUtils.isEmpty(phone) ? "未绑定" : phone;
    }

    public static int getUndefinedTxtColor(String value) {
        return TextUtils.isEmpty(value) ? R.color.color_999999 : R.color.color_333333;
    }

    /**
     * The phone row shows an arrow to the bind action while no phone is bound.
     */
    public static void setBindStates(TextView textView, Context context) {
        // Only the end drawable is set; 0 leaves no drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                PrefHelper.INSTANCE.isUserBindPhone() ? 0 : R.drawable.ic_arrow_right, 0);
    }

    /**
     * Takes a photo with the camera or picks one from the album, optionally crops it to a square,
     * and hands the resulting file to the listener. The activity forwards its results to
     * attachToActivityForResult.
     */
    public static class LQRPhotoSelector {
        /**
         * Distinct codes let one result handler tell the three steps apart; the activity's own
         * request codes must not reuse them.
         */
        static final int REQ_TAKE_PHOTO = 10001;
        static final int REQ_SELECT_PHOTO = 10002;
        static final int REQ_ZOOM_PHOTO = 10003;

        private final Activity activity;
        private final PhotoSelectListener listener;
        private final boolean shouldCrop;
        /**
         * Set by takePhoto and read when its result comes back; cropFile is set by done in the
         * same way.
         */
        private File photoFile;
        private File cropFile;

        public LQRPhotoSelector(Activity activity, PhotoSelectListener listener, boolean shouldCrop) {
            this.activity = activity;
            this.listener = listener;
            this.shouldCrop = shouldCrop;
        }

        public void takePhoto() {
            // The camera writes the full picture to this file through EXTRA_OUTPUT, so the result
            // intent is not read for this request.
            photoFile = newFile("photo");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(photoFile));
            // Lets the camera app write through the FileProvider uri.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, REQ_TAKE_PHOTO);
        }

        public void selectPhoto() {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, REQ_SELECT_PHOTO);
        }

        public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
            // Any result other than RESULT_OK ends here without calling the listener.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            switch (requestCode) {
                case REQ_TAKE_PHOTO:
                    done(photoFile);
                    break;
                case REQ_SELECT_PHOTO:
                    // A pick whose uri cannot be turned into a path reaches the listener as a null
                    // file and a null uri.
                    String path = data == null || data.getData() == null ? null : CommonUtils.getPathByUri(activity, data.getData());
                    done(path == null ? null : new File(path));
                    break;
                case REQ_ZOOM_PHOTO:
                    listener.onFinish(cropFile, uriOf(cropFile));
                    break;
            }
        }

        private void done(File file) {
            // Without a file or without cropping, the file goes straight to the listener.
            if (file == null || !shouldCrop) {
                listener.onFinish(file, file == null ? null : uriOf(file));
                return;
            }
            cropFile = newFile("crop");
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uriOf(file), "image/*");
            intent.putExtra("crop", "true");
            // aspectX and aspectY of 1 ask for a square crop.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uriOf(cropFile));
            // The crop app reads the source uri and writes the output uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(intent, REQ_ZOOM_PHOTO);
        }

        private File newFile(String prefix) {
            // Each name is the prefix, an underscore and the current time in milliseconds, with a
            // .jpg ending.
            return new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), prefix + "_" + System.currentTimeMillis() + ".jpg");
        }

        private Uri uriOf(File file) {
            // The authority is the package name plus ".fileprovider"; the file must lie under a
            // path that provider exposes.
            return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        }
    }

    public interface PhotoSelectListener {
        void onFinish(File outputFile, Uri outputUri);
    }
}
