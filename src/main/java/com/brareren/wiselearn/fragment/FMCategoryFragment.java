/*
 * Shows one tab's albums. newInstance puts the comma-separated ids into the arguments, and
 * readArguments reads them back. initView binds the RecyclerView to an adapter built over the
 * albums list, and loadData fetches every album in one batch request. The adapter and the click
 * handler read that same list, so results are copied into it in place rather than swapping the
 * list. The success callback calls the adapter, so initView has to have run before a response
 * arrives.
 */
package com.brareren.wiselearn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AlbumAdapter;

import com.brareren.wiselearn.R;
import com.brareren.wiselearn.activity.FMAlbumActivity;
import com.google.gson.reflect.TypeToken;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.httputil.BaseResponse;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.BatchAlbumList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import base.BaseFragment;

/**
 * One FM tab of FMActivity: the albums whose ids the tab names, fetched in one batch from
 * Ximalaya. An album opens FMAlbumActivity.
 */
public class FMCategoryFragment extends BaseFragment {

    public String albumIds;
    public RecyclerView rvAlbum;
    /**
     * Shared with the adapter from initView on; replacing this reference would leave the adapter
     * showing the old list.
     */
    public List<Album> albums = new ArrayList<>();
    public AlbumAdapter adapter;

    /**
     * albumIds: the tab's album ids, comma separated.
     */
    public static FMCategoryFragment newInstance(String albumIds) {
        FMCategoryFragment fragment = new FMCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("albumIds", albumIds);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void readArguments() {
        // Falls back to an empty string when there are no arguments, no key or a null value. As a
        // result albumIds is never null, and loadData can call equals on it.
        albumIds = getArguments() == null ? "" : getArguments().getString("albumIds", "");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_fm_category, container, false);
    }

    @Override
    public void initView(View view) {
        rvAlbum = view.findViewById(R.id.rv_album);
        rvAlbum.setLayoutManager(new LinearLayoutManager(context));
        adapter = new AlbumAdapter(albums, context);
        rvAlbum.setAdapter(adapter);
        adapter.setListener(new AlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes albums directly, which matches the adapter because both use the
                // same list.
                Album album = albums.get(position);
                Intent intent = new Intent(context, FMAlbumActivity.class);
                intent.putExtra("album_id", album.getId());
                intent.putExtra("play_count", album.getPlayCount());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        // With no ids no request is made, and the list stays empty.
        if (albumIds.equals("")) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("ids", albumIds);
        CommonRequest.baseGetRequest("http://api.ximalaya.com/albums/get_batch", map, new IDataCallBack<BatchAlbumList>() {
            @Override
            public void onSuccess(BatchAlbumList batchAlbumList) {
                // Clearing first makes a reload replace the albums instead of appending
                // duplicates; a null batch or null album list leaves it empty.
                albums.clear();
                if (batchAlbumList != null && batchAlbumList.getAlbums() != null) {
                    albums.addAll(batchAlbumList.getAlbums());
                }
                adapter.notifyDataSetChanged();
            }

            // On error nothing changes, so the list keeps what it held before.
            @Override
            public void onError(int code, String message) {

            }
        }, new BaseRequest.IRequestCallBack<BatchAlbumList>() {
            @Override
            public BatchAlbumList success(String s) throws Exception {
                // Turns the raw response string into a BatchAlbumList, using a Gson TypeToken for
                // the target type.
                return BaseResponse.getResponseBodyStringToObject(new TypeToken<BatchAlbumList>() {
                }.getType(), s);
            }
        });
    }
}
