package com.renneza.cmai.mine.bean;

//获取等级 数据
public class LevelBean {

}
