/*
 * Implements DiseaseDescContract.Model with no members and no network calls of its own.
 */
package com.renneza.cmai.learn.model;

import com.renneza.cmai.learn.contract.DiseaseDescContract;

public class DiseaseDescModel implements DiseaseDescContract.Model {
}
