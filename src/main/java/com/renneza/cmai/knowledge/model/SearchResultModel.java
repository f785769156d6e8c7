/*
 * An empty model that satisfies SearchResultContract.Model without adding any request method.
 */
package com.renneza.cmai.knowledge.model;

import com.renneza.cmai.knowledge.contract.SearchResultContract;

public class SearchResultModel implements SearchResultContract.Model {
}
