/*
 * An empty Presenter for the follow-up screen, whose contract declares no abstract methods.
 */
package com.renneza.cmai.doctor.presenter;

import com.renneza.cmai.doctor.contract.ForgotNextContract;

public class ForgotNextPresenter extends ForgotNextContract.Presenter {
}
