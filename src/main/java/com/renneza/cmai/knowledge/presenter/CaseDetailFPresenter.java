/*
 * An empty presenter that satisfies CaseDetailFContract.Presenter without adding any request
 * method.
 */
package com.renneza.cmai.knowledge.presenter;

import com.renneza.cmai.knowledge.contract.CaseDetailFContract;

public class CaseDetailFPresenter extends CaseDetailFContract.Presenter {
}
