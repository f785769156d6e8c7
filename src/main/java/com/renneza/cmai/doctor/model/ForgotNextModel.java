/*
 * An empty Model for the follow-up screen, whose contract declares no methods.
 */
package com.renneza.cmai.doctor.model;

import com.renneza.cmai.doctor.contract.ForgotNextContract;

public class ForgotNextModel implements ForgotNextContract.Model {
}
