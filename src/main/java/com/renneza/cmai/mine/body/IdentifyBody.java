package com.renneza.cmai.mine.body;

/**
 * The JSON body of user/updateUser. Only the fields set are sent (Gson leaves nulls out), so one
 * body changes the real name and ID-card number, the description or the email alone.
 */
public class IdentifyBody {
    private String name;
    private String idCardNum;
    private String description;
    private String email;

    public IdentifyBody() {
    }

    /**
     * Real-name authentication.
     */
    public IdentifyBody(String name, String idCardNo) {
        this.name = name;
        this.idCardNum = idCardNo;
    }

    /**
     * The profile description.
     */
    public IdentifyBody(String desc) {
        this.description = desc;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
