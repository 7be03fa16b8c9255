/*
 * Collects a feedback question, optional contact text, and at most one image and one video, then
 * hands them to an app picked through a chooser. Tapping an add button first requests the matching
 * media-read permission. Only when that permission is fully granted does it open the system
 * content picker. The returned Uri is kept in a field and shown on screen until it is removed. On
 * submit the question must be non-empty; the text and any kept Uris are then packed into a
 * send-multiple intent.
 */
package net.torvelin.lightcontrol.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.kongzue.dialogx.dialogs.PopTip;

import java.util.ArrayList;
import java.util.List;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.base.BaseToolbarActivity;
import net.torvelin.lightcontrol.databinding.ActivityFeedbackBinding;
import net.torvelin.lightcontrol.utils.PermissionUtils;

public class FeedbackActivity extends BaseToolbarActivity<ActivityFeedbackBinding> {

    /**
     * Null means nothing is attached; the picker callbacks set it and the remove buttons clear it.
     */
    private Uri photoUri = null;
    private Uri videoUri = null;

    /**
     * Registered in a field initializer so that the launcher exists before the activity starts, as
     * the result API requires. The lambda parameter shadows the field, hence this.photoUri. A null
     * result (picker cancelled) keeps any earlier pick.
     */
    private final ActivityResultLauncher<String> takePhoto =
            registerForActivityResult(new ActivityResultContracts.GetContent(), photoUri -> {
                if (photoUri != null) {
                    this.photoUri = photoUri;
                    mSubDataBinding.idIvPictureAdd.setImageURI(photoUri);
                    mSubDataBinding.idTvPictureRemove.setVisibility(View.VISIBLE);
                }
            });

    private final ActivityResultLauncher<String> takeVideo =
            registerForActivityResult(new ActivityResultContracts.GetContent(), videoUri -> {
                if (videoUri != null) {
                    this.videoUri = videoUri;
                    // Shows a fixed video icon rather than a preview of the chosen file.
                    mSubDataBinding.idIvVideoAdd.setImageResource(R.drawable.ic_video);
                    mSubDataBinding.idTvVideoRemove.setVisibility(View.VISIBLE);
                }
            });

    @Override
    public void initListener() {
        super.initListener();
        // Type 1 means picture; checkPermission treats any other value as video.
        mSubDataBinding.idIvPictureAdd.setOnClickListener(v -> checkPermission(1));

        mSubDataBinding.idIvVideoAdd.setOnClickListener(v -> checkPermission(2));

        mSubDataBinding.idTvSubmit.setOnClickListener(v -> send());

        mSubDataBinding.idTvPictureRemove.setOnClickListener(v -> {
            photoUri = null;
            mSubDataBinding.idIvPictureAdd.setImageResource(R.drawable.ic_add);
            mSubDataBinding.idTvPictureRemove.setVisibility(View.GONE);
        });

        mSubDataBinding.idTvVideoRemove.setOnClickListener(v -> {
            videoUri = null;
            mSubDataBinding.idIvVideoAdd.setImageResource(R.drawable.ic_add);
            mSubDataBinding.idTvVideoRemove.setVisibility(View.GONE);
        });
    }

    private void showLocalVideo() {
        takeVideo.launch("video/*");
    }

    private void showLocalPicture() {
        takePhoto.launch("image/*");
    }

    /**
     * Builds a one-entry request for READ_MEDIA_IMAGES or READ_MEDIA_VIDEO with the shared title
     * and description strings. If the grant is only partial, nothing opens; if the permission is
     * denied, a tip is shown.
     */
    private void checkPermission(int type) {
        ArrayList<PermissionUtils.Permission> permissions = new ArrayList<>();
        if (type == 1) {
            permissions.add(new PermissionUtils.Permission(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, getString(R.string.music_title_permission), getString(R.string.storage_desc_permission)));
        } else {
            permissions.add(new PermissionUtils.Permission(new String[]{Manifest.permission.READ_MEDIA_VIDEO}, getString(R.string.music_title_permission), getString(R.string.storage_desc_permission)));
        }

        PermissionUtils.INSTANCE.requestPermission(this, permissions, new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                if (all) {
                    switch (type) {
                        case 1:
                            showLocalPicture();
                            break;
                        case 2:
                            showLocalVideo();
                            break;
                    }
                }
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                PopTip.show(R.string.string_feedback_no_permission);
            }
        });
    }

    private void send() {
        // Only a zero-length question is refused; text made only of whitespace passes.
        if (TextUtils.isEmpty(mSubDataBinding.idEtQuestion.getText().toString())) {
            Toast.makeText(this, getString(R.string.string_feedback_information), Toast.LENGTH_SHORT).show();
            return;
        }
        sendEmail();
    }

    private void sendEmail() {
        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        String[] emails = {"support@mail.example"};
        String emailSubject = getString(R.string.string_feedback);
        String emailText;
        if (TextUtils.isEmpty(mSubDataBinding.idEtContact.getText().toString())) {
            emailText = mSubDataBinding.idEtQuestion.getText().toString();
        } else {
            // Body is the question, a blank line, the contact label, then the contact text.
            emailText = mSubDataBinding.idEtQuestion.getText().toString() + "\n\n" + getString(R.string.string_feedback_contact_information) + mSubDataBinding.idEtContact.getText().toString();
        }

        emailIntent.putExtra(Intent.EXTRA_EMAIL, emails);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailText);
        ArrayList<Uri> list = new ArrayList<>();
        if (this.photoUri != null) {
            list.add(this.photoUri);
        }
        if (this.videoUri != null) {
            list.add(this.videoUri);
        }

        // The list is added even when empty, so mail can go out with no attachments; the single
        // generic MIME type covers both attachment kinds.
        emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list);
        emailIntent.setType("application/octet-stream");
        startActivity(Intent.createChooser(emailIntent, getString(R.string.string_feedback_please_select_email_to_send_feedback)));
    }

    @Override
    protected int subToolbarLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected int title() {
        return R.string.string_feedback;
    }
}
