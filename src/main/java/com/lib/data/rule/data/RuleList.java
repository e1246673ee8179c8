/*
 * One named group of RuleItem entries; AppRule picks a group by comparing its name to a rule key,
 * ignoring case. Unlike AppRule's lists, the item list here starts null until set.
 */
package com.lib.data.rule.data;

import java.io.Serializable;
import java.util.List;

public class RuleList implements Serializable{
    private static final long serialVersionUID = 6369838732289823924L;
    private String name;
    private int undefTimeLength = 0; //多余时间的计算时长
    private List<RuleItem> list;

    public int getUndefTimeLength() {
        return undefTimeLength;
    }

    public void setUndefTimeLength(int undefTimeLength) {
        this.undefTimeLength = undefTimeLength;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RuleItem> getList() {
        return list;
    }

    public void setList(List<RuleItem> list) {
        this.list = list;
    }
}
