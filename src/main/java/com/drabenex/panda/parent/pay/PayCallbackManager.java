/*
 * Process-wide holder for a single payment listener, so code that later learns the payment result
 * can reach the page that started it. setListener replaces any earlier listener, and after clear
 * getListener returns null.
 */
package com.drabenex.panda.parent.pay;

public class PayCallbackManager {

    private volatile static PayCallbackManager sInstance = null;

    private PayCallbackManager() {

    }

    /**
     * Double-checked locking. The volatile field makes sure other threads see the instance only
     * after it is fully built.
     */
    public static PayCallbackManager getsInstance() {
        if (sInstance == null) {
            synchronized (PayCallbackManager.class) {
                if (sInstance == null) {
                    sInstance = new PayCallbackManager();
                }
            }
        }
        return sInstance;
    }

    private OnPayListener mListener;

    public OnPayListener getListener() {
        return mListener;
    }

    public void setListener(OnPayListener listener) {
        this.mListener = listener;
    }

    public void clear(){
        mListener = null;
    }
}
