package com.renneza.cmai.doctor.bean;

/**
 * The JSON body of the two logins: {"phone","password"} for password login and
 * {"phone","code","password":""} for SMS-code login. A field left null is not sent.
 */
public class LoginBean {
    private String phone;
    private String password;
    private String code;

    public LoginBean(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    /**
     * SMS login: code is the SMS code; password is sent as given (the callers pass "").
     */
    public LoginBean(String phone, String code, String password) {
        this.phone = phone;
        this.code = code;
        this.password = password;
    }
}
