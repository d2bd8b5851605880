/*
 * Edits a list of image paths shown three to a row: the list comes in with the intent and goes
 * back in the result intent on save. Adding opens a content picker, copies the chosen image into
 * the cache folder and sends that file's path to the crop screen. When cropping returns OK, the
 * first path in MyApplication's selected-image list is appended. A toolbar toggle switches remove
 * mode, in which tapping an image deletes it. The adapter, the click handler and the result
 * handling all share one album list, so each change is followed by the matching adapter notify
 * call.
 */
package com.pelvetec.forum.activity.My;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvetec.forum.MyApplication;
import com.pelvetec.forum.R;
import com.pelvetec.forum.base.BaseActivity;

import lib.app.core.util.ImageUtils;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/**
 * 企业相册编辑界面: the album's image paths come in and go back under the extra "album".
 */
public class CompanyEditAlbumActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell the picker's result from the crop screen's.
     */
    public static final int REQUEST_PICK = 1;
    public static final int REQUEST_CROP = 2;

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.rv_album)
    public RecyclerView rv_album;
    @BindView(R.id.btn_save)
    public Button btn_save;
    @BindView(R.id.ll_add)
    public LinearLayout ll_add;
    @BindView(R.id.tool_bar)
    public Toolbar tool_bar;
    @BindView(R.id.tv_right)
    public TextView tv_right;

    /**
     * Image paths in display order. The adapter reads this list directly, and the same list object
     * is returned on save.
     */
    public ArrayList<String> album;
    /**
     * True while remove mode is on; tv_right toggles it.
     */
    public boolean removing;

    @Override
    public void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company_edit_album);
        ButterKnife.bind(this); //绑定ButterKnife
        album = getIntent().getStringArrayListExtra("album");
        // A missing extra gives an empty list, so the adapter and later adds never meet null.
        album = album == null ? new ArrayList<String>() : album;
        tv_toolbar_title.setText(R.string.company_album);
        rv_album.setLayoutManager(new GridLayoutManager(this, 3));
        rv_album.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                // Cells are square, a third of the grid's width each: a grid 1080 pixels wide
                // gives 360 by 360.
                int size = parent.getWidth() / 3;
                imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
                ImageView imageView = (ImageView) holder.itemView;
                // Decodes from the file path each time a cell is bound, passing 300 by 300 as the
                // target size.
                imageView.setImageBitmap(ImageUtils.decodeFile(album.get(position), 300, 300));
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 删除模式下点击图片即删除
                        int index = holder.getAdapterPosition();
                        // The position is read at click time because earlier removals shift items
                        // and the bound position would be stale. NO_POSITION means the item is
                        // already on its way out.
                        if (removing && index != RecyclerView.NO_POSITION) {
                            album.remove(index);
                            // notifyItemRemoved keeps the other holders' positions in step with
                            // the shortened list.
                            rv_album.getAdapter().notifyItemRemoved(index);
                        }
                    }
                });
            }

            @Override
            public int getItemCount() {
                return album.size();
            }
        });
    }

    @Override
    public void initStatusBar() {
        setStatusBarIconDark(true);
    }

    /**
     * 添加、删除模式切换、保存和返回
     *
     * @param view 被点击的控件
     */
    @OnClick({R.id.ll_add, R.id.tv_right, R.id.btn_save, R.id.rl_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                // Accepts any image type, and the result comes back under REQUEST_PICK.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
                break;
            case R.id.tv_right:
                // While removing, the label reads done; otherwise it reads remove.
                removing = !removing;
                tv_right.setText(removing ? R.string.done : R.string.remove);
                break;
            case R.id.btn_save:
                // The edited list goes back under "album", the same key that was read at start.
                setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("album", album));
                finish();
                break;
            case R.id.rl_finish:
                // Closing this way sets no result, so the caller gets the default cancelled result
                // and the edits are dropped.
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or crop changes nothing.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PICK && data != null && data.getData() != null) {
            // The picked image is copied to a file, since the crop screen reads a path.
            File picked = new File(getCacheDir(), "picked_" + System.currentTimeMillis());
            // try-with-resources closes the stream. Any read or copy failure shows a toast and
            // returns before the crop screen starts.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                Files.copy(in, picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                Toast.makeText(this, "读取图片失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // The crop screen gets the file path under "path" and answers under REQUEST_CROP.
            Intent intent = new Intent(this, CropImageActivity.class);
            intent.putExtra("path", picked.getAbsolutePath());
            intent.putExtra("isPhoto", "photo");
            startActivityForResult(intent, REQUEST_CROP);
        } else if (requestCode == REQUEST_CROP && !MyApplication.getmSeletedImg().isEmpty()) {
            // The crop output is read from MyApplication's shared selected-image list, not from
            // the result intent. Only its first entry is used, and an empty list adds nothing.
            album.add(MyApplication.getmSeletedImg().get(0));
            // Notifies the new last index, so a list that held 4 paths reports position 4.
            rv_album.getAdapter().notifyItemInserted(album.size() - 1);
        }
    }
}
