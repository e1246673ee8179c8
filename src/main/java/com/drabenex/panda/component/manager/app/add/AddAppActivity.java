/*
 * Lets the user pick apps from a device's app list, grouped by category, and then save them as
 * forbidden-app rules, return their package ids to the caller, or open the app-setting page with
 * them, depending on the "add_app_source" extra. When the list is empty on resume, it asks the
 * view model to load apps for the "duid" extra. The view model posts grouped nodes back through
 * showAppList, which replaces the adapter data. Selection changes come back from the adapter
 * through onNotifyClick and toggle the confirm button. The screen closes on a CloseAddAppEvent, on
 * back, or when the setting page answers RESULT_FINISH.
 */
package com.drabenex.panda.component.manager.app.add;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.cyvelor.api.KRouter;
import com.lib.common.recycleview.RecyclerViewDivider;
import com.lib.common.utils.DisplayUtils;
import com.lib.core.BaseActivity;
import com.lib.data.rule.data.RuleItem;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.app.add.api.response.AppListData;
import com.drabenex.panda.component.manager.app.add.model.AppListNode;
import com.drabenex.panda.component.manager.app.groupsetting.CloseAddAppEvent;
import com.drabenex.panda.component.manager.databinding.CmActivityAddAppBinding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddAppActivity extends BaseActivity<CmActivityAddAppBinding, AddAppViewModel> {
    /**
     * Request code for the setting page; onActivityResult closes this screen only when it comes
     * back with RESULT_FINISH, which is 258.
     */
    public static final int REQUEST_FINISH = 257;
    public static final int RESULT_FINISH = REQUEST_FINISH + 1;

    private AddAppAdapter mAdapter;
    /**
     * Device id from the intent, used for every list load, retry and rule update.
     */
    private String mDuid;
    /**
     * Decides which of three outcomes the confirm button takes in openAppSetting; null or an
     * unknown value opens the setting page.
     */
    private String mSource;
    /**
     * Package ids from the caller; the view model hides these apps for the three known sources.
     */
    private List<String> mFilterAppList;

    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_add_app;
    }

    @Override
    protected AddAppViewModel createViewModel() {
        return createViewModel(AddAppViewModel.class);
    }

    @Override
    protected void initViewBehavior() {
        super.initViewBehavior();
        // The cast holds because AddAppViewModel.createViewBehaviorEvent returns an
        // AppListBehaviorEvent.
        AppListBehaviorEvent behaviorEvent = (AppListBehaviorEvent)mViewModel.getViewBehaviorEvent();
        behaviorEvent.showAppList().observe(this, (appList) -> onShowAppList(appList));
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        // Wraps the list so the loading, error and empty states replace it; retry reloads with the
        // same mDuid.
        return new PageStatusView.Builder(mContext, mBinding.ryAppList)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage(getResources().getString(R.string.common_data_empty))
                .setOnErrorRetryClickListener(
                        getResources().getString(R.string.common_string_try_again),
                        new IPageStatusView.OnClickListener() {
                            @Override
                            public void onClick() {
                                getViewModel().getAppList(mDuid);
                            }
                        })
                .build();
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        mDuid = getIntent().getStringExtra("duid");
        mSource = getIntent().getStringExtra("add_app_source");
        mFilterAppList = (List<String>)getIntent().getSerializableExtra("app_list");
        // The view model reads source and filter list only after a load succeeds, so they are set
        // before onResume triggers the first load.
        getViewModel().setSource(mSource, mFilterAppList);
        initTitleBar();

        initList();

        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openAppSetting();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads only while the adapter is empty, so coming back from the setting page keeps the
        // current selection; an empty result stays empty and is reloaded on each resume.
        if (mAdapter.getData().isEmpty()) {
            getViewModel().getAppList(mDuid);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(CloseAddAppEvent event) {
        finish();
    }

    private void initTitleBar() {
        mBinding.titleBar.setTitle(getResources().getString(R.string.cm_app_add_app));
        mBinding.titleBar.setOnBackClick((view) -> {
            finish();
        });
    }

    private void initList() {
        RecyclerViewDivider divider = new RecyclerViewDivider(1,
                getResources().getColor(R.color.color_D9D9D9),
                DisplayUtils.dip2px(mContext, 1.0f));
        mBinding.ryAppList.addItemDecoration(divider);
        mAdapter = new AddAppAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.ryAppList.setLayoutManager(layoutManager);
        mBinding.ryAppList.setAdapter(mAdapter);
        // Fires when a row's selection changes; it rescans all nodes instead of keeping a running
        // count.
        mAdapter.setOnNotifyClickListener(new AddAppAdapter.OnNotifyClickListener() {
            @Override
            public void onNotifyClick() {
                List<RuleItem> list = new ArrayList<>();
                List<BaseNode> nodeList = mAdapter.getData();
                List<AppListData.AppBean> selectList = new ArrayList<>();
                for (BaseNode node : nodeList) {
                    // Only AppListNode entries count; nodes of other types are skipped.
                    if (node instanceof AppListNode && ((AppListNode) node).isSelected()) {
                        selectList.add((AppListData.AppBean) ((AppListNode) node).getData());

                        RuleItem item = new RuleItem();
                        item.setGroupId(UUID.randomUUID().toString());
                        item.setTimeLength(0);
                        item.setGroupName("");
                        item.setPackageIds(Arrays.asList(((AppListData.AppBean) ((AppListNode) node).getData()).getPackageId()));
                        list.add(item);
                    }
                }

                // Only a visual cue; openAppSetting checks for an empty selection on its own.
                mBinding.tvSure.setSelected(!selectList.isEmpty());
            }
        });
    }

    private void onShowAppList(List<BaseNode> list) {
        mAdapter.setNewInstance(list);
    }

    /**
     * Builds one RuleItem per selected app, each with a new random group id, time length 0, an
     * empty group name and a single package id, plus the plain bean list, then branches on
     * mSource. Three selected apps give three RuleItems with three distinct group ids.
     */
    private void openAppSetting() {
        List<RuleItem> list = new ArrayList<>();
        List<BaseNode> nodeList = mAdapter.getData();
        List<AppListData.AppBean> selectList = new ArrayList<>();
        for (BaseNode node : nodeList) {
            if (node instanceof AppListNode && ((AppListNode) node).isSelected()) {
                selectList.add((AppListData.AppBean) ((AppListNode) node).getData());

                RuleItem item = new RuleItem();
                item.setGroupId(UUID.randomUUID().toString());
                item.setTimeLength(0);
                item.setGroupName("");
                item.setPackageIds(Arrays.asList(((AppListData.AppBean) ((AppListNode) node).getData()).getPackageId()));
                list.add(item);
            }
        }

        // Forbid source: the rules are saved through the view model, which finishes the screen on
        // success; with no selection nothing happens.
        if (!TextUtils.isEmpty(mSource) && mSource.equals("add_app_from_forbid")) {
            if (list.isEmpty()) {
                return;
            }
            getViewModel().addForbidAppList(mDuid, list);
        } else {
            if (selectList.isEmpty()) {
                return;
            }

            List<String> appList = new ArrayList<>();
            for (AppListData.AppBean bean : selectList) {
                appList.add(bean.getPackageId());
            }

            //回传本地数据
            if (!TextUtils.isEmpty(mSource) && mSource.equals("add_app_from_setting")) {
                // The setting source gets the ids back under "app_list", the same key this screen
                // reads on entry, and this screen closes.
                Intent intent = new Intent();
                intent.putExtra("app_list", (Serializable) appList);
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
            } else {
                // Any other source, including none, opens the setting page for a result, so that
                // page can close this one by answering RESULT_FINISH.
                KRouter.getInstance().build(mContext, "page/appManager/setting")
                        .requestCode(REQUEST_FINISH)
                        .withSerializable("appList", (Serializable) appList)
                        .withString("duid", mDuid)
                        .go();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact pair closes the screen; any other answer leaves the selection in place.
        if (REQUEST_FINISH == requestCode && RESULT_FINISH == resultCode) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initialize so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }
}
