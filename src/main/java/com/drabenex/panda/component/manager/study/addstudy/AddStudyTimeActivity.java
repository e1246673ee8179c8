/*
 * Lets the user pick weekdays and a start and end time, then acts in one of two modes chosen by
 * the source_type extra. In group time mode the choice is returned to the caller with result code
 * 1002 and the screen finishes. Otherwise the ViewModel saves it as a study schedule. On confirm,
 * the checks run in a fixed order: duid present, at least one weekday selected, start not equal to
 * end, then start before end.
 */
package com.drabenex.panda.component.manager.study.addstudy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseActivity;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.databinding.CmActivityAddStudyModelBinding;

import java.io.Serializable;
import java.util.List;

public class AddStudyTimeActivity extends BaseActivity<CmActivityAddStudyModelBinding, AddStudyTimeViewModel> {

    /**
     * Callers set this extra to SOURCE_FROM_GROUP_TIME to receive the selection as a result
     * instead of having it saved.
     */
    public static final String SOURCE_TYPE = "source_type";
    public static final String SOURCE_FROM_GROUP_TIME = "limit_group_time";


    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_add_study_model;
    }

    @Override
    protected AddStudyTimeViewModel createViewModel() {
        return createViewModel(AddStudyTimeViewModel.class);
    }

    @Override
    protected void initialize(Bundle saveInstanceState) {
        // The duid is read once here and captured by the confirm listener, so an empty duid is
        // reported only when the user taps confirm.
        String duid = getIntent().getStringExtra("duid");
        String source = getIntent().getStringExtra(SOURCE_TYPE);
        mBinding.tipLayout.setTipText("点击周一至周日选择/取消");
        // Group time mode replaces the title and prompt with fixed text; any other value or a
        // missing extra uses the study model string resources.
        if (!TextUtils.isEmpty(source) && SOURCE_FROM_GROUP_TIME.equals(source)) {
            mBinding.titleBar.setTitle("添加可用时段");
            mBinding.tvSetTitle.setText("请设置可用时段开始/结束时间");
        } else {
            mBinding.tvSetTitle.setText(getResources().getString(R.string.cm_app_manage_study_model_set_time));
            mBinding.titleBar.setTitle(getResources().getString(R.string.cm_app_manage_study_model_add));
        }
        mBinding.titleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.tvBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both times are read from the picker at tap time and compared as plain ints.
                int startTime = mBinding.viewTimeSelect.getStartTime();
                int endTime = mBinding.viewTimeSelect.getEndTime();

                List<Integer> weekdays = mBinding.viewWeekday.getSelectWeekday();
                if (TextUtils.isEmpty(duid)) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.common_duid_empty));
                    return;
                }

                if (weekdays == null || weekdays.isEmpty()) {
                    ToastUtils.showToast(mContext, "请选择设置的星期");
                    return;
                }

                // Equal times get their own message before the ordering check, so start 480 and
                // end 480 shows the same-time toast while start 600 and end 480 shows the time
                // error; no range can cross midnight.
                if (startTime == endTime) {
                    ToastUtils.showToast(mContext, "开始时间不能与结束时间相同");
                    return;
                }

                if (startTime > endTime) {
                    ToastUtils.showToast(mContext, getResources().getString(R.string.cm_app_manage_study_model_time_error));
                } else {
                    // In group time mode nothing is saved here; the caller receives the values and
                    // handles them.
                    if (!TextUtils.isEmpty(source) && SOURCE_FROM_GROUP_TIME.equals(source)) {
                        groupTimeResult(duid, weekdays, startTime, endTime);
                    } else {
                        getViewModel().addStudyModelTime(duid, weekdays, startTime, endTime);
                    }
                }
            }
        });

    }

    /**
     * The caller reads the extras "duid", "weekday", "startTime" and "endTime" under result code
     * 1002; the Serializable cast succeeds only if the list returned by the weekday view is
     * serializable at runtime.
     */
    private void groupTimeResult(String duid, List<Integer> weekdays, int startTime, int endTime) {
        Intent intent = new Intent();
        intent.putExtra("duid", duid);
        intent.putExtra("weekday", (Serializable) weekdays);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        setResult(1002, intent);
        finish();
    }
}
