/*
 * Hosts a WebViewContainer: it applies StatusBarUtil's dark mode and a white status-bar colour,
 * wires a container callback, then passes the URL and title from the launching Intent to the
 * container. After that it only relays Activity lifecycle, activity-result and permission-result
 * events to the container, and finishes itself when the container reports its WebView destroyed.
 */
package com.drabenex.lib.web;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.lib.common.utils.StatusBarUtil;
import com.drabenex.lib.web.container.WebViewContainer;
import com.drabenex.lib.web.listener.ContainerCallback;

public class WebViewActivity extends AppCompatActivity {

    private WebViewContainer mContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_FFFFFF));

        mContainer = findViewById(R.id.container_web_view);

        // The callback is installed before loadUrl so it is in place once loading starts; only the
        // destruction notice is acted on, by finishing this Activity.
        mContainer.setContainerCallback(new ContainerCallback() {
            @Override
            public void onWebViewDestory() {
                finish();
            }

            @Override
            public String getArgumentParam() {
                // This host supplies no argument parameter to the container.
                return null;
            }

            @Override
            public FragmentManager getMyFragmentManager() {
                // No FragmentManager is offered to the container from this host.
                return null;
            }
        });

        // A missing extra comes back as null and is handed to the container unchanged.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        mContainer.setTitle(title);
        mContainer.loadUrl(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 传递生命周期函数
        mContainer.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mContainer.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mContainer.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mContainer.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mContainer.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mContainer.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mContainer.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
