/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.renneza.cmai.mine.bean;

public class LearnCollectBean {

}
