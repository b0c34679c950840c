/*
 * Fills a two-pane specialty browser: the left RecyclerView lists parent groups and the right one
 * lists the types of the selected group. isLeft decides whether the groups come from the result's
 * und list or its col list. parents and types back the two adapters and are always cleared and
 * refilled, so clicks and setLeft only need notifyDataSetChanged. Clicking a group swaps the right
 * pane's types, and clicking a type opens a detail or list screen. setLeft needs an earlier
 * onResult, because it reads result and both adapters.
 */
package com.telrebex.zkt.http.callback;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.telrebex.zkt.R;
import com.telrebex.zkt.activity.BaseActivity;
import com.telrebex.zkt.activity.SpecialtyActivity;
import com.telrebex.zkt.activity.SpecialtyListActivity;
import com.telrebex.zkt.holder.find.specialty.FindSpecialtyParentViewListener;
import com.telrebex.zkt.holder.find.specialty.FindSpecialtyViewListener;
import com.telrebex.zkt.http.model.specialty.FindSpecialtyListBean;
import com.telrebex.zkt.http.model.specialty.FindSpecialtyListResult;
import com.telrebex.zkt.http.model.specialty.FindSpecialtyType;
import com.telrebex.zkt.http.model.specialty.FindSpecialtyTypeParent;

import em.sang.com.allrecycleview.adapter.DefaultAdapter;
import em.sang.com.allrecycleview.cutline.RecycleViewDivider;
import em.sang.com.allrecycleview.listener.OnToolsItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 获取专业大全列表返回
 */

public class FindSpecialtyCallback extends BaseCallback<FindSpecialtyListResult> {

    private DefaultAdapter<FindSpecialtyType> adapter;

    private DefaultAdapter<FindSpecialtyTypeParent> parentAdapter;

    private FindSpecialtyListResult result;

    /**
     * Index into parents of the group whose types fill the right pane; it starts at 0, the group
     * loaded first.
     */
    private int selectedPosition;

    /**
     * Index of the clicked type on the right, or -1 when no type is picked.
     */
    private int rightSelectedPosition;

    /**
     * true takes data.und and false takes data.col.
     */
    private boolean isLeft;

    private RecyclerView right;

    private RecyclerView left;

    private List<FindSpecialtyTypeParent> parents;

    private List<FindSpecialtyType> types;

    public FindSpecialtyCallback(BaseActivity activity, Object tag, Class<FindSpecialtyListResult> clazz,
                                 RecyclerView left, RecyclerView right) {
        super(activity, tag, clazz);
        selectedPosition = 0;
        rightSelectedPosition = -1;
        isLeft = true;
        this.left = left;
        this.right = right;
        parents = new ArrayList<>();
        types = new ArrayList<>();
    }

    @Override
    protected void onResult(FindSpecialtyListResult findSpecialtyListResult) {
        this.result = findSpecialtyListResult;
        parents.clear();
        // The chosen list must hold at least one group, because the first group's mbbList fills
        // the right pane next.
        parents.addAll(isLeft ? findSpecialtyListResult.data.und : findSpecialtyListResult.data.col);
        types.clear();
        types.addAll(parents.get(0).mbbList);
        // Both adapters are built anew on each result, and each view listener is given this
        // callback and its own RecyclerView.
        parentAdapter = new DefaultAdapter<>(activity, parents, R.layout.item_find_specialty_left
                , new FindSpecialtyParentViewListener(new OnToolsItemClickListener<FindSpecialtyTypeParent>() {
            @Override
            public void onItemClick(int position, FindSpecialtyTypeParent findSpecialtyTypeParent) {
                FindSpecialtyCallback.this.selectedPosition = position;
                FindSpecialtyCallback.this.types.clear();
                FindSpecialtyCallback.this.types.addAll(FindSpecialtyCallback.this.parents.get(selectedPosition).mbbList);
                // The old type index does not apply to the new group's types, so the right
                // selection goes back to -1.
                rightSelectedPosition = -1;
                parentAdapter.notifyDataSetChanged();
                FindSpecialtyCallback.this.adapter.notifyDataSetChanged();
            }
        }, this, left));
        adapter = new DefaultAdapter<>(activity, types, R.layout.item_find_specialty_left
                , new FindSpecialtyViewListener(new OnToolsItemClickListener<FindSpecialtyType>() {
            @Override
            public void onItemClick(int position, FindSpecialtyType findSpecialtyType) {
                rightSelectedPosition = position;
                FindSpecialtyCallback.this.adapter.notifyDataSetChanged();
                // Types under the group whose mbaMsid is the fixed id "0000000000" open one
                // specialty by its mbbMsid. Types of any other group open a list keyed by mbbMsid
                // and titled with mbbXkmc.
                if ("0000000000".equals(parents.get(selectedPosition).mbaMsid)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("key.specialty.id", findSpecialtyType.mbbMsid);
                    activity.readyGo(SpecialtyActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("key.specialty.list.id", findSpecialtyType.mbbMsid);
                    bundle.putString("key.specialty.list.title", findSpecialtyType.mbbXkmc);
                    activity.readyGo(SpecialtyListActivity.class, bundle);
                }
            }
        }, this, right));
        left.setAdapter(parentAdapter);
        left.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL));
        right.setAdapter(adapter);
        right.addItemDecoration(new RecycleViewDivider(activity, LinearLayoutManager.VERTICAL));
    }

    public void setLeft(boolean left) {
        // Switching lists resets to the first group with no type picked, because indices from the
        // old list do not match the new one.
        selectedPosition = 0;
        rightSelectedPosition = -1;
        isLeft = left;
        parents.clear();
        parents.addAll(isLeft ? result.data.und : result.data.col);
        types.clear();
        types.addAll(parents.get(0).mbbList);
        parentAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取选中的左边的position
     *
     * @return
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 获取选中的右边的position
     *
     * @return
     */
    public int getRightSelectedPosition() {
        return rightSelectedPosition;
    }
}
