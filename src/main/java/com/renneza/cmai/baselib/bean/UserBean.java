package com.renneza.cmai.baselib.bean;

/**
 * The signed-in user, as user/getUserInfo returns it and as it is kept in SPUtils under
 * Constants.USER_INFO. A field the server leaves out reads as null (or 0 for the numbers).
 */
public class UserBean {
    private String id;
    private String name;
    private String phone;
    private String avatar;
    private String sex;
    /**
     * yyyy-MM-dd.
     */
    private String birth;
    private String email;
    private String description;
    /**
     * Empty until the user's identity is verified.
     */
    private String idCardNum;
    /**
     * Whether a password has been set; an SMS-only account has none.
     */
    private Boolean passSettled;
    private String integralValue;
    private int growthValue;
    private int vipLevel;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getBirth() {
        return birth;
    }

    public String getEmail() {
        return email;
    }

    public String getDescription() {
        return description;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public Boolean getPassSettled() {
        return passSettled;
    }

    public String getIntegralValue() {
        return integralValue;
    }

    public int getGrowthValue() {
        return growthValue;
    }

    public int getVipLevel() {
        return vipLevel;
    }
}
