package com.renneza.cmai.mine.bean;

//知识库收藏数量 数据
public class CollectNumBean {

    /**
     * The collection kind: yaocai, fangji, bookmark, zhenjiu or yian.
     */
    private String type;
    /**
     * The number starred of that kind, as text.
     */
    private String num;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
