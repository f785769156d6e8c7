/*
 * An empty class whose instances carry no fields or behaviour.
 */
package com.renneza.cmai.mine.bean;

public class ScoreBean {

}
