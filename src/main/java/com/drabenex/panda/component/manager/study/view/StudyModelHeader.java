/*
 * Header view for the study-mode screen that shows a horizontal strip of the device's usable apps,
 * plus entry points to add study time and to open the full usable-app list. The owner must call
 * refreshAppList with a device id. That call stores the id used by both click handlers and fills
 * the adapter. The strip and its divider line are shown only when a fetch succeeds with at least
 * one app. An empty result or a failure hides them.
 */
package com.drabenex.panda.component.manager.study.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.cyvelor.api.KRouter;
import com.lib.common.recycleview.RecyclerViewDivider;
import com.lib.common.utils.DisplayUtils;
import com.lib.core.BaseConstraintLayout;
import com.lib.core.BaseViewModel;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.rule.callback.OnStudyAppListCallback;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.databinding.CmLayoutStudyModelHeaderBinding;
import com.drabenex.panda.component.manager.study.adapter.StudyAppListAdapter;

import java.io.Serializable;
import java.util.List;

public class StudyModelHeader extends BaseConstraintLayout<CmLayoutStudyModelHeaderBinding, BaseViewModel> {

    /**
     * Set only in refreshAppList, so both click handlers pass null if tapped before the first
     * refresh.
     */
    private String mDuid;
    private IDataManager mDataManager;
    private StudyAppListAdapter mAdapter;

    public StudyModelHeader(@NonNull Context context) {
        super(context);
    }

    public StudyModelHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StudyModelHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initialize() {
        mDataManager = DataManager.getInstance();
        mAdapter = new StudyAppListAdapter(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A 12dp divider in the colour color_FFFFFF separates the horizontal items.
        mBinding.ryAppList.addItemDecoration(new RecyclerViewDivider(
                LinearLayoutManager.HORIZONTAL, mContext.getResources().getColor(R.color.color_FFFFFF), DisplayUtils.dip2px(mContext, 12))
        );
        mBinding.ryAppList.setLayoutManager(manager);
        mBinding.ryAppList.setAdapter(mAdapter);
        ((SimpleItemAnimator)mBinding.ryAppList.getItemAnimator()).setSupportsChangeAnimations(false);

        mBinding.tvAddStudyModel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the add-time page for the current device.
                KRouter.getInstance().build("page/studyModel/addTime")
                        .withString("duid",mDuid).go();
            }
        });

        mBinding.viewUseTip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the strip's current items along with the device id. The Serializable cast
                // depends on the runtime type of getData's list.
                KRouter.getInstance().build("page/studyModel/usableAppList")
                        .withString("duid",mDuid)
                        .withSerializable("usable_app_list", (Serializable) mAdapter.getData())
                        .go();
            }
        });
    }

    @Override
    protected String getViewTag() {
        return "layout/cm_layout_study_model_header_0";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cm_layout_study_model_header;
    }

    /**
     * Stores the id before fetching, so the click handlers target this device even if the fetch
     * fails. No loading state is shown during the request.
     */
    public void refreshAppList(String duid) {
        mDuid = duid;
        mDataManager.getForStudyAppList(duid, new OnStudyAppListCallback() {
            @Override
            public void onStudyAppListSuccess(List<String> result) {
                // An empty result and a failure are handled the same way: the strip and line are
                // hidden, and the adapter keeps whatever it held before.
                if (result == null || result.isEmpty()) {
                    mBinding.viewLine.setVisibility(GONE);
                    mBinding.ryAppList.setVisibility(GONE);
                } else {
                    mBinding.viewLine.setVisibility(VISIBLE);
                    mBinding.ryAppList.setVisibility(VISIBLE);
                    mAdapter.setNewInstance(result);
                }
            }

            @Override
            public void onStudyAppListFail(String code, String message) {
                mBinding.viewLine.setVisibility(GONE);
                mBinding.ryAppList.setVisibility(GONE);
            }
        });
    }


}
