/*
 * Implements IWebDataManager on top of an IRuleAction, which fetches a RuleData for a duid and
 * accepts RuleUpdateRequest objects carrying one section of it. Reads fetch the rules and pick out
 * the web lists, the force-app section or the force-web section. Writes copy the cached state for
 * the duid, apply one change, send it, and refresh the cache on success. The caches are HashMap
 * fields shared by all methods, so an update builds on current data only after the matching get
 * call has filled them, and getForceAppList must run before updateForceAppSwitchFlag for a package
 * or that update reports failure.
 */
package com.lib.data.web;

import android.content.Context;
import android.text.TextUtils;

import com.lib.data.R;
import com.lib.data.rule.action.IRuleAction;
import com.lib.data.rule.action.RuleAction;
import com.lib.data.rule.callback.OnRuleActionCallback;
import com.lib.data.rule.data.ForceAppBlackWhiteData;
import com.lib.data.rule.data.ForceAppData;
import com.lib.data.rule.data.ForceWebData;
import com.lib.data.rule.data.RuleData;
import com.lib.data.rule.data.WebData;
import com.lib.data.rule.request.RuleUpdateRequest;
import com.lib.data.web.callback.IForceAppCallback;
import com.lib.data.web.callback.IForceAppUpdateCallback;
import com.lib.data.web.callback.IForceWebSwitchCallback;
import com.lib.data.web.callback.IWebBlackWhiteListCallback;
import com.lib.service.api.IApplicationApi;
import com.lib.service.core.Servicer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebDataManager implements IWebDataManager{

    /**
     * Performs every rule fetch and rule update; all of their results arrive here through
     * OnRuleActionCallback.
     */
    private IRuleAction mRuleAction;
    /**
     * Cached web white list per duid, as last returned by the rules; filled by either list getter
     * and replaced after each successful list update.
     */
    private Map<String, List<String>> mWhiteListMap;
    /**
     * Cached web black list per duid; it stays in step with mWhiteListMap because both are always
     * written from the same RuleData.
     */
    private Map<String, List<String>> mBlackListMap;
    /**
     * Force-app switch flags per duid, mapping appPageId to flag; it can hold null when a response
     * carried no flag map.
     */
    private Map<String, Map<String, String>> mForceAppSwitchFlag;
    /**
     * Force-app items grouped by packageId, not by duid. The lists are the same objects handed to
     * IForceAppCallback, so later flag updates change them in place.
     */
    private Map<String, List<ForceAppBlackWhiteData>> mForceAppMap;
    private Map<String, Map<String, String>> mForceWebSwitchMap;
    /**
     * Application context, used only to load the failure message in the update path of
     * parseForceApp.
     */
    private Context mContext;

    public WebDataManager() {
        mRuleAction = new RuleAction();
        mWhiteListMap = new HashMap<>();
        mBlackListMap = new HashMap<>();
        mForceAppSwitchFlag = new HashMap<>();
        mForceAppMap = new HashMap<>();
        mForceWebSwitchMap = new HashMap<>();
        mContext = Servicer.getInstance().getService(IApplicationApi.class).getApplication();
    }

    @Override
    public void getWhiteList(String duid, IWebBlackWhiteListCallback callback) {
        // With a null callback there is nothing to report to, so the call does nothing, not even a
        // fetch.
        if (callback == null) {
            return;
        }

        // containsKey is used instead of a null check, so once a duid is loaded, even a stored
        // null list is served from memory with no fetch until an update replaces it.
        if (mWhiteListMap.containsKey(duid)) {
            callback.onSuccess(mWhiteListMap.get(duid));
        } else {
            mRuleAction.getRuleList(duid, new OnRuleActionCallback() {
                @Override
                public void onRuleActionSuccess(RuleData data) {
                    // An empty result is reported but not cached, so the next call fetches again.
                    if (data == null || data.getWeb() == null) {
                        callback.onSuccess(new ArrayList<>());
                    } else {
                        List<String> whiteList = data.getWeb().getWhiteList();
                        callback.onSuccess(whiteList);
                        // Both lists are cached from the same response, so a later getBlackList
                        // for this duid is answered without a fetch.
                        mWhiteListMap.put(duid, whiteList);
                        mBlackListMap.put(duid, data.getWeb().getBlackList());
                    }
                }

                @Override
                public void onRuleActionFail(String code, String msg) {
                    callback.onFail(code, msg);
                }
            });
        }
    }

    @Override
    public void switchWhiteToBlack(String duid, String webId, IWebBlackWhiteListCallback callback) {
        if (callback == null) {
            return;
        }

        // Rejected with code "0" before any cache read or request.
        if (TextUtils.isEmpty(duid) || TextUtils.isEmpty(webId)) {
            callback.onFail("0", "参数不能为空");
            return;
        }

        // The copies are edited instead of the cached lists, so a failed update leaves the cache
        // as it was. If the duid was never loaded, the copies start empty and the request carries
        // only this change.
        List<String> whiteList = new ArrayList<>();
        List<String> blackList = new ArrayList<>();
        if (mWhiteListMap.get(duid) != null) {
            whiteList.addAll(mWhiteListMap.get(duid));
        }

        if (mBlackListMap.get(duid) != null) {
            blackList.addAll(mBlackListMap.get(duid));
        }

        // remove drops the first equal entry and does nothing if webId is absent, while add
        // appends without checking, so an id already in the black list appears there twice.
        // Example: white [a, b], black [c] and webId b give white [a], black [c, b].
        whiteList.remove(webId);
        blackList.add(webId);

        WebData webData = new WebData();
        webData.setWhiteList(whiteList);
        webData.setBlackList(blackList);

        // Only the web section is set on the RuleData that is sent.
        RuleData ruleData = new RuleData();
        ruleData.setWeb(webData);

        RuleUpdateRequest request = new RuleUpdateRequest();
        request.setDuid(duid);
        request.setConf(ruleData);

        // On success the cache takes the lists from the returned data, not the ones that were
        // sent, and the caller receives the white list, the one webId left.
        mRuleAction.updateRuleData(request, new OnRuleActionCallback() {
            @Override
            public void onRuleActionSuccess(RuleData data) {
                //update success
                mWhiteListMap.put(duid, data.getWeb().getWhiteList());
                mBlackListMap.put(duid, data.getWeb().getBlackList());

                callback.onSuccess(data.getWeb().getWhiteList());
            }

            @Override
            public void onRuleActionFail(String code, String msg) {
                //update fail
                callback.onFail(code, msg);
            }
        });
    }

    @Override
    public void addWhite(String duid, String webId, IWebBlackWhiteListCallback callback) {
        if (callback == null) {
            return;
        }

        if (TextUtils.isEmpty(duid) || TextUtils.isEmpty(webId)) {
            callback.onFail("0", "参数不能为空");
            return;
        }

        List<String> whiteList = new ArrayList<>();
        List<String> blackList = new ArrayList<>();
        if (mWhiteListMap.get(duid) != null) {
            whiteList.addAll(mWhiteListMap.get(duid));
        }

        if (mBlackListMap.get(duid) != null) {
            blackList.addAll(mBlackListMap.get(duid));
        }

        // Appends without a duplicate check, so adding an id that is already present sends it
        // twice; the black list goes out as cached.
        whiteList.add(webId);

        WebData webData = new WebData();
        webData.setWhiteList(whiteList);
        webData.setBlackList(blackList);

        RuleData ruleData = new RuleData();
        ruleData.setWeb(webData);

        RuleUpdateRequest request = new RuleUpdateRequest();
        request.setDuid(duid);
        request.setConf(ruleData);

        // Same success handling as switchWhiteToBlack; the caller receives the updated white list.
        mRuleAction.updateRuleData(request, new OnRuleActionCallback() {
            @Override
            public void onRuleActionSuccess(RuleData data) {
                //update success
                mWhiteListMap.put(duid, data.getWeb().getWhiteList());
                mBlackListMap.put(duid, data.getWeb().getBlackList());

                callback.onSuccess(data.getWeb().getWhiteList());
            }

            @Override
            public void onRuleActionFail(String code, String msg) {
                //update fail
                callback.onFail(code, msg);
            }
        });
    }

    @Override
    public void getBlackList(String duid, IWebBlackWhiteListCallback callback) {
        if (callback == null) {
            return;
        }

        // Mirrors getWhiteList: once either list getter has loaded this duid, the answer comes
        // from the cache.
        if (mBlackListMap.containsKey(duid)) {
            callback.onSuccess(mBlackListMap.get(duid));
        } else {
            mRuleAction.getRuleList(duid, new OnRuleActionCallback() {
                @Override
                public void onRuleActionSuccess(RuleData data) {
                    // The early return also skips caching, so an empty rule set is fetched again
                    // next time.
                    if (data == null || data.getWeb() == null) {
                        callback.onSuccess(new ArrayList<>());
                        return;
                    }
                    List<String> blackList = data.getWeb().getBlackList();
                    callback.onSuccess(blackList);
                    mWhiteListMap.put(duid, data.getWeb().getWhiteList());
                    mBlackListMap.put(duid, blackList);
                }

                @Override
                public void onRuleActionFail(String code, String msg) {
                    callback.onFail(code, msg);
                }
            });
        }
    }

    @Override
    public void switchBlackToWhite(String duid, String webId, IWebBlackWhiteListCallback callback) {
        if (callback == null) {
            return;
        }

        if (TextUtils.isEmpty(duid) || TextUtils.isEmpty(webId)) {
            callback.onFail("0", "参数不能为空");
            return;
        }

        List<String> whiteList = new ArrayList<>();
        List<String> blackList = new ArrayList<>();
        if (mWhiteListMap.get(duid) != null) {
            whiteList.addAll(mWhiteListMap.get(duid));
        }

        if (mBlackListMap.get(duid) != null) {
            blackList.addAll(mBlackListMap.get(duid));
        }

        // Example: white [a], black [c, d] and webId d give black [c], white [a, d]; the caller
        // then receives the black list.
        blackList.remove(webId);
        whiteList.add(webId);

        WebData webData = new WebData();
        webData.setWhiteList(whiteList);
        webData.setBlackList(blackList);

        RuleData ruleData = new RuleData();
        ruleData.setWeb(webData);

        RuleUpdateRequest request = new RuleUpdateRequest();
        request.setDuid(duid);
        request.setConf(ruleData);

        mRuleAction.updateRuleData(request, new OnRuleActionCallback() {
            @Override
            public void onRuleActionSuccess(RuleData data) {
                //update success
                mWhiteListMap.put(duid, data.getWeb().getWhiteList());
                mBlackListMap.put(duid, data.getWeb().getBlackList());

                callback.onSuccess(data.getWeb().getBlackList());
            }

            @Override
            public void onRuleActionFail(String code, String msg) {
                //update fail
                callback.onFail(code, msg);
            }
        });
    }

    @Override
    public void addBlack(String duid, String webId, IWebBlackWhiteListCallback callback) {
        if (callback == null) {
            return;
        }

        if (TextUtils.isEmpty(duid) || TextUtils.isEmpty(webId)) {
            callback.onFail("0", "参数不能为空");
            return;
        }

        List<String> whiteList = new ArrayList<>();
        List<String> blackList = new ArrayList<>();
        if (mWhiteListMap.get(duid) != null) {
            whiteList.addAll(mWhiteListMap.get(duid));
        }

        if (mBlackListMap.get(duid) != null) {
            blackList.addAll(mBlackListMap.get(duid));
        }

        // Only the black list changes, the white list is sent as cached, and the caller gets the
        // updated black list.
        blackList.add(webId);

        WebData webData = new WebData();
        webData.setWhiteList(whiteList);
        webData.setBlackList(blackList);

        RuleData ruleData = new RuleData();
        ruleData.setWeb(webData);

        RuleUpdateRequest request = new RuleUpdateRequest();
        request.setDuid(duid);
        request.setConf(ruleData);

        mRuleAction.updateRuleData(request, new OnRuleActionCallback() {
            @Override
            public void onRuleActionSuccess(RuleData data) {
                //update success
                mWhiteListMap.put(duid, data.getWeb().getWhiteList());
                mBlackListMap.put(duid, data.getWeb().getBlackList());

                callback.onSuccess(data.getWeb().getBlackList());
            }

            @Override
            public void onRuleActionFail(String code, String msg) {
                //update fail
                callback.onFail(code, msg);
            }
        });
    }

    /**
     * 获取强制开屏App数据
     */
    @Override
    public void getForceAppList(String duid, IForceAppCallback callback) {
        if (callback == null) {
            return;
        }

        // An empty duid is answered with an empty map as a success, not as a failure.
        if (TextUtils.isEmpty(duid) || TextUtils.isEmpty(duid)) {
            //参数为空，返回空的Map
            callback.onForceAppSuccess(new HashMap<>());
            return;
        }

        // There is no cache check, so each call fetches, and parseForceApp refreshes mForceAppMap
        // and the flags for this duid.
        mRuleAction.getRuleList(duid, new OnRuleActionCallback() {
            @Override
            public void onRuleActionSuccess(RuleData data) {
                parseForceApp(duid, data.getForceApp(), callback);
            }

            @Override
            public void onRuleActionFail(String code, String msg) {
                callback.onForceAppFail(code, msg);
            }
        });
    }

    /**
     * Groups the items of the force-app blackList by packageId and gives each item its flag from
     * switchFlag, keyed by appPageId. Example: items (p1, A), (p1, B), (p2, C) with flags {A=f1}
     * give {p1=[A with f1, B with null], p2=[C with null]}.
     */
    private void parseForceApp(String duid, ForceAppData data, IForceAppCallback callback) {
        Map<String, List<ForceAppBlackWhiteData>> outMap = new HashMap<>();
        // With no items the caches are left as they were and an empty map is reported.
        if (data == null || data.getBlackList() ==null || data.getBlackList().isEmpty()) {
            //数据为空
            callback.onForceAppSuccess(outMap);
            return;
        }

        //获取开关状态Map
        Map<String, String> switchFlag = data.getSwitchFlag();

        //解析列表
        List<ForceAppBlackWhiteData> blackList = data.getBlackList();
        if (blackList != null) {
            for (ForceAppBlackWhiteData item : blackList) {
                String appPageId = item.getAppPageId();
                if (switchFlag != null) {
                    // setFlag writes into the item from the response, so the flag travels with
                    // that item to the caller.
                    item.setFlag(switchFlag.get(appPageId));
                }

                List<ForceAppBlackWhiteData> list = outMap.get(item.getPackageId());
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(item);
                outMap.put(item.getPackageId(), list);
            }
        }

        // putAll merges, so packages missing from this response keep their earlier lists.
        mForceAppMap.putAll(outMap);
        // The flag map is stored as received, possibly null, and is the base for the next
        // updateForceAppSwitchFlag.
        mForceAppSwitchFlag.put(duid, switchFlag);

        callback.onForceAppSuccess(outMap);
    }

    /**
     * 更新强制开屏App开关状态
     */
    @Override
    public void updateForceAppSwitchFlag(String duid, String packageId, String appPageId, String isOpen, IForceAppUpdateCallback callback) {
        // Starts from the cached flags for the duid, or an empty map if there are none, so without
        // a prior getForceAppList the request carries only this one flag.
        Map<String, String> flagMap = mForceAppSwitchFlag.get(duid);
        if (flagMap == null) {
            flagMap = new HashMap<>();
        }
        // A fresh map is built so the cached map is not changed before the update succeeds.
        // Example: cached {A=f1}, appPageId B and isOpen f2 send {A=f1, B=f2}.
        Map<String, String> outMap = new HashMap<>();
        outMap.putAll(flagMap);
        outMap.put(appPageId, isOpen);

        ForceAppData forceAppData = new ForceAppData();
        forceAppData.setSwitchFlag(outMap);

        RuleData ruleData = new RuleData();
        // Only the force-app section is sent; the item list is not part of it.
        ruleData.setForceApp(forceAppData);

        RuleUpdateRequest request = new RuleUpdateRequest();
        request.setDuid(duid);
        request.setConf(ruleData);

        // On success the response's flags are applied to the cached items of packageId through the
        // second parseForceApp.
        mRuleAction.updateRuleData(request, new OnRuleActionCallback() {
            @Override
            public void onRuleActionSuccess(RuleData data) {
                //update success
                parseForceApp(duid, packageId, data.getForceApp(), callback);
            }

            @Override
            public void onRuleActionFail(String status, String msg) {
                //update fail
                callback.onForceAppFail(status, msg);
            }
        });
    }

    /**
     * Refreshes the flags of the cached items for packageId from the response and reports that
     * list. If getForceAppList never loaded the package, it reports failure with the
     * common_action_fail string even though the rule update itself succeeded.
     */
    private void parseForceApp(String duid, String packageId, ForceAppData data, IForceAppUpdateCallback callback) {
        List<ForceAppBlackWhiteData> list = mForceAppMap.get(packageId);

        if (list == null || list.isEmpty()) {
            //数据为空
            callback.onForceAppFail("0", mContext.getResources().getString(R.string.common_action_fail));
            return;
        }

        Map<String, String> switchFlag = data.getSwitchFlag();
        for (ForceAppBlackWhiteData item : list) {
            String appPageId = item.getAppPageId();
            if (switchFlag != null) {
                // Items are changed in place, so lists returned earlier to callers show the new
                // flags too.
                item.setFlag(switchFlag.get(appPageId));
            }
        }

        // If the response had no flag map, null is stored and the next update starts from an empty
        // map.
        mForceAppSwitchFlag.put(duid, switchFlag);
        mForceAppMap.put(packageId, list);

        callback.onForceAppSuccess(list);
    }

    /**
     * 获取强制开屏网页开关列表
     */
    @Override
    public void getForceWebSwitchFlag(String duid, IForceWebSwitchCallback callback) {
        if (callback == null) {
            return;
        }

        // An empty duid is reported as a failure here, unlike getForceAppList.
        if (TextUtils.isEmpty(duid) || TextUtils.isEmpty(duid)) {
            //参数为空，返回失败
            callback.onFail("0", "参数不能为空");
            return;
        }

        // This always fetches; the cache is written only through parseForceWebSwitch.
        mRuleAction.getRuleList(duid, new OnRuleActionCallback() {
            @Override
            public void onRuleActionSuccess(RuleData data) {
                parseForceWebSwitch(duid, data.getForceWeb(), callback);
            }

            @Override
            public void onRuleActionFail(String code, String msg) {
                callback.onFail(code, msg);
            }
        });
    }

    /**
     * Caches and reports the force-web flag map of the response. A missing section or flag map
     * gives an empty map and leaves the cache untouched.
     */
    private void parseForceWebSwitch(String duid, ForceWebData data, IForceWebSwitchCallback
            callback) {
        if (data == null || data.getSwitchFlag() == null) {
            //数据为空
            callback.onSuccess(new HashMap<>());
            return;
        }

        mForceWebSwitchMap.put(duid, data.getSwitchFlag());
        callback.onSuccess(data.getSwitchFlag());
    }

    /**
     * 修改强制开屏网页开关
     */
    @Override
    public void updateForceWebSwitchFlag(String duid, String appPageId, String isOpen, IForceWebSwitchCallback callback) {
        if (callback == null) {
            return;
        }

        if (TextUtils.isEmpty(duid) || TextUtils.isEmpty(duid)) {
            //参数为空，返回失败
            callback.onFail("0", "参数不能为空");
            return;
        }
        // Built from the cached map for the duid, or an empty one if getForceWebSwitchFlag never
        // loaded it, in which case only this one flag is sent. Example: cached {w1=v1}, appPageId
        // w2 and isOpen v2 send {w1=v1, w2=v2}.
        Map<String, String> inMap = mForceWebSwitchMap.get(duid);
        if (inMap == null) {
            inMap = new HashMap<>();
        }
        //更新数据
        Map<String, String> outMap = new HashMap<>();
        outMap.putAll(inMap);
        outMap.put(appPageId, isOpen);

        ForceWebData forceWebData = new ForceWebData();
        forceWebData.setSwitchFlag(outMap);

        RuleData ruleData = new RuleData();
        ruleData.setForceWeb(forceWebData);

        RuleUpdateRequest request = new RuleUpdateRequest();
        request.setDuid(duid);
        request.setConf(ruleData);

        // On success the response is ignored: the map that was sent becomes the cached state and
        // is what the caller receives.
        mRuleAction.updateRuleData(request, new OnRuleActionCallback() {
            @Override
            public void onRuleActionSuccess(RuleData data) {
                //update success
                parseForceWebSwitch(duid, outMap, callback);
            }

            @Override
            public void onRuleActionFail(String status, String msg) {
                //update fail
                callback.onFail(status, msg);
            }
        });
    }

    /**
     * Stores flagMap for the duid and reports it unchanged; it is used after a successful update.
     */
    private void parseForceWebSwitch(String duid, Map<String, String> flagMap, IForceWebSwitchCallback callback) {
        mForceWebSwitchMap.put(duid, flagMap);
        callback.onSuccess(flagMap);
    }
}
