/*
 * Shows or hides this inflated layout depending on the command fetched for a device id.
 * setCurrentDuid asks DataManager for that id's command. On success the view becomes visible only
 * when the command line is exactly "sysStop". It is gone for a null item, an empty command line or
 * any other command.
 */
package com.drabenex.panda.component.manager.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lib.data.DataManager;
import com.lib.data.cmd.callback.OnCmdCallback;
import com.lib.data.cmd.data.CmdItem;
import com.drabenex.panda.component.manager.R;

public class GuardStopLayout extends ConstraintLayout {
    public GuardStopLayout(Context context) {
        super(context);
        initView(context);
    }

    public GuardStopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GuardStopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.cm_layout_guard_stop, this);
    }

    public void setCurrentDuid(String duid) {
        DataManager.getInstance().getCmd(duid, new OnCmdCallback() {
            @Override
            public void onCmdSuccess(CmdItem cmdItem) {
                if (cmdItem != null && !TextUtils.isEmpty(cmdItem.getCmdLine()) && cmdItem.getCmdLine().equals("sysStop")) {
                    setVisibility(View.VISIBLE);
                } else {
                    setVisibility(View.GONE);
                }
            }

            // On failure the visibility is left untouched, so the view keeps whatever state the
            // layout or an earlier successful call gave it.
            @Override
            public void onCmdFail(String errorCode, String errorMsg) {

            }
        });
    }
}
