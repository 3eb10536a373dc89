/*
 * Shows a three-column grid of image URIs passed in through the intent and, in edit mode, lets the
 * user add, replace or delete them. newIntent packs a mode and a list of URI strings, and initData
 * parses them into mPaths, the list given to EnclosureAdapter and set on it again after additions.
 * Picks and photos are started through MatisseHelper, and onActivityResult, for results with
 * MatisseHelper.REQUEST_CODE_CHOOSE, either overwrites the slot held in replaceImagePosition or
 * appends new URIs when that field is -1. Leaving by back or the toolbar's left button posts the
 * current list on RxBus as EVENT_CLIENT_ENCLOSURE.
 */
package com.solriro.zennelia.module.client;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IntDef;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.solriro.zennelia.helper.MatisseHelper;
import com.solriro.zennelia.module.base.BaseActivity;
import com.solriro.zennelia.rxBus.BaseEvent;
import com.solriro.zennelia.rxBus.Event;
import com.solriro.zennelia.rxBus.RxBus;
import com.solriro.zennelia.ui.imageLoader.ImageShowActivity;
import com.solriro.zennelia.ui.widget.base.ToolbarCompat;
import com.solriro.duokexiao.R;
import com.zhihu.matisse.Matisse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class EnclosureActivity extends BaseActivity {

    /**
     * Display mode sent as the "statues" extra: LOOK_OVER only lets items be viewed, while
     * CREATE_EDIT also enables adding, replacing and deleting.
     */
    public final static int LOOK_OVER = 1;//查看
    public final static int CREATE_EDIT = 2;//CreateEdit
    /**
     * Source-retained, so it only guides lint; nothing checks the value at runtime except
     * isStatuesLegal, and newIntent accepts any int.
     */
    @IntDef({LOOK_OVER, CREATE_EDIT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Statues {
    }

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.toolBar) ToolbarCompat toolBar;

    /**
     * Images on screen. initData always creates it, even with no "data" extra, so it is non-null
     * once onActivityCreate has run.
     */
    private List<Uri> mPaths;
    private @Statues
    int currentStatues;
    /**
     * Grid position that a pending pick should overwrite, or -1 when the picked images should be
     * appended. The item dialog sets it to the tapped position; the add dialog and pickPhoto reset
     * it to -1.
     */
    private int replaceImagePosition = -1;
    private EnclosureAdapter adapter;

    /**
     * statues should be LOOK_OVER or CREATE_EDIT; any other value leaves the screen with no
     * toolbar setup and no grid. Each string is parsed back with Uri.parse in initData.
     */
    public static Intent newIntent(Context context, int statues, ArrayList<String> strings) {
        Intent intent = new Intent(context, EnclosureActivity.class);
        intent.putExtra("statues", statues);
        intent.putStringArrayListExtra("data", strings);
        return intent;
    }

    @Override
    protected void onActivityCreate(Bundle bundle) {
        super.onActivityCreate(bundle);
        initData();
        // A missing or unknown mode skips toolbar and grid setup, so adapter stays null and
        // nothing is listed.
        if (isStatuesLegal()) {
            initToolBar();
            initView();
        }
    }

    private void initData() {
        mPaths = new ArrayList<>();
        // -1 is the fallback when the extra is absent, and isStatuesLegal rejects it.
        currentStatues = getIntent().getIntExtra("statues", -1);
        List<String> stringArrayListExtra = getIntent().getStringArrayListExtra("data");
        if (stringArrayListExtra != null) {
            for (String uri :stringArrayListExtra) {
                mPaths.add(Uri.parse(uri));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through onFinish so the list is posted exactly as when leaving by the toolbar.
        onFinish();
    }

    private void onFinish() {
        finish();
        if (mPaths != null) {
            // Hands the possibly edited list to subscribers of EVENT_CLIENT_ENCLOSURE; this
            // happens in view-only mode too.
            RxBus.getInstance().post(new BaseEvent<>(Event.EVENT_CLIENT_ENCLOSURE, mPaths));
        }
    }

    public boolean isStatuesLegal() {
        return currentStatues == LOOK_OVER || currentStatues == CREATE_EDIT;
    }

    public boolean isLookOver() {
        return currentStatues == LOOK_OVER;
    }


    private void initView() {
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new EnclosureAdapter(mContext, mPaths);
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new EnclosureAdapter.ItemOnClickListener() {
            @Override
            public void onItemClickListener(final Uri path, final int position) {
                if (!isLookOver()) {
                    // Item options by index: 0 view, 1 take photo, 2 pick one image, 3 delete.
                    // Cases 1 and 2 store position so the result replaces that slot instead of
                    // being appended.
                    new AlertDialog.Builder(mContext).setItems(com.solriro.zennelia.R.array.pick_photo_options, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    imageLookOver(position);
                                    break;
                                case 1:
                                    MatisseHelper.takePhoto(mContext);
                                    replaceImagePosition = position;
                                    break;
                                case 2:
                                    MatisseHelper.toMatisse(mContext, 1);
                                    replaceImagePosition = position;
                                    break;
                                case 3:
                                    deletePhoto(path, position);
                                    break;
                            }

                        }
                    }).setNegativeButton("取消", null).show();
                } else {
                    imageLookOver(position);
                }
            }
        });
    }

    private void imageLookOver(final int position) {
        if (mPaths != null) {
            // The Handler is created on the calling (main) thread, and the viewer opens 300 ms
            // later; views and paths are read when the runnable runs, not when it is posted.
            new Handler().postDelayed(new Runnable(){
                @Override
                public void run() {
                    // Passes the adapter's bound image views, the URI strings and the tapped
                    // index; both arrays are indexed by grid position.
                    ImageShowActivity.startImageActivity(EnclosureActivity.this, adapter.getFrescoImageViews(), uriToStringArray(mPaths), position);
                }
            }, 300L);

        }
    }

    /**
     * Copies each URI's string form into a new list; null input gives an empty list.
     */
    public List<String> uriToStringList(List<Uri> uris) {

        ArrayList<String> strings = new ArrayList<>();
        if (uris != null) {
            for (Uri uri : uris) {
                strings.add(uri.toString());
            }
        }
        return strings;
    }

    /**
     * Unlike uriToStringList, null input returns null rather than an empty array. Two URIs give a
     * two-element array in the same order.
     */
    public String[] uriToStringArray(List<Uri> uris) {

        String[] strings = null;
        if (uris != null) {
            strings = new String[uris.size()];

            for (int i = 0; i < uris.size() ; i++) {
                strings[i]=uris.get(i).toString();
            }
        }
        return strings;
    }
    private void initToolBar() {
        // Only edit mode shows the right button. Its dialog offers 0 take photo and 1 pick up to
        // nine images, and both set replaceImagePosition to -1 so the results are appended.
        if (!isLookOver()) {
            toolBar.setRightText("添加");
            toolBar.setRightButtonVisibility(View.VISIBLE);
            toolBar.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(mContext)
                            .setItems(com.solriro.zennelia.R.array.pick_photo, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case 0:
                                            MatisseHelper.takePhoto(mContext);
                                            replaceImagePosition = -1;
                                            break;
                                        case 1:
                                            pickPhoto();
                                            break;
                                    }
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }
            });
        } else {
            toolBar.setRightButtonVisibility(View.GONE);
        }

        toolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFinish();
            }
        });

    }

    private void pickPhoto() {
        // Allows up to 9 selections; the -1 makes onActivityResult append them rather than replace
        // one.
        MatisseHelper.toMatisse(this, 9);
        replaceImagePosition = -1;
    }

    /**
     * Removes the tapped URI from mPaths by value, then has the adapter animate the removal at
     * that position.
     */
    private void deletePhoto(Uri path, int position) {
        if (mPaths != null) {
            mPaths.remove(path);
            adapter.notifyItemRemoved(position);
        }
    }


    @Override
    public int getLayoutId() {
        return com.solriro.zennelia.R.layout.activity_enclosure;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == MatisseHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            Matisse.obtainPathResult(data);
            List<Uri> uris = Matisse.obtainResult(data);
            // No URIs in the result means there is nothing to apply.
            if (uris == null) return;
            // A stored slot means a replace, and only the first selected URI is used.
            if (replaceImagePosition != -1) {
                replaceImage(uris.get(0));
            } else {
                for (int i = 0; i < uris.size(); i++) {
                    Uri uri = uris.get(i);
                    // URIs already present are skipped: with list [a, b] and result [b, c], the
                    // list becomes [a, b, c].
                    if (!mPaths.contains(uri)) {
                        mPaths.add(uri);
                    }
                }
                adapter.setData(mPaths);
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Overwrites the slot chosen from the item dialog and refreshes only that cell; with -1
     * nothing is changed.
     */
    public void replaceImage(Uri uri) {
        if (mPaths != null && replaceImagePosition != -1) {
            mPaths.set(replaceImagePosition, uri);
            adapter.notifyItemChanged(replaceImagePosition);
        }
    }
}
