/*
 * Implements MyCollectionContract.Model with no members, so it adds no behavior.
 */
package com.renneza.cmai.mine.model;

import com.renneza.cmai.mine.contract.MyCollectionContract;

public class MyCollectionModel implements MyCollectionContract.Model {
}
