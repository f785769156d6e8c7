package com.renneza.cmai.mine.body;

/**
 * The JSON body of user/feedback: the text and, when a picture was added, its uploaded URL.
 */
public class FeedbackBody {
    private String content;
    private String imgUrl;

    public FeedbackBody(String content, String imgUrl) {
        this.content = content;
        this.imgUrl = imgUrl;
    }
}
